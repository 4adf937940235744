/*
 * Defines a proto3 notification message and the Wire adapters that size, encode, decode and redact
 * it. The message holds an optional user record, a window type, a duration and a list of nested
 * QuickReply messages, and each QuickReply holds a string-to-string map. The outer adapter hands
 * tag 1 to BizUserInfo2.ADAPTER and tag 4 to QuickReply.ADAPTER, so nested messages go through
 * their own adapters for every operation. Zero scalars and a null user are left off the wire and
 * come back as defaults on decode. Unrecognized tags are kept in unknownFields and written back
 * after the known fields.
 */
package app.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString
import java.io.IOException

/**
 * window_type and duration default to 0 and user_info to null; these defaults are also the absent
 * state, so receivers cannot tell an explicit 0 from a missing field.
 */
@Suppress("UNCHECKED_CAST")
class NotifyBeFriend(
    @field:WireField(
        tag = 1,
        adapter = "com.dalrarel.biz.proto.BizUserInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "userInfo",
        schemaIndex = 0,
    )
    private val user_info: BizUserInfo2? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "windowType",
        schemaIndex = 1,
    )
    private val window_type: Int = 0,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val duration: Int = 0,
    quick_replies: List<QuickReply> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<NotifyBeFriend, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 4,
        adapter = "com.dalrarel.biz.proto.NotifyBeFriend${"$"}QuickReply#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "quickReplies",
        schemaIndex = 3,
    )
    /**
     * The constructor parameter of the same name is only the input; this stored list is what the
     * getter, equals, hashCode, toString and the adapter all read.
     */
    private val quick_replies: List<QuickReply> = immutableCopyOf("quick_replies", quick_replies)

    val userInfo: BizUserInfo2?
        get() = user_info

    val windowType: Int
        get() = window_type

    val quickReplies: List<QuickReply>
        get() = quick_replies

    /**
     * This always throws, so instances are built only through the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Replaces the user, the replies and the unknown fields but carries window_type and duration
     * over unchanged; redact depends on this to keep both scalars.
     */
    fun copy(userInfo: BizUserInfo2?, quickReplies: List<QuickReply>, unknownFields: ByteString): NotifyBeFriend =
        NotifyBeFriend(userInfo, window_type, duration, quickReplies, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is NotifyBeFriend) return false
        // Unknown fields take part in equality, so two messages decoded from bytes that differ
        // only in an unrecognized tag are not equal.
        if (unknownFields != other.unknownFields) return false
        if (userInfo != other.userInfo) return false
        if (windowType != other.windowType) return false
        if (duration != other.duration) return false
        if (quickReplies != other.quickReplies) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the base class with 0 meaning not yet computed; each field is
        // folded in with a factor of 37, and a null user counts as 0.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (userInfo?.hashCode() ?: 0)
            result = result * 37 + windowType.hashCode()
            result = result * 37 + duration.hashCode()
            result = result * 37 + quickReplies.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // A null user and an empty reply list are left out of the text, while both integers are
        // always printed even when 0.
        if (userInfo != null) result += """user_info=$userInfo"""
        result += """window_type=$windowType"""
        result += """duration=$duration"""
        if (quickReplies.isNotEmpty()) result += """quick_replies=$quickReplies"""
        return result.joinToString(prefix = "NotifyBeFriend{", separator = ", ", postfix = "}")
    }

    class QuickReply(
        content_map: Map<String, String> = emptyMap(),
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<QuickReply, Nothing>(ADAPTER, unknownFields) {
        @field:WireField(
            tag = 1,
            keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            jsonName = "contentMap",
            schemaIndex = 0,
        )
        /**
         * The map handed to the constructor is passed through immutableCopyOf, and this field is
         * what contentMap, equals and the adapter read.
         */
        private val content_map: Map<String, String> = immutableCopyOf("content_map", content_map)

        val contentMap: Map<String, String>
            get() = content_map

        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * Keeps the map untouched, so redacting a QuickReply leaves every entry in place and
         * removes only unknown fields.
         */
        fun copy(unknownFields: ByteString): QuickReply = QuickReply(content_map, unknownFields)

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is QuickReply) return false
            if (unknownFields != other.unknownFields) return false
            if (contentMap != other.contentMap) return false
            return true
        }

        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + contentMap.hashCode()
                super.hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            if (contentMap.isNotEmpty()) result += """content_map=$contentMap"""
            return result.joinToString(prefix = "QuickReply{", separator = ", ", postfix = "}")
        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<QuickReply> = object : ProtoAdapter<QuickReply>(
                FieldEncoding.LENGTH_DELIMITED, 
                QuickReply::class, 
                "type.googleapis.com/api.darling.NotifyBeFriend.QuickReply", 
                Syntax.PROTO_3, 
                null, 
                "api/notify.proto"
            ) {
                // The map adapter is created on first use and then reused for every size, encode
                // and decode call on this adapter.
                private val contentMapAdapter: ProtoAdapter<Map<String, String>> by lazy {
                    ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
                }

                override fun encodedSize(value: QuickReply): Int {
                    var size = value.unknownFields.size
                    // There is no emptiness check because the map adapter sizes each entry as its
                    // own tag-1 record, so an empty map adds 0 bytes.
                    size += contentMapAdapter.encodedSizeWithTag(1, value.contentMap)
                    return size
                }

                @Throws(IOException::class)
                override fun encode(writer: ProtoWriter, value: QuickReply) {
                    contentMapAdapter.encodeWithTag(writer, 1, value.contentMap)
                    writer.writeBytes(value.unknownFields)
                }

                @Throws(IOException::class)
                override fun encode(writer: ReverseProtoWriter, value: QuickReply) {
                    // Reverse writing runs back to front, so unknown fields go first here to land
                    // after the map in the finished bytes.
                    writer.writeBytes(value.unknownFields)
                    contentMapAdapter.encodeWithTag(writer, 1, value.contentMap)
                }

                @Throws(IOException::class)
                override fun decode(reader: ProtoReader): QuickReply {
                    val contentMap = mutableMapOf<String, String>()
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // Each map entry arrives as a separate tag-1 record, so entries build
                            // up across loop iterations, and a key seen twice keeps its later
                            // value.
                            1 -> contentMap.putAll(contentMapAdapter.decode(reader))
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return QuickReply(contentMap, unknownFields)
                }

                override fun redact(value: QuickReply): QuickReply = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<NotifyBeFriend> = object : ProtoAdapter<NotifyBeFriend>(
            FieldEncoding.LENGTH_DELIMITED, 
            NotifyBeFriend::class, 
            "type.googleapis.com/api.darling.NotifyBeFriend", 
            Syntax.PROTO_3, 
            null, 
            "api/notify.proto"
        ) {
            override fun encodedSize(value: NotifyBeFriend): Int {
                var size = value.unknownFields.size
                // Example: windowType 2 costs a key byte plus one varint byte, 2 bytes; a duration
                // of -1 is sign-extended to a 10-byte varint, 11 bytes with its key.
                if (value.userInfo != null) size += BizUserInfo2.ADAPTER.encodedSizeWithTag(1, value.userInfo)
                if (value.windowType != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.windowType)
                if (value.duration != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.duration)
                // Each reply is written as its own length-delimited tag-4 record, so the list
                // needs no emptiness check and an empty list adds nothing.
                size += QuickReply.ADAPTER.asRepeated().encodedSizeWithTag(4, value.quickReplies)
                return size
            }

            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: NotifyBeFriend) {
                if (value.userInfo != null) BizUserInfo2.ADAPTER.encodeWithTag(writer, 1, value.userInfo)
                if (value.windowType != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.windowType)
                if (value.duration != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.duration)
                QuickReply.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.quickReplies)
                writer.writeBytes(value.unknownFields)
            }

            @Throws(IOException::class)
            override fun encode(writer: ReverseProtoWriter, value: NotifyBeFriend) {
                // Fields are written in descending tag order because the reverse writer prepends,
                // giving tags 1 to 4 followed by unknown fields, the same as the forward encode.
                writer.writeBytes(value.unknownFields)
                QuickReply.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.quickReplies)
                if (value.duration != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.duration)
                if (value.windowType != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.windowType)
                if (value.userInfo != null) BizUserInfo2.ADAPTER.encodeWithTag(writer, 1, value.userInfo)
            }

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): NotifyBeFriend {
                var userInfo: BizUserInfo2? = null
                var windowType = 0
                var duration = 0
                val quickReplies = mutableListOf<QuickReply>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag 1 replaces the earlier user instead of merging with it.
                        1 -> userInfo = BizUserInfo2.ADAPTER.decode(reader)
                        2 -> windowType = ProtoAdapter.INT32.decode(reader)
                        3 -> duration = ProtoAdapter.INT32.decode(reader)
                        // Each tag-4 record appends one reply, so list order matches wire order.
                        4 -> quickReplies.add(QuickReply.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The mutable list is passed straight in and goes through immutableCopyOf in the
                // constructor like any caller's list.
                return NotifyBeFriend(userInfo, windowType, duration, quickReplies, unknownFields)
            }

            // Redaction runs the user through its own adapter's redact and redacts each reply,
            // which drops only that reply's unknown fields. Window type and duration pass through
            // unchanged, and this message's own unknown fields are dropped.
            override fun redact(value: NotifyBeFriend): NotifyBeFriend = value.copy(
                userInfo = value.userInfo?.let(BizUserInfo2.ADAPTER::redact),
                quickReplies = value.quickReplies.redactElements(QuickReply.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}

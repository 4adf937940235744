/*
 * Carries the reply for entering a room: up to five nested messages plus a string-to-string map.
 * It turns to and from protobuf bytes through the companion ADAPTER. A nested field is null when
 * absent, and each one is sized, written and read by its own type's ADAPTER. The map goes through
 * a string/string map adapter that is created on first use. encodedSize and both encode overloads
 * visit the same fields: in tag order for ProtoWriter and in reverse for ReverseProtoWriter.
 * decode gathers values into locals, keeps unrecognised tags as raw bytes and builds one message
 * from them. redact clears those bytes and redacts each nested message in turn.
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
import okio.ByteString
import java.io.IOException

/**
 * The map comes in as a plain parameter. The annotated property with the same name is declared in
 * the class body, and that property holds what the class stores.
 */
class EnterRsp2(
    @field:WireField(
        tag = 1,
        adapter = "com.dalrarel.biz.proto.RtcToken#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "rtcToken",
        schemaIndex = 0
    )
    val rtc_token: RtcToken2? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.dalrarel.biz.proto.RoomDetail#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "roomDetail",
        schemaIndex = 1
    )
    val room_detail: RoomDetail2? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.dalrarel.biz.proto.RoomUserInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "roomUserInfo",
        schemaIndex = 2
    )
    val room_user_info: RoomUserInfo2? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.dalrarel.biz.proto.RoomStateInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "roomStateInfo",
        schemaIndex = 3
    )
    val room_state_info: RoomStateInfo2? = null,
    room_convention: Map<String, String> = emptyMap(),
    @field:WireField(
        tag = 6,
        adapter = "com.dalrarel.biz.proto.RoomUserInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "ownerUserInfo",
        schemaIndex = 5
    )
    val owner_user_info: RoomUserInfo2? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<EnterRsp2, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 5,
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "roomConvention",
        schemaIndex = 4
    )
    /**
     * Wire's immutableCopyOf stores an unmodifiable copy of the argument. This means the
     * MutableMap filled in decode, or any map a caller passes in, can't change the message
     * afterwards.
     */
    val room_convention: Map<String, String> = immutableCopyOf("room_convention", room_convention)

    /**
     * The return type is Nothing, so any call throws an AssertionError. Use copy to get a changed
     * instance.
     */
    public override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EnterRsp2) return false
        // Unknown bytes are compared before any field. Nested messages are compared with their own
        // equals, and two nulls count as equal.
        if (unknownFields != other.unknownFields) return false
        if (rtc_token != other.rtc_token) return false
        if (room_detail != other.room_detail) return false
        if (room_user_info != other.room_user_info) return false
        if (room_state_info != other.room_state_info) return false
        if (room_convention != other.room_convention) return false
        if (owner_user_info != other.owner_user_info) return false
        return true
    }

    override fun hashCode(): Int {
        // The superclass field caches the hash, and 0 means it has not been computed yet. A null
        // nested message adds 0. The map adds its own hashCode, which depends only on its entries.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (rtc_token?.hashCode() ?: 0)
            result = result * 37 + (room_detail?.hashCode() ?: 0)
            result = result * 37 + (room_user_info?.hashCode() ?: 0)
            result = result * 37 + (room_state_info?.hashCode() ?: 0)
            result = result * 37 + room_convention.hashCode()
            result = result * 37 + (owner_user_info?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null nested messages and an empty map are left out, so a message with nothing set prints
        // only the prefix and the closing brace.
        rtc_token?.let { result += """rtc_token=$it""" }
        room_detail?.let { result += """room_detail=$it""" }
        room_user_info?.let { result += """room_user_info=$it""" }
        room_state_info?.let { result += """room_state_info=$it""" }
        if (room_convention.isNotEmpty()) result +=
            """room_convention=$room_convention"""
        owner_user_info?.let { result += """owner_user_info=$it""" }
        return result.joinToString(prefix = "EnterRsp{", separator = ", ", postfix = "}")
    }

    fun copy(
        rtc_token: RtcToken2? = this.rtc_token,
        room_detail: RoomDetail2? = this.room_detail,
        room_user_info: RoomUserInfo2? = this.room_user_info,
        room_state_info: RoomStateInfo2? = this.room_state_info,
        room_convention: Map<String, String> = this.room_convention,
        owner_user_info: RoomUserInfo2? = this.owner_user_info,
        unknownFields: ByteString = this.unknownFields
    ): EnterRsp2 = EnterRsp2(rtc_token, room_detail, room_user_info, room_state_info, room_convention,
        owner_user_info, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<EnterRsp2> = object : ProtoAdapter<EnterRsp2>(
            FieldEncoding.LENGTH_DELIMITED,
            EnterRsp2::class,
            "type.googleapis.com/api.darling.EnterRsp",
            Syntax.PROTO_3,
            null,
            "api/room.proto"
        ) {
            // Map adapter for room_convention, created on first use.
            private val ENCODED_ROOM_CONVENTION: Lazy<ProtoAdapter<Map<String, String>>> =
                lazy { ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING) }

            // Each nested message that is present adds its key byte, its length prefix and its own
            // encoded size. Null ones add nothing.
            override fun encodedSize(value: EnterRsp2): Int {
                var size = value.unknownFields.size
                if (value.rtc_token != null) size += RtcToken2.ADAPTER.encodedSizeWithTag(1,
                    value.rtc_token)
                if (value.room_detail != null) size += RoomDetail2.ADAPTER.encodedSizeWithTag(2,
                    value.room_detail)
                if (value.room_user_info != null) size += RoomUserInfo2.ADAPTER.encodedSizeWithTag(3,
                    value.room_user_info)
                if (value.room_state_info != null) size +=
                        RoomStateInfo2.ADAPTER.encodedSizeWithTag(4, value.room_state_info)
                // The map has no null check because it can't be null. An empty map adds 0 bytes,
                // and each entry counts as a separate tag-5 record.
                size += ENCODED_ROOM_CONVENTION.value.encodedSizeWithTag(5,
                    value.room_convention)
                if (value.owner_user_info != null) size +=
                        RoomUserInfo2.ADAPTER.encodedSizeWithTag(6, value.owner_user_info)
                return size
            }

            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: EnterRsp2) {
                if (value.rtc_token != null) RtcToken2.ADAPTER.encodeWithTag(writer, 1,
                    value.rtc_token)
                if (value.room_detail != null) RoomDetail2.ADAPTER.encodeWithTag(writer, 2,
                    value.room_detail)
                if (value.room_user_info != null) RoomUserInfo2.ADAPTER.encodeWithTag(writer, 3,
                    value.room_user_info)
                if (value.room_state_info != null) RoomStateInfo2.ADAPTER.encodeWithTag(writer, 4,
                    value.room_state_info)
                // Each map entry is written as its own tag-5 key/value record. There is no single
                // length prefix covering the whole map.
                ENCODED_ROOM_CONVENTION.value.encodeWithTag(writer, 5, value.room_convention)
                if (value.owner_user_info != null) RoomUserInfo2.ADAPTER.encodeWithTag(writer, 6,
                    value.owner_user_info)
                writer.writeBytes(value.unknownFields)
            }

            @Throws(IOException::class)
            override fun encode(writer: ReverseProtoWriter, value: EnterRsp2) {
                // This writer builds the buffer from the end, so fields are written from last to
                // first. Unknown bytes go in first so that they end up last, which matches the
                // forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.owner_user_info != null)
                        RoomUserInfo2.ADAPTER.encodeWithTag(writer, 6, value.owner_user_info)
                ENCODED_ROOM_CONVENTION.value.encodeWithTag(writer, 5, value.room_convention)
                if (value.room_state_info != null) RoomStateInfo2.ADAPTER.encodeWithTag(writer, 4,
                    value.room_state_info)
                if (value.room_user_info != null) RoomUserInfo2.ADAPTER.encodeWithTag(writer, 3,
                    value.room_user_info)
                if (value.room_detail != null) RoomDetail2.ADAPTER.encodeWithTag(writer, 2,
                    value.room_detail)
                if (value.rtc_token != null) RtcToken2.ADAPTER.encodeWithTag(writer, 1,
                    value.rtc_token)
            }

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): EnterRsp2 {
                var rtc_token: RtcToken2? = null
                var room_detail: RoomDetail2? = null
                var room_user_info: RoomUserInfo2? = null
                var room_state_info: RoomStateInfo2? = null
                // This is a mutable map rather than a var because tag 5 appears once for each
                // entry. Every occurrence is merged in with putAll, so a key seen twice keeps its
                // later value.
                val room_convention: MutableMap<String, String> = mutableMapOf()
                var owner_user_info: RoomUserInfo2? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each nested field is assigned, not merged. If tag 1 arrives twice, only
                        // the last message read is kept, and the same holds for tags 2, 3, 4 and
                        // 6.
                        1 -> rtc_token = RtcToken2.ADAPTER.decode(reader)
                        2 -> room_detail = RoomDetail2.ADAPTER.decode(reader)
                        3 -> room_user_info = RoomUserInfo2.ADAPTER.decode(reader)
                        4 -> room_state_info = RoomStateInfo2.ADAPTER.decode(reader)
                        5 -> room_convention.putAll(ENCODED_ROOM_CONVENTION.value.decode(reader))
                        6 -> owner_user_info = RoomUserInfo2.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The mutable map is passed straight to the constructor, which stores an
                // unmodifiable copy of it.
                return EnterRsp2(
                    rtc_token = rtc_token,
                    room_detail = room_detail,
                    room_user_info = room_user_info,
                    room_state_info = room_state_info,
                    room_convention = room_convention,
                    owner_user_info = owner_user_info,
                    unknownFields = unknownFields
                )
            }

            // Each nested message goes through its own adapter's redact, and the unknown bytes are
            // cleared. room_convention keeps its entries unchanged through the copy default.
            override fun redact(value: EnterRsp2): EnterRsp2 = value.copy(
                rtc_token = value.rtc_token?.let(RtcToken2.ADAPTER::redact),
                room_detail = value.room_detail?.let(RoomDetail2.ADAPTER::redact),
                room_user_info = value.room_user_info?.let(RoomUserInfo2.ADAPTER::redact),
                room_state_info = value.room_state_info?.let(RoomStateInfo2.ADAPTER::redact),
                owner_user_info = value.owner_user_info?.let(RoomUserInfo2.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}

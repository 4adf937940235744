package com.dalrarel.biz.proto

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.WireField
import com.squareup.wire.internal.Internal
import okio.ByteString

/**
 * Message with two proto3 enum fields. A field holding its zero constant (BASIC_MESSAGE_TYPE_NONE,
 * CALL_VIDEO_TYPE_INVALID) is never written, so it cannot be told apart from an absent field.
 */
class CustomMessageContent(
    @field:WireField(
        tag = 1,
        adapter = "com.dalrarel.biz.proto.BasicMessageType#ADAPTER",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "msgType"
    )
    val msg_type: BasicMessageType,
    @field:WireField(
        tag = 2,
        adapter = "com.dalrarel.biz.proto.CallVideoType#ADAPTER",
        schemaIndex = 1,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "videoType"
    )
    val video_type: CallVideoType,
    unknownFields: ByteString
) : Message<CustomMessageContent, Nothing>(ADAPTER, unknownFields) {

    /**
     * Builders are not available here; build instances with the constructor or with
     * copyWithUnknownFields.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CustomMessageContent) return false
        // Unknown fields take part in equality: two messages with identical known fields but
        // different preserved unknown bytes are not equal.
        if (unknownFields() != other.unknownFields()) return false

        if (msg_type != other.msg_type) return false
        if (video_type != other.video_type) return false
        return true
    }

    override fun hashCode(): Int {
        // A cached value of 0 means "not computed yet". A hash that really is 0 is recomputed on
        // every call, which gives the same result, only slower.
        val result = super.hashCode
        return if (result != 0) result else {
            var result =  unknownFields().hashCode()
            // Int arithmetic wraps on overflow, which is acceptable for a hash. The field order
            // here must stay fixed so that equal messages keep equal hashes.
            result = result * 37 + msg_type.hashCode()
            result = result * 37 + video_type.hashCode()
            super.hashCode = result
            result
        }
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """msg_type=${msg_type}"""
        result += """video_type=${video_type}"""
        return result.joinToString(prefix = "CustomMessageContent{", separator = ", ", postfix = "}")
    }

    /**
     * Single int32 counter. A value of 0 is never written on the wire.
     */
    class UserFreeChatRemainNum(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "remainChatNum",
            schemaIndex = 0
        )
        val remain_chat_num: Int,
        unknownFields: ByteString
    ) : Message<UserFreeChatRemainNum, Nothing>(ADAPTER, unknownFields) {

        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is UserFreeChatRemainNum) return false
            if (unknownFields() != other.unknownFields()) return false

            if (remain_chat_num != other.remain_chat_num) return false
            return true
        }

        override fun hashCode(): Int {
            val result = super.hashCode
            return if (result != 0) result else {
                var result = unknownFields().hashCode()
                result = result * 37 + remain_chat_num.hashCode()
                super.hashCode = result
                result
            }
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            result += """remain_chat_num=${remain_chat_num}"""
            return result.joinToString(prefix = "UserFreeChatRemainNum{", separator = ", ", postfix = "}")
        }

        companion object {
            /**
             * Copies the known fields and replaces the unknown fields with the given ones.
             */
            fun copyWithUnknownFields(value: UserFreeChatRemainNum, unknownFields: ByteString): UserFreeChatRemainNum {
                // Only the unknown fields are swapped; remain_chat_num is carried over unchanged.
                return UserFreeChatRemainNum(value.remain_chat_num, unknownFields)
            }

            private const val serialVersionUID = 0L

            @JvmField
            val ADAPTER: ProtoAdapter<UserFreeChatRemainNum> = object : ProtoAdapter<UserFreeChatRemainNum>(
                com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, 
                UserFreeChatRemainNum::class, 
                "type.googleapis.com/api.darling.CustomMessageContent.UserFreeChatRemainNum", 
                com.squareup.wire.Syntax.PROTO_3,
                null, 
                "api/message.proto"
            ) {
                // Must apply the same skip-on-zero test as encode, or the length prefix written by
                // an enclosing message will not match the bytes. Example: remain_chat_num = 5
                // takes 1 key byte + 1 varint byte = 2. A negative int32 is sign-extended to a
                // 10-byte varint, so -1 takes 11.
                override fun encodedSize(value: UserFreeChatRemainNum): Int {
                    var size = value.unknownFields.size ?: 0
                    if (value.remain_chat_num != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.remain_chat_num) ?: 0
                    return size
                }

                override fun encode(writer: ProtoWriter, value: UserFreeChatRemainNum) {
                    if (value.remain_chat_num != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.remain_chat_num)
                    // Unknown fields go after the known ones, so bytes this version did not
                    // recognise survive a decode/encode round trip.
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter fills the buffer from the end. Writing unknown fields first
                // and tags in descending order yields the same byte order as the forward encode.
                override fun encode(writer: ReverseProtoWriter, value: UserFreeChatRemainNum) {
                    writer.writeBytes(value.unknownFields)
                    if (value.remain_chat_num != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.remain_chat_num)
                }

                // If tag 1 appears more than once, the last value wins, because each occurrence
                // overwrites the variable. When the tag is absent, the field stays 0.
                override fun decode(reader: ProtoReader): UserFreeChatRemainNum {
                    var remain_chat_num: Int = 0
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> remain_chat_num = ProtoAdapter.INT32.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return UserFreeChatRemainNum(remain_chat_num, unknownFields)
                }

                // No field is marked for redaction, so redacting only drops the unknown fields.
                override fun redact(value: UserFreeChatRemainNum): UserFreeChatRemainNum = UserFreeChatRemainNum.copyWithUnknownFields(value, ByteString.EMPTY)
            }
        }
    }

    /**
     * Call record. Every field follows proto3 identity rules: "", 0L, false and
     * CALL_OVER_REASON_NONE are omitted when encoding and restored as defaults when decoding.
     */
    class VideoHistory(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0
        )
        val sid: String,
        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "callerUid",
            schemaIndex = 1
        )
        val caller_uid: Long,
        @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "calleeUid",
            schemaIndex = 2
        )
        val callee_uid: Long,
        @field:WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "videoDuration",
            schemaIndex = 3
        )
        val video_duration: Long,
        @field:WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "callSuccess",
            schemaIndex = 4
        )
        val call_success: Boolean,
        @field:WireField(
            tag = 6,
            adapter = "com.dalrarel.biz.proto.CallOverReason#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "overReason",
            schemaIndex = 5
        )
        val over_reason: CallOverReason,
        unknownFields: ByteString
    ) : Message<VideoHistory, Nothing>(ADAPTER, unknownFields) {

        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is VideoHistory) return false
            if (unknownFields() != other.unknownFields()) return false

            if (sid != other.sid) return false
            if (caller_uid != other.caller_uid) return false
            if (callee_uid != other.callee_uid) return false
            if (video_duration != other.video_duration) return false
            if (call_success != other.call_success) return false
            if (over_reason != other.over_reason) return false
            return true
        }

        override fun hashCode(): Int {
            val result = super.hashCode
            return if (result != 0) result else {
                var result = unknownFields().hashCode()
                result = result * 37 + sid.hashCode()
                result = result * 37 + caller_uid.hashCode()
                result = result * 37 + callee_uid.hashCode()
                result = result * 37 + video_duration.hashCode()
                result = result * 37 + call_success.hashCode()
                result = result * 37 + over_reason.hashCode()
                super.hashCode = result
                result
            }
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            // sid is the only free-text field and goes through Internal.sanitize. Numbers,
            // booleans and enums are printed as they are.
            result += """sid=${Internal.sanitize(sid)}"""
            result += """caller_uid=${caller_uid}"""
            result += """callee_uid=${callee_uid}"""
            result += """video_duration=${video_duration}"""
            result += """call_success=${call_success}"""
            result += """over_reason=${over_reason}"""
            return result.joinToString(prefix = "VideoHistory{", separator = ", ", postfix = "}")
        }

        companion object {
            /**
             * Copies the known fields and replaces the unknown fields with the given ones.
             */
            fun copyWithUnknownFields(value: VideoHistory, unknownFields: ByteString): VideoHistory {
                return VideoHistory(value.sid, value.caller_uid, value.callee_uid, value.video_duration, value.call_success, value.over_reason, unknownFields)
            }

            private const val serialVersionUID = 0L

            @JvmField
            val ADAPTER: ProtoAdapter<VideoHistory> = object : ProtoAdapter<VideoHistory>(
                com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, 
                VideoHistory::class, 
                "type.googleapis.com/api.darling.CustomMessageContent.VideoHistory", 
                com.squareup.wire.Syntax.PROTO_3,
                null, 
                "api/message.proto"
            ) {
                // Each condition must match the one in both encode overloads. Example: sid = "abc"
                // adds 1 key byte + 1 length byte + 3 data bytes = 5, and call_success = true adds
                // 2.
                override fun encodedSize(value: VideoHistory): Int {
                    var size = value.unknownFields.size ?: 0
                    if (value.sid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.sid) ?: 0
                    if (value.caller_uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.caller_uid) ?: 0
                    if (value.callee_uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.callee_uid) ?: 0
                    if (value.video_duration != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.video_duration) ?: 0
                    if (value.call_success != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.call_success) ?: 0
                    if (value.over_reason != CallOverReason.CALL_OVER_REASON_NONE) size += CallOverReason.ADAPTER.encodedSizeWithTag(6, value.over_reason) ?: 0
                    return size
                }

                override fun encode(writer: ProtoWriter, value: VideoHistory) {
                    if (value.sid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.sid)
                    if (value.caller_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.caller_uid)
                    if (value.callee_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.callee_uid)
                    if (value.video_duration != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.video_duration)
                    if (value.call_success != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.call_success)
                    if (value.over_reason != CallOverReason.CALL_OVER_REASON_NONE) CallOverReason.ADAPTER.encodeWithTag(writer, 6, value.over_reason)
                    writer.writeBytes(value.unknownFields)
                }

                // This must list exactly the same fields as the forward encode, in the opposite
                // order, or the two writers will produce different bytes.
                override fun encode(writer: ReverseProtoWriter, value: VideoHistory) {
                    writer.writeBytes(value.unknownFields)
                    if (value.over_reason != CallOverReason.CALL_OVER_REASON_NONE) CallOverReason.ADAPTER.encodeWithTag(writer, 6, value.over_reason)
                    if (value.call_success != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.call_success)
                    if (value.video_duration != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.video_duration)
                    if (value.callee_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.callee_uid)
                    if (value.caller_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.caller_uid)
                    if (value.sid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.sid)
                }

                override fun decode(reader: ProtoReader): VideoHistory {
                    var sid: String = ""
                    var caller_uid: Long = 0L
                    var callee_uid: Long = 0L
                    var video_duration: Long = 0L
                    var call_success: Boolean = false
                    var over_reason: CallOverReason = CallOverReason.CALL_OVER_REASON_NONE
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> sid = ProtoAdapter.STRING.decode(reader)
                            2 -> caller_uid = ProtoAdapter.INT64.decode(reader)
                            3 -> callee_uid = ProtoAdapter.INT64.decode(reader)
                            4 -> video_duration = ProtoAdapter.INT64.decode(reader)
                            5 -> call_success = ProtoAdapter.BOOL.decode(reader)
                            // A number with no matching CallOverReason constant is not dropped. It
                            // is stored as a VARINT unknown field under tag 6, so re-encoding
                            // still emits it, while over_reason stays at CALL_OVER_REASON_NONE.
                            6 -> try { over_reason = CallOverReason.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                reader.addUnknownField(tag, com.squareup.wire.FieldEncoding.VARINT, e.value.toLong())
                            }
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // Fields missing from the input keep the defaults set above, which are the
                    // same values encode skips. As a result, decode(encode(x)) equals x.
                    return VideoHistory(sid, caller_uid, callee_uid, video_duration, call_success, over_reason, unknownFields)
                }

                override fun redact(value: VideoHistory): VideoHistory = VideoHistory.copyWithUnknownFields(value, ByteString.EMPTY)
            }
        }
    }

    /**
     * The typeUrl, syntax and source file given to ADAPTER identify this message when it is packed
     * or looked up by name. LENGTH_DELIMITED is the encoding it uses when nested in another
     * message.
     */
    companion object {
        /**
         * Copies the known fields and replaces the unknown fields with the given ones.
         */
        fun copyWithUnknownFields(value: CustomMessageContent, unknownFields: ByteString): CustomMessageContent {
            return CustomMessageContent(value.msg_type, value.video_type, unknownFields)
        }

        private const val serialVersionUID = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<CustomMessageContent> = object : ProtoAdapter<CustomMessageContent>(
            com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, 
            CustomMessageContent::class, 
            "type.googleapis.com/api.darling.CustomMessageContent", 
            com.squareup.wire.Syntax.PROTO_3,
            null, 
            "api/message.proto"
        ) {
            // The sentinel constants here must be the same ones tested in encode and used as
            // defaults in decode. Otherwise a default value would be counted but not written, or
            // written but not restored.
            override fun encodedSize(value: CustomMessageContent): Int {
                var size = value.unknownFields.size ?: 0
                if (value.msg_type != BasicMessageType.BASIC_MESSAGE_TYPE_NONE) size += BasicMessageType.ADAPTER.encodedSizeWithTag(1, value.msg_type) ?: 0
                if (value.video_type != CallVideoType.CALL_VIDEO_TYPE_INVALID) size += CallVideoType.ADAPTER.encodedSizeWithTag(2, value.video_type) ?: 0
                return size
            }

            override fun encode(writer: ProtoWriter, value: CustomMessageContent) {
                if (value.msg_type != BasicMessageType.BASIC_MESSAGE_TYPE_NONE) BasicMessageType.ADAPTER.encodeWithTag(writer, 1, value.msg_type)
                if (value.video_type != CallVideoType.CALL_VIDEO_TYPE_INVALID) CallVideoType.ADAPTER.encodeWithTag(writer, 2, value.video_type)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: CustomMessageContent) {
                // Writing in reverse order (unknowns, then tag 2, then tag 1) gives the forward
                // layout of tag 1, tag 2, then unknowns.
                writer.writeBytes(value.unknownFields)
                if (value.video_type != CallVideoType.CALL_VIDEO_TYPE_INVALID) CallVideoType.ADAPTER.encodeWithTag(writer, 2, value.video_type)
                if (value.msg_type != BasicMessageType.BASIC_MESSAGE_TYPE_NONE) BasicMessageType.ADAPTER.encodeWithTag(writer, 1, value.msg_type)
            }

            override fun decode(reader: ProtoReader): CustomMessageContent {
                var msg_type: BasicMessageType = BasicMessageType.BASIC_MESSAGE_TYPE_NONE
                var video_type: CallVideoType = CallVideoType.CALL_VIDEO_TYPE_INVALID
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // An enum number unknown to BasicMessageType is kept as a VARINT unknown
                        // field instead of failing the whole decode. msg_type keeps its NONE
                        // default.
                        1 -> try { msg_type = BasicMessageType.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, com.squareup.wire.FieldEncoding.VARINT, e.value.toLong())
                        }
                        // The same preservation applies to CallVideoType. An unrecognised value
                        // leaves video_type at CALL_VIDEO_TYPE_INVALID, but its number is
                        // re-encoded from the unknown fields.
                        2 -> try { video_type = CallVideoType.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, com.squareup.wire.FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Unknown tags, including the preserved enum numbers, are stored in unknownFields
                // in the order they were read.
                return CustomMessageContent(msg_type, video_type, unknownFields)
            }

            // Both known fields survive redaction; only the preserved unknown bytes are removed.
            override fun redact(value: CustomMessageContent): CustomMessageContent = CustomMessageContent.copyWithUnknownFields(value, ByteString.EMPTY)
        }
    }
}

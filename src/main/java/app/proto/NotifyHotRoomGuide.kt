/*
 * Carries an optional BizUserInfo2 under tag 1, an optional RoomInfo2 under tag 2 and an integer
 * stay_duration under tag 3, plus retained unknown bytes. The companion ADAPTER hands the nested
 * messages to their own ADAPTER objects, so their sizes and bytes come from those types. A null
 * nested message or a zero duration is not written at all. decode accepts fields in any order, and
 * redact sends each nested message through its own adapter's redact.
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
import okio.ByteString

/**
 * user_info and room_info are nullable, and null means the field is absent; stay_duration defaults
 * to 0 instead.
 */
class NotifyHotRoomGuide(
    @field:WireField(tag = 1, adapter = "com.dalrarel.biz.proto.BizUserInfo#ADAPTER", jsonName = "userInfo", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val user_info: BizUserInfo2? = null,
    @field:WireField(tag = 2, adapter = "com.dalrarel.biz.proto.RoomInfo#ADAPTER", jsonName = "roomInfo", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val room_info: RoomInfo2? = null,
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT64", jsonName = "stayDuration", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2)
    val stay_duration: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<NotifyHotRoomGuide, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Internal helper that rebuilds the message with some fields replaced; redact uses it to swap
     * in redacted nested messages and drop unknown bytes.
     */
    internal fun copy(
        user_info: BizUserInfo2? = this.user_info,
        room_info: RoomInfo2? = this.room_info,
        stay_duration: Long = this.stay_duration,
        unknownFields: ByteString = this.unknownFields
    ): NotifyHotRoomGuide = NotifyHotRoomGuide(
        user_info = user_info,
        room_info = room_info,
        stay_duration = stay_duration, 
        unknownFields = unknownFields
    )

    /**
     * The nested messages are compared with their own equals, and the retained unknown bytes must
     * match as well.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is NotifyHotRoomGuide) return false
        if (unknownFields != other.unknownFields) return false
        if (user_info != other.user_info) return false
        if (room_info != other.room_info) return false
        if (stay_duration != other.stay_duration) return false
        return true
    }

    /**
     * The hash is cached in super.hashCode, where 0 means not yet computed. A null nested message
     * adds 0, so user_info=null and a user_info that hashes to 0 contribute alike.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (user_info?.hashCode() ?: 0)
            result = result * 37 + (room_info?.hashCode() ?: 0)
            result = result * 37 + stay_duration.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Absent nested messages are left out, but stay_duration is always listed, even when it is 0.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (user_info != null) result += """user_info=$user_info"""
        if (room_info != null) result += """room_info=$room_info"""
        result += """stay_duration=$stay_duration"""
        return result.joinToString(prefix = "NotifyHotRoomGuide{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<NotifyHotRoomGuide> = object : ProtoAdapter<NotifyHotRoomGuide>(
            FieldEncoding.LENGTH_DELIMITED, 
            NotifyHotRoomGuide::class, 
            "type.googleapis.com/api.darling.NotifyHotRoomGuide", 
            Syntax.PROTO_3, 
            null, 
            "api/notify.proto"
        ) {
            // Each present nested message adds its tag, a length prefix and its body size from its
            // own adapter. The total must equal what encode writes, or the enclosing length prefix
            // would not match the bytes.
            override fun encodedSize(value: NotifyHotRoomGuide): Int {
                var size = value.unknownFields.size
                if (value.user_info != null) size += BizUserInfo2.ADAPTER.encodedSizeWithTag(1, value.user_info)
                if (value.room_info != null) size += RoomInfo2.ADAPTER.encodedSizeWithTag(2, value.room_info)
                if (value.stay_duration != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.stay_duration)
                return size
            }

            override fun encode(writer: ProtoWriter, value: NotifyHotRoomGuide) {
                if (value.user_info != null) BizUserInfo2.ADAPTER.encodeWithTag(writer, 1, value.user_info)
                if (value.room_info != null) RoomInfo2.ADAPTER.encodeWithTag(writer, 2, value.room_info)
                if (value.stay_duration != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.stay_duration)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills from the end, so tags go in as 3, 2, 1 after the unknown
            // bytes. The output then reads 1, 2, 3 and unknown bytes, the same order as the
            // forward encode.
            override fun encode(writer: ReverseProtoWriter, value: NotifyHotRoomGuide) {
                writer.writeBytes(value.unknownFields)
                if (value.stay_duration != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.stay_duration)
                if (value.room_info != null) RoomInfo2.ADAPTER.encodeWithTag(writer, 2, value.room_info)
                if (value.user_info != null) BizUserInfo2.ADAPTER.encodeWithTag(writer, 1, value.user_info)
            }

            // Missing tags leave null or 0.
            override fun decode(reader: ProtoReader): NotifyHotRoomGuide {
                var user_info: BizUserInfo2? = null
                var room_info: RoomInfo2? = null
                var stay_duration: Long = 0L
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag 1 or 2 replaces the earlier nested message outright
                        // instead of merging the two.
                        1 -> user_info = BizUserInfo2.ADAPTER.decode(reader)
                        2 -> room_info = RoomInfo2.ADAPTER.decode(reader)
                        3 -> stay_duration = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return NotifyHotRoomGuide(
                    user_info = user_info,
                    room_info = room_info,
                    stay_duration = stay_duration,
                    unknownFields = unknownFields
                )
            }

            // stay_duration is kept as is. Nested messages are redacted by their own adapters,
            // nulls stay null, and the retained unknown bytes are cleared.
            override fun redact(value: NotifyHotRoomGuide): NotifyHotRoomGuide = value.copy(
                user_info = value.user_info?.let(BizUserInfo2.ADAPTER::redact),
                room_info = value.room_info?.let(RoomInfo2.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}

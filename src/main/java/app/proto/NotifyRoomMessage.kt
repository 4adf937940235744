/*
 * A proto3 Wire notification that pairs an int64 room_id (tag 1) with an optional RoomMessage (tag
 * 2), and keeps bytes from unrecognised tags in unknownFields. The companion ADAPTER writes
 * room_id only when it is nonzero and message only when it is non-null. Decode starts from 0 and
 * null, so a missing field reads back as those defaults. Equality, the cached hash and toString
 * all follow the same two fields.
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

class NotifyRoomMessage(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, jsonName = "roomId", schemaIndex = 0)
    val room_id: Long = 0L,
    @field:WireField(tag = 2, adapter = "com.dalrarel.biz.proto.Message#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val message: RoomMessage? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<NotifyRoomMessage, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Messages are equal only if the unknown bytes, room_id and the nested message all match.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is NotifyRoomMessage) return false
        if (unknownFields != other.unknownFields) return false
        if (room_id != other.room_id) return false
        if (message != other.message) return false
        return true
    }

    /**
     * The hash is computed once and cached. A missing message contributes 0, and a result of 0 is
     * recomputed on the next call.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + room_id.hashCode()
            result = result * 37 + (message?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // room_id is always printed, even when it is 0, while message appears only when present.
        result += """room_id=$room_id"""
        if (message != null) result += """message=$message"""
        return result.joinToString(prefix = "NotifyRoomMessage{", separator = ", ", postfix = "}")
    }

    fun copy(
        room_id: Long = this.room_id,
        message: RoomMessage? = this.message,
        unknownFields: ByteString = this.unknownFields
    ): NotifyRoomMessage = NotifyRoomMessage(room_id, message, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<NotifyRoomMessage> = object : ProtoAdapter<NotifyRoomMessage>(
            FieldEncoding.LENGTH_DELIMITED, 
            NotifyRoomMessage::class, 
            "type.googleapis.com/api.darling.NotifyRoomMessage", 
            Syntax.PROTO_3, 
            null, 
            "api/notify.proto"
        ) {
            // For example, room_id=1 with no message gives one tag byte plus one varint byte, so 2
            // bytes on top of the unknown bytes.
            override fun encodedSize(value: NotifyRoomMessage): Int {
                var size = value.unknownFields.size
                if (value.room_id != 0L) size += INT64.encodedSizeWithTag(1, value.room_id)
                size += RoomMessage.ADAPTER.encodedSizeWithTag(2, value.message)
                return size
            }

            override fun encode(writer: ProtoWriter, value: NotifyRoomMessage) {
                if (value.room_id != 0L) INT64.encodeWithTag(writer, 1, value.room_id)
                RoomMessage.ADAPTER.encodeWithTag(writer, 2, value.message)
                writer.writeBytes(value.unknownFields)
            }

            // The order is mirrored because ReverseProtoWriter builds the output from the end.
            override fun encode(writer: ReverseProtoWriter, value: NotifyRoomMessage) {
                writer.writeBytes(value.unknownFields)
                RoomMessage.ADAPTER.encodeWithTag(writer, 2, value.message)
                if (value.room_id != 0L) INT64.encodeWithTag(writer, 1, value.room_id)
            }

            override fun decode(reader: ProtoReader): NotifyRoomMessage {
                var roomId: Long = 0L
                var message: RoomMessage? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> roomId = INT64.decode(reader)
                        // If tag 2 appears twice, the later message replaces the earlier one
                        // instead of being merged with it.
                        2 -> message = RoomMessage.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return NotifyRoomMessage(
                    room_id = roomId,
                    message = message,
                    unknownFields = unknownFields
                )
            }

            // room_id is kept as is. The nested message goes through RoomMessage redaction, and
            // the unknown bytes are dropped.
            override fun redact(value: NotifyRoomMessage): NotifyRoomMessage = value.copy(
                message = value.message?.let { RoomMessage.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }
    }
}

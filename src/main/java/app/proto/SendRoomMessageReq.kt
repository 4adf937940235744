/*
 * Request to post a chat message into a room, carrying the room id under tag 10, an optional
 * nested RoomMessage under tag 11, and any unrecognised bytes. The companion ADAPTER serialises it
 * in proto3 form, omitting a zero room_id or a null message. decode rebuilds an instance from
 * those tags and keeps any other tags as raw bytes, so they survive a re-encode.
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
 *  发聊天消息
 *
 */
class SendRoomMessageReq(
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "roomId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val room_id: Long = 0L,
  @field:WireField(
    tag = 11,
    adapter = "com.dalrarel.biz.proto.Message#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val message: RoomMessage? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SendRoomMessageReq, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin callers; any call throws AssertionError because no builder exists.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SendRoomMessageReq) return false
    if (unknownFields != other.unknownFields) return false
    if (room_id != other.room_id) return false
    if (message != other.message) return false
    return true
  }

  /**
   * Cached in the base class field, with 0 meaning unset. Fields fold in as result * 37 + next,
   * and a null message adds 0.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + room_id.hashCode()
      result = result * 37 + (message?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """room_id=$room_id"""
    // A null message is omitted, while room_id always appears, even when it is 0.
    if (message != null) result += """message=$message"""
    return result.joinToString(prefix = "SendRoomMessageReq{", separator = ", ", postfix = "}")
  }

  /**
   * room_id cannot be changed here, so copies and redacted forms keep the original room.
   */
  fun copy(message: RoomMessage? = this.message, unknownFields: ByteString = this.unknownFields):
      SendRoomMessageReq = SendRoomMessageReq(room_id, message, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SendRoomMessageReq> = object : ProtoAdapter<SendRoomMessageReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      SendRoomMessageReq::class, 
      "type.googleapis.com/api.darling.SendRoomMessageReq", 
      Syntax.PROTO_3, 
      null, 
      "api/room_msg.proto"
    ) {
      // Tags 10 and 11 still fit in a one-byte key. So room_id 42 costs 2 bytes, and a message
      // with a 20-byte body costs 22 (key, length, body).
      override fun encodedSize(`value`: SendRoomMessageReq): Int {
        var size = value.unknownFields.size
        if (value.room_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(10, value.room_id)
        if (value.message != null) size += RoomMessage.ADAPTER.encodedSizeWithTag(11, value.message)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: SendRoomMessageReq): Unit {
        if (value.room_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 10, value.room_id)
        if (value.message != null) RoomMessage.ADAPTER.encodeWithTag(writer, 11, value.message)
        writer.writeBytes(value.unknownFields)
      }

      // Writes backwards for a prepending writer, so the result matches the forward encode byte
      // for byte.
      override fun encode(writer: ReverseProtoWriter, `value`: SendRoomMessageReq): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.message != null) RoomMessage.ADAPTER.encodeWithTag(writer, 11, value.message)
        if (value.room_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 10, value.room_id)
      }

      override fun decode(reader: ProtoReader): SendRoomMessageReq {
        var room_id: Long = 0L
        var message: RoomMessage? = null
        // A second tag-11 entry replaces the first message rather than merging with it; unknown
        // tags are skipped and collected into the returned bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            10 -> room_id = ProtoAdapter.INT64.decode(reader)
            11 -> message = RoomMessage.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SendRoomMessageReq(
          room_id = room_id,
          message = message,
          unknownFields = unknownFields
        )
      }

      // Strips the unknown bytes and redacts the nested message with its own adapter, keeping
      // room_id unchanged.
      override fun redact(`value`: SendRoomMessageReq): SendRoomMessageReq =
          value.copy(message = value.message?.let(RoomMessage.ADAPTER::redact), unknownFields =
          ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}

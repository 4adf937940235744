/*
 * Wraps one optional nested RoomStateInfo2 message at tag 1, where null stands for absent. ADAPTER
 * hands size, writing, reading and redaction of that nested value to RoomStateInfo2.ADAPTER and
 * writes only a non-null value. A message with no state therefore encodes as just its unknown
 * bytes. Unknown tags survive a decode and re-encode.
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

class NotifyRoomModeModify(
  @field:WireField(
    tag = 1,
    adapter = "com.dalrarel.biz.proto.RoomStateInfo#ADAPTER",
    jsonName = "roomStateInfo",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  public val room_state_info: RoomStateInfo2? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<NotifyRoomModeModify, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NotifyRoomModeModify) return false
    if (unknownFields != other.unknownFields) return false
    if (room_state_info != other.room_state_info) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null state contributes 0, so it hashes as unknownFields.hashCode() * 37; the sum is
      // cached in super.hashCode unless it comes out as 0.
      result = result * 37 + (room_state_info?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The state is left out of the text when null, matching the encoders that skip it.
    if (room_state_info != null) result += """room_state_info=$room_state_info"""
    return result.joinToString(prefix = "NotifyRoomModeModify{", separator = ", ", postfix = "}")
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<NotifyRoomModeModify> = object :
        ProtoAdapter<NotifyRoomModeModify>(
      FieldEncoding.LENGTH_DELIMITED, 
      NotifyRoomModeModify::class, 
      "type.googleapis.com/api.darling.NotifyRoomModeModify", 
      Syntax.PROTO_3, 
      null, 
      "api/notify.proto"
    ) {
      override fun encodedSize(value: NotifyRoomModeModify): Int {
        var size = value.unknownFields.size
        // encodedSizeWithTag adds the tag and a length prefix to the nested size; a nested body of
        // 10 bytes gives 1 + 1 + 10 = 12 bytes.
        if (value.room_state_info != null) size += RoomStateInfo2.ADAPTER.encodedSizeWithTag(1, value.room_state_info)
        return size
      }

      override fun encode(writer: ProtoWriter, value: NotifyRoomModeModify) {
        if (value.room_state_info != null) RoomStateInfo2.ADAPTER.encodeWithTag(writer, 1, value.room_state_info)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: NotifyRoomModeModify) {
        writer.writeBytes(value.unknownFields)
        // Written after the unknown bytes because the reverse writer builds its output back to
        // front.
        if (value.room_state_info != null) RoomStateInfo2.ADAPTER.encodeWithTag(writer, 1, value.room_state_info)
      }

      override fun decode(reader: ProtoReader): NotifyRoomModeModify {
        var room_state_info: RoomStateInfo2? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 replaces the earlier state rather than merging with it.
            1 -> room_state_info = RoomStateInfo2.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return NotifyRoomModeModify(
          room_state_info = room_state_info,
          unknownFields = unknownFields
        )
      }

      override fun redact(value: NotifyRoomModeModify): NotifyRoomModeModify = NotifyRoomModeModify(
        room_state_info = value.room_state_info?.let(RoomStateInfo2.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}

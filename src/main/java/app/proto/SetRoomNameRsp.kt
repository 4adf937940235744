/*
 * Models a reply to setting a room name: a timestamp plus an optional nested RoomInfo2. The
 * companion ADAPTER converts it to and from protobuf bytes. A zero timestamp or a null room_info
 * is left out when writing and restored as that default when reading, so absence and default look
 * the same. Unknown tags are carried in unknownFields, and redaction passes the nested room info
 * through its own adapter.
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
 * room_info has no default message; null means tag 10 was absent or never set.
 */
class SetRoomNameRsp(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val timestamp: Long = 0L,
  @field:WireField(
    tag = 10,
    adapter = "com.dalrarel.biz.proto.RoomInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "roomInfo",
    schemaIndex = 1,
  )
  public val room_info: RoomInfo2? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SetRoomNameRsp, Nothing>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * timestamp cannot be changed through copy and is always taken from this instance.
   */
  public fun copy(room_info: RoomInfo2? = this.room_info, unknownFields: ByteString =
      this.unknownFields): SetRoomNameRsp = SetRoomNameRsp(timestamp, room_info, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SetRoomNameRsp) return false
    if (unknownFields != other.unknownFields) return false
    if (timestamp != other.timestamp) return false
    if (room_info != other.room_info) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + timestamp.hashCode()
      // A null room_info contributes 0 to the hash.
      result = result * 37 + (room_info?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """timestamp=$timestamp"""
    // room_info is shown only when set, while timestamp is always printed, even when it is 0.
    if (room_info != null) result += """room_info=$room_info"""
    return result.joinToString(prefix = "SetRoomNameRsp{", separator = ", ", postfix = "}")
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<SetRoomNameRsp> = object : ProtoAdapter<SetRoomNameRsp>(
      FieldEncoding.LENGTH_DELIMITED, 
      SetRoomNameRsp::class, 
      "type.googleapis.com/api.darling.SetRoomNameRsp", 
      Syntax.PROTO_3, 
      null, 
      "api/room.proto"
    ) {
      // As a length-delimited field, tag 10 has key (10 << 3) | 2 = 82, which fits in one byte. So
      // room_info costs 1 byte plus a length varint plus its own encoded size.
      public override fun encodedSize(value: SetRoomNameRsp): Int {
        var size = value.unknownFields.size
        if (value.timestamp != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.timestamp)
        if (value.room_info != null) size += RoomInfo2.ADAPTER.encodedSizeWithTag(10,
            value.room_info)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: SetRoomNameRsp): Unit {
        if (value.timestamp != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timestamp)
        if (value.room_info != null) RoomInfo2.ADAPTER.encodeWithTag(writer, 10, value.room_info)
        writer.writeBytes(value.unknownFields)
      }

      // Reverses the order of the forward encode, so the buffer still reads tag 1, tag 10, then
      // unknown fields.
      public override fun encode(writer: ReverseProtoWriter, value: SetRoomNameRsp): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.room_info != null) RoomInfo2.ADAPTER.encodeWithTag(writer, 10, value.room_info)
        if (value.timestamp != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timestamp)
      }

      public override fun decode(reader: ProtoReader): SetRoomNameRsp {
        var timestamp: Long = 0L
        var room_info: RoomInfo2? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> timestamp = ProtoAdapter.INT64.decode(reader)
            // If tag 10 appears more than once, each decode replaces room_info, so the last
            // occurrence wins.
            10 -> room_info = RoomInfo2.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SetRoomNameRsp(
          timestamp = timestamp,
          room_info = room_info,
          unknownFields = unknownFields
        )
      }

      // The nested room info is redacted by its own adapter and then copied in; timestamp is kept
      // unchanged.
      public override fun redact(value: SetRoomNameRsp): SetRoomNameRsp = value.copy(
        room_info = value.room_info?.let(RoomInfo2.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}

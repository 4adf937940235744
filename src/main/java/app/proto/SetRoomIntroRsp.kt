/*
 * Holds a proto3 response with an int64 timestamp under tag 1 and an optional RoomInfo2 under tag
 * 10, encoded and decoded through the companion ADAPTER. A zero timestamp and a null room_info are
 * skipped on the wire and come back as those defaults, so after decoding a written 0 cannot be
 * told from an absent one. Unrecognised tags are kept in unknownFields and written out again after
 * the known fields. copy and redact both return new instances and leave this one unchanged.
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

class SetRoomIntroRsp(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val timestamp: Long = 0L,
  @field:WireField(
    tag = 10,
    adapter = "com.dalrarel.biz.proto.RoomInfo#ADAPTER",
    jsonName = "roomInfo",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val room_info: RoomInfo2? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SetRoomIntroRsp, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError, so use copy to derive a changed instance.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SetRoomIntroRsp) return false
    if (unknownFields != other.unknownFields) return false
    if (timestamp != other.timestamp) return false
    if (room_info != other.room_info) return false
    return true
  }

  public override fun hashCode(): Int {
    // Cached in the base class, where 0 is read as not yet computed.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + timestamp.hashCode()
      result = result * 37 + (room_info?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // The timestamp is printed even when it is 0, while room_info is left out when null, as in
    // SetRoomIntroRsp{timestamp=0}.
    result += """timestamp=$timestamp"""
    if (room_info != null) result += """room_info=$room_info"""
    return result.joinToString(prefix = "SetRoomIntroRsp{", separator = ", ", postfix = "}")
  }

  public fun copy(
    timestamp: Long = this.timestamp,
    room_info: RoomInfo2? = this.room_info,
    unknownFields: ByteString = this.unknownFields,
  ): SetRoomIntroRsp = SetRoomIntroRsp(timestamp, room_info, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SetRoomIntroRsp> = object : ProtoAdapter<SetRoomIntroRsp>(
      FieldEncoding.LENGTH_DELIMITED,
      SetRoomIntroRsp::class,
      "type.googleapis.com/api.darling.SetRoomIntroRsp",
      Syntax.PROTO_3,
      null,
      "api/room.proto"
    ) {
      public override fun encodedSize(`value`: SetRoomIntroRsp): Int {
        var size = value.unknownFields.size
        // A timestamp of 0 adds nothing. A value of 1 adds 2 bytes: one key byte and one varint
        // byte. A negative value adds 11 bytes, because int64 varints sign-extend to ten bytes.
        if (value.timestamp != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.timestamp)
        if (value.room_info != null) size += RoomInfo2.ADAPTER.encodedSizeWithTag(10, value.room_info)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: SetRoomIntroRsp) {
        if (value.timestamp != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timestamp)
        if (value.room_info != null) RoomInfo2.ADAPTER.encodeWithTag(writer, 10, value.room_info)
        writer.writeBytes(value.unknownFields)
      }

      // The steps run in the reverse order of the forward encode, so both writers produce
      // timestamp, room_info, then the unknown bytes.
      public override fun encode(writer: ReverseProtoWriter, `value`: SetRoomIntroRsp) {
        writer.writeBytes(value.unknownFields)
        if (value.room_info != null) RoomInfo2.ADAPTER.encodeWithTag(writer, 10, value.room_info)
        if (value.timestamp != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timestamp)
      }

      public override fun decode(reader: ProtoReader): SetRoomIntroRsp {
        var timestamp: Long = 0L
        var room_info: RoomInfo2? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag overwrites the earlier value, so the last occurrence wins.
            1 -> timestamp = ProtoAdapter.INT64.decode(reader)
            10 -> room_info = RoomInfo2.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SetRoomIntroRsp(
          timestamp = timestamp,
          room_info = room_info,
          unknownFields = unknownFields
        )
      }

      // Keeps the timestamp, redacts room_info through its own adapter when present, and drops the
      // unknown bytes.
      public override fun redact(`value`: SetRoomIntroRsp): SetRoomIntroRsp = value.copy(
        room_info = value.room_info?.let(RoomInfo2.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Models a request that names a room and a seat index, both INT64, and converts it to and from
 * protobuf bytes through ADAPTER. Zero values are not written and decode back as zero, so a zero
 * id and an absent id cannot be told apart after a round trip. Unrecognised tags are kept in
 * unknownFields and written back on encode.
 */
package app.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import okio.ByteString

/**
 * unknownFields is the first constructor parameter. A positional call must pass the ByteString
 * before room_id and seat_index, while named arguments can come in any order.
 */
public class UnmuteSeatReq(
  unknownFields: ByteString = ByteString.EMPTY,
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "roomId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val room_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "seatIndex",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val seat_index: Long = 0L,
) : Message<UnmuteSeatReq, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so values are changed through the constructor or copy.
   */
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UnmuteSeatReq) return false
    // Preserved unknown bytes take part in equality alongside both ids.
    if (unknownFields != other.unknownFields) return false
    if (room_id != other.room_id) return false
    if (seat_index != other.seat_index) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + room_id.hashCode()
      // For room_id 5 and seat_index 2 the hash is (U * 37 + 5) * 37 + 2, where U is the
      // unknownFields hash. The result is cached in super.hashCode unless it comes out as 0.
      result = result * 37 + seat_index.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Both ids are printed even when zero, and unknownFields are never shown.
    result += """room_id=$room_id"""
    result += """seat_index=$seat_index"""
    return result.joinToString(prefix = "UnmuteSeatReq{", separator = ", ", postfix = "}")
  }

  /**
   * Passes unknownFields first to match the constructor order. room_id and seat_index are kept.
   */
  public fun copy(unknownFields: ByteString = this.unknownFields): UnmuteSeatReq =
      UnmuteSeatReq(unknownFields, room_id, seat_index)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UnmuteSeatReq> = object : ProtoAdapter<UnmuteSeatReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      UnmuteSeatReq::class, 
      "type.googleapis.com/api.darling.UnmuteSeatReq", 
      PROTO_3, 
      null, 
      "api/room.proto"
    ) {
      public override fun encodedSize(`value`: UnmuteSeatReq): Int {
        var size = value.unknownFields.size
        // A room_id of 5 adds 2 bytes (one tag byte and one varint byte), while 0 adds nothing.
        // Negative ids take ten value bytes.
        if (value.room_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.room_id)
        if (value.seat_index != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.seat_index)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: UnmuteSeatReq) {
        if (value.room_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.room_id)
        if (value.seat_index != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.seat_index)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: UnmuteSeatReq) {
        writer.writeBytes(value.unknownFields)
        // Tags are written from 2 down to 1 because this writer fills from the end, so the output
        // order matches the forward encode.
        if (value.seat_index != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.seat_index)
        if (value.room_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.room_id)
      }

      public override fun decode(reader: ProtoReader): UnmuteSeatReq {
        var room_id: Long = 0L
        var seat_index: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag overwrites the earlier value, so the last occurrence wins.
            1 -> room_id = ProtoAdapter.INT64.decode(reader)
            2 -> seat_index = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UnmuteSeatReq(
          room_id = room_id,
          seat_index = seat_index,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are dropped. room_id and seat_index pass through unchanged.
      public override fun redact(`value`: UnmuteSeatReq): UnmuteSeatReq = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

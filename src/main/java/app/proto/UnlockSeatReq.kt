/*
 * Models a request to unlock a seat, holding a room id and a seat index as int64 values, and
 * serializes it with a Wire ProtoAdapter. Zero values are left out when encoding and restored as 0
 * when decoding, while unrecognized tags are kept as raw bytes in unknownFields. Unlike the other
 * fields, unknownFields is the first constructor parameter, and copy and decode follow that order.
 * equals and hashCode combine unknownFields, room_id and seat_index.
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

public class UnlockSeatReq(
  unknownFields: ByteString = ByteString.EMPTY,
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "roomId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  public val room_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "seatIndex",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  public val seat_index: Long = 0L,
) : Message<UnlockSeatReq, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UnlockSeatReq) return false
    if (unknownFields != other.unknownFields) return false
    if (room_id != other.room_id) return false
    if (seat_index != other.seat_index) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + room_id.hashCode()
      result = result * 37 + seat_index.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """room_id=$room_id"""
    result += """seat_index=$seat_index"""
    return result.joinToString(prefix = "UnlockSeatReq{", separator = ", ", postfix = "}")
  }

  /**
   * Parameters keep the constructor's order, with unknownFields first, and are forwarded
   * positionally in that same order.
   */
  public fun copy(
    unknownFields: ByteString = this.unknownFields,
    room_id: Long = this.room_id,
    seat_index: Long = this.seat_index,
  ): UnlockSeatReq = UnlockSeatReq(unknownFields, room_id, seat_index)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UnlockSeatReq> = object : ProtoAdapter<UnlockSeatReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      UnlockSeatReq::class, 
      "type.googleapis.com/api.darling.UnlockSeatReq", 
      PROTO_3, 
      null, 
      "api/room.proto"
    ) {
      override fun encodedSize(value: UnlockSeatReq): Int {
        var size = value.unknownFields.size
        // A room_id of 300 adds 3 bytes, one key byte plus a two-byte varint. A negative id always
        // takes a 10-byte varint, so 11 bytes in all.
        if (value.room_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.room_id)
        if (value.seat_index != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2,
            value.seat_index)
        return size
      }

      override fun encode(writer: ProtoWriter, value: UnlockSeatReq) {
        if (value.room_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.room_id)
        if (value.seat_index != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.seat_index)
        writer.writeBytes(value.unknownFields)
      }

      // Fields go in reverse, seat_index before room_id, because the writer fills from the end.
      // The result puts room_id first, then seat_index, then unknown fields.
      override fun encode(writer: ReverseProtoWriter, value: UnlockSeatReq) {
        writer.writeBytes(value.unknownFields)
        if (value.seat_index != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.seat_index)
        if (value.room_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.room_id)
      }

      override fun decode(reader: ProtoReader): UnlockSeatReq {
        var room_id: Long = 0L
        var seat_index: Long = 0L
        // If a tag repeats, the later value overwrites the earlier one. Other tags are collected
        // into unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> room_id = ProtoAdapter.INT64.decode(reader)
            2 -> seat_index = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UnlockSeatReq(
          unknownFields = unknownFields,
          room_id = room_id,
          seat_index = seat_index
        )
      }

      // Both ids are kept, and only the unrecognized bytes are removed.
      override fun redact(value: UnlockSeatReq): UnlockSeatReq = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Sets the Java serialization version to 0 for this message class.
    private const val serialVersionUID: Long = 0L
  }
}

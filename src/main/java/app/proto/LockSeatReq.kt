/*
 * Models a protobuf request that carries a room id and a seat index as 64-bit integers, and
 * converts it to and from wire bytes through its companion ADAPTER. Writing sizes the message with
 * encodedSize and then calls one of the two encode overloads. Reading goes through decode, which
 * rebuilds an instance. Zero values are never written and decode back as zero, so a zero id and a
 * missing id look the same. Bytes for tags the class does not know are kept in unknownFields and
 * written back out.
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

class LockSeatReq(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      jsonName = "roomId",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0
    )
    private val room_id: Long = 0,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      jsonName = "seatIndex",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1
    )
    private val seat_index: Long = 0,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<LockSeatReq, Nothing>(ADAPTER, unknownFields) {
  /**
   * The fields are private, so these getters are the only read access from outside; the adapter
   * reads the fields directly because it is nested in the class.
   */
  public fun getRoomId(): Long = room_id

  public fun getSeatIndex(): Long = seat_index

  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LockSeatReq) return false
    // Unknown bytes count toward equality, so two requests with the same ids but different
    // unrecognized fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (room_id != other.room_id) return false
    if (seat_index != other.seat_index) return false
    return true
  }

  override fun hashCode(): Int {
    // A stored 0 means the hash has not been computed yet; a hash that really is 0 is recomputed
    // on each call, which gives the same result because the fields are vals.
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
    return result.joinToString(prefix = "LockSeatReq{", separator = ", ", postfix = "}")
  }

  fun copy(
    room_id: Long = this.room_id,
    seat_index: Long = this.seat_index,
    unknownFields: ByteString = this.unknownFields
  ): LockSeatReq = LockSeatReq(room_id, seat_index, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LockSeatReq> = object : ProtoAdapter<LockSeatReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      LockSeatReq::class, 
      "type.googleapis.com/api.darling.LockSeatReq", 
      Syntax.PROTO_3, 
      null, 
      "api/room.proto"
    ) {
      override fun encodedSize(value: LockSeatReq): Int {
        var size = value.unknownFields.size
        // Example: room_id 300 costs a one-byte tag plus a two-byte varint, 3 bytes in all. A
        // negative id always takes a ten-byte varint, 11 bytes with its tag.
        if (value.room_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.room_id)
        if (value.seat_index != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.seat_index)
        return size
      }

      override fun encode(writer: ProtoWriter, value: LockSeatReq) {
        if (value.room_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.room_id)
        if (value.seat_index != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.seat_index)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the steps run backwards: unknown
      // bytes, then tag 2, then tag 1. The output matches the forward encode byte for byte.
      override fun encode(writer: ReverseProtoWriter, value: LockSeatReq) {
        writer.writeBytes(value.unknownFields)
        if (value.seat_index != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.seat_index)
        if (value.room_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.room_id)
      }

      override fun decode(reader: ProtoReader): LockSeatReq {
        var room_id: Long = 0
        var seat_index: Long = 0
        // forEachTag runs the block once per tag and returns the bytes that readUnknownField
        // collected; a repeated tag overwrites the earlier value, so the last one wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> room_id = ProtoAdapter.INT64.decode(reader)
            2 -> seat_index = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LockSeatReq(
          room_id = room_id,
          seat_index = seat_index,
          unknownFields = unknownFields
        )
      }

      // Neither id is marked for redaction, so only the unknown bytes are dropped.
      override fun redact(value: LockSeatReq): LockSeatReq = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

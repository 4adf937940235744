/*
 * Represents a proto3 request carrying three Long values, roomId, uid and seatIndex, and converts
 * it to and from protobuf bytes through the companion ADAPTER. Each value is an INT64 varint that
 * is left out of the encoding when it is 0, so 0 and absent decode the same way. Tags the decoder
 * does not know are kept in unknownFields; equality and hashing include them, and redact removes
 * them.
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
 * All three fields default to 0, which a decoded message also gets for any tag missing from the
 * input.
 */
class PickSeatReq(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "roomId",
    schemaIndex = 0,
  )
  val roomId: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val uid: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "seatIndex",
    schemaIndex = 2,
  )
  val seatIndex: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PickSeatReq, Nothing>(ADAPTER, unknownFields) {

  /**
   * Always throws, so messages are created through the constructor, copy or decode.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PickSeatReq) return false
    // Comparing unknown fields means a request re-decoded with extra unrecognised tags is not
    // equal to one without them.
    if (unknownFields != other.unknownFields) return false
    if (roomId != other.roomId) return false
    if (uid != other.uid) return false
    if (seatIndex != other.seatIndex) return false
    return true
  }

  override fun hashCode(): Int {
    // The computed hash is stored in the base class, and only a result of 0 leaves it uncached.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + roomId.hashCode()
      result = result * 37 + uid.hashCode()
      result = result * 37 + seatIndex.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // All three values are printed even when zero, using the proto field names.
    result += """room_id=$roomId"""
    result += """uid=$uid"""
    result += """seat_index=$seatIndex"""
    return result.joinToString(prefix = "PickSeatReq{", separator = ", ", postfix = "}")
  }

  /**
   * Only unknownFields can be changed, and the three ids always carry over unchanged.
   */
  fun copy(unknownFields: ByteString = this.unknownFields): PickSeatReq = PickSeatReq(roomId, uid,
      seatIndex, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PickSeatReq> = object : ProtoAdapter<PickSeatReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      PickSeatReq::class, 
      "type.googleapis.com/api.darling.PickSeatReq", 
      Syntax.PROTO_3, 
      null, 
      "api/room.proto"
    ) {
      // For roomId 5, uid 0 and seatIndex 3 this gives 2 + 0 + 2 = 4 bytes plus any unknown bytes,
      // since each small positive value takes one key byte and one varint byte, and a zero field
      // is skipped.
      override fun encodedSize(value: PickSeatReq): Int {
        var size = value.unknownFields.size
        if (value.roomId != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.roomId)
        if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.uid)
        if (value.seatIndex != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3,
            value.seatIndex)
        return size
      }

      override fun encode(writer: ProtoWriter, value: PickSeatReq) {
        if (value.roomId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.roomId)
        if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.uid)
        if (value.seatIndex != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.seatIndex)
        writer.writeBytes(value.unknownFields)
      }

      // Fields go in reverse order because this writer prepends, so the result matches the forward
      // encode byte for byte.
      override fun encode(writer: ReverseProtoWriter, value: PickSeatReq) {
        writer.writeBytes(value.unknownFields)
        if (value.seatIndex != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.seatIndex)
        if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.uid)
        if (value.roomId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.roomId)
      }

      override fun decode(reader: ProtoReader): PickSeatReq {
        var roomId: Long = 0L
        var uid: Long = 0L
        var seatIndex: Long = 0L
        // Loops over every tag in the input, and a repeated tag overwrites the earlier value. The
        // returned bytes are those captured by readUnknownField.
        val unknownFields = reader.forEachTag { tag ->when (tag) {
          1 -> roomId = ProtoAdapter.INT64.decode(reader)
          2 -> uid = ProtoAdapter.INT64.decode(reader)
          3 -> seatIndex = ProtoAdapter.INT64.decode(reader)
          else -> reader.readUnknownField(tag)
        }
        }
        return PickSeatReq(
          roomId = roomId,
          uid = uid,
          seatIndex = seatIndex,
          unknownFields = unknownFields
        )
      }

      // No field here is marked for redaction, so only the unknown fields are removed.
      override fun redact(value: PickSeatReq): PickSeatReq = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

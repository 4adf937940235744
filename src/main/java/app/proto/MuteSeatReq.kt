/*
 * Holds a request made of two 64-bit integers, room_id and seat_index, and turns it into protobuf
 * bytes and back through the companion ADAPTER, which is also handed to the Message base class.
 * Size counting and encoding skip any field equal to zero, and decoding fills a missing field with
 * zero. Unrecognised tags are carried in unknownFields, so re-encoding a decoded request writes
 * them out again.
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
 * Both fields default to 0L, and zero is never written, so a zero room_id or seat_index cannot be
 * told apart from one that was never set.
 */
class MuteSeatReq(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "roomId",
    schemaIndex = 0,
  )
  val room_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "seatIndex",
    schemaIndex = 1,
  )
  val seat_index: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<MuteSeatReq, Nothing>(ADAPTER, unknownFields) {
  /**
   * Every call throws AssertionError; make changed values with copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unknown bytes count toward equality, so two requests with the same room_id and seat_index but
   * different unrecognised fields are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MuteSeatReq) return false
    if (unknownFields != other.unknownFields) return false
    if (room_id != other.room_id) return false
    if (seat_index != other.seat_index) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // The hash is cached in the base class, with 0 meaning not yet computed; for room_id=5 and
    // seat_index=2 it is (u*37+5)*37+2, where u is the hash of the unknown bytes, and a result of
    // exactly 0 is recomputed on every call.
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
    return result.joinToString(prefix = "MuteSeatReq{", separator = ", ", postfix = "}")
  }

  fun copy(
    room_id: Long = this.room_id,
    seat_index: Long = this.seat_index,
    unknownFields: ByteString = this.unknownFields,
  ): MuteSeatReq = MuteSeatReq(room_id, seat_index, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<MuteSeatReq> = object : ProtoAdapter<MuteSeatReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      MuteSeatReq::class, 
      "type.googleapis.com/api.darling.MuteSeatReq", 
      Syntax.PROTO_3, 
      null, 
      "api/room.proto"
    ) {
      override fun encodedSize(value: MuteSeatReq): Int {
        var size = value.unknownFields.size
        // For room_id=5 this adds 2 bytes, one for the tag-1 key and one for the varint; a
        // negative value adds 11, because INT64 sign-extends to a 10-byte varint.
        if (value.room_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.room_id)
        if (value.seat_index != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.seat_index)
        return size
      }

      override fun encode(writer: ProtoWriter, value: MuteSeatReq) {
        if (value.room_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.room_id)
        if (value.seat_index != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.seat_index)
        writer.writeBytes(value.unknownFields)
      }

      // This writer fills from the end, so writing the parts last to first gives the same byte
      // order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: MuteSeatReq) {
        writer.writeBytes(value.unknownFields)
        if (value.seat_index != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.seat_index)
        if (value.room_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.room_id)
      }

      override fun decode(reader: ProtoReader): MuteSeatReq {
        var room_id: Long = 0L
        var seat_index: Long = 0L
        // If a tag repeats, the later value wins; readUnknownField keeps any other tag, and
        // forEachTag returns those bytes as unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> room_id = ProtoAdapter.INT64.decode(reader)
            2 -> seat_index = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MuteSeatReq(
          room_id = room_id,
          seat_index = seat_index,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; both numbers are kept.
      override fun redact(value: MuteSeatReq): MuteSeatReq = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

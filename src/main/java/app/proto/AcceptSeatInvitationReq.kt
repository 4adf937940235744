/*
 * Models a proto3 request that carries a room id and a seat index, and its Wire ProtoAdapter
 * sizes, encodes, decodes and redacts it. Fields equal to 0 are left off the wire, and decode
 * defaults missing tags to 0, so zero values round-trip to an equal object. Unknown tags are kept
 * as raw bytes and written back on encode, so they survive a decode and encode cycle. The equals
 * and hashCode methods include them, but toString leaves them out.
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

class AcceptSeatInvitationReq(
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "roomId",
    schemaIndex = 0,
  )
  val room_id: Long = 0L,
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "seatIndex",
    schemaIndex = 1,
  )
  val seat_index: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AcceptSeatInvitationReq, Nothing>(ADAPTER, unknownFields) {
  /**
   * Keeps both field values and replaces only the preserved unknown bytes; redact relies on this.
   */
  public fun copy(unknownFields: ByteString): AcceptSeatInvitationReq = AcceptSeatInvitationReq(
      room_id, seat_index, unknownFields)

  @Deprecated(message =
      "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  /**
   * Always throws, so build instances with the constructor or copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AcceptSeatInvitationReq) return false
    // Messages with the same fields but different preserved unknown bytes compare unequal.
    if (unknownFields != other.unknownFields) return false
    if (room_id != other.room_id) return false
    return seat_index == other.seat_index
  }

  override fun hashCode(): Int {
    // Cached in Message.hashCode; 0 means not computed yet.
    var result = super.hashCode
    // A hash that really computes to 0 is recomputed on every call, which stays correct but is not
    // cached.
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
    result += "room_id=$room_id"
    result += "seat_index=$seat_index"
    return result.joinToString(prefix = "AcceptSeatInvitationReq{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AcceptSeatInvitationReq> = object :
        ProtoAdapter<AcceptSeatInvitationReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      AcceptSeatInvitationReq::class, 
      "type.googleapis.com/api.darling.AcceptSeatInvitationReq", 
      Syntax.PROTO_3, 
      null, 
      "api/room.proto"
    ) {
      // Must agree byte for byte with encode, so zero fields add nothing here either; for example,
      // room_id = 5 adds a one-byte key and a one-byte varint, giving 2 bytes.
      override fun encodedSize(`value`: AcceptSeatInvitationReq): Int {
        var size = value.unknownFields.size
        if (value.room_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.room_id)
        if (value.seat_index != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.seat_index)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: AcceptSeatInvitationReq) {
        if (value.room_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.room_id)
        if (value.seat_index != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.seat_index)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills from the end, so writing unknown bytes, then tag 2, then tag 1
      // yields the same layout as the forward encode: tag 1, tag 2, unknown bytes.
      override fun encode(writer: ReverseProtoWriter, `value`: AcceptSeatInvitationReq) {
        writer.writeBytes(value.unknownFields)
        if (value.seat_index != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.seat_index)
        if (value.room_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.room_id)
      }

      override fun decode(reader: ProtoReader): AcceptSeatInvitationReq {
        var room_id: Long = 0L
        var seat_index: Long = 0L
        // Loops over every tag in the message and returns the bytes gathered by readUnknownField
        // as the unknown fields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag repeats, each read overwrites the last, so the final occurrence wins.
            1 -> room_id = ProtoAdapter.INT64.decode(reader)
            2 -> seat_index = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AcceptSeatInvitationReq(
          room_id = room_id,
          seat_index = seat_index,
          unknownFields = unknownFields
        )
      }

      // The two id fields are kept, and only unknown bytes are dropped.
      override fun redact(`value`: AcceptSeatInvitationReq): AcceptSeatInvitationReq = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Defines a Wire protobuf message with one optional seat-list field (tag 1), plus the ProtoAdapter
 * that sizes, encodes, decodes and redacts it. Unknown fields read while decoding are kept and
 * written back on encode, so data this class doesn't model survives a round trip. equals, hashCode
 * and toString cover only the seat list and unknown fields.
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

class UnmuteSeatResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.dalrarel.biz.proto.SeatList#ADAPTER",
    jsonName = "seatList",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val seat_list: SeatList2? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UnmuteSeatResponse, Nothing>(ADAPTER, unknownFields) {

  /**
   * Always throws, so instances are made through the constructor instead.
   */
  override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UnmuteSeatResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (seat_list != other.seat_list) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result, and 0 means not yet computed, so a message whose hash
    // works out to 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (seat_list?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // A null seat list is left out, so an empty message prints as UnmuteSeatRsp{}.
    if (seat_list != null) result += """seat_list=$seat_list"""
    return result.joinToString(prefix = "UnmuteSeatRsp{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UnmuteSeatResponse> = object : ProtoAdapter<UnmuteSeatResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      UnmuteSeatResponse::class, 
      "type.googleapis.com/api.darling.UnmuteSeatRsp", 
      Syntax.PROTO_3, 
      null, 
      "api/room.proto"
    ) {
      override fun encodedSize(value: UnmuteSeatResponse): Int {
        var size = value.unknownFields.size
        if (value.seat_list != null) size += SeatList2.ADAPTER.encodedSizeWithTag(1, value.seat_list)
        return size
      }

      override fun encode(writer: ProtoWriter, value: UnmuteSeatResponse) {
        if (value.seat_list != null) SeatList2.ADAPTER.encodeWithTag(writer, 1, value.seat_list)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer emits fields back to front, so unknown fields are written first here to
      // land after the seat list, matching the forward encoder.
      override fun encode(writer: ReverseProtoWriter, value: UnmuteSeatResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.seat_list != null) SeatList2.ADAPTER.encodeWithTag(writer, 1, value.seat_list)
      }

      override fun decode(reader: ProtoReader): UnmuteSeatResponse {
        var seat_list: SeatList2? = null
        // forEachTag returns the bytes gathered by readUnknownField for unrecognised tags; if tag
        // 1 repeats, the last decoded seat list wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> seat_list = SeatList2.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UnmuteSeatResponse(
          seat_list = seat_list,
          unknownFields = unknownFields
        )
      }

      // Redaction drops all unknown fields and redacts the nested seat list with its own adapter.
      override fun redact(value: UnmuteSeatResponse): UnmuteSeatResponse = UnmuteSeatResponse(
        seat_list = value.seat_list?.let(SeatList2.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Holds an optional seat list as field 1 and converts it to and from protobuf bytes through the
 * companion adapter. The adapter hands the nested value to SeatList2.ADAPTER for sizing, writing,
 * reading and redaction. Other tags are kept in unknownFields, which take part in equality,
 * hashing and encoding. A null seat list means the field is absent: it is skipped on write, left
 * out of toString, and produced when tag 1 never appears.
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

class LeaveSeatRsp2(
  @field:WireField(
    tag = 1,
    adapter = "com.dalrarel.biz.proto.SeatList#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "seatList",
    schemaIndex = 0
  )
  val seat_list: SeatList2? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<LeaveSeatRsp2, Nothing>(ADAPTER, unknownFields) {
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LeaveSeatRsp2) return false
    if (unknownFields != other.unknownFields) return false
    if (seat_list != other.seat_list) return false
    return true
  }

  /**
   * @suppress
   */
  override fun hashCode(): Int {
    // The hash is cached in the base Message field, and 0 means it has not been computed yet, so a
    // hash that really comes to 0 is recomputed on every call. With unknown-bytes hash u and seat
    // hash s the result is u * 37 + s, with s taken as 0 for a null list.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (seat_list?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (seat_list != null) result += """seat_list=$seat_list"""
    return result.joinToString(prefix = "LeaveSeatRsp{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<LeaveSeatRsp2> = object : ProtoAdapter<LeaveSeatRsp2>(
      FieldEncoding.LENGTH_DELIMITED, 
      LeaveSeatRsp2::class,
      "type.googleapis.com/api.darling.LeaveSeatRsp",
      Syntax.PROTO_3,
      null,
      "api/room.proto"
    ) {
      override fun encodedSize(value: LeaveSeatRsp2): Int {
        var size = value.unknownFields.size
        if (value.seat_list != null) size += SeatList2.ADAPTER.encodedSizeWithTag(1, value.seat_list)
        return size
      }

      override fun encode(writer: ProtoWriter, value: LeaveSeatRsp2) {
        // Field 1 is written before the unknown bytes. The reverse writer below fills its buffer
        // from the end, so it makes the two calls in the opposite order and produces the same byte
        // layout.
        if (value.seat_list != null) SeatList2.ADAPTER.encodeWithTag(writer, 1, value.seat_list)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: LeaveSeatRsp2) {
        writer.writeBytes(value.unknownFields)
        if (value.seat_list != null) SeatList2.ADAPTER.encodeWithTag(writer, 1, value.seat_list)
      }

      override fun decode(reader: ProtoReader): LeaveSeatRsp2 {
        var seat_list: SeatList2? = null
        val beginMessage = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          if (tag == -1) break
          when (tag) {
            // If tag 1 appears more than once, the later nested value replaces the earlier one
            // instead of being merged with it.
            1 -> seat_list = SeatList2.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        val unknownFields = reader.endMessageAndGetUnknownFields(beginMessage)
        return LeaveSeatRsp2(
          seat_list = seat_list,
          unknownFields = unknownFields
        )
      }

      // Unknown bytes are dropped, and the seat list, when present, is redacted by its own
      // adapter.
      override fun redact(value: LeaveSeatRsp2): LeaveSeatRsp2 = LeaveSeatRsp2(
        seat_list = value.seat_list?.let(SeatList2.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Proto3 response message that wraps one optional nested SeatList2 at tag 1. Its companion ADAPTER
 * passes the nested value to SeatList2.ADAPTER for sizing, writing, reading and redaction. A null
 * seat_list means the field was absent: it is not written, not printed, and hashes as 0.
 * Unrecognised tags read during decode are kept in unknownFields and written back after the known
 * field.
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

class CloseMicRsp2(
  /**
   * 麦位列表
   */
  @field:WireField(
    tag = 1,
    adapter = "com.dalrarel.biz.proto.SeatList#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "seatList",
    schemaIndex = 0
  )
  val seat_list: SeatList2? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<CloseMicRsp2, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CloseMicRsp2) return false
    if (unknownFields != other.unknownFields) return false
    if (seat_list != other.seat_list) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Null contributes 0, so an absent list and a SeatList2 whose hashCode is 0 mix in the same
      // way, but equals still tells them apart.
      result = result * 37 + (seat_list?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (seat_list != null) result += """seat_list=$seat_list"""
    return result.joinToString(prefix = "CloseMicRsp{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CloseMicRsp2> = object : ProtoAdapter<CloseMicRsp2>(
      FieldEncoding.LENGTH_DELIMITED, 
      CloseMicRsp2::class, 
      "type.googleapis.com/api.darling.CloseMicRsp", 
      Syntax.PROTO_3, 
      null, 
      "api/room.proto"
    ) {
      override fun encodedSize(value: CloseMicRsp2): Int {
        var size = value.unknownFields.size
        // Only null is skipped. An empty SeatList2 is still written as tag 1 with length 0, which
        // costs 2 bytes, so it decodes back as a non-null SeatList2 with default fields rather
        // than as null.
        if (value.seat_list != null) size += SeatList2.ADAPTER.encodedSizeWithTag(1,
            value.seat_list)
        return size
      }

      override fun encode(writer: ProtoWriter, value: CloseMicRsp2) {
        if (value.seat_list != null) SeatList2.ADAPTER.encodeWithTag(writer, 1, value.seat_list)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: CloseMicRsp2) {
        writer.writeBytes(value.unknownFields)
        if (value.seat_list != null) SeatList2.ADAPTER.encodeWithTag(writer, 1, value.seat_list)
      }

      override fun decode(reader: ProtoReader): CloseMicRsp2 {
        var seat_list: SeatList2? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 replaces the earlier value instead of merging with it.
            1 -> seat_list = SeatList2.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CloseMicRsp2(
          seat_list = seat_list,
          unknownFields = unknownFields
        )
      }

      // This type has no copy(), so redact builds a new instance, redacting the nested list
      // through SeatList2.ADAPTER and dropping unknownFields.
      override fun redact(value: CloseMicRsp2): CloseMicRsp2 = CloseMicRsp2(
        seat_list = value.seat_list?.let(SeatList2.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

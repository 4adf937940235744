/*
 * Defines a proto3 response holding one optional seat list under tag 1, together with the
 * ProtoAdapter that sizes, encodes, decodes and redacts it. Decoding fills seat_list from tag 1
 * and keeps every other tag as raw unknown fields. Both encoders write those unknown fields back,
 * so unrecognized data survives a round trip. Equality compares both parts, and the hash is cached
 * after its first computation.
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

class PickSeatRsp(
  @field:WireField(
    tag = 1,
    adapter = "com.dalrarel.biz.proto.SeatList#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "seatList",
    schemaIndex = 0,
  )
  val seat_list: SeatList2? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PickSeatRsp, Nothing>(ADAPTER, unknownFields) {
  /**
   * Builders are not supported here; calling this always throws, so instances are made with the
   * constructor.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PickSeatRsp) return false
    if (unknownFields != other.unknownFields) return false
    if (seat_list != other.seat_list) return false
    return true
  }

  override fun hashCode(): Int {
    // The cached value 0 means the hash is not computed yet, so a hash that really equals 0 is
    // recomputed on every call. Example: with seat_list null, the result is
    // unknownFields.hashCode() * 37 + 0.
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
    if (seat_list != null) result += """seat_list=$seat_list"""
    return result.joinToString(prefix = "PickSeatRsp{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PickSeatRsp> = object : ProtoAdapter<PickSeatRsp>(
      FieldEncoding.LENGTH_DELIMITED, 
      PickSeatRsp::class, 
      "type.googleapis.com/api.darling.PickSeatRsp", 
      Syntax.PROTO_3, 
      null, 
      "api/room.proto"
    ) {
      override fun encodedSize(`value`: PickSeatRsp): Int {
        var size = value.unknownFields.size
        // A null seat_list adds no bytes here and is skipped by encodeWithTag too, so an empty
        // response encodes as just its unknown fields.
        size += SeatList2.ADAPTER.encodedSizeWithTag(1, value.seat_list)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: PickSeatRsp) {
        SeatList2.ADAPTER.encodeWithTag(writer, 1, value.seat_list)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the steps run in the opposite order
      // to the forward encode above while producing the same byte layout.
      override fun encode(writer: ReverseProtoWriter, `value`: PickSeatRsp) {
        writer.writeBytes(value.unknownFields)
        SeatList2.ADAPTER.encodeWithTag(writer, 1, value.seat_list)
      }

      override fun decode(reader: ProtoReader): PickSeatRsp {
        var seat_list: SeatList2? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, each decode replaces the previous value, so the
            // last occurrence wins.
            1 -> seat_list = SeatList2.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PickSeatRsp(
          seat_list = seat_list,
          unknownFields = unknownFields
        )
      }

      // Redaction drops all unknown fields and redacts the nested list through its own adapter. A
      // null list stays null.
      override fun redact(`value`: PickSeatRsp): PickSeatRsp = PickSeatRsp(
        seat_list = value.seat_list?.let(SeatList2.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

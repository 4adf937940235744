/*
 * Holds a response with one optional SeatList2 message plus the unknown tag bytes, and converts it
 * to and from protobuf through the companion ADAPTER. seat_list is null when tag 1 is absent, and
 * the adapter writes it only when it is non-null. Sizing, encoding, decoding and redaction of the
 * nested message are all delegated to SeatList2.ADAPTER, so that type's own rules decide how its
 * contents are handled.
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

class EnterSeatRsp2(
  @field:WireField(
    tag = 1,
    adapter = "com.dalrarel.biz.proto.SeatList#ADAPTER",
    jsonName = "seatList",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val seat_list: SeatList2? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EnterSeatRsp2, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EnterSeatRsp2) return false
    if (unknownFields != other.unknownFields) return false
    if (seat_list != other.seat_list) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null seat_list adds 0 to the hash, the same as an absent field.
      result = result * 37 + (seat_list?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An absent seat_list leaves nothing between the braces of the printed form.
    if (seat_list != null) result += """seat_list=$seat_list"""
    return result.joinToString(prefix = "EnterSeatRsp{", separator = ", ", postfix = "}")
  }

  fun copy(seat_list: SeatList2? = this.seat_list, unknownFields: ByteString = this.unknownFields):
      EnterSeatRsp2 = EnterSeatRsp2(seat_list, unknownFields)

  companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<EnterSeatRsp2> = object : ProtoAdapter<EnterSeatRsp2>(
      FieldEncoding.LENGTH_DELIMITED, 
      EnterSeatRsp2::class, 
      "type.googleapis.com/api.darling.EnterSeatRsp", 
      Syntax.PROTO_3, 
      null, 
      "api/room.proto"
    ) {
      override fun encodedSize(value: EnterSeatRsp2): Int {
        var size = value.unknownFields.size
        // The added size includes the tag key and the length prefix that encodedSizeWithTag puts
        // in front of the nested message bytes.
        if (value.seat_list != null) size += SeatList2.ADAPTER.encodedSizeWithTag(1,
            value.seat_list)
        return size
      }

      override fun encode(writer: ProtoWriter, value: EnterSeatRsp2) {
        if (value.seat_list != null) SeatList2.ADAPTER.encodeWithTag(writer, 1, value.seat_list)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: EnterSeatRsp2) {
        // Written in reverse so that, read forward, seat_list comes before the unknown bytes,
        // matching the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.seat_list != null) SeatList2.ADAPTER.encodeWithTag(writer, 1, value.seat_list)
      }

      override fun decode(reader: ProtoReader): EnterSeatRsp2 {
        var seatList: SeatList2? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // When tag 1 repeats, the last decoded SeatList2 replaces the earlier one instead of
            // being merged with it.
            1 -> seatList = SeatList2.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EnterSeatRsp2(
          seat_list = seatList,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into seat_list through SeatList2's own adapter and drops the unknown
      // bytes. A null seat_list stays null.
      override fun redact(value: EnterSeatRsp2): EnterSeatRsp2 = value.copy(
        seat_list = value.seat_list?.let(SeatList2.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
    private const val serialVersionUID: Long = 0L
  }
}

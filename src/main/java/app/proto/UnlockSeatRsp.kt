/*
 * Wraps an optional nested SeatList2 value under tag 1 of a proto3 message, with the companion
 * ADAPTER handling conversion to protobuf bytes. A null seatList is never written, counted or
 * printed, and decoding leaves it null when tag 1 is absent. Unrecognised tags travel along as
 * unknownFields.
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

public class UnlockSeatRsp(
  @field:WireField(
    tag = 1,
    adapter = "com.dalrarel.biz.proto.SeatList#ADAPTER",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "seatList",
  )
  public val seatList: SeatList2? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UnlockSeatRsp, Nothing>(ADAPTER, unknownFields) {
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UnlockSeatRsp) return false
    if (unknownFields != other.unknownFields) return false
    // Delegates to SeatList2's own equals; two null lists are equal.
    if (seatList != other.seatList) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null list contributes 0 to the hash.
      result = result * 37 + (seatList?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // With no list this prints UnlockSeatRsp{}.
    if (seatList != null) result += """seat_list=$seatList"""
    return result.joinToString(prefix = "UnlockSeatRsp{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UnlockSeatRsp> = object : ProtoAdapter<UnlockSeatRsp>(
      FieldEncoding.LENGTH_DELIMITED, 
      UnlockSeatRsp::class, 
      "type.googleapis.com/api.darling.UnlockSeatRsp", 
      Syntax.PROTO_3, 
      null, 
      "api/room.proto"
    ) {
      public override fun decode(reader: ProtoReader): UnlockSeatRsp {
        var seatList: SeatList2? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last decoded value replaces the earlier one
            // rather than being merged.
            1 -> seatList = SeatList2.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UnlockSeatRsp(
          seatList = seatList,
          unknownFields = unknownFields
        )
      }

      public override fun encode(writer: ProtoWriter, `value`: UnlockSeatRsp): Unit {
        // The nested value is written length-delimited under tag 1 by SeatList2.ADAPTER.
        if (value.seatList != null) SeatList2.ADAPTER.encodeWithTag(writer, 1, value.seatList)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: UnlockSeatRsp): Unit {
        // Unknown bytes come first here because the reverse writer prepends, which leaves them
        // after tag 1 in the output.
        writer.writeBytes(value.unknownFields)
        if (value.seatList != null) SeatList2.ADAPTER.encodeWithTag(writer, 1, value.seatList)
      }

      public override fun encodedSize(`value`: UnlockSeatRsp): Int {
        var size = value.unknownFields.size
        // Must use the same null check as both encode methods, or the size will not match the
        // written bytes.
        if (value.seatList != null) size += SeatList2.ADAPTER.encodedSizeWithTag(1, value.seatList)
        return size
      }

      // Besides dropping unknown bytes, passes the nested list through SeatList2.ADAPTER.redact,
      // so what survives depends on that adapter.
      public override fun redact(`value`: UnlockSeatRsp): UnlockSeatRsp = 
          UnlockSeatRsp(seatList = value.seatList?.let(SeatList2.ADAPTER::redact), unknownFields =
          ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Wraps one optional nested seat-list message as a proto3 reply and converts it to and from
 * protobuf bytes through Wire. The companion ADAPTER writes field 1 only when seatList is non-null
 * and hands the nested bytes to SeatList2.ADAPTER. Unrecognized fields are kept in unknownFields,
 * so they survive a decode followed by an encode.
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

class LockSeatResp(
  @WireField(
    tag = 1,
    adapter = "com.dalrarel.biz.proto.SeatList#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "seatList",
    schemaIndex = 0,
  )
  val seatList: SeatList2? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LockSeatResp, Nothing>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LockSeatResp) return false
    if (unknownFields != other.unknownFields) return false
    // Compares through SeatList2's own equals, so the nested contents decide equality. Null on
    // both sides counts as equal.
    if (seatList != other.seatList) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null seatList adds 0, so an empty reply's hash comes only from its unknown bytes.
      result = result * 37 + (seatList?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (seatList != null) result += """seat_list=$seatList"""
    // With seatList absent, the result is just LockSeatRsp{}.
    return result.joinToString(prefix = "LockSeatRsp{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LockSeatResp> = object :
        ProtoAdapter<LockSeatResp>(
      FieldEncoding.LENGTH_DELIMITED, 
      LockSeatResp::class, 
      "type.googleapis.com/api.darling.LockSeatRsp", 
      Syntax.PROTO_3, 
      null, 
      "api/room.proto"
    ) {
      public override fun encodedSize(value: LockSeatResp): Int {
        var size = value.unknownFields.size
        // For a nested message the size adds a one-byte key for tag 1, a varint length and the
        // body. A 3-byte body therefore adds 5 bytes. A present but empty SeatList2 is still
        // written, since only null is skipped.
        if (value.seatList != null) size += SeatList2.ADAPTER.encodedSizeWithTag(1,
            value.seatList)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: LockSeatResp) {
        if (value.seatList != null) SeatList2.ADAPTER.encodeWithTag(writer, 1, value.seatList)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: LockSeatResp) {
        // The writer fills backwards, so writing unknown bytes first places them after field 1 in
        // the output.
        writer.writeBytes(value.unknownFields)
        if (value.seatList != null) SeatList2.ADAPTER.encodeWithTag(writer, 1, value.seatList)
      }

      public override fun decode(reader: ProtoReader): LockSeatResp {
        var seatList: SeatList2? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A second tag 1 replaces the earlier seat list; the two are not merged.
            1 -> seatList = SeatList2.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LockSeatResp(
          seatList = seatList,
          unknownFields = unknownFields
        )
      }

      // Redacts the nested message through its own adapter and drops the unknown bytes. A null
      // seatList stays null.
      public override fun redact(value: LockSeatResp): LockSeatResp = LockSeatResp(
        seatList = value.seatList?.let(SeatList2.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

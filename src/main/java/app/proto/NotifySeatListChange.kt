/*
 * Models a proto3 notification carrying one optional nested SeatList2 message under tag 1, with
 * the Wire adapter in its companion. A null seat_list is the absent state: encode and encodedSize
 * skip it, decode leaves it null when tag 1 never appears, and hashCode folds it in as 0. Any
 * other tags are kept as raw unknownFields bytes, which take part in equals and are written back
 * after the field.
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
 * seat_list is nullable rather than defaulted, so a present but empty SeatList2, written as tag 1
 * with length 0, decodes to a non-null value and stays distinct from an absent one.
 */
public class NotifySeatListChange(
  @field:WireField(
    tag = 1,
    adapter = "com.dalrarel.biz.proto.SeatList#ADAPTER",
    jsonName = "seatList",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val seat_list: SeatList2? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<NotifySeatListChange, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; build instances with the constructor.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NotifySeatListChange) return false
    if (unknownFields != other.unknownFields) return false
    if (seat_list != other.seat_list) return false
    return true
  }

  /**
   * Computed on first call and cached in super.hashCode; while the cache holds 0 the value is
   * recomputed.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (seat_list?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // A null seat_list leaves the braces empty: NotifySeatListChange{}.
    if (seat_list != null) result += """seat_list=$seat_list"""
    return result.joinToString(prefix = "NotifySeatListChange{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<NotifySeatListChange> = object :
        ProtoAdapter<NotifySeatListChange>(
      FieldEncoding.LENGTH_DELIMITED, 
      NotifySeatListChange::class, 
      "type.googleapis.com/api.darling.NotifySeatListChange", 
      Syntax.PROTO_3, 
      null, 
      "api/notify.proto"
    ) {
      public override fun encodedSize(value: NotifySeatListChange): Int {
        var size = value.unknownFields.size
        // For a nested message the size is key byte + length prefix + body, so a SeatList2 of 10
        // encoded bytes adds 1 + 1 + 10 = 12.
        if (value.seat_list != null) size += SeatList2.ADAPTER.encodedSizeWithTag(1, value.seat_list)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: NotifySeatListChange) {
        if (value.seat_list != null) SeatList2.ADAPTER.encodeWithTag(writer, 1, value.seat_list)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so unknown bytes written here land after tag 1 in
      // the output.
      public override fun encode(writer: ReverseProtoWriter, value: NotifySeatListChange) {
        writer.writeBytes(value.unknownFields)
        if (value.seat_list != null) SeatList2.ADAPTER.encodeWithTag(writer, 1, value.seat_list)
      }

      public override fun decode(reader: ProtoReader): NotifySeatListChange {
        var seat_list: SeatList2? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 replaces the earlier value rather than combining with it.
            1 -> seat_list = SeatList2.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return NotifySeatListChange(
          seat_list = seat_list,
          unknownFields = unknownFields
        )
      }

      // A present seat_list is redacted through SeatList2.ADAPTER, and null stays null. Unknown
      // bytes are always dropped.
      public override fun redact(value: NotifySeatListChange): NotifySeatListChange =
          NotifySeatListChange(
        seat_list = value.seat_list?.let(SeatList2.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

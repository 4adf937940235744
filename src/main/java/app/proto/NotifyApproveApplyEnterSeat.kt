/*
 * Models a notification holding a single seat index as a proto3 int64 whose default of zero is
 * omitted. The companion ADAPTER skips the field whenever it is 0, so a zero index and an absent
 * one look the same on the wire and both decode to 0. Unknown tags are kept as raw bytes and
 * written back after the field. Equality, the cached hash and copy all cover seat_index together
 * with those bytes.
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
 * OMIT_IDENTITY marks seat_index as a proto3 scalar whose zero is never encoded, and its JSON name
 * is seatIndex.
 */
class NotifyApproveApplyEnterSeat(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "seatIndex",
    schemaIndex = 0,
  )
  val seat_index: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<NotifyApproveApplyEnterSeat, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NotifyApproveApplyEnterSeat) return false
    if (unknownFields != other.unknownFields) return false
    // Compared after the unknown bytes, so two notifications with the same index but different
    // unknown data are unequal.
    return seat_index == other.seat_index
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + seat_index.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Printed even when it is 0, so the output always shows the index.
    result += """seat_index=$seat_index"""
    return result.joinToString(prefix = "NotifyApproveApplyEnterSeat{", separator = ", ",
        postfix = "}")
  }

  /**
   * Only unknownFields can be replaced, and seat_index is always carried over. redact relies on
   * this to keep the index.
   */
  fun copy(unknownFields: ByteString = this.unknownFields): NotifyApproveApplyEnterSeat =
      NotifyApproveApplyEnterSeat(seat_index, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<NotifyApproveApplyEnterSeat> = object :
        ProtoAdapter<NotifyApproveApplyEnterSeat>(
      FieldEncoding.LENGTH_DELIMITED, 
      NotifyApproveApplyEnterSeat::class, 
      "type.googleapis.com/api.darling.NotifyApproveApplyEnterSeat", 
      Syntax.PROTO_3, 
      null, 
      "api/notify.proto"
    ) {
      override fun encodedSize(value: NotifyApproveApplyEnterSeat): Int {
        var size = value.unknownFields.size
        // The size is the key byte for tag 1 (varint) plus the value as a varint. An index of 5
        // gives 1 + 1 = 2 bytes, while a negative index sign-extends to a 10-byte varint, giving
        // 11.
        if (value.seat_index != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.seat_index)
        return size
      }

      override fun encode(writer: ProtoWriter, value: NotifyApproveApplyEnterSeat) {
        if (value.seat_index != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.seat_index)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: NotifyApproveApplyEnterSeat) {
        writer.writeBytes(value.unknownFields)
        if (value.seat_index != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.seat_index)
      }

      override fun decode(reader: ProtoReader): NotifyApproveApplyEnterSeat {
        var seat_index: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last value wins.
            1 -> seat_index = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return NotifyApproveApplyEnterSeat(
          seat_index = seat_index,
          unknownFields = unknownFields
        )
      }

      // seat_index is kept as it is, and only the unknown bytes are cleared.
      override fun redact(value: NotifyApproveApplyEnterSeat): NotifyApproveApplyEnterSeat = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Carries one int64 count, apply_count, as a proto3 message. ADAPTER measures, writes and reads
 * it, and skips the field whenever it holds 0, so encodedSize and both encode paths must apply the
 * same test to stay in step. Decoded tags other than 1 are kept as unknownFields and written back
 * after the field. Redaction drops those bytes but keeps the count.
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

class NotifyApplyEnterSeat(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "applyCount",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  public val apply_count: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<NotifyApplyEnterSeat, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NotifyApplyEnterSeat) return false
    if (unknownFields != other.unknownFields) return false
    if (apply_count != other.apply_count) return false
    return true
  }

  override fun hashCode(): Int {
    // Message keeps a cached hash where 0 means not yet computed, so a result that is itself 0 is
    // simply recomputed on each call. For apply_count = 5 the value is unknownFields.hashCode() *
    // 37 + 5.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + apply_count.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The count is printed even when 0, unlike the encoders, which omit it.
    result += """apply_count=$apply_count"""
    return result.joinToString(prefix = "NotifyApplyEnterSeat{", separator = ", ", postfix = "}")
  }

  public fun copy(apply_count: Long = this.apply_count, unknownFields: ByteString = this.unknownFields):
      NotifyApplyEnterSeat = NotifyApplyEnterSeat(apply_count, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<NotifyApplyEnterSeat> = object :
        ProtoAdapter<NotifyApplyEnterSeat>(
      FieldEncoding.LENGTH_DELIMITED, 
      NotifyApplyEnterSeat::class, 
      "type.googleapis.com/api.darling.NotifyApplyEnterSeat", 
      Syntax.PROTO_3, 
      null, 
      "api/notify.proto"
    ) {
      override fun encodedSize(value: NotifyApplyEnterSeat): Int {
        var size = value.unknownFields.size
        // A nonzero count costs one tag byte plus its varint: 5 gives 2 bytes, while any negative
        // value takes 10 varint bytes, so 11 in all.
        if (value.apply_count != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.apply_count)
        return size
      }

      override fun encode(writer: ProtoWriter, value: NotifyApplyEnterSeat) {
        if (value.apply_count != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.apply_count)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills from the end, so unknown bytes are written first to land after
      // the field in the output, matching the forward encoder.
      override fun encode(writer: ReverseProtoWriter, value: NotifyApplyEnterSeat) {
        writer.writeBytes(value.unknownFields)
        if (value.apply_count != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.apply_count)
      }

      override fun decode(reader: ProtoReader): NotifyApplyEnterSeat {
        var apply_count: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 occurs more than once, the last value read wins.
            1 -> apply_count = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return NotifyApplyEnterSeat(
          apply_count = apply_count,
          unknownFields = unknownFields
        )
      }

      override fun redact(value: NotifyApplyEnterSeat): NotifyApplyEnterSeat = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}

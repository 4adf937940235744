/*
 * Defines an empty proto3 response message with no declared fields, holding only whatever
 * unrecognised field bytes it was decoded with. The companion ADAPTER passes those bytes through
 * unchanged on encode and decode, and equality and hashing depend on them alone.
 */
package app.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class CancelResp(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CancelResp, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(unknownFields: ByteString = this.unknownFields): CancelResp = CancelResp(unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CancelResp) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Computed from unknownFields on each call without caching, which keeps it consistent with
   * equals.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * The string is constant, so unknown bytes never appear in the printed form.
   */
  override fun toString(): String = "CancelResp{}"

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CancelResp> = object : ProtoAdapter<CancelResp>(
      FieldEncoding.LENGTH_DELIMITED, 
      CancelResp::class, 
      "type.googleapis.com/api.darling.CancelResp",
      Syntax.PROTO_3, 
      null, 
      "api/chat_match.proto"
    ) {
      // The size is just the unknown bytes, so CancelResp() encodes to zero bytes.
      override fun encodedSize(value: CancelResp): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: CancelResp) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: CancelResp) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): CancelResp {
        // With no declared tags, readUnknownField handles every field read, and forEachTag returns
        // them all as the unknownFields bytes.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return CancelResp(
          unknownFields = unknownFields
        )
      }

      // Clearing unknownFields removes all content, so the result equals CancelResp().
      override fun redact(value: CancelResp): CancelResp = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

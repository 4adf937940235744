/*
 * Models a response with no declared fields that holds only unrecognised bytes. The companion
 * ADAPTER reads every incoming tag into unknownFields and writes those bytes back as they are, so
 * decoding and then re-encoding keeps the input, and a default instance is zero bytes long.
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

class ReportSwipeExposeResp(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ReportSwipeExposeResp, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Equality depends only on the unknown bytes, so every default instance equals every other one.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ReportSwipeExposeResp) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * The list stays empty, so the text is always "ReportSwipeExposeResp{}", even when unknown bytes
   * are present.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "ReportSwipeExposeResp{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ReportSwipeExposeResp> = object : ProtoAdapter<ReportSwipeExposeResp>(
      FieldEncoding.LENGTH_DELIMITED, 
      ReportSwipeExposeResp::class, 
      "type.googleapis.com/api.darling.ReportSwipeExposeResp", 
      Syntax.PROTO_3, 
      null, 
      "api/reco.proto"
    ) {
      // Equals the unknown byte count; 0 when nothing unrecognised was received.
      override fun encodedSize(value: ReportSwipeExposeResp): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: ReportSwipeExposeResp) {
        writer.writeBytes(value.unknownFields)
      }

      // Writing only the unknown bytes means the reverse writer and the forward writer produce
      // identical output.
      override fun encode(writer: ReverseProtoWriter, value: ReportSwipeExposeResp) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ReportSwipeExposeResp {
        // Since no tag is declared, readUnknownField handles every field read and forEachTag
        // returns all of them as unknownFields.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return ReportSwipeExposeResp(
          unknownFields = unknownFields
        )
      }

      // Redaction discards the unknown bytes, leaving the empty default response.
      override fun redact(value: ReportSwipeExposeResp): ReportSwipeExposeResp = ReportSwipeExposeResp(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Defines a protobuf message with no declared fields, together with its Wire adapter. Every tag
 * read is kept as an unknown field and written back unchanged. Encoding, decoding, sizing and
 * redaction all work on the unknownFields bytes alone, and equality and hashing follow those same
 * bytes.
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

class HeartTickRsp(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<HeartTickRsp, Nothing>(ADAPTER, unknownFields) {
  /**
   * Two instances are equal only when their kept unknown bytes match, since there are no other
   * fields to compare.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is HeartTickRsp) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun toString(): String = "HeartTickRsp{}"

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<HeartTickRsp> = object : ProtoAdapter<HeartTickRsp>(
      FieldEncoding.LENGTH_DELIMITED, 
      HeartTickRsp::class,
      "type.googleapis.com/api.darling.HeartTickRsp",
      Syntax.PROTO_3,
      null,
      "api/report.proto"
    ) {
      // The size is just the length of the kept unknown bytes, so an instance decoded from an
      // empty payload reports 0.
      override fun encodedSize(value: HeartTickRsp): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: HeartTickRsp) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: HeartTickRsp) {
        writer.writeBytes(value.unknownFields)
      }

      // Each tag up to the end marker -1 goes into the unknown-field buffer, so fields this class
      // does not declare survive a decode and re-encode.
      override fun decode(reader: ProtoReader): HeartTickRsp {
        val beginMessage = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          if (tag == -1) break
          reader.readUnknownField(tag)
        }
        val unknownFields = reader.endMessageAndGetUnknownFields(beginMessage)
        return HeartTickRsp(
          unknownFields = unknownFields
        )
      }

      // Redaction drops the unknown bytes, which leaves an empty message.
      override fun redact(value: HeartTickRsp): HeartTickRsp = HeartTickRsp(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Models a field-less protobuf message that retains any received tags verbatim as unknown fields.
 * Decoding through ADAPTER turns the whole input into unknownFields, and both encode paths write
 * those same bytes, so the forward and reverse writers produce identical output. Two instances are
 * equal exactly when their retained bytes match.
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

class TickResp(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TickResp, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws an AssertionError, so instances must come from the constructor instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TickResp) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "TickResp{}"

  companion object {
    private const val serialVersionUID: Long = 0L

    @kotlin.jvm.JvmField
    val ADAPTER: ProtoAdapter<TickResp> = object : ProtoAdapter<TickResp>(
      FieldEncoding.LENGTH_DELIMITED, 
      TickResp::class, 
      "type.googleapis.com/api.darling.TickResp", 
      Syntax.PROTO_3, 
      null, 
      "api/chat_match.proto"
    ) {
      override fun encodedSize(`value`: TickResp): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: TickResp) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: TickResp) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): TickResp {
        // Every tag goes to readUnknownField, so a stream holding, say, tags 1 and 2 yields a
        // message whose unknownFields keep both fields in arrival order.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return TickResp(
          unknownFields = unknownFields
        )
      }

      // Redaction leaves nothing, since the unknown bytes are the only content.
      override fun redact(`value`: TickResp): TickResp = TickResp(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}

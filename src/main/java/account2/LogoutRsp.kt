/*
 * Models a logout response with no declared fields, kept together with its companion ADAPTER,
 * which handles proto3 reading, writing, sizing and redaction. Each tag read during decode goes
 * into unknownFields, and both writers emit those bytes unchanged, so the message re-encodes to
 * what was received; redact returns a response with none of them.
 */
package account2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

public class LogoutRsp(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LogoutRsp, Nothing>(ADAPTER, unknownFields) {
  /**
   * The class has no builder, so calling this always throws AssertionError; construct instances
   * directly.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Equality and hashCode both depend only on unknownFields, which keeps them consistent with each
   * other.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LogoutRsp) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "LogoutRsp{}"

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<LogoutRsp> = object : ProtoAdapter<LogoutRsp>(
      FieldEncoding.LENGTH_DELIMITED, 
      LogoutRsp::class, 
      "type.googleapis.com/pbaccount.LogoutRsp", 
      Syntax.PROTO_3, 
      null, 
      "protobuf/api/account/account.proto"
    ) {
      // The size is the unknown-field length, because no declared field can add to it.
      override fun encodedSize(`value`: LogoutRsp): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: LogoutRsp) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: LogoutRsp) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): LogoutRsp {
        val unknownFields = reader.forEachTag(reader::readUnknownField) 
        return LogoutRsp(
          unknownFields = unknownFields
        )
      }

      // Returns a new response with empty unknown fields, leaving nothing from the input.
      override fun redact(`value`: LogoutRsp): LogoutRsp = LogoutRsp(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}

/*
 * Holds a proto3 response that carries one string, tmp_token, and converts it to and from protobuf
 * wire bytes. The companion ADAPTER does all the encoding and decoding. encodedSize and encode
 * skip the field when it is empty. decode builds a new instance and keeps any tags it does not
 * recognise as unknownFields, which encode writes back. Instances are immutable, copy and redact
 * return new objects, and equals and hashCode cover unknownFields as well as tmp_token.
 */
package account2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class CheckVerificationCodeRsp(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "tmpToken",
    schemaIndex = 0,
  )
  public val tmp_token: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CheckVerificationCodeRsp, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so callers must use the constructor or copy instead of a builder.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CheckVerificationCodeRsp) return false
    // Retained unknown bytes count toward equality, so two messages with the same tmp_token but
    // different unknown fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (tmp_token != other.tmp_token) return false
    return true
  }

  public override fun hashCode(): Int {
    // The inherited hashCode field caches the result, and 0 means not yet computed, so a hash that
    // really works out to 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + tmp_token.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """tmp_token=${sanitize(tmp_token)}"""
    return result.joinToString(prefix = "CheckVerificationCodeRsp{", separator = ", ", postfix =
        "}")
  }

  public fun copy(tmp_token: String = this.tmp_token, unknownFields: ByteString = this.unknownFields):
      CheckVerificationCodeRsp = CheckVerificationCodeRsp(tmp_token, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CheckVerificationCodeRsp> = object : ProtoAdapter<CheckVerificationCodeRsp>(
      FieldEncoding.LENGTH_DELIMITED, 
      CheckVerificationCodeRsp::class, 
      "type.googleapis.com/pbaccount.CheckVerificationCodeRsp", 
      Syntax.PROTO_3, 
      null, 
      "protobuf/api/account/account.proto"
    ) {
      public override fun encodedSize(`value`: CheckVerificationCodeRsp): Int {
        var size = value.unknownFields.size
        // Under the proto3 identity rule an empty tmp_token costs no bytes. For "abc" the size
        // grows by 5: one key byte for tag 1, one length byte and three data bytes.
        if (value.tmp_token != "")
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.tmp_token)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: CheckVerificationCodeRsp) {
        if (value.tmp_token != "")
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.tmp_token)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: CheckVerificationCodeRsp) {
        // The reverse writer fills from the end, so unknown fields are written first to come out
        // last, which matches the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.tmp_token != "")
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.tmp_token)
      }

      public override fun decode(reader: ProtoReader): CheckVerificationCodeRsp {
        var tmpToken: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 occurs more than once, the last value wins. If it is absent, tmp_token
            // stays empty.
            1 -> tmpToken = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CheckVerificationCodeRsp(
          tmp_token = tmpToken,
          unknownFields = unknownFields
        )
      }

      public override fun redact(`value`: CheckVerificationCodeRsp): CheckVerificationCodeRsp =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

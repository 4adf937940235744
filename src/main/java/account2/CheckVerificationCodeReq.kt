/*
 * Models a proto3 request made of three strings and two enums, with the companion ADAPTER that
 * converts it to and from the wire format. A field equal to its default ("" or the NONE constant)
 * is never written, so a decoded message without that tag gets the same default back. encodedSize
 * and both encode paths use the same default checks, and they must stay in step because the writer
 * relies on the computed size. Enum numbers the local enum types do not know are kept as unknown
 * fields instead of failing the decode. redact clears only the unknown fields.
 */
package account2

import com.live.darling.libs.pbaccount.SendCodeType
import com.live.darling.libs.pbaccount.VerifyCodeBusinessType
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

/**
 * Each constructor parameter's WireField tag must match the numbers used in the adapter's encode
 * and decode branches.
 */
public class CheckVerificationCodeReq(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "areaCode",
    schemaIndex = 0
  )
  public val area_code: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  public val phone: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "verificationCode",
    schemaIndex = 2
  )
  public val verification_code: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.live.darling.libs.pbaccount.VerifyCodeBusinessType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "businessType",
    schemaIndex = 3
  )
  public val business_type: VerifyCodeBusinessType = VerifyCodeBusinessType.BUSINESS_TYPE_NONE,
  @field:WireField(
    tag = 5,
    adapter = "com.live.darling.libs.pbaccount.SendCodeType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "sendCodeType",
    schemaIndex = 4
  )
  public val send_code_type: SendCodeType = SendCodeType.SEND_CODE_TYPE_NONE,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CheckVerificationCodeReq, Nothing>(ADAPTER, unknownFields) {
  /**
   * The class has no builder, so any call throws AssertionError; use the constructor or copy
   * instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unknown fields take part in equality, so two requests with the same five values but different
   * extra bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CheckVerificationCodeReq) return false
    if (unknownFields != other.unknownFields) return false
    if (area_code != other.area_code) return false
    if (phone != other.phone) return false
    if (verification_code != other.verification_code) return false
    if (business_type != other.business_type) return false
    if (send_code_type != other.send_code_type) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field. A computed value of 0 cannot be told
   * apart from "not yet computed", so in that case the hash is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + area_code.hashCode()
      result = result * 37 + phone.hashCode()
      result = result * 37 + verification_code.hashCode()
      result = result * 37 + business_type.hashCode()
      result = result * 37 + send_code_type.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * All five fields are listed even when they hold defaults, and unknown fields are left out.
   * Strings pass through sanitize while enums print by name, e.g.
   * CheckVerificationCodeReq{area_code=, phone=, verification_code=,
   * business_type=BUSINESS_TYPE_NONE, send_code_type=SEND_CODE_TYPE_NONE}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """area_code=${sanitize(area_code)}"""
    result += """phone=${sanitize(phone)}"""
    result += """verification_code=${sanitize(verification_code)}"""
    result += """business_type=$business_type"""
    result += """send_code_type=$send_code_type"""
    return result.joinToString(prefix = "CheckVerificationCodeReq{", separator = ", ", postfix = "}")
  }

  /**
   * Keeps all five values and swaps in new unknown fields; redact uses it to drop them.
   */
  public fun copy(unknownFields: ByteString): CheckVerificationCodeReq =
      CheckVerificationCodeReq(area_code, phone, verification_code, business_type, send_code_type,
      unknownFields)

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<CheckVerificationCodeReq> = object :
        ProtoAdapter<CheckVerificationCodeReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      CheckVerificationCodeReq::class, 
      "type.googleapis.com/pbaccount.CheckVerificationCodeReq", 
      Syntax.PROTO_3, 
      null, 
      "protobuf/api/account/account.proto"
    ) {
      // Starts from the unknown-field bytes and adds each non-default field with its tag. For
      // example, a two-character area_code adds 1 tag byte, 1 length byte and 2 data bytes, which
      // is 4, while empty strings add nothing.
      override fun encodedSize(`value`: CheckVerificationCodeReq): Int {
        var size = value.unknownFields.size
        if (value.area_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.area_code)
        if (value.phone != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.phone)
        if (value.verification_code != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(3, value.verification_code)
        if (value.business_type != VerifyCodeBusinessType.BUSINESS_TYPE_NONE) size +=
            VerifyCodeBusinessType.ADAPTER.encodedSizeWithTag(4, value.business_type)
        if (value.send_code_type != SendCodeType.SEND_CODE_TYPE_NONE) size +=
            SendCodeType.ADAPTER.encodedSizeWithTag(5, value.send_code_type)
        return size
      }

      // Writes known fields in ascending tag order and then appends the unknown fields unchanged.
      override fun encode(writer: ProtoWriter, `value`: CheckVerificationCodeReq) {
        if (value.area_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.area_code)
        if (value.phone != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.phone)
        if (value.verification_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.verification_code)
        if (value.business_type != VerifyCodeBusinessType.BUSINESS_TYPE_NONE)
            VerifyCodeBusinessType.ADAPTER.encodeWithTag(writer, 4, value.business_type)
        if (value.send_code_type != SendCodeType.SEND_CODE_TYPE_NONE)
            SendCodeType.ADAPTER.encodeWithTag(writer, 5, value.send_code_type)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds the output back to front, so writing unknown fields first and
      // then tags 5 down to 1 produces the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: CheckVerificationCodeReq) {
        writer.writeBytes(value.unknownFields)
        if (value.send_code_type != SendCodeType.SEND_CODE_TYPE_NONE)
            SendCodeType.ADAPTER.encodeWithTag(writer, 5, value.send_code_type)
        if (value.business_type != VerifyCodeBusinessType.BUSINESS_TYPE_NONE)
            VerifyCodeBusinessType.ADAPTER.encodeWithTag(writer, 4, value.business_type)
        if (value.verification_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.verification_code)
        if (value.phone != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.phone)
        if (value.area_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.area_code)
      }

      // Locals start at the proto3 defaults, so a tag that never appears leaves its field at "" or
      // NONE. If a tag repeats, the last value read wins.
      override fun decode(reader: ProtoReader): CheckVerificationCodeReq {
        var areaCode: String = ""
        var phone: String = ""
        var verificationCode: String = ""
        var businessType: VerifyCodeBusinessType = VerifyCodeBusinessType.BUSINESS_TYPE_NONE
        var sendCodeType: SendCodeType = SendCodeType.SEND_CODE_TYPE_NONE
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> areaCode = ProtoAdapter.STRING.decode(reader)
            2 -> phone = ProtoAdapter.STRING.decode(reader)
            3 -> verificationCode = ProtoAdapter.STRING.decode(reader)
            // If the enum number has no matching constant, the field stays BUSINESS_TYPE_NONE and
            // the raw number is kept as a VARINT unknown field, so re-encoding still emits it.
            4 -> try {
              businessType = VerifyCodeBusinessType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // This is the same fallback as tag 4: an unrecognized number keeps SEND_CODE_TYPE_NONE
            // and is preserved as an unknown field.
            5 -> try {
              sendCodeType = SendCodeType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return CheckVerificationCodeReq(
          area_code = areaCode,
          phone = phone,
          verification_code = verificationCode,
          business_type = businessType,
          send_code_type = sendCodeType,
          unknownFields = unknownFields
        )
      }

      // No declared field is marked for redaction, so the phone number and verification code
      // remain and only the unknown fields are cleared.
      override fun redact(`value`: CheckVerificationCodeReq): CheckVerificationCodeReq =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}

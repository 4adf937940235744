/*
 * Defines an immutable proto3 login request message with twelve scalar fields, plus the
 * ProtoAdapter that converts it to and from the protobuf wire format. The encoding paths skip
 * every field that still holds its default, either an empty string or a NONE enum constant. Such
 * fields cost zero bytes and decode back to the same defaults. Decoding collects unrecognised
 * tags, and enum numbers with no matching constant, into unknownFields. Those bytes are written
 * back after the known fields and count in equals and hashCode. When a field is added or changed,
 * encodedSize, both encode overloads and decode must stay in step on tags and defaults.
 */
package account2

import com.live.darling.libs.pbaccount.LoginType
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
 * Each constructor parameter maps to one numbered protobuf field. The tag in its annotation
 * decides the wire layout, not the parameter order, and jsonName gives the camel-case key used in
 * JSON form. Every field defaults to its proto3 identity value, so LoginReq() is the empty message
 * and encodes to zero bytes. unknownFields holds the raw bytes of fields this class can't
 * interpret and is handed to Message together with ADAPTER.
 */
public class LoginReq(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "thirdToken",
  )
  public val third_token: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val phone: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 2,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "verificationCode",
  )
  public val verification_code: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 3,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val password: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.live.darling.libs.pbaccount.LoginType#ADAPTER",
    schemaIndex = 4,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "loginType",
  )
  public val login_type: LoginType = LoginType.LOGIN_TYPE_NONE,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 5,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "thirdAccount",
  )
  public val third_account: String = "",
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 6,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "areaCode",
  )
  public val area_code: String = "",
  @field:WireField(
    tag = 8,
    adapter = "com.live.darling.libs.pbaccount.SendCodeType#ADAPTER",
    schemaIndex = 7,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "sendCodeType",
  )
  public val send_code_type: SendCodeType = SendCodeType.SEND_CODE_TYPE_NONE,
  @field:WireField(
    tag = 9,
    adapter = "com.live.darling.libs.pbaccount.VerifyCodeBusinessType#ADAPTER",
    schemaIndex = 8,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "businessType",
  )
  public val business_type: VerifyCodeBusinessType =
      VerifyCodeBusinessType.BUSINESS_TYPE_NONE,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 9,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "redirectUrl",
  )
  public val redirect_url: String = "",
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 10,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "codeVerifier",
  )
  public val code_verifier: String = "",
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 11,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val account: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LoginReq, Nothing>(ADAPTER, unknownFields) {
  // Always throws, so a changed request has to be made through the constructor or copy rather than
  // a builder.
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Keeps all twelve declared fields and replaces only the unknown bytes; redact calls it with an
  // empty ByteString.
  public fun copy(unknownFields: ByteString): LoginReq = LoginReq(
    third_token = third_token,
    phone = phone,
    verification_code = verification_code,
    password = password,
    login_type = login_type,
    third_account = third_account,
    area_code = area_code,
    send_code_type = send_code_type,
    business_type = business_type,
    redirect_url = redirect_url,
    code_verifier = code_verifier,
    account = account,
    unknownFields = unknownFields
  )

  // Equality is by value across every field, unknownFields included, so two requests with the same
  // login data but different unrecognised bytes are not equal.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LoginReq) return false
    if (unknownFields != other.unknownFields) return false
    if (third_token != other.third_token) return false
    if (phone != other.phone) return false
    if (verification_code != other.verification_code) return false
    if (password != other.password) return false
    if (login_type != other.login_type) return false
    if (third_account != other.third_account) return false
    if (area_code != other.area_code) return false
    if (send_code_type != other.send_code_type) return false
    if (business_type != other.business_type) return false
    if (redirect_url != other.redirect_url) return false
    if (code_verifier != other.code_verifier) return false
    if (account != other.account) return false
    return true
  }

  // Combines the hashes in declaration order, multiplying the running result by 37 before adding
  // each one. For example, a running value of 2 followed by a field hash of 5 becomes 2 * 37 + 5 =
  // 79; overflow wraps as Int arithmetic does.
  public override fun hashCode(): Int {
    // cached in Message's transient hashCode field; 0 means not yet computed
    var result = super.hashCode
    // A message whose combined hash comes out as exactly 0 is recomputed on every call, because
    // that result can't be told apart from the not-yet-computed marker.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + third_token.hashCode()
      result = result * 37 + phone.hashCode()
      result = result * 37 + verification_code.hashCode()
      result = result * 37 + password.hashCode()
      result = result * 37 + login_type.hashCode()
      result = result * 37 + third_account.hashCode()
      result = result * 37 + area_code.hashCode()
      result = result * 37 + send_code_type.hashCode()
      result = result * 37 + business_type.hashCode()
      result = result * 37 + redirect_url.hashCode()
      result = result * 37 + code_verifier.hashCode()
      result = result * 37 + account.hashCode()
      // Storing the result is sound only while every field stays a val, since a later change would
      // leave the cached value stale.
      super.hashCode = result
    }
    return result
  }

  // Lists all twelve fields in declaration order, whether default or not, but leaves out
  // unknownFields. String values go through sanitize, while enum fields print through their own
  // toString. The result has the shape LoginReq{third_token=, phone=, and so on up to account=}.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """third_token=${sanitize(third_token)}"""
    result += """phone=${sanitize(phone)}"""
    result += """verification_code=${sanitize(verification_code)}"""
    result += """password=${sanitize(password)}"""
    result += """login_type=$login_type"""
    result += """third_account=${sanitize(third_account)}"""
    result += """area_code=${sanitize(area_code)}"""
    result += """send_code_type=$send_code_type"""
    result += """business_type=$business_type"""
    result += """redirect_url=${sanitize(redirect_url)}"""
    result += """code_verifier=${sanitize(code_verifier)}"""
    result += """account=${sanitize(account)}"""
    return result.joinToString(prefix = "LoginReq{", separator = ", ", postfix = "}")
  }

  public companion object {
    /**
     * Single shared adapter, used by Message for encoding and by callers for decoding. Its
     * constructor arguments declare length-delimited wire encoding, the type URL, proto3 syntax,
     * no identity instance and the schema source path.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<LoginReq> = object : ProtoAdapter<LoginReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      LoginReq::class, 
      "type.googleapis.com/pbaccount.LoginReq", 
      Syntax.PROTO_3, 
      null, 
      "protobuf/api/account/account.proto"
    ) {
      // Must agree byte for byte with what encode writes, because this size is used when the
      // message is length-prefixed inside another one. Each non-default string adds a tag, a
      // length varint and its UTF-8 bytes. Example: phone "123" at tag 2 adds 1 tag byte, 1 length
      // byte and 3 data bytes, 5 in total.
      public override fun encodedSize(`value`: LoginReq): Int {
        var size = value.unknownFields.size
        if (value.third_token != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.third_token)
        if (value.phone != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.phone)
        if (value.verification_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
            value.verification_code)
        if (value.password != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.password)
        // Enums are compared with their NONE constant, the proto3 default, and skipped when equal,
        // just as empty strings are.
        if (value.login_type != LoginType.LOGIN_TYPE_NONE)
            size += LoginType.ADAPTER.encodedSizeWithTag(5, value.login_type)
        if (value.third_account != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6,
            value.third_account)
        if (value.area_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.area_code)
        if (value.send_code_type != SendCodeType.SEND_CODE_TYPE_NONE)
            size += SendCodeType.ADAPTER.encodedSizeWithTag(8, value.send_code_type)
        if (value.business_type != VerifyCodeBusinessType.BUSINESS_TYPE_NONE)
            size += VerifyCodeBusinessType.ADAPTER.encodedSizeWithTag(9, value.business_type)
        if (value.redirect_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10,
            value.redirect_url)
        if (value.code_verifier != "") size += ProtoAdapter.STRING.encodedSizeWithTag(11,
            value.code_verifier)
        if (value.account != "") size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.account)
        return size
      }

      // Writes fields in ascending tag order and appends unknownFields last, so unknown data kept
      // by decode is emitted again after the known fields.
      public override fun encode(writer: ProtoWriter, `value`: LoginReq) {
        if (value.third_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.third_token)
        if (value.phone != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.phone)
        if (value.verification_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.verification_code)
        if (value.password != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.password)
        if (value.login_type != LoginType.LOGIN_TYPE_NONE)
            LoginType.ADAPTER.encodeWithTag(writer, 5, value.login_type)
        if (value.third_account != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
            value.third_account)
        if (value.area_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.area_code)
        if (value.send_code_type != SendCodeType.SEND_CODE_TYPE_NONE)
            SendCodeType.ADAPTER.encodeWithTag(writer, 8, value.send_code_type)
        if (value.business_type != VerifyCodeBusinessType.BUSINESS_TYPE_NONE)
            VerifyCodeBusinessType.ADAPTER.encodeWithTag(writer, 9, value.business_type)
        if (value.redirect_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.redirect_url)
        if (value.code_verifier != "") ProtoAdapter.STRING.encodeWithTag(writer, 11,
            value.code_verifier)
        if (value.account != "") ProtoAdapter.STRING.encodeWithTag(writer, 12, value.account)
        writer.writeBytes(value.unknownFields)
      }

      // Produces the same bytes as the forward encode by building them back to front. The writer
      // prepends, so unknownFields go in first and the tags run from 12 down to 1. Swapping any
      // two steps here would reorder the output.
      public override fun encode(writer: ReverseProtoWriter, `value`: LoginReq) {
        writer.writeBytes(value.unknownFields)
        if (value.account != "") ProtoAdapter.STRING.encodeWithTag(writer, 12, value.account)
        if (value.code_verifier != "") ProtoAdapter.STRING.encodeWithTag(writer, 11,
            value.code_verifier)
        if (value.redirect_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.redirect_url)
        if (value.business_type != VerifyCodeBusinessType.BUSINESS_TYPE_NONE)
            VerifyCodeBusinessType.ADAPTER.encodeWithTag(writer, 9, value.business_type)
        if (value.send_code_type != SendCodeType.SEND_CODE_TYPE_NONE)
            SendCodeType.ADAPTER.encodeWithTag(writer, 8, value.send_code_type)
        if (value.area_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.area_code)
        if (value.third_account != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
            value.third_account)
        if (value.login_type != LoginType.LOGIN_TYPE_NONE)
            LoginType.ADAPTER.encodeWithTag(writer, 5, value.login_type)
        if (value.password != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.password)
        if (value.verification_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.verification_code)
        if (value.phone != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.phone)
        if (value.third_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.third_token)
      }

      // Starts every field at its default, so fields absent from the input stay empty or NONE.
      // forEachTag visits each tag until the message ends and returns the bytes kept for
      // unrecognised tags. A tag seen more than once overwrites the earlier value, so the last
      // occurrence wins.
      public override fun decode(reader: ProtoReader): LoginReq {
        var thirdToken: String = ""
        var phone: String = ""
        var verificationCode: String = ""
        var password: String = ""
        var loginType: LoginType = LoginType.LOGIN_TYPE_NONE
        var thirdAccount: String = ""
        var areaCode: String = ""
        var sendCodeType: SendCodeType = SendCodeType.SEND_CODE_TYPE_NONE
        var businessType: VerifyCodeBusinessType = VerifyCodeBusinessType.BUSINESS_TYPE_NONE
        var redirectUrl: String = ""
        var codeVerifier: String = ""
        var account: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> thirdToken = ProtoAdapter.STRING.decode(reader)
            2 -> phone = ProtoAdapter.STRING.decode(reader)
            3 -> verificationCode = ProtoAdapter.STRING.decode(reader)
            4 -> password = ProtoAdapter.STRING.decode(reader)
            // If the number has no LoginType constant, the field keeps its default and the raw
            // number is saved as a varint unknown field under tag 5. Re-encoding therefore still
            // carries the value. Tags 8 and 9 use the same handling for their enums.
            5 -> try {
              loginType = LoginType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            6 -> thirdAccount = ProtoAdapter.STRING.decode(reader)
            7 -> areaCode = ProtoAdapter.STRING.decode(reader)
            8 -> try {
              sendCodeType = SendCodeType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            9 -> try {
              businessType = VerifyCodeBusinessType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            10 -> redirectUrl = ProtoAdapter.STRING.decode(reader)
            11 -> codeVerifier = ProtoAdapter.STRING.decode(reader)
            12 -> account = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // unknownFields here holds only what was recorded during the loop, covering both
        // unrecognised tags and unmatched enum numbers.
        return LoginReq(
          third_token = thirdToken,
          phone = phone,
          verification_code = verificationCode,
          password = password,
          login_type = loginType,
          third_account = thirdAccount,
          area_code = areaCode,
          send_code_type = sendCodeType,
          business_type = businessType,
          redirect_url = redirectUrl,
          code_verifier = codeVerifier,
          account = account,
          unknownFields = unknownFields
        )
      }

      // Returns a copy with unknownFields cleared. All twelve declared fields are carried over as
      // they are, since no field annotation here is marked as redacted.
      public override fun redact(`value`: LoginReq): LoginReq = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed version number used when instances go through Java serialization.
     */
    private const val serialVersionUID: Long = 0L
  }
}

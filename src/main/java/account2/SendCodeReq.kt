/*
 * Holds a request with an area code, a phone number and two enum fields, and the companion ADAPTER
 * converts it to and from protobuf bytes. Following proto3 rules, a field equal to its default is
 * never written: an empty string, or the NONE constant of its enum. Such a field costs zero bytes
 * and decodes back to that same default. When decoding meets an enum number the local enum type
 * does not know, the field keeps its default and the raw number goes into unknownFields. encode
 * writes unknownFields back out, so that number is carried forward.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

//SendCodeReq 发送验证码请求信息
class SendCodeReq(
//	areaCode 区号
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "areaCode",
        schemaIndex = 0,
    )
    val area_code: String = "",
//	phone 手机号
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val phone: String = "",
//	sendCodeType SendCodeType枚举,需要发送验证码的类型
    @field:WireField(
        tag = 3,
        adapter = "com.live.darling.libs.pbaccount.SendCodeType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "sendCodeType",
        schemaIndex = 2,
    )
    val send_code_type: SendCodeType = SendCodeType.SEND_CODE_TYPE_NONE,
//	businessType 发送类型业务
    @field:WireField(
        tag = 4,
        adapter = "com.live.darling.libs.pbaccount.VerifyCodeBusinessType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "businessType",
        schemaIndex = 3,
    )
    val business_type: VerifyCodeBusinessType = VerifyCodeBusinessType.BUSINESS_TYPE_NONE,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<SendCodeReq, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so no builder exists here. copy is the way to derive a changed request.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Enum fields compare by constant, and unknownFields also take part. A request that kept an
     * unrecognized enum number is therefore not equal to one that never had it.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SendCodeReq) return false
        if (unknownFields != other.unknownFields) return false
        if (area_code != other.area_code) return false
        if (phone != other.phone) return false
        if (send_code_type != other.send_code_type) return false
        if (business_type != other.business_type) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is computed once and cached in super.hashCode, with 0 meaning not computed.
        // Each field is folded in as result*37 + fieldHash.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + area_code.hashCode()
            result = result * 37 + phone.hashCode()
            result = result * 37 + send_code_type.hashCode()
            result = result * 37 + business_type.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Unlike encoding, every field is printed even when it holds its default, so an empty request
     * prints area_code, phone and both NONE enums. The two strings go through sanitize, and the
     * enums print by constant name.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """area_code=${sanitize(area_code)}"""
        result += """phone=${sanitize(phone)}"""
        result += """send_code_type=$send_code_type"""
        result += """business_type=$business_type"""
        return result.joinToString(prefix = "SendCodeReq{", separator = ", ", postfix = "}")
    }

    /**
     * Parameters default to the current values, so copy(phone = p) changes only the phone and
     * keeps the unknown fields.
     */
    fun copy(
        area_code: String = this.area_code,
        phone: String = this.phone,
        send_code_type: SendCodeType = this.send_code_type,
        business_type: VerifyCodeBusinessType = this.business_type,
        unknownFields: ByteString = this.unknownFields,
    ): SendCodeReq = SendCodeReq(
        area_code = area_code,
        phone = phone,
        send_code_type = send_code_type,
        business_type = business_type,
        unknownFields = unknownFields
    )

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SendCodeReq> = object : ProtoAdapter<SendCodeReq>(
            FieldEncoding.LENGTH_DELIMITED,
            SendCodeReq::class,
            "type.googleapis.com/pbaccount.SendCodeReq",
            Syntax.PROTO_3,
            null,
            "protobuf/api/account/account.proto"
        ) {
            // This must match the bytes written by both encoders, so it uses the same default
            // checks. For example, area_code = "12" adds 4 bytes: one tag byte, one length byte
            // and two data bytes. An empty phone adds 0.
            override fun encodedSize(value: SendCodeReq): Int {
                var size = value.unknownFields.size
                if (value.area_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.area_code)
                if (value.phone != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.phone)
                // An enum is written as its varint number after a one-byte tag. The NONE default
                // adds nothing.
                if (value.send_code_type != SendCodeType.SEND_CODE_TYPE_NONE) size += SendCodeType.ADAPTER.encodedSizeWithTag(
                    3,
                    value.send_code_type
                )
                if (value.business_type != VerifyCodeBusinessType.BUSINESS_TYPE_NONE) size += VerifyCodeBusinessType.ADAPTER.encodedSizeWithTag(
                    4,
                    value.business_type
                )
                return size
            }

            // Fields go out in tag order 1 to 4, each only when it differs from its default. The
            // retained unknown bytes are appended last.
            override fun encode(writer: ProtoWriter, value: SendCodeReq) {
                if (value.area_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.area_code)
                if (value.phone != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.phone)
                if (value.send_code_type != SendCodeType.SEND_CODE_TYPE_NONE) SendCodeType.ADAPTER.encodeWithTag(
                    writer,
                    3,
                    value.send_code_type
                )
                if (value.business_type != VerifyCodeBusinessType.BUSINESS_TYPE_NONE) VerifyCodeBusinessType.ADAPTER.encodeWithTag(
                    writer,
                    4,
                    value.business_type
                )
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so this writes in the opposite
            // order to the forward encoder. The bytes come out the same: tags 1 to 4, then unknown
            // fields.
            override fun encode(writer: ReverseProtoWriter, value: SendCodeReq) {
                writer.writeBytes(value.unknownFields)
                if (value.business_type != VerifyCodeBusinessType.BUSINESS_TYPE_NONE) VerifyCodeBusinessType.ADAPTER.encodeWithTag(
                    writer,
                    4,
                    value.business_type
                )
                if (value.send_code_type != SendCodeType.SEND_CODE_TYPE_NONE) SendCodeType.ADAPTER.encodeWithTag(
                    writer,
                    3,
                    value.send_code_type
                )
                if (value.phone != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.phone)
                if (value.area_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.area_code)
            }

            // Locals start at the proto3 defaults, so any tag that is missing from the input
            // leaves its field at the default. A tag that repeats overwrites the value read
            // earlier.
            override fun decode(reader: ProtoReader): SendCodeReq {
                var area_code = ""
                var phone = ""
                var send_code_type: SendCodeType = SendCodeType.SEND_CODE_TYPE_NONE
                var business_type: VerifyCodeBusinessType = VerifyCodeBusinessType.BUSINESS_TYPE_NONE
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    when (tag) {
                        1 -> area_code = ProtoAdapter.STRING.decode(reader)
                        2 -> phone = ProtoAdapter.STRING.decode(reader)
                        // If the number read is not a constant of SendCodeType, the adapter throws
                        // after reading the varint. The number is then kept as an unknown varint
                        // field under tag 3, and send_code_type keeps its previous value.
                        // Re-encoding writes the number back out through unknownFields.
                        3 -> try {
                            send_code_type = SendCodeType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // Same handling for business type. An unrecognized VerifyCodeBusinessType
                        // number is stored as an unknown varint under tag 4 instead of failing the
                        // whole decode.
                        4 -> try {
                            business_type = VerifyCodeBusinessType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The returned unknownFields hold every unread tag and any enum numbers kept by
                // the two catch blocks.
                return SendCodeReq(
                    area_code = area_code,
                    phone = phone,
                    send_code_type = send_code_type,
                    business_type = business_type,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // No declared field is changed here. Redaction only drops the unknown bytes.
            override fun redact(value: SendCodeReq): SendCodeReq = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}

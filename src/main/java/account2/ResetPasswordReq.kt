/*
 * Carries a proto3 request with password, tmp_token, area_code, phone and a SendCodeType enum, and
 * converts it to and from protobuf bytes through the companion ADAPTER. Fields at their defaults
 * ("" or SEND_CODE_TYPE_NONE) are skipped when encoding and come back as those defaults when
 * decoding. encodedSize and both encode overloads must stay in step field by field. decode keeps
 * every unrecognised tag, including enum numbers with no matching constant, in unknownFields, so
 * they are written back on the next encode. equals, hashCode and copy cover unknownFields as well
 * as the declared fields.
 */
package account2

import com.live.darling.libs.pbaccount.SendCodeType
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
 * SendCodeType is read and written through its own ADAPTER; its default constant is treated like
 * an empty string and is never sent.
 */
class ResetPasswordReq(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val password: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "tmpToken",
        schemaIndex = 1,
    )
    val tmp_token: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "areaCode",
        schemaIndex = 2,
    )
    val area_code: String = "",
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val phone: String = "",
    @field:WireField(
        tag = 5,
        adapter = "com.live.darling.libs.pbaccount.SendCodeType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "sendCodeType",
        schemaIndex = 4,
    )
    val send_code_type: SendCodeType = SendCodeType.SEND_CODE_TYPE_NONE,
    unknownFields: okio.ByteString = okio.ByteString.EMPTY
) : Message<ResetPasswordReq, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws; use the constructor or copy to make a changed instance.
     */
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Any differing field, including the preserved unknown bytes, makes the two requests unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ResetPasswordReq) return false
        if (unknownFields != other.unknownFields) return false
        if (password != other.password) return false
        if (tmp_token != other.tmp_token) return false
        if (area_code != other.area_code) return false
        if (phone != other.phone) return false
        if (send_code_type != other.send_code_type) return false
        return true
    }

    /**
     * Cached in super.hashCode after the first call; a true hash of 0 looks like "not computed"
     * and is recomputed each time. Each step is result * 37 plus the next field's hash, in
     * declaration order.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + password.hashCode()
            result = result * 37 + tmp_token.hashCode()
            result = result * 37 + area_code.hashCode()
            result = result * 37 + phone.hashCode()
            result = result * 37 + send_code_type.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Each string goes through sanitize, and all five fields are always listed, even when empty;
     * the enum prints through its own toString.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """password=${sanitize(password)}"""
        result += """tmp_token=${sanitize(tmp_token)}"""
        result += """area_code=${sanitize(area_code)}"""
        result += """phone=${sanitize(phone)}"""
        result += """send_code_type=$send_code_type"""
        return result.joinToString(prefix = "ResetPasswordReq{", separator = ", ", postfix = "}")
    }

    fun copy(
        password: String = this.password,
        tmp_token: String = this.tmp_token,
        area_code: String = this.area_code,
        phone: String = this.phone,
        send_code_type: SendCodeType = this.send_code_type,
        unknownFields: okio.ByteString = this.unknownFields
    ): ResetPasswordReq = ResetPasswordReq(password, tmp_token, area_code, phone, send_code_type,
            unknownFields)

    companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<ResetPasswordReq> = object :
            ProtoAdapter<ResetPasswordReq>(
          FieldEncoding.LENGTH_DELIMITED, 
          ResetPasswordReq::class, 
          "type.googleapis.com/pbaccount.ResetPasswordReq", 
          Syntax.PROTO_3, 
          null, 
          "protobuf/api/account/account.proto"
        ) {
          // The sum must equal what encode writes; e.g. phone "12345" costs 7 bytes (key byte,
          // length byte, five data bytes), and a non-default enum costs a key byte plus the varint
          // of its number.
          override fun encodedSize(value: ResetPasswordReq): Int {
            var size = value.unknownFields.size
            if (value.password != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.password)
            if (value.tmp_token != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.tmp_token)
            if (value.area_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.area_code)
            if (value.phone != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.phone)
            if (value.send_code_type != SendCodeType.SEND_CODE_TYPE_NONE) size +=
                SendCodeType.ADAPTER.encodedSizeWithTag(5, value.send_code_type)
            return size
          }
          
          // Writes tags 1 to 5 in order, then appends the preserved unknown bytes.
          override fun encode(writer: ProtoWriter, value: ResetPasswordReq): Unit {
            if (value.password != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.password)
            if (value.tmp_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.tmp_token)
            if (value.area_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.area_code)
            if (value.phone != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.phone)
            if (value.send_code_type != SendCodeType.SEND_CODE_TYPE_NONE)
                    SendCodeType.ADAPTER.encodeWithTag(writer, 5, value.send_code_type)
            writer.writeBytes(value.unknownFields)
          }
          
          // The reverse writer prepends, so unknown fields go first and tag 1 last, giving the
          // same bytes as the forward encode.
          override fun encode(writer: ReverseProtoWriter, value: ResetPasswordReq): Unit {
            writer.writeBytes(value.unknownFields)
            if (value.send_code_type != SendCodeType.SEND_CODE_TYPE_NONE)
                    SendCodeType.ADAPTER.encodeWithTag(writer, 5, value.send_code_type)
            if (value.phone != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.phone)
            if (value.area_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.area_code)
            if (value.tmp_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.tmp_token)
            if (value.password != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.password)
          }
          
          // Fields start at their defaults, so anything absent from the input stays "" or
          // SEND_CODE_TYPE_NONE; a repeated tag overwrites the earlier value.
          override fun decode(reader: ProtoReader): ResetPasswordReq {
            var password: String = ""
            var tmp_token: String = ""
            var area_code: String = ""
            var phone: String = ""
            var send_code_type: SendCodeType = SendCodeType.SEND_CODE_TYPE_NONE
            // forEachTag returns the bytes collected by both readUnknownField and addUnknownField.
            val unknownFields = reader.forEachTag { tag -> when (tag) {
              1 -> password = ProtoAdapter.STRING.decode(reader)
              2 -> tmp_token = ProtoAdapter.STRING.decode(reader)
              3 -> area_code = ProtoAdapter.STRING.decode(reader)
              4 -> phone = ProtoAdapter.STRING.decode(reader)
              // A number with no matching SendCodeType constant throws
              // EnumConstantNotFoundException. The catch records it as a varint unknown field
              // under tag 5, so re-encoding sends the same number back. send_code_type keeps what
              // it held before: the default, unless an earlier tag 5 set it.
              5 -> try {
                send_code_type = SendCodeType.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              else -> reader.readUnknownField(tag)
            } }
            return ResetPasswordReq(
              password = password,
              tmp_token = tmp_token,
              area_code = area_code,
              phone = phone,
              send_code_type = send_code_type,
              unknownFields = unknownFields
            )
          }
          
          // Returns a copy that drops only unknownFields; password, tmp_token, area_code, phone
          // and send_code_type are kept as they are.
          override fun redact(value: ResetPasswordReq): ResetPasswordReq = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }
        
        private const val serialVersionUID: Long = 0L
    }
}

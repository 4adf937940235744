/*
 * Wraps one optional BizUserInfo2 under tag 10 as a proto3 request, with the companion ADAPTER
 * doing all encoding. This class defines no copy, so redaction builds a new instance directly.
 * Sizing and both writers pass the nullable field straight to BizUserInfo2.ADAPTER's tagged
 * methods without their own null check.
 */
package app.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class UpdateUserInfoReq(
    @WireField(
        tag = 10,
        adapter = "com.dalrarel.biz.proto.BizUserInfo#ADAPTER",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "userInfo"
    )
    val user_info: BizUserInfo2? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<UpdateUserInfoReq, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UpdateUserInfoReq) return false
        if (unknownFields != other.unknownFields) return false
        // Two requests with null user_info and identical unknown bytes are equal.
        if (user_info != other.user_info) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null user_info contributes 0.
            result = result * 37 + (user_info?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // With user_info null the list stays empty, giving UpdateUserInfoReq{}.
        if (user_info != null) result += """user_info=$user_info"""
        return result.joinToString(prefix = "UpdateUserInfoReq{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<UpdateUserInfoReq> = object : ProtoAdapter<UpdateUserInfoReq>(
            FieldEncoding.LENGTH_DELIMITED, 
            UpdateUserInfoReq::class, 
            "type.googleapis.com/api.darling.UpdateUserInfoReq", 
            Syntax.PROTO_3, 
            null, 
            "api/biz_user.proto"
        ) {
            // The size is the unknown bytes plus whatever BizUserInfo2.ADAPTER reports for tag 10
            // and the current user_info.
            override fun encodedSize(value: UpdateUserInfoReq): Int = value.unknownFields.size + (
                BizUserInfo2.ADAPTER.encodedSizeWithTag(10, value.user_info)
            )

            override fun encode(writer: ProtoWriter, value: UpdateUserInfoReq) {
                BizUserInfo2.ADAPTER.encodeWithTag(writer, 10, value.user_info)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: UpdateUserInfoReq) {
                // The unknown bytes come first because the reverse writer builds from the end,
                // which leaves them after tag 10 in the output.
                writer.writeBytes(value.unknownFields)
                BizUserInfo2.ADAPTER.encodeWithTag(writer, 10, value.user_info)
            }

            override fun decode(reader: ProtoReader): UpdateUserInfoReq {
                var user_info: BizUserInfo2? = null
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // A repeated tag 10 replaces the earlier value, and a missing one leaves
                        // user_info null. Other tags are kept as unknown fields.
                        10 -> user_info = BizUserInfo2.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return UpdateUserInfoReq(
                    user_info = user_info, 
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // This goes through the constructor because the class has no copy. The nested info is
            // redacted by its own adapter and the unknown bytes are dropped.
            override fun redact(value: UpdateUserInfoReq): UpdateUserInfoReq = UpdateUserInfoReq(
                user_info = value.user_info?.let { BizUserInfo2.ADAPTER.redact(it) }, 
                unknownFields = ByteString.EMPTY
            )
        }
        private const val serialVersionUID: Long = 0L
    }
}

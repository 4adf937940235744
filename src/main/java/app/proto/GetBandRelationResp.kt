/*
 * Wraps one optional nested user message under tag 1 as a proto3 message and turns it into
 * protobuf bytes and back through the companion ADAPTER. The nested value is sized, written, read
 * and redacted by its own type's ADAPTER. Tags other than 1 survive a decode and re-encode as kept
 * unknown bytes. There is no copy method, so redact builds its new instance directly.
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
import java.io.IOException

/**
 * There is no copy method and the builder always throws, so calling the constructor is the only
 * way to get a changed instance.
 */
class GetBandRelationResp(
    @field:WireField(
        tag = 1,
        adapter = "com.dalrarel.biz.proto.BizUserInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "userInfo",
        schemaIndex = 0
    )
    val user_info: BizUserInfo2? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GetBandRelationResp, Nothing>(ADAPTER, unknownFields) {
    public override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetBandRelationResp) return false
        // Unknown bytes take part in equality. A decoded message that carried extra tags is not
        // equal to one built with the same user_info alone.
        if (unknownFields != other.unknownFields) return false
        if (user_info != other.user_info) return false
        return true
    }

    override fun hashCode(): Int {
        // The superclass field caches the hash, and 0 means it has not been computed yet. A null
        // user_info adds 0 after the multiply by 37.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (user_info?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // When user_info is null, nothing is added and only the prefix and closing brace are
        // returned.
        user_info?.let { result += """user_info=$it""" }
        return result.joinToString(prefix = "GetBandRelationResp{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GetBandRelationResp> = object : ProtoAdapter<GetBandRelationResp>(
            FieldEncoding.LENGTH_DELIMITED,
            GetBandRelationResp::class,
            "type.googleapis.com/api.darling.GetBandRelationResp",
            Syntax.PROTO_3,
            null,
            "api/chat_im.proto"
        ) {
            override fun encodedSize(value: GetBandRelationResp): Int {
                var size = value.unknownFields.size
                // An absent user_info adds nothing. Otherwise the nested adapter counts its key
                // byte, its length prefix and its body.
                if (value.user_info != null) size += BizUserInfo2.ADAPTER.encodedSizeWithTag(1,
                    value.user_info)
                return size
            }

            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: GetBandRelationResp) {
                if (value.user_info != null) BizUserInfo2.ADAPTER.encodeWithTag(writer, 1,
                    value.user_info)
                writer.writeBytes(value.unknownFields)
            }

            @Throws(IOException::class)
            override fun encode(writer: ReverseProtoWriter, value: GetBandRelationResp) {
                // Unknown bytes are written first because the reverse writer fills its buffer from
                // the end. They therefore end up after tag 1, as in the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.user_info != null) BizUserInfo2.ADAPTER.encodeWithTag(writer, 1,
                    value.user_info)
            }

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): GetBandRelationResp {
                var user_info: BizUserInfo2? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag 1 replaces the earlier value rather than merging with it.
                        1 -> user_info = BizUserInfo2.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetBandRelationResp(
                    user_info = user_info,
                    unknownFields = unknownFields
                )
            }

            // The instance is built with the constructor directly because this class has no copy.
            // The nested message is redacted through its own adapter, and the unknown bytes are
            // dropped.
            override fun redact(value: GetBandRelationResp): GetBandRelationResp = GetBandRelationResp(
                user_info = value.user_info?.let(BizUserInfo2.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}

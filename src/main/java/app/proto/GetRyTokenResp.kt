/*
 * Holds a proto3 Wire response message with a single string field, token, on tag 1. An empty token
 * is never encoded and decodes back to "". Unrecognised tags survive a decode and re-encode
 * through unknownFields. Equality and the cached hash take both token and unknownFields into
 * account. toString passes token through Wire's sanitize.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class GetRyTokenResp(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    public val token: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GetRyTokenResp, Nothing>(ADAPTER, unknownFields) {
    public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetRyTokenResp) return false
        // Two responses with the same token but different unknown bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (token != other.token) return false
        return true
    }

    public override fun hashCode(): Int {
        // Cached in the inherited hashCode field; 0 means not yet computed
        var result = super.hashCode
        if (result == 0) {
            // For example, with an unknownFields hash h, the result is h * 37 + token.hashCode()
            // in Int arithmetic. A result of 0 is not cached and is recomputed on each call.
            result = unknownFields.hashCode() * 37 + token.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * The token value appears in full in this string.
     */
    public override fun toString(): String {
        val result = ArrayList<String>()
        result += "token=${sanitize(token)}"
        return result.joinToString(prefix = "GetRyTokenResp{", separator = ", ", postfix = "}")
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<GetRyTokenResp> = object : ProtoAdapter<GetRyTokenResp>(
            FieldEncoding.LENGTH_DELIMITED,
            GetRyTokenResp::class,
            "type.googleapis.com/api.darling.GetRyTokenResp",
            Syntax.PROTO_3,
            null,
            "api/chat_im.proto"
        ) {
            public override fun encodedSize(`value`: GetRyTokenResp): Int {
                var size = value.unknownFields.size
                // This must mirror the non-empty check in both encode methods so the length
                // prefixes agree with the bytes written.
                if (value.token != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.token)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: GetRyTokenResp) {
                // The token tag comes first, followed by any retained unknown bytes.
                if (value.token != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token)
                writer.writeBytes(value.unknownFields)
            }

            public override fun encode(writer: ReverseProtoWriter, `value`: GetRyTokenResp) {
                // Writing unknownFields before token on a reverse writer puts them after token in
                // the final bytes, matching the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.token != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token)
            }

            public override fun decode(reader: ProtoReader): GetRyTokenResp {
                var token: String = ""
                // The reader's message handle is named token0 because token already holds the
                // decoded field. This handle must be passed to endMessageAndGetUnknownFields
                // below.
                val token0 = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    when (tag) {
                        // If tag 1 occurs more than once, the last value read replaces the earlier
                        // ones.
                        1 -> token = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetRyTokenResp(
                    token = token,
                    unknownFields = reader.endMessageAndGetUnknownFields(token0)
                )
            }

            // Redaction clears only unknownFields. The token field is not marked redacted, so it
            // survives.
            public override fun redact(`value`: GetRyTokenResp): GetRyTokenResp = copy(value, ByteString.EMPTY)
        }

        /**
         * Builds a new instance with the same token and the unknownFields supplied by the caller.
         */
        @JvmStatic
        public fun copy(message: GetRyTokenResp, unknownFields: ByteString): GetRyTokenResp =
            GetRyTokenResp(message.token, unknownFields)

        private const val serialVersionUID: Long = 0L
    }
}

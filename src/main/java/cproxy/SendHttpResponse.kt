/*
 * Defines a proto3 message with one bytes field, body at tag 10, and its Wire ProtoAdapter, which
 * also keeps unknown fields. Size and both encoders skip body when it is empty, so an empty body
 * and an absent one give the same bytes. Decoding starts from an empty body, overwrites it on each
 * tag 10 and collects every other tag as unknown fields. Equality and hashing cover both body and
 * unknown fields. Redaction keeps body and drops only the unknown fields.
 */
package cproxy

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * response back
 */
class SendHttpResponse(
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val body: ByteString = ByteString.EMPTY,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SendHttpResponse, Nothing>(ADAPTER, unknownFields) {
    /**
     * Keeps body as is and swaps in the given unknown fields; redact calls it with an empty value.
     */
    fun copyWithUnknownFields(unknownFields: ByteString): SendHttpResponse = SendHttpResponse(body, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SendHttpResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (body != other.body) return false
        return true
    }

    /**
     * Caches the hash in the inherited hashCode field, where 0 means not yet computed, so a hash
     * that works out to 0 is computed again on every call.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + body.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The label printed is SendHTTPRsp, not the Kotlin class name.
        result += """body=$body"""
        return result.joinToString(prefix = "SendHTTPRsp{", separator = ", ", postfix = "}")
    }

    /**
     * Always throws, so instances are made with the constructor or copyWithUnknownFields.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SendHttpResponse> = object : ProtoAdapter<SendHttpResponse>(
            FieldEncoding.LENGTH_DELIMITED,
            SendHttpResponse::class,
            "type.googleapis.com/cproxy.SendHTTPRsp",
            Syntax.PROTO_3,
            null,
            "protobuf/api/common/cproxy.proto"
        ) {
            // Must match what both encode overrides write: unknown-field bytes, plus tagged body
            // bytes only when body is non-empty.
            override fun encodedSize(value: SendHttpResponse): Int {
                var size = value.unknownFields.size
                if (value.body != ByteString.EMPTY) size += BYTES.encodedSizeWithTag(10, value.body)
                return size
            }

            override fun encode(writer: ProtoWriter, value: SendHttpResponse) {
                if (value.body != ByteString.EMPTY) BYTES.encodeWithTag(writer, 10, value.body)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills the buffer from the end, so writing unknown fields first
            // puts them after body, the same byte order as the forward encoder.
            override fun encode(writer: ReverseProtoWriter, value: SendHttpResponse) {
                writer.writeBytes(value.unknownFields)
                if (value.body != ByteString.EMPTY) BYTES.encodeWithTag(writer, 10, value.body)
            }

            // If tag 10 appears twice, only the last value is kept.
            override fun decode(reader: ProtoReader): SendHttpResponse {
                var body: ByteString = ByteString.EMPTY
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        10 -> body = BYTES.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SendHttpResponse(body = body, unknownFields = unknownFields)
            }

            override fun redact(value: SendHttpResponse): SendHttpResponse =
                value.copyWithUnknownFields(ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}

/*
 * Represents a request message with no declared fields. Every tag it receives is kept as
 * unknownFields, and that byte string is all the ADAPTER sizes, writes, compares and hashes.
 * redact returns an instance holding no bytes at all.
 */
package app.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class GetMatchResourceRequest(
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GetMatchResourceRequest, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; " +
    "see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetMatchResourceRequest) return false
        // Two requests are equal exactly when their preserved bytes match, so two default
        // instances are equal.
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * Unlike messages with fields, this hash is not cached. It is simply the hash of the unknown
     * bytes.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The list stays empty, so the result is always GetMatchResourceReq{} whatever bytes are
        // held. The prefix uses the message name from the type URL rather than the class name.
        return result.joinToString(prefix = "GetMatchResourceReq{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GetMatchResourceRequest> = object : ProtoAdapter<GetMatchResourceRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            GetMatchResourceRequest::class, 
            "type.googleapis.com/api.darling.GetMatchResourceReq", 
            Syntax.PROTO_3, 
            null, 
            "api/chat_match.proto"
        ) {
            // This equals the length of the unknown bytes, so a default request encodes to zero
            // bytes.
            override fun encodedSize(value: GetMatchResourceRequest): Int {
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, value: GetMatchResourceRequest) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: GetMatchResourceRequest) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): GetMatchResourceRequest {
                // The when has only an else branch, so every tag goes to readUnknownField.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetMatchResourceRequest(
                    unknownFields = unknownFields
                )
            }

            // The class has no copy method, so redact builds a fresh instance with no unknown
            // bytes.
            override fun redact(value: GetMatchResourceRequest): GetMatchResourceRequest = GetMatchResourceRequest(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}

/*
 * Represents a protobuf message that declares no fields, so all of its content is whatever unknown
 * fields arrive on the wire. The companion ADAPTER sizes, encodes, decodes and redacts it by
 * passing those raw bytes through unchanged, and equality and hashing come from the same bytes.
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

class CancelReq(
    unknownFields: ByteString = ByteString.EMPTY
) : Message<CancelReq, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so a changed instance has to be built through the constructor instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Two instances are equal only when their unknown-field bytes match; instances with no unknown
     * fields all equal one another.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CancelReq) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String = "CancelReq{}"

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<CancelReq> = object : ProtoAdapter<CancelReq>(
            FieldEncoding.LENGTH_DELIMITED, 
            CancelReq::class, 
            "type.googleapis.com/api.darling.CancelReq",
            Syntax.PROTO_3,
            null, 
            "api/chat_match.proto"
        ) {
            // The size is just the unknown-field byte count, so an empty message encodes to zero
            // bytes.
            override fun encodedSize(value: CancelReq): Int {
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, value: CancelReq) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: CancelReq) {
                writer.writeBytes(value.unknownFields)
            }

            // No tag is recognised here, so each one is kept by readUnknownField and survives a
            // decode followed by a re-encode.
            override fun decode(reader: ProtoReader): CancelReq {
                return CancelReq(
                    unknownFields = reader.forEachTag { tag ->
                     reader.readUnknownField(tag)
                    }
                )
            }

            // Drops every unknown byte and leaves the empty message.
            override fun redact(value: CancelReq): CancelReq = CancelReq(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}

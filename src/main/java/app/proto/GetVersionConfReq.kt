/*
 * Wire protobuf message for GetVersionConfReq, which declares no fields and carries only the
 * unknown fields it was decoded with. Its companion ADAPTER encodes those bytes back out unchanged
 * and, when decoding, keeps every tag it reads as unknown. Equality and hashing depend only on
 * those bytes. Redaction strips them, leaving an empty message.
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

/**
 * Constructed with no arguments, the message holds ByteString.EMPTY and encodes to zero bytes.
 */
class GetVersionConfReq(
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GetVersionConfReq, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws an AssertionError; instances are only made through the constructor or the
     * adapter.
     */
    override fun newBuilder() = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    /**
     * With no declared fields, two instances are equal exactly when their unknown-field bytes
     * match, for example two messages decoded from the same input.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetVersionConfReq) return false
        return unknownFields == other.unknownFields
    }

    override fun hashCode(): Int = unknownFields.hashCode()

    /**
     * The text is fixed and does not show any unknown fields.
     */
    override fun toString(): String = "GetVersionConfReq{}"

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GetVersionConfReq> = object : ProtoAdapter<GetVersionConfReq>(
            FieldEncoding.LENGTH_DELIMITED,
            GetVersionConfReq::class,
            "type.googleapis.com/api.darling.GetVersionConfReq",
            Syntax.PROTO_3,
            null,
            "api/client_conf.proto"
        ) {
            // The size is just the unknown-field byte count; an empty message gives 0.
            override fun encodedSize(`value`: GetVersionConfReq): Int {
                var size = value.unknownFields.size
                return size
            }

            // The stored unknown bytes are written back out unchanged.
            override fun encode(writer: ProtoWriter, `value`: GetVersionConfReq) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: GetVersionConfReq) {
                writer.writeBytes(value.unknownFields)
            }

            // Every tag read is treated as unknown and kept, so a re-encode reproduces the fields
            // this type does not declare.
            override fun decode(reader: ProtoReader): GetVersionConfReq {
                val unknownFields = reader.forEachTag(reader::readUnknownField)
                return GetVersionConfReq(
                    unknownFields = unknownFields
                )
            }

            // The result always has empty unknown fields, so the redacted message equals a new
            // GetVersionConfReq().
            override fun redact(`value`: GetVersionConfReq): GetVersionConfReq = GetVersionConfReq(
                    unknownFields = ByteString.EMPTY
                )
        }

        private const val serialVersionUID: Long = 0L
    }
}

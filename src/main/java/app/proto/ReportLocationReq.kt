/*
 * Wire protobuf message with no declared fields, so its whole content is the raw bytes of whatever
 * tags it receives. The companion ADAPTER decodes every tag into unknownFields, writes those bytes
 * back unchanged on encode, and reports their length as the encoded size. A decode followed by an
 * encode therefore reproduces the input bytes. Equality and hashing depend only on those bytes,
 * and the hash is cached in the inherited hashCode field after first use.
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

/**
 * Request of NearbySvc.ReportLocation. No caller in the tree builds one yet, so it carries no field.
 */
class ReportLocationReq(

    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ReportLocationReq, Nothing>(ADAPTER, unknownFields) {

    /**
     * Always throws AssertionError; build new values with the constructor or copy instead.
     */
    @Deprecated(message = "Builders are deprecated")
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ReportLocationReq) return false
        if (unknownFields != other.unknownFields) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // Zero marks the cache as empty, so a message whose computed hash is really 0 recomputes
        // it on every call.
        if (result == 0) {
            result = unknownFields.hashCode()

            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()

        // Nothing is ever added to the list, so the result is always ReportLocationReq{}.
        return result.joinToString(prefix = "ReportLocationReq{", separator = ", ", postfix = "}")
    }

    fun copy(

        unknownFields: ByteString = this.unknownFields,
    ): ReportLocationReq = ReportLocationReq(unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<ReportLocationReq> = object : ProtoAdapter<ReportLocationReq>(
            FieldEncoding.LENGTH_DELIMITED,
            ReportLocationReq::class,
            "type.googleapis.com/api.darling.ReportLocationReq",
            Syntax.PROTO_3,
            null,
            "api/nearby.proto"
        ) {
            override fun encodedSize(value: ReportLocationReq): Int {
                var size = value.unknownFields.size

                return size
            }

            override fun encode(writer: ProtoWriter, value: ReportLocationReq) {

                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: ReportLocationReq) {
                // A reverse writer fills its buffer from the end, so bytes written first land
                // last; with a single write the output matches the forward encode.
                writer.writeBytes(value.unknownFields)

            }

            override fun decode(reader: ProtoReader): ReportLocationReq {

                // Every tag reaches the else branch, and forEachTag returns the collected bytes as
                // one ByteString.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {

                        else -> reader.readUnknownField(tag)
                    }
                }
                return ReportLocationReq(

                    unknownFields = unknownFields,
                )
            }

            // Redaction discards the unknown bytes, leaving a message that encodes to zero bytes.
            override fun redact(value: ReportLocationReq): ReportLocationReq = value.copy(

                unknownFields = ByteString.EMPTY,
            )
        }
    }
}

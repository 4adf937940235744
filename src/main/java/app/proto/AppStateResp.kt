/*
 * Defines a protobuf message with no declared fields, and the Wire adapter that reads, writes,
 * sizes and redacts it. Its only content is the raw bytes of fields it does not recognise.
 * Decoding collects every tag into unknownFields, and encoding writes those bytes back unchanged.
 * Equality and hashing depend on those bytes alone, so two instances are equal exactly when their
 * preserved bytes match.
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

public class AppStateResp(
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<AppStateResp, Nothing>(ADAPTER, unknownFields) {
    /**
     * This always throws, so any copy must be built through the constructor instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AppStateResp) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String = "AppStateResp{}"

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<AppStateResp> = object : ProtoAdapter<AppStateResp>(
            FieldEncoding.LENGTH_DELIMITED, 
            AppStateResp::class, 
            "type.googleapis.com/api.darling.AppStateResp", 
            Syntax.PROTO_3, 
            null, 
            "api/report.proto"
        ) {
            override fun encodedSize(`value`: AppStateResp): Int {
                // With no declared fields, the size is just the preserved bytes; for example, 5
                // unknown bytes give a size of 5.
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: AppStateResp) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: AppStateResp) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): AppStateResp {
                // Every tag is read as unknown, so no field in the stream is lost when the message
                // is encoded again.
                val unknownFields = reader.forEachTag { tag ->
                    reader.readUnknownField(tag)
                }
                return AppStateResp(
                    unknownFields = unknownFields
                )
            }

            // Redaction discards the preserved bytes and returns an empty message that encodes to
            // zero bytes.
            override fun redact(`value`: AppStateResp): AppStateResp = AppStateResp(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}

/*
 * Models a message with no declared fields, so its only content is the unknown field bytes that
 * arrived with it, kept so they can be written back unchanged. The companion ADAPTER reads and
 * writes it. equals, hashCode and redact look only at those retained bytes.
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

class KickOffRsp(
    unknownFields: ByteString = ByteString.EMPTY
) : Message<KickOffRsp, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so instances come only from the constructor or from ADAPTER.decode.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * With no declared fields, two messages are equal exactly when their retained unknown bytes
     * match.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is KickOffRsp) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * Consistent with equals: equal retained bytes give equal hashes.
     */
    override fun hashCode(): Int {
        return unknownFields.hashCode()
    }

    override fun toString(): String {
        return "KickOffRsp{}"
    }

    companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<KickOffRsp> = object : ProtoAdapter<KickOffRsp>(
            FieldEncoding.LENGTH_DELIMITED, 
            KickOffRsp::class, 
            "type.googleapis.com/api.darling.KickOffRsp", 
            Syntax.PROTO_3, 
            null, 
            "api/room.proto"
        ) {
            // The size is just the retained bytes, so an instance with no unknown fields encodes
            // to zero bytes.
            override fun encodedSize(value: KickOffRsp): Int {
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, value: KickOffRsp) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: KickOffRsp) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): KickOffRsp {
                // No tag is declared, so every field read falls into the else branch and is
                // collected into unknownFields rather than dropped.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        else -> reader.readUnknownField(tag)
                    }
                }
                return KickOffRsp(
                    unknownFields = unknownFields
                )
            }

            // Keeps nothing, so a redacted instance encodes to zero bytes.
            override fun redact(value: KickOffRsp): KickOffRsp = KickOffRsp(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}

/*
 * Defines ClaimGiftRsp, a protobuf message with no declared fields, and its Wire ProtoAdapter.
 * Whatever fields arrive are kept as raw unknownFields by decode and written back unchanged by
 * encode, so the encoded size is just their byte count.
 */
package app.gift4

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class ClaimGiftRsp(
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ClaimGiftRsp, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing {
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    /**
     * Two responses are equal only when their raw unknownFields bytes match.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ClaimGiftRsp) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * Unlike the messages with fields, this hash is not cached and is recomputed from
     * unknownFields on each call.
     */
    public override fun hashCode(): Int = unknownFields.hashCode()

    /**
     * Prints no content, even when unknownFields holds data.
     */
    public override fun toString(): String = "ClaimGiftRsp{}"

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<ClaimGiftRsp> = object : ProtoAdapter<ClaimGiftRsp>(
            FieldEncoding.LENGTH_DELIMITED,
            ClaimGiftRsp::class,
            "type.googleapis.com/pbrevenue.ClaimGiftRsp",
            Syntax.PROTO_3,
            null,
            "protobuf/api/revenue/gift.proto",
        ) {
            public override fun encodedSize(`value`: ClaimGiftRsp): Int {
                var size = value.unknownFields.size
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: ClaimGiftRsp) {
                writer.writeBytes(value.unknownFields)
            }

            public override fun encode(writer: ReverseProtoWriter, `value`: ClaimGiftRsp) {
                writer.writeBytes(value.unknownFields)
            }

            public override fun decode(reader: ProtoReader): ClaimGiftRsp {
                // Every tag goes to readUnknownField, since no field is known here; an empty body
                // gives an empty message.
                val unknownFields = reader.forEachTag(reader::readUnknownField)
                return ClaimGiftRsp(
                    unknownFields = unknownFields
                )
            }

            // Redaction drops all content, giving the same result as the default ClaimGiftRsp().
            public override fun redact(`value`: ClaimGiftRsp): ClaimGiftRsp =
                ClaimGiftRsp(unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}

/*
 * Wire protobuf message with no declared fields. Every tag read is kept as raw bytes in
 * unknownFields, and that is all it sizes, writes, compares and hashes. Encoding writes those
 * bytes back as they were read, so a reply with nothing in it encodes to zero bytes.
 */
package privilege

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
 * Reply to BagV2.UseBagResource; no caller reads a field (as DisuseBagResourceRsp).
 */
class UseBagResourceRsp(

    unknownFields: ByteString = ByteString.EMPTY,
) : Message<UseBagResourceRsp, Nothing>(ADAPTER, unknownFields) {

    /**
     * Always throws; use copy instead.
     */
    @Deprecated(message = "Builders are deprecated")
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    /**
     * Equality rests on the unknown bytes alone, so two replies differ only when their unknown
     * content does.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UseBagResourceRsp) return false
        if (unknownFields != other.unknownFields) return false

        return true
    }

    /**
     * Cached in the Message base field, where 0 means not yet computed; the hash is just the
     * unknown bytes' hash.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()

            super.hashCode = result
        }
        return result
    }

    /**
     * There are no fields to list, so this yields UseBagResourceRsp{} whatever the unknown bytes
     * hold.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()

        return result.joinToString(prefix = "UseBagResourceRsp{", separator = ", ", postfix = "}")
    }

    fun copy(

        unknownFields: ByteString = this.unknownFields,
    ): UseBagResourceRsp = UseBagResourceRsp(unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<UseBagResourceRsp> = object : ProtoAdapter<UseBagResourceRsp>(
            FieldEncoding.LENGTH_DELIMITED,
            UseBagResourceRsp::class,
            "type.googleapis.com/api.privilege.v2.UseBagResourceRsp",
            Syntax.PROTO_3,
            null,
            "protobuf/api/privilege/v2/bag.proto"
        ) {
            // The encoded size is just the unknown bytes' length, for example 0 for an empty
            // reply.
            override fun encodedSize(value: UseBagResourceRsp): Int {
                var size = value.unknownFields.size

                return size
            }

            override fun encode(writer: ProtoWriter, value: UseBagResourceRsp) {

                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: UseBagResourceRsp) {
                writer.writeBytes(value.unknownFields)

            }

            // Every tag falls to readUnknownField, and forEachTag gathers them all as the result's
            // unknownFields.
            override fun decode(reader: ProtoReader): UseBagResourceRsp {

                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {

                        else -> reader.readUnknownField(tag)
                    }
                }
                return UseBagResourceRsp(

                    unknownFields = unknownFields,
                )
            }

            // Clearing the only content gives a reply equal to UseBagResourceRsp().
            override fun redact(value: UseBagResourceRsp): UseBagResourceRsp = value.copy(

                unknownFields = ByteString.EMPTY,
            )
        }
    }
}

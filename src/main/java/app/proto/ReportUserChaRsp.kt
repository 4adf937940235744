/*
 * Represents a reply message with no declared fields, so its ADAPTER only passes bytes through:
 * decode files every incoming tag under unknownFields, and both encode overloads write those bytes
 * back unchanged. Empty input gives an instance with empty unknownFields, which encodes to zero
 * bytes.
 */
package app.proto

class ReportUserChaRsp(
    unknownFields: okio.ByteString = okio.ByteString.EMPTY
) : com.squareup.wire.Message<ReportUserChaRsp, Nothing>(ADAPTER, unknownFields) {

    /**
     * Always throws AssertionError; use the constructor.
     */
    override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * With no declared fields, equality rests only on the retained unknown bytes, so two replies
     * decoded from empty input are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ReportUserChaRsp) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * Unlike the messages with declared fields, nothing is cached here; the hash is read from
     * unknownFields on every call.
     */
    override fun hashCode(): kotlin.Int = unknownFields.hashCode()

    /**
     * Always returns ReportUserChaRsp{} because no field is added to the list, even when unknown
     * bytes are retained.
     */
    override fun toString(): kotlin.String {
        val result = mutableListOf<kotlin.String>()
        return result.joinToString(
            prefix = "ReportUserChaRsp{",
            separator = ", ",
            postfix = "}"
        )
    }

    companion object {
        @kotlin.jvm.JvmField
        val ADAPTER: com.squareup.wire.ProtoAdapter<ReportUserChaRsp> =
            object : com.squareup.wire.ProtoAdapter<ReportUserChaRsp>(
                com.squareup.wire.FieldEncoding.LENGTH_DELIMITED,
                ReportUserChaRsp::class,
                "type.googleapis.com/api.darling.ReportUserChaRsp",
                com.squareup.wire.Syntax.PROTO_3,
                null,
                "api/report.proto"
            ) {
                // The size is just the retained bytes, 0 for an empty reply.
                override fun encodedSize(value: ReportUserChaRsp): kotlin.Int {
                    var size = value.unknownFields.size
                    return size
                }

                override fun encode(writer: com.squareup.wire.ProtoWriter, value: ReportUserChaRsp) {
                    writer.writeBytes(value.unknownFields)
                }

                // With a single block to write, the reverse writer needs no reordering.
                override fun encode(writer: com.squareup.wire.ReverseProtoWriter, value: ReportUserChaRsp) {
                    writer.writeBytes(value.unknownFields)
                }

                // Every tag goes to readUnknownField, so all input bytes end up in unknownFields.
                override fun decode(reader: com.squareup.wire.ProtoReader): ReportUserChaRsp {
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return ReportUserChaRsp(
                        unknownFields = unknownFields
                    )
                }

                // Drops every retained byte, so a redacted reply equals an empty one.
                override fun redact(value: ReportUserChaRsp): ReportUserChaRsp = ReportUserChaRsp(
                    unknownFields = okio.ByteString.EMPTY
                )
            }

        private const val serialVersionUID: kotlin.Long = 0L
    }
}

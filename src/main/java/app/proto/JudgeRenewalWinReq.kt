/*
 * Models a request message that declares no fields and serializes it through its companion
 * ADAPTER. Any field that arrives is kept as unknown bytes, so equality, hashing, size and both
 * encoders depend only on those bytes. Redaction empties them.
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

class JudgeRenewalWinReq(unknownFields: ByteString = ByteString.EMPTY) :
    Message<JudgeRenewalWinReq, Nothing>(ADAPTER, unknownFields) {

    /**
     * Always throws; instances are made with the constructor.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is JudgeRenewalWinReq) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * No cached hash is used here; the value comes straight from the unknown bytes, so two
     * instances with equal bytes hash the same.
     */
    override fun hashCode(): Int {
        return unknownFields.hashCode()
    }

    override fun toString(): String {
        // Unknown fields are left out, so every instance prints the same text.
        return "JudgeRenewalWinReq{}"
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<JudgeRenewalWinReq> =
            object : ProtoAdapter<JudgeRenewalWinReq>(
                FieldEncoding.LENGTH_DELIMITED,
                JudgeRenewalWinReq::class,
                "type.googleapis.com/api.darling.JudgeRenewalWinReq",
                Syntax.PROTO_3,
                null,
                "api/nobility.proto"
            ) {
                // The size is just the unknown byte count, so JudgeRenewalWinReq() encodes to zero
                // bytes.
                override fun encodedSize(value: JudgeRenewalWinReq): Int {
                    var size = value.unknownFields.size
                    return size
                }

                override fun encode(writer: ProtoWriter, value: JudgeRenewalWinReq) {
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(
                    writer: ReverseProtoWriter,
                    value: JudgeRenewalWinReq
                ) {
                    writer.writeBytes(value.unknownFields)
                }

                override fun decode(reader: ProtoReader): JudgeRenewalWinReq {
                    // Every tag falls to readUnknownField, so any incoming field is kept as
                    // unknown bytes rather than rejected.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return JudgeRenewalWinReq(
                        unknownFields = unknownFields
                    )
                }

                // The result equals JudgeRenewalWinReq(), since unknown fields are the only data
                // an instance can carry.
                override fun redact(value: JudgeRenewalWinReq): JudgeRenewalWinReq =
                    JudgeRenewalWinReq(
                        unknownFields = ByteString.EMPTY
                    )
            }
        private const val serialVersionUID: Long = 0L
    }
}

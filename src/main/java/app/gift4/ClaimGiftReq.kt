/*
 * Defines the ClaimGiftReq protobuf message and the Wire ProtoAdapter that sizes, encodes, decodes
 * and redacts it. The message holds one string field, seq_id under tag 1, plus any unknown fields
 * read from the wire. The proto3 default, an empty seq_id, is left out of encodedSize and both
 * encode paths alike, so these three must change together. decode collects unrecognised tags into
 * unknownFields, and encode writes them back out after the known field.
 */
package app.gift4

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class ClaimGiftReq(
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "seqId",
        schemaIndex = 0,
    )
    val seq_id: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ClaimGiftReq, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws; build changed instances with copy instead.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ClaimGiftReq) return false
        if (unknownFields != other.unknownFields) return false
        if (seq_id != other.seq_id) return false
        return true
    }

    public override fun hashCode(): Int {
        // The hash is cached in super.hashCode, with 0 meaning not yet computed, so a message
        // whose hash is 0 recomputes it on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + seq_id.hashCode()
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """seq_id=${sanitize(seq_id)}"""
        return result.joinToString(prefix = "ClaimGiftReq{", separator = ", ", postfix = "}")
    }

    public fun copy(seq_id: String = this.seq_id, unknownFields: ByteString = this.unknownFields): ClaimGiftReq =
        ClaimGiftReq(seq_id, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<ClaimGiftReq> = object :
            ProtoAdapter<ClaimGiftReq>(
                FieldEncoding.LENGTH_DELIMITED,
                ClaimGiftReq::class,
                "type.googleapis.com/pbrevenue.ClaimGiftReq",
                Syntax.PROTO_3,
                null,
                "protobuf/api/revenue/gift.proto",
            ) {
            public override fun encodedSize(`value`: ClaimGiftReq): Int {
                var size = value.unknownFields.size
                // Example: seq_id "ab" costs one tag byte, one length byte and two UTF-8 bytes, 4
                // bytes in all.
                if (value.seq_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
                        value.seq_id)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: ClaimGiftReq) {
                if (value.seq_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.seq_id)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills bytes from the end, so unknownFields are written first here
            // and the output still has seq_id before them, matching the forward encoder.
            public override fun encode(writer: ReverseProtoWriter, `value`: ClaimGiftReq) {
                writer.writeBytes(value.unknownFields)
                if (value.seq_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.seq_id)
            }

            public override fun decode(reader: ProtoReader): ClaimGiftReq {
                var seq_id: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 appears more than once, the last value wins.
                        1 -> seq_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ClaimGiftReq(
                    seq_id = seq_id,
                    unknownFields = unknownFields
                )
            }

            // Only unknownFields are cleared; seq_id is kept.
            public override fun redact(`value`: ClaimGiftReq): ClaimGiftReq = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}

/*
 * Holds a proto3 response carrying one int64 id under tag 1 and serializes it through the
 * companion ADAPTER. The adapter writes id only when it is non-zero and keeps the bytes of any
 * unrecognized tags in unknownFields, so they survive a decode-then-encode round trip. equals and
 * a cached hashCode work from id plus those unknown bytes, while toString shows only id.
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
 * Unlike CallTickResp, id is the first constructor parameter and unknownFields the second, so
 * positional calls must keep this order.
 */
class CreateFeedbackRsp(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val id: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<CreateFeedbackRsp, Nothing>(ADAPTER, unknownFields) {

    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Copies id as is; only the unknown bytes can be replaced.
     */
    fun copy(unknownFields: ByteString = this.unknownFields): CreateFeedbackRsp =
        CreateFeedbackRsp(id, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CreateFeedbackRsp) return false
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        return true
    }

    /**
     * Same caching as CallTickResp: 0 in the base field means not computed, so a real hash of 0 is
     * recomputed each time.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        result = result * 37 + id.hashCode()
        super.hashCode = result
        return result
    }

    /**
     * Unknown bytes are not shown, and an id of 0 still prints as id=0.
     */
    override fun toString(): String = ArrayList<String>().apply {
        add("id=${this@CreateFeedbackRsp.id}")
    }.joinToString(", ", "CreateFeedbackRsp{", "}")

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<CreateFeedbackRsp> = object : ProtoAdapter<CreateFeedbackRsp>(
            FieldEncoding.LENGTH_DELIMITED,
            CreateFeedbackRsp::class,
            "type.googleapis.com/api.darling.CreateFeedbackRsp",
            Syntax.PROTO_3,
            null,
            "api/feedback.proto"
        ) {
            // An id of 0 adds nothing, so a default instance with no unknown bytes has size 0; id
            // = 1 adds 2 bytes, one key byte and one varint byte.
            override fun encodedSize(value: CreateFeedbackRsp): Int {
                var size = value.unknownFields.size
                if (value.id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.id)
                return size
            }

            override fun encode(writer: ProtoWriter, value: CreateFeedbackRsp) {
                if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: CreateFeedbackRsp) {
                writer.writeBytes(value.unknownFields)
                if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
            }

            override fun decode(reader: ProtoReader): CreateFeedbackRsp {
                var id = 0L
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // A repeated tag 1 overwrites, so the last id read is kept; an absent tag
                        // leaves id at 0.
                        1 -> id = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CreateFeedbackRsp(id, reader.endMessageAndGetUnknownFields(token))
            }

            // Keeps id and clears only the unknown bytes.
            override fun redact(value: CreateFeedbackRsp): CreateFeedbackRsp = CreateFeedbackRsp(value.id, ByteString.EMPTY)
        }
    }
}

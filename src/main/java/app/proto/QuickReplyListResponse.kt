/*
 * Wire protobuf message GetQuickReplyListResp with one repeated field of QuickReplyData under tag
 * 1, plus any unknown fields. The constructor stores an immutable copy of the list. Equality, the
 * cached hash and toString all depend on both parts. The companion ADAPTER sizes, encodes, decodes
 * and redacts the list element by element through QuickReplyData.ADAPTER, and keeps unrecognized
 * tags as unknown fields.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class QuickReplyListResponse(
    contents: List<QuickReplyData> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<QuickReplyListResponse, Nothing>(
    ADAPTER, unknownFields
) {
    /**
     * Tag 1 is repeated, so each list element goes on the wire as its own tag-1 record, and an
     * empty list writes nothing.
     */
    @field:WireField(
        tag = 1,
        adapter = "com.dalrarel.biz.proto.QuickReplyData#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0
    )
    /**
     * Wire's immutableCopyOf stores an unmodifiable copy, so later changes to the caller's list do
     * not alter the message.
     */
    val contents: List<QuickReplyData> = immutableCopyOf("contents", contents)

    override fun newBuilder() = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is QuickReplyListResponse) return false
        if (unknownFields != other.unknownFields) return false
        return contents == other.contents
    }

    /**
     * The hash is cached in the inherited hashCode field, where 0 means not yet computed; a hash
     * that happens to be 0 is recomputed on every call. For example, the value is
     * unknownFields.hashCode() * 37 + contents.hashCode().
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + contents.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * An empty list is left out, giving "GetQuickReplyListResp{}". The prefix uses the proto
     * message name, not the Kotlin class name.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (contents.isNotEmpty()) result += """contents=$contents"""
        return result.joinToString(prefix = "GetQuickReplyListResp{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<QuickReplyListResponse> = object : ProtoAdapter<QuickReplyListResponse>(
            FieldEncoding.LENGTH_DELIMITED,
            QuickReplyListResponse::class,
            "type.googleapis.com/api.darling.GetQuickReplyListResp",
            Syntax.PROTO_3,
            null,
            "api/chat_im.proto"
        ) {
            // The total is the unknown-byte count plus the tagged size of each element; an empty
            // list adds 0.
            override fun encodedSize(`value`: QuickReplyListResponse): Int {
                var size = value.unknownFields.size
                size += QuickReplyData.ADAPTER.asRepeated().encodedSizeWithTag(1, value.contents)
                return size
            }

            // The forward writer emits the list first, then the unknown bytes.
            override fun encode(writer: ProtoWriter, `value`: QuickReplyListResponse) {
                QuickReplyData.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.contents)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the back, so writing the unknown bytes
            // first yields the same byte order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: QuickReplyListResponse) {
                writer.writeBytes(value.unknownFields)
                QuickReplyData.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.contents)
            }

            // Each tag-1 record appends one element in the order it arrives. Any other tag is kept
            // in unknownFields, not dropped.
            override fun decode(reader: ProtoReader): QuickReplyListResponse {
                val contents = mutableListOf<QuickReplyData>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> contents.add(QuickReplyData.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return QuickReplyListResponse(
                    contents = contents,
                    unknownFields = unknownFields
                )
            }

            // Each element is redacted by QuickReplyData.ADAPTER, and all unknown fields are
            // discarded.
            override fun redact(`value`: QuickReplyListResponse): QuickReplyListResponse = QuickReplyListResponse(
                    contents = value.contents.redactElements(QuickReplyData.ADAPTER),
                    unknownFields = ByteString.EMPTY
                )
        }

        private const val serialVersionUID: Long = 0L
    }
}

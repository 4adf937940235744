/*
 * Wire protobuf message holding the repeated category list of a bag category reply, with the
 * adapter that sizes, writes, reads and redacts it. The list sits at field 10. Bytes under any
 * other tag are kept in unknownFields and written back after the list, so a decode and re-encode
 * keeps fields this class does not declare. Equality and the cached hash cover both the list and
 * those bytes.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * Reply to BagV2.ListBagCategory: the bag's categories. Field number as ListCategoryRsp's list (10).
 */
class ListBagCategoryResponse(
    bagCategories: List<BagCategory2> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListBagCategoryResponse, Nothing>(ADAPTER, unknownFields) {
    /**
     * Repeated and not packed: each category is written as its own tag-10 length-delimited entry,
     * and an empty list writes nothing.
     */
    @field:WireField(
        tag = 10,
        adapter = "privilege.BagCategory2#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0,
    )
    val bagCategories: List<BagCategory2> = immutableCopyOf("bagCategories", bagCategories)

    /**
     * Always throws; build changed values with copy instead.
     */
    @Deprecated(message = "Builders are deprecated")
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    /**
     * Unknown bytes count too, so two replies with equal lists but different unknown fields are
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ListBagCategoryResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (bagCategories != other.bagCategories) return false
        return true
    }

    /**
     * Cached in the Message base field, where 0 means not yet computed, so a hash that really is 0
     * is recomputed each call. With unknown hash u and list hash l the result is u*37 + l.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + bagCategories.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list is left out, giving ListBagCategoryResponse{}.
        if (bagCategories.isNotEmpty()) result += """bagCategories=$bagCategories"""
        return result.joinToString(prefix = "ListBagCategoryResponse{", separator = ", ", postfix = "}")
    }

    fun copy(
        bagCategories: List<BagCategory2> = this.bagCategories,
        unknownFields: ByteString = this.unknownFields,
    ): ListBagCategoryResponse = ListBagCategoryResponse(bagCategories, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<ListBagCategoryResponse> = object : ProtoAdapter<ListBagCategoryResponse>(
            FieldEncoding.LENGTH_DELIMITED,
            ListBagCategoryResponse::class,
            "type.googleapis.com/api.privilege.v2.ListBagCategoryRsp",
            Syntax.PROTO_3,
            null,
            "protobuf/api/privilege/v2/bag.proto"
        ) {
            // Unknown bytes plus each element's tag, length prefix and body; it must match what
            // encode writes.
            override fun encodedSize(value: ListBagCategoryResponse): Int {
                var size = value.unknownFields.size
                size += BagCategory2.ADAPTER.asRepeated().encodedSizeWithTag(10, value.bagCategories)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ListBagCategoryResponse) {
                BagCategory2.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.bagCategories)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills from the end backward, so the steps run opposite to the
            // forward encode and the bytes come out the same.
            override fun encode(writer: ReverseProtoWriter, value: ListBagCategoryResponse) {
                writer.writeBytes(value.unknownFields)
                BagCategory2.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.bagCategories)
            }

            // Each tag-10 entry appends one category, so entries spread through the stream join
            // into one list in their order; forEachTag returns the skipped tags' bytes as
            // unknownFields.
            override fun decode(reader: ProtoReader): ListBagCategoryResponse {
                val bagCategories = mutableListOf<BagCategory2>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        10 -> bagCategories.add(BagCategory2.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ListBagCategoryResponse(
                    bagCategories = bagCategories,
                    unknownFields = unknownFields,
                )
            }

            // Each category is redacted through its own adapter, and the unknown bytes are
            // dropped.
            override fun redact(value: ListBagCategoryResponse): ListBagCategoryResponse = value.copy(
                bagCategories = value.bagCategories.redactElements(BagCategory2.ADAPTER),
                unknownFields = ByteString.EMPTY,
            )
        }
    }
}

/*
 * Wraps a proto3 reply made of one repeated field, categoryList, whose elements are
 * FeedbackCategoryItem values encoded by that type's own ADAPTER. The companion ADAPTER writes
 * every element as its own tag-1 entry, followed by the unknown bytes. Decode collects the entries
 * into a list in the order they arrive, then builds the reply. An empty list writes nothing and
 * decodes back as an empty list.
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

/**
 * Reply to Feedback.ListFeedbackCategory: the categories a user may file feedback under (FeedbackCategoriesFetcher reads categoryList).
 */
class ListFeedbackCategoryResponse(
    categoryList: List<FeedbackCategoryItem> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListFeedbackCategoryResponse, Nothing>(ADAPTER, unknownFields) {
    /**
     * Repeated field: the annotation names FeedbackCategoryItem's ADAPTER as the element adapter
     * for tag 1.
     */
    @field:WireField(
        tag = 1,
        adapter = "app.proto.FeedbackCategoryItem#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0,
    )
    val categoryList: List<FeedbackCategoryItem> = immutableCopyOf("categoryList", categoryList)

    @Deprecated(message = "Builders are deprecated")
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ListFeedbackCategoryResponse) return false
        if (unknownFields != other.unknownFields) return false
        // Lists compare element by element in order, so the same categories in a different order
        // make two replies unequal.
        if (categoryList != other.categoryList) return false
        return true
    }

    override fun hashCode(): Int {
        // Cached in the base class with 0 as not yet computed; the list hash depends on every
        // element's hash.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + categoryList.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Unlike a scalar field, the list is left out of the text when empty, giving
        // ListFeedbackCategoryResponse{}.
        if (categoryList.isNotEmpty()) result += """categoryList=$categoryList"""
        return result.joinToString(prefix = "ListFeedbackCategoryResponse{", separator = ", ", postfix = "}")
    }

    fun copy(
        categoryList: List<FeedbackCategoryItem> = this.categoryList,
        unknownFields: ByteString = this.unknownFields,
    ): ListFeedbackCategoryResponse = ListFeedbackCategoryResponse(categoryList, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<ListFeedbackCategoryResponse> = object : ProtoAdapter<ListFeedbackCategoryResponse>(
            FieldEncoding.LENGTH_DELIMITED,
            ListFeedbackCategoryResponse::class,
            "type.googleapis.com/api.darling.ListFeedbackCategoryRsp",
            Syntax.PROTO_3,
            null,
            "api/feedback.proto"
        ) {
            override fun encodedSize(value: ListFeedbackCategoryResponse): Int {
                var size = value.unknownFields.size
                // asRepeated adds one tag-1 entry per element, each a key byte, a length varint
                // and the element's encoded size; an empty list adds 0.
                size += FeedbackCategoryItem.ADAPTER.asRepeated().encodedSizeWithTag(1, value.categoryList)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ListFeedbackCategoryResponse) {
                // Elements go out in list order, each as a separate tag-1 entry, since message
                // elements cannot be packed.
                FeedbackCategoryItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.categoryList)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: ListFeedbackCategoryResponse) {
                // Unknown bytes are written first so that, with the back-to-front writer, they end
                // up after the category entries.
                writer.writeBytes(value.unknownFields)
                FeedbackCategoryItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.categoryList)
            }

            override fun decode(reader: ProtoReader): ListFeedbackCategoryResponse {
                // A mutable list gathers the elements; each tag-1 entry appends one item, so items
                // from separate entries join in input order.
                val categoryList = mutableListOf<FeedbackCategoryItem>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> categoryList.add(FeedbackCategoryItem.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ListFeedbackCategoryResponse(
                    categoryList = categoryList,
                    unknownFields = unknownFields,
                )
            }

            // redactElements runs FeedbackCategoryItem's redact on each element, and the unknown
            // bytes are dropped.
            override fun redact(value: ListFeedbackCategoryResponse): ListFeedbackCategoryResponse = value.copy(
                categoryList = value.categoryList.redactElements(FeedbackCategoryItem.ADAPTER),
                unknownFields = ByteString.EMPTY,
            )
        }
    }
}

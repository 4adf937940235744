/*
 * Defines a proto3 request for listing resources, plus the ProtoAdapter that sizes, encodes,
 * decodes and redacts it. The request carries an optional Page, a category id and a sub-category
 * id. A field is written only when it differs from its default: page when non-null, and each
 * CategoryID when it is not CATEGORY_ID_NONE. A request with every default therefore encodes to
 * its unknown bytes alone. Decoding starts from the same defaults, keeps the last value seen for
 * each tag, and stores unrecognized tags and unknown enum numbers in unknownFields.
 */
package privilege

import com.live.darling.libs.api.privilege.v2.CategoryID
import com.live.darling.libs.scommon.Page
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
 * Instances are immutable, and newBuilder always throws, so use copy to derive a changed request.
 */
class ListResourceReq(
    @field:WireField(
        tag = 1,
        adapter = "com.live.darling.libs.scommon.Page#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val page: Page? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.live.darling.libs.api.privilege.v2.CategoryID#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "categoryId",
        schemaIndex = 1
    )
    val category_id: CategoryID = CategoryID.CATEGORY_ID_NONE,
    @field:WireField(
        tag = 11,
        adapter = "com.live.darling.libs.api.privilege.v2.CategoryID#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "subCategoryId",
        schemaIndex = 2
    )
    val sub_category_id: CategoryID = CategoryID.CATEGORY_ID_NONE,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ListResourceReq, Nothing>(ADAPTER, unknownFields) {

    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    /**
     * page is compared with its own equals, and a null page equals only another null page.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ListResourceReq) return false
        if (unknownFields != other.unknownFields) return false
        if (page != other.page) return false
        if (category_id != other.category_id) return false
        return sub_category_id == other.sub_category_id
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null page contributes 0. The result is cached in the inherited field, with 0
            // meaning not yet computed.
            result = result * 37 + (page?.hashCode() ?: 0)
            result = result * 37 + category_id.hashCode()
            result = result * 37 + sub_category_id.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // page is printed only when set, but both category ids always appear, even at
        // CATEGORY_ID_NONE.
        if (page != null) result += "page=$page"
        result += "category_id=$category_id"
        result += "sub_category_id=$sub_category_id"
        return result.joinToString(prefix = "ListResourceReq{", separator = ", ", postfix = "}")
    }

    fun copy(
        page: Page? = this.page,
        category_id: CategoryID = this.category_id,
        sub_category_id: CategoryID = this.sub_category_id,
        unknownFields: ByteString = this.unknownFields
    ): ListResourceReq = ListResourceReq(page, category_id, sub_category_id, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<ListResourceReq> = object : ProtoAdapter<ListResourceReq>(
            FieldEncoding.LENGTH_DELIMITED,
            ListResourceReq::class,
            "type.googleapis.com/api.privilege.v2.ListResourceReq",
            Syntax.PROTO_3,
            null,
            "protobuf/api/privilege/v2/privilege.proto"
        ) {
            // Must apply the same default checks as both encoders, or the declared size will not
            // match the bytes written. For example, with page null, a category set and the
            // sub-category at NONE, the size is the unknown bytes plus the tag-10 entry only.
            override fun encodedSize(value: ListResourceReq): Int {
                var size = value.unknownFields.size
                if (value.page != null) {
                    size += Page.ADAPTER.encodedSizeWithTag(1, value.page)
                }
                if (value.category_id != CategoryID.CATEGORY_ID_NONE) {
                    size += CategoryID.ADAPTER.encodedSizeWithTag(10, value.category_id)
                }
                if (value.sub_category_id != CategoryID.CATEGORY_ID_NONE) {
                    size += CategoryID.ADAPTER.encodedSizeWithTag(11, value.sub_category_id)
                }
                return size
            }

            override fun encode(writer: ProtoWriter, value: ListResourceReq) {
                if (value.page != null) {
                    Page.ADAPTER.encodeWithTag(writer, 1, value.page)
                }
                if (value.category_id != CategoryID.CATEGORY_ID_NONE) {
                    CategoryID.ADAPTER.encodeWithTag(writer, 10, value.category_id)
                }
                if (value.sub_category_id != CategoryID.CATEGORY_ID_NONE) {
                    CategoryID.ADAPTER.encodeWithTag(writer, 11, value.sub_category_id)
                }
                writer.writeBytes(value.unknownFields)
            }

            // Written in reverse field order, unknown bytes first, because the reverse writer
            // fills from the end; the resulting bytes read tag 1, 10, 11, then the unknown fields,
            // as in the forward encoder.
            override fun encode(writer: ReverseProtoWriter, value: ListResourceReq) {
                writer.writeBytes(value.unknownFields)
                if (value.sub_category_id != CategoryID.CATEGORY_ID_NONE) {
                    CategoryID.ADAPTER.encodeWithTag(writer, 11, value.sub_category_id)
                }
                if (value.category_id != CategoryID.CATEGORY_ID_NONE) {
                    CategoryID.ADAPTER.encodeWithTag(writer, 10, value.category_id)
                }
                if (value.page != null) {
                    Page.ADAPTER.encodeWithTag(writer, 1, value.page)
                }
            }

            override fun decode(reader: ProtoReader): ListResourceReq {
                var page: Page? = null
                var category_id = CategoryID.CATEGORY_ID_NONE
                var sub_category_id = CategoryID.CATEGORY_ID_NONE
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    when (tag) {
                        // A second tag 1 replaces the earlier page outright rather than combining
                        // with it.
                        1 -> page = Page.ADAPTER.decode(reader)
                        10 -> try {
                            category_id = CategoryID.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // An unknown category number leaves category_id unchanged and is kept
                            // as an unknown varint under tag 10, so re-encoding writes it back.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        11 -> try {
                            sub_category_id = CategoryID.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // Tag 11 is handled the same way: sub_category_id keeps its prior
                            // value and the raw number goes to unknownFields.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ListResourceReq(
                    page = page,
                    category_id = category_id,
                    sub_category_id = sub_category_id,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // The page is redacted through Page.ADAPTER when present, both category ids are kept,
            // and the unknown bytes are cleared.
            override fun redact(value: ListResourceReq): ListResourceReq = value.copy(
                page = value.page?.let { Page.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }
    }
}

/*
 * Proto3 request message carrying an optional Page under tag 1, a category id as INT64 under tag
 * 10, and a sub-category id as STRING under tag 11; the companion ADAPTER does all encoding,
 * sizing and decoding. Scalars follow proto3 identity rules: 0L and the empty string are defaults
 * that are never written, and they are restored when absent on decode. copy builds altered
 * instances, and redact uses it to drop unknown fields while keeping both ids. equals and hashCode
 * cover all three fields plus unknownFields.
 */
package app.proto

import com.live.darling.libs.scommon.Page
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
import java.io.IOException

/**
 * jsonName maps the snake_case properties to camelCase keys for JSON; the wire tags 10 and 11 are
 * what binary decoding relies on.
 */
class ListRoomCardReq(
    @WireField(
        tag = 1,
        adapter = "com.live.darling.libs.scommon.Page#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    ) val page: Page? = null,
    @WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "categoryId",
        schemaIndex = 1
    ) val category_id: Long = 0L,
    @WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "subCategoryId",
        schemaIndex = 2
    ) val sub_category_id: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListRoomCardReq, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws; use the constructor or copy instead.
     */
    override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ListRoomCardReq) return false
        if (unknownFields != other.unknownFields) return false
        if (page != other.page) return false
        if (category_id != other.category_id) return false
        if (sub_category_id != other.sub_category_id) return false
        return true
    }

    override fun hashCode(): Int {
        // Computed once and cached in the base, with 0 meaning not yet computed; a null page
        // contributes 0.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + page.hashCode()
            result = result * 37 + category_id.hashCode()
            result = result * 37 + sub_category_id.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Both ids are listed even when they hold their defaults, while a null page is omitted; only
     * the string id goes through sanitize.
     */
    override fun toString(): String = buildList {
        page?.let { add("page=$it") }
        add("category_id=$category_id")
        add("sub_category_id=${sanitize(sub_category_id)}")
    }.joinToString(", ", "ListRoomCardReq{", "}")

    /**
     * Any argument left out keeps its current value, and that includes unknownFields unless a
     * replacement is passed.
     */
    fun copy(
        page: Page? = this.page,
        category_id: Long = this.category_id,
        sub_category_id: String = this.sub_category_id,
        unknownFields: ByteString = this.unknownFields,
    ): ListRoomCardReq = ListRoomCardReq(page, category_id, sub_category_id, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<ListRoomCardReq> =
            object : ProtoAdapter<ListRoomCardReq>(
                FieldEncoding.LENGTH_DELIMITED,
                ListRoomCardReq::class,
                "type.googleapis.com/api.darling.ListRoomCardReq",
                Syntax.PROTO_3,
                null,
                "api/room_list.proto"
            ) {
                override fun encodedSize(value: ListRoomCardReq): Int {
                    var size = value.unknownFields.size
                    if (value.page != null) size += Page.ADAPTER.encodedSizeWithTag(
                        1,
                        value.page
                    )
                    // 0L is skipped as the proto3 default. For example, category_id = 5 costs 2
                    // bytes: a one-byte key for tag 10 as a varint plus a one-byte value. A
                    // negative id such as -1 costs 11 bytes, because a negative INT64 is written
                    // as a 10-byte varint.
                    if (value.category_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(
                        10,
                        value.category_id
                    )
                    // The empty string is skipped. For example, "ab" costs 4 bytes: a one-byte key
                    // for tag 11, a one-byte length, and two data bytes; with category_id = 5 and
                    // no page or unknown fields, the total is 6.
                    if (value.sub_category_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(
                        11,
                        value.sub_category_id
                    )
                    return size
                }

                @Throws(IOException::class)
                override fun encode(writer: ProtoWriter, value: ListRoomCardReq) {
                    // Fields are written in ascending tag order, followed by the unknown bytes,
                    // under exactly the same skip conditions as encodedSize; changing one of these
                    // checks without the other would make the declared size wrong.
                    if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
                    if (value.category_id != 0L) ProtoAdapter.INT64.encodeWithTag(
                        writer,
                        10,
                        value.category_id
                    )
                    if (value.sub_category_id != "") ProtoAdapter.STRING.encodeWithTag(
                        writer,
                        11,
                        value.sub_category_id
                    )
                    writer.writeBytes(value.unknownFields)
                }

                @Throws(IOException::class)
                override fun encode(writer: ReverseProtoWriter, value: ListRoomCardReq) {
                    // Reverse writing fills from the end, so starting with unknown bytes and going
                    // down from tag 11 produces the same bytes as the forward encode.
                    writer.writeBytes(value.unknownFields)
                    if (value.sub_category_id != "") ProtoAdapter.STRING.encodeWithTag(
                        writer,
                        11,
                        value.sub_category_id
                    )
                    if (value.category_id != 0L) ProtoAdapter.INT64.encodeWithTag(
                        writer,
                        10,
                        value.category_id
                    )
                    if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
                }

                @Throws(IOException::class)
                override fun decode(reader: ProtoReader): ListRoomCardReq {
                    var page: Page? = null
                    // Starting from the proto3 defaults means any absent tag decodes back to 0L or
                    // an empty string, matching what encode omits.
                    var category_id = 0L
                    var sub_category_id = ""
                    // A repeated tag replaces the earlier value, and unrecognized tags are kept as
                    // unknownFields bytes.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> page = Page.ADAPTER.decode(reader)
                            10 -> category_id = ProtoAdapter.INT64.decode(reader)
                            11 -> sub_category_id = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return ListRoomCardReq(
                        page = page,
                        category_id = category_id,
                        sub_category_id = sub_category_id,
                        unknownFields = unknownFields
                    )
                }

                // Only page is redacted, through its own adapter. Both ids are kept as they are,
                // and unknown fields are cleared.
                override fun redact(value: ListRoomCardReq): ListRoomCardReq = value.copy(
                    page = value.page?.let(Page.ADAPTER::redact),
                    category_id = value.category_id,
                    sub_category_id = value.sub_category_id,
                    unknownFields = ByteString.EMPTY
                )
            }
    }
}

/*
 * Models a room search request that holds an optional page and a keyword string, with a proto3
 * Wire adapter in its companion. Both fields follow proto3 default rules: page is omitted when
 * null and keyword when it equals the empty string, so a default request encodes to nothing but
 * its unknown-field bytes. Decoding collects tags 1 and 10 into locals, keeps any other tag as
 * unknown bytes, and then builds the instance. copy is the way to derive a request with changed
 * values.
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

/**
 * 本接口用于房间搜索
 */
class SearchRoomReq(
    @field:WireField(
        tag = 1,
        adapter = "com.live.darling.libs.scommon.Page#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val page: Page? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val keyword: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<SearchRoomReq, Nothing>(ADAPTER, unknownFields) {

    /**
     * Always throws; copy takes the place of a builder for this class.
     */
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SearchRoomReq) return false
        // Unknown fields count toward equality, so two requests with the same page and keyword but
        // different retained tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (page != other.page) return false

        if (keyword != other.keyword) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (page?.hashCode() ?: 0)
            // keyword is non-null, so its hash is added directly; an empty keyword adds 0, just as
            // a null page does on the line above.
            result = result * 37 + keyword.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (page != null) result += """page=$page"""
        // keyword is always printed, even when empty, and goes through sanitize first, while page
        // appears only when it is set.
        result += """keyword=${sanitize(keyword)}"""
        return result.joinToString(prefix = "SearchRoomReq{", separator = ", ", postfix = "}")
    }

    fun copy(
        page: Page? = this.page,
        keyword: String = this.keyword,
        unknownFields: ByteString = this.unknownFields,
    ): SearchRoomReq = SearchRoomReq(page, keyword, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SearchRoomReq> = object : ProtoAdapter<SearchRoomReq>(
            FieldEncoding.LENGTH_DELIMITED,
            SearchRoomReq::class,
            "type.googleapis.com/api.darling.SearchRoomReq",
            Syntax.PROTO_3,
            null,
            "api/search.proto"
        ) {
            override fun encodedSize(value: SearchRoomReq): Int {
                var size = value.unknownFields.size
                if (value.page != null) size += Page.ADAPTER.encodedSizeWithTag(1, value.page)
                // Skipping an empty keyword here must agree with the same check in both encode
                // methods, or the reported size would not match the bytes written.
                if (value.keyword != "") size += ProtoAdapter.STRING.encodedSizeWithTag(
                    10,
                    value.keyword
                )
                return size
            }

            override fun encode(writer: ProtoWriter, value: SearchRoomReq) {
                if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
                if (value.keyword != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.keyword)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: SearchRoomReq) {
                writer.writeBytes(value.unknownFields)
                // Fields are written in descending tag order because the reverse writer prepends,
                // which leaves tag 1, then tag 10, then the unknown fields in the final bytes.
                if (value.keyword != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.keyword)
                if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
            }

            override fun decode(reader: ProtoReader): SearchRoomReq {
                var page: Page? = null
                var keyword: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> page = Page.ADAPTER.decode(reader)
                        // If tag 10 arrives more than once, keyword keeps the last string read.
                        10 -> keyword = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SearchRoomReq(
                    page = page,
                    keyword = keyword,
                    unknownFields = unknownFields
                )
            }

            // Redaction passes page through Page's redactor, keeps keyword unchanged and empties
            // the unknown fields.
            override fun redact(value: SearchRoomReq): SearchRoomReq = value.copy(
                page = value.page?.let(Page.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}

/*
 * Defines a proto3 search request with an optional nested Page message and a keyword string, plus
 * the Wire adapter for it. The page is left off the wire when null and the keyword when empty.
 * Decoding a message that lacks either field therefore yields null or an empty string.
 * Unrecognised tags are kept in unknownFields for round trips, and redaction also applies the Page
 * adapter's own redaction to the nested page.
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
 * keyword uses tag 10 and page uses tag 1; no tags 2 to 9 are declared here, so any such fields on
 * the wire end up in unknownFields.
 */
class SearchUserReq(
  @field:WireField(
    tag = 1,
    adapter = "com.live.darling.libs.scommon.Page#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  public val page: Page? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  public val keyword: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SearchUserReq, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SearchUserReq) return false
    if (unknownFields != other.unknownFields) return false
    if (page != other.page) return false
    if (keyword != other.keyword) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null page contributes 0 to the hash; equals still tells a null page apart from a page
      // whose hash is 0.
      result = result * 37 + (page?.hashCode() ?: 0)
      result = result * 37 + keyword.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // A null page is left out of the text entirely rather than printed as null.
    page?.let { result += """page=$it""" }
    result += """keyword=${sanitize(keyword)}"""
    return result.joinToString(prefix = "SearchUserReq{", separator = ", ", postfix = "}")
  }

  public fun copy(
    page: Page? = this.page,
    keyword: String = this.keyword,
    unknownFields: ByteString = this.unknownFields,
  ): SearchUserReq = SearchUserReq(page, keyword, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SearchUserReq> = object : ProtoAdapter<SearchUserReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      SearchUserReq::class, 
      "type.googleapis.com/api.darling.SearchUserReq", 
      Syntax.PROTO_3, 
      null, 
      "api/search.proto"
    ) {
      override fun encodedSize(`value`: SearchUserReq): Int {
        var size = value.unknownFields.size
        // encodedSizeWithTag includes the nested page's own key and length prefix. Example:
        // keyword "hi" alone is 1 key byte (tag 10 still fits in one byte) + 1 length byte + 2 =
        // 4.
        if (value.page != null) size += Page.ADAPTER.encodedSizeWithTag(1, value.page)
        if (value.keyword != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.keyword)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: SearchUserReq) {
        if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
        if (value.keyword != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.keyword)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: SearchUserReq) {
        writer.writeBytes(value.unknownFields)
        // Reverse order: unknown bytes, then tag 10, then tag 1, so the result matches the forward
        // encode.
        if (value.keyword != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.keyword)
        if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
      }

      override fun decode(reader: ProtoReader): SearchUserReq {
        var page: Page? = null
        var keyword: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 replaces the earlier page rather than merging the two.
            1 -> page = Page.ADAPTER.decode(reader)
            10 -> keyword = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SearchUserReq(
          page = page,
          keyword = keyword,
          unknownFields = unknownFields
        )
      }

      // The nested page is redacted through its own adapter as well, and a null page stays null.
      override fun redact(`value`: SearchUserReq): SearchUserReq = value.copy(
        page = value.page?.let(Page.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

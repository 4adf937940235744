/*
 * Holds one page of home recommendations: an ordered list of HomeRecommendData at tag 1 and an
 * optional Page at tag 2. The companion ADAPTER converts it to and from protobuf bytes. Decoding
 * collects both fields tag by tag and passes them to the constructor, while sizing, encoding and
 * redaction read the same two fields back. Tags the adapter does not handle are kept in
 * unknownFields, so they count in equality and hashing and are written out again on encode.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

// 数据载体 HomeRecommendListResp
class HomeRecommendListResp2(
    page: Page? = null,
    list: List<HomeRecommendData> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<HomeRecommendListResp2, Nothing>(ADAPTER, unknownFields) {

    @WireField(
        tag = 1,
        adapter = "com.dalrarel.biz.proto.HomeRecommendData#ADAPTER",
        schemaIndex = 0,
        label = WireField.Label.REPEATED,
    )
    /**
     * Repeated field. An empty list writes no bytes, and a decode that meets tag 1 several times
     * appends each element in arrival order.
     */
    val list: List<HomeRecommendData> = immutableCopyOf("list", list)

    @WireField(
        tag = 2,
        adapter = "com.live.darling.libs.scommon.Page#ADAPTER",
        schemaIndex = 1,
        label = WireField.Label.OMIT_IDENTITY,
    )
    /**
     * Null means absent, so encodedSize, both encode methods and toString skip it when null.
     */
    val page: Page? = page

    /**
     * This always throws, so new instances must be made through the constructor rather than a
     * builder.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is HomeRecommendListResp2) return false
        if (unknownFields != other.unknownFields) return false
        if (list != other.list) return false
        if (page != other.page) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed. If
        // the combined value itself comes out as 0, it is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + list.hashCode()
            result = result * 37 + (page?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Empty fields are left out, so a message with no items and no page prints as
        // HomeRecommendListResp{}.
        if (list.isNotEmpty()) result += """list=$list"""
        page?.let { result += """page=$it""" }
        return result.joinToString(prefix = "HomeRecommendListResp{", separator = ", ", postfix = "}")
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<HomeRecommendListResp2> = object : ProtoAdapter<HomeRecommendListResp2>(
            FieldEncoding.LENGTH_DELIMITED, HomeRecommendListResp2::class, "type.googleapis.com/api.darling.HomeRecommendListResp", Syntax.PROTO_3, null, "api/reco.proto"
            ) {

            override fun encodedSize(value: HomeRecommendListResp2): Int {
                var size = value.unknownFields.size
                size += HomeRecommendData.ADAPTER.asRepeated().encodedSizeWithTag(1, value.list)
                if (value.page != null) size += Page.ADAPTER.encodedSizeWithTag(2, value.page)
                return size
            }

            // Writes tag 1, then tag 2, then the preserved unknown bytes, which matches the order
            // encodedSize counts them in.
            override fun encode(writer: ProtoWriter, value: HomeRecommendListResp2) {
                HomeRecommendData.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.list)
                if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 2, value.page)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills from the end, so the fields go in the opposite order to
            // produce the same byte sequence as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: HomeRecommendListResp2) {
                writer.writeBytes(value.unknownFields)
                if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 2, value.page)
                HomeRecommendData.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.list)
            }

            override fun decode(reader: ProtoReader): HomeRecommendListResp2 {
                val list = mutableListOf<HomeRecommendData>()
                var bean: Page? = null
                // forEachTag reads until the message ends and returns the bytes that
                // readUnknownField collected for any tag other than 1 and 2.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> list.add(HomeRecommendData.ADAPTER.decode(reader))
                        // A later tag 2 replaces an earlier page rather than merging with it.
                        2 -> bean = Page.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return HomeRecommendListResp2(bean, list, unknownFields)
            }

            // Redacts the page and each list element with their own adapters, and drops unknown
            // fields entirely.
            override fun redact(value: HomeRecommendListResp2): HomeRecommendListResp2 = HomeRecommendListResp2(
                page = value.page?.let { Page.ADAPTER.redact(it) },
                list = value.list.redactElements(HomeRecommendData.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}

/*
 * Models a visitor-list request with a clear_red_point flag under tag 1 and an optional Page under
 * tag 2, converted to and from protobuf bytes by the companion ADAPTER. The flag is written only
 * when true and the page only when non-null, so a default request encodes to just its unknown
 * bytes. Page is handled entirely through its own ADAPTER for size, encoding, decoding and
 * redaction. Tags this code does not recognise are kept in unknownFields, compared in equals and
 * written back after the known fields.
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
import okio.ByteString

/**
 * 访客列表，请求
 */
class GetVisitorListReq(
    /**
     * true = 清理过红点
     */
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "clearRedPoint",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val clear_red_point: Boolean = false,
    @field:WireField(
        tag = 2,
        adapter = "com.live.darling.libs.scommon.Page#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val page: Page? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetVisitorListReq, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetVisitorListReq) return false
        if (unknownFields != other.unknownFields) return false
        if (clear_red_point != other.clear_red_point) return false
        // The page comparison relies on Page's own equals, and two null pages count as equal.
        if (page != other.page) return false
        return true
    }

    override fun hashCode(): Int {
        // The result is cached in Message.hashCode; 0 means not computed yet
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + clear_red_point.hashCode()
            // A null page contributes 0 to the hash, which matches equals treating two null pages
            // as equal.
            result = result * 37 + (page?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String = mutableListOf<String>().apply {
        add("clear_red_point=$clear_red_point")
        // A null page is left out of the text entirely, while clear_red_point is always shown.
        if (page != null) add("page=$page")
    }.joinToString(separator = ", ", prefix = "GetVisitorListReq{", postfix = "}")

    fun copy(
        clear_red_point: Boolean = this.clear_red_point,
        page: Page? = this.page,
        unknownFields: ByteString = this.unknownFields,
    ): GetVisitorListReq = GetVisitorListReq(clear_red_point, page, unknownFields)

    companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<GetVisitorListReq> = object :
                ProtoAdapter<GetVisitorListReq>(
            FieldEncoding.LENGTH_DELIMITED,
            GetVisitorListReq::class,
            "type.googleapis.com/api.darling.GetVisitorListReq",
            Syntax.PROTO_3,
            null,
            "api/follow.proto"
        ) {
            override fun encodedSize(`value`: GetVisitorListReq): Int {
                var size = value.unknownFields.size
                // With clear_red_point = true this adds 2 bytes: one key byte for tag 1 and one
                // byte for true. A false flag adds nothing. A page adds its key, a length prefix
                // and Page's own encoded size.
                if (value.clear_red_point) size += ProtoAdapter.BOOL.encodedSizeWithTag(1,
                        value.clear_red_point)
                if (value.page != null) size += Page.ADAPTER.encodedSizeWithTag(2, value.page)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: GetVisitorListReq) {
                if (value.clear_red_point) ProtoAdapter.BOOL.encodeWithTag(writer, 1,
                        value.clear_red_point)
                if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 2, value.page)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: GetVisitorListReq) {
                writer.writeBytes(value.unknownFields)
                // The page is written before the flag because the reverse writer prepends. The
                // resulting bytes are the flag, then the page, then the unknown bytes, as in the
                // forward encode.
                if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 2, value.page)
                if (value.clear_red_point) ProtoAdapter.BOOL.encodeWithTag(writer, 1,
                        value.clear_red_point)
            }

            override fun decode(reader: ProtoReader): GetVisitorListReq {
                var clear_red_point: Boolean = false
                // This stays null until tag 2 is seen, so an input without tag 2 decodes to page =
                // null rather than an empty Page.
                var page: Page? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> clear_red_point = ProtoAdapter.BOOL.decode(reader)
                        // If tag 2 appears more than once, the last decoded Page replaces the
                        // earlier ones.
                        2 -> page = Page.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetVisitorListReq(
                    clear_red_point = clear_red_point,
                    page = page,
                    unknownFields = unknownFields
                )
            }

            // Unlike the other fields, page goes through Page.ADAPTER.redact so that its own
            // redaction rules apply. A null page stays null.
            override fun redact(`value`: GetVisitorListReq): GetVisitorListReq = value.copy(
                page = value.page?.let(Page.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}

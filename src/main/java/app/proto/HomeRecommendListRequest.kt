/*
 * Wraps an optional Page as the only field of a proto3 request message, named HomeRecommendListReq
 * in its type URL and toString. The ADAPTER writes the page under tag 1 only when it is non-null,
 * reads it back, and keeps unrecognised tags in unknownFields. Redaction recurses into the page
 * through Page.ADAPTER and drops the unknown bytes.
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
import java.io.IOException

/**
 * A null page means the field is absent, and no bytes are written for it.
 */
class HomeRecommendListRequest(
    @field:WireField(
        adapter = "com.live.darling.libs.scommon.Page#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
        tag = 1
    )
    val page: Page? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<HomeRecommendListRequest, Nothing>(ADAPTER, unknownFields) {

    /**
     * Always throws, so instances come only from the constructor.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * unknownFields takes part in the comparison, so requests with the same page but different
     * preserved bytes are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is HomeRecommendListRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (page != other.page) return false
        return true
    }

    /**
     * A null page contributes 0 to the hash. The result is cached in the inherited hashCode field,
     * so a true hash of 0 is recomputed on every call.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (page?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * With no page the output is "HomeRecommendListReq{}", and unknownFields is never shown.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (page != null) result += """page=$page"""
        return result.joinToString(prefix = "HomeRecommendListReq{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<HomeRecommendListRequest> = object : ProtoAdapter<HomeRecommendListRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            HomeRecommendListRequest::class, 
            "type.googleapis.com/api.darling.HomeRecommendListReq", 
            Syntax.PROTO_3, 
            null, 
            "api/reco.proto"
        ) {
            // The size must use the same null check as encode. A present page adds its tag, its
            // length prefix and its own encoded size.
            override fun encodedSize(value: HomeRecommendListRequest): Int {
                var size = value.unknownFields.size
                if (value.page != null) size += Page.ADAPTER.encodedSizeWithTag(1, value.page)
                return size
            }

            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: HomeRecommendListRequest) {
                // The page is written before the unknown bytes, which keeps tag order ascending
                // ahead of the preserved extras.
                if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
                writer.writeBytes(value.unknownFields)
            }

            @Throws(IOException::class)
            override fun encode(writer: ReverseProtoWriter, value: HomeRecommendListRequest) {
                // The reverse writer builds output back to front, so unknown bytes come first here
                // and end up last in the output.
                writer.writeBytes(value.unknownFields)
                if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
            }

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): HomeRecommendListRequest {
                var page: Page? = null
                // A second tag 1 replaces the page read earlier rather than merging with it.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> page = Page.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return HomeRecommendListRequest(page = page, unknownFields = unknownFields)
            }

            // The page is redacted through its own adapter, and a null page stays null.
            override fun redact(value: HomeRecommendListRequest): HomeRecommendListRequest = HomeRecommendListRequest(
                page = value.page?.let(Page.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
        /**
         * This fixed value is used as the serialization version identifier.
         */
        private const val serialVersionUID: Long = 0L
    }
}

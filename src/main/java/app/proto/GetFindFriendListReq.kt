/*
 * Holds an immutable proto3 request whose only field is an optional Page on tag 1, and converts it
 * to and from protobuf bytes through the companion ADAPTER. A null page means the field is absent:
 * it adds nothing to the size, is not written, and decodes back as null. Other tags survive a
 * decode and re-encode through unknownFields.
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

public class GetFindFriendListReq(
    @field:WireField(
        tag = 1,
        adapter = "com.live.darling.libs.scommon.Page#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    public val page: Page? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetFindFriendListReq, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError; use copy for a changed instance.
     */
    public override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public fun copy(page: Page? = this.page, unknownFields: ByteString = this.unknownFields):
            GetFindFriendListReq = GetFindFriendListReq(page, unknownFields)

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetFindFriendListReq) return false
        if (unknownFields != other.unknownFields) return false
        if (page != other.page) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null page contributes 0, so the hash then depends only on the unknown bytes. The
            // result is cached in the base class field, where 0 means not yet computed.
            result = result * 37 + (page?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // With no page the output is just GetFindFriendListReq{}.
        if (page != null) result += """page=$page"""
        return result.joinToString(prefix = "GetFindFriendListReq{", separator = ", ", postfix =
                "}")
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<GetFindFriendListReq> = object :
                ProtoAdapter<GetFindFriendListReq>(
            FieldEncoding.LENGTH_DELIMITED, 
            GetFindFriendListReq::class, 
            "type.googleapis.com/api.darling.GetFindFriendListReq", 
            Syntax.PROTO_3, 
            null, 
            "api/game.proto"
        ) {
            public override fun encodedSize(value: GetFindFriendListReq): Int {
                var size = value.unknownFields.size
                // Page is sized through its own adapter, which counts the key and the length
                // prefix around the nested bytes.
                if (value.page != null) size += Page.ADAPTER.encodedSizeWithTag(1, value.page)
                return size
            }

            public override fun encode(writer: ProtoWriter, value: GetFindFriendListReq) {
                if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
                writer.writeBytes(value.unknownFields)
            }

            public override fun encode(writer: ReverseProtoWriter, value: GetFindFriendListReq) {
                // The reverse writer works from the end, so unknown bytes are written first here
                // to land after the page in the output.
                writer.writeBytes(value.unknownFields)
                if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
            }

            public override fun decode(reader: ProtoReader): GetFindFriendListReq {
                var page: Page? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 appears twice, the second Page replaces the first rather than
                        // being merged into it.
                        1 -> page = Page.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetFindFriendListReq(
                    page = page,
                    unknownFields = unknownFields
                )
            }

            // Redaction passes a non-null page through Page.ADAPTER.redact, leaves a null page
            // null, and drops the unknown bytes.
            public override fun redact(value: GetFindFriendListReq): GetFindFriendListReq =
                    value.copy(
                page = value.page?.let(Page.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}

/*
 * Holds an immutable proto3 response message with an optional Page at tag 1 and a repeated list of
 * PrivilegeResource at tag 10, along with a Wire ProtoAdapter in the companion. A null page means
 * the field is absent: sizing and encoding skip it, and decoding leaves it null unless tag 1
 * appears. Decoding appends each tag-10 record to the list in wire order and stores any other tag
 * in unknownFields, which encoding writes back. equals, the cached hashCode and toString all work
 * from the same two fields plus the preserved unknown bytes.
 */
package privilege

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

/**
 * page is nullable, and null stands for a missing field rather than an empty Page.
 */
public class ListResourceRsp(
    @field:WireField(
        tag = 1,
        adapter = "com.live.darling.libs.scommon.Page#ADAPTER",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY
    )
    public val page: Page? = null,
    resources: List<PrivilegeResource> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListResourceRsp, Nothing>(ADAPTER, unknownFields) {

    @field:WireField(
        tag = 10,
        adapter = "com.live.darling.libs.api.privilege.v2.Resource#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 1
    )
    /**
     * The caller's list is copied into an immutable list, so later changes to the argument never
     * show through this field.
     */
    public val resources: List<PrivilegeResource> = immutableCopyOf("resources", resources)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Always throws AssertionError, so instances can only be built through the constructor.
     */
    override fun newBuilder(): Nothing =
            throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ListResourceRsp) return false
        // Unknown fields take part in equality, so the same page and resources with different
        // preserved bytes compare unequal.
        if (unknownFields != other.unknownFields) return false
        if (page != other.page) return false
        if (resources != other.resources) return false
        return true
    }

    override fun hashCode(): Int {
        // A cached value of 0 means not yet computed, so a real hash of 0 is recomputed on every
        // call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null page contributes 0, giving (unknown * 37 + 0) * 37 + resources.hashCode().
            result = result * 37 + (page?.hashCode() ?: 0)
            result = result * 37 + resources.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // A null page and an empty list are both left out, so an empty message prints as
        // "ListResourceRsp{}".
        page?.let { result += """page=$it""" }
        if (resources.isNotEmpty()) result += """resources=$resources"""
        return result.joinToString(prefix = "ListResourceRsp{", separator = ", ", postfix = "}")
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<ListResourceRsp> = object :
                ProtoAdapter<ListResourceRsp>(
            FieldEncoding.LENGTH_DELIMITED, ListResourceRsp::class,
            "type.googleapis.com/api.privilege.v2.ListResourceRsp", Syntax.PROTO_3, null,
            "protobuf/api/privilege/v2/privilege.proto"
        ) {
            override fun encodedSize(`value`: ListResourceRsp): Int {
                var size = value.unknownFields.size
                // The page is counted only when it is non-null, so this size stays in step with
                // the encode methods, which also skip a null page.
                if (value.page != null) size += Page.ADAPTER.encodedSizeWithTag(1, value.page)
                size += PrivilegeResource.ADAPTER.asRepeated().encodedSizeWithTag(10, value.resources)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: ListResourceRsp) {
                if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
                // Every resource is written as its own tag-10 record, in list order.
                PrivilegeResource.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.resources)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds output from the end, so unknown fields go first and the
            // page goes last here, giving the same byte order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: ListResourceRsp) {
                writer.writeBytes(value.unknownFields)
                PrivilegeResource.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.resources)
                if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
            }

            override fun decode(reader: ProtoReader): ListResourceRsp {
                var page: Page? = null
                val resources = mutableListOf<PrivilegeResource>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 appears more than once, the last Page read replaces earlier
                        // ones rather than merging with them.
                        1 -> page = Page.ADAPTER.decode(reader)
                        // Each tag-10 record appends one resource, so list order follows the order
                        // of the records on the wire.
                        10 -> resources.add(PrivilegeResource.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ListResourceRsp(
                    page = page,
                    resources = resources,
                    unknownFields = unknownFields
                )
            }

            // Redaction redacts the page, if there is one, and each resource through their own
            // adapters, and drops all unknown fields.
            override fun redact(`value`: ListResourceRsp): ListResourceRsp = ListResourceRsp(
                    page = value.page?.let(Page.ADAPTER::redact),
                    resources = value.resources.redactElements(PrivilegeResource.ADAPTER),
                    unknownFields = ByteString.EMPTY)
        }
    }
}

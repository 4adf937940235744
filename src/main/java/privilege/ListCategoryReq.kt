/*
 * Models a request that carries a single category enum, and converts it to and from protobuf bytes
 * through the companion ADAPTER. Instances are immutable and come from the constructor, copy or
 * decode. equals, hashCode and toString all look at the enum, and the first two also look at any
 * unrecognized bytes kept in unknownFields. encodedSize and encode must skip the same default
 * value, because a writer that length-prefixes this message depends on the computed size matching
 * the bytes actually written.
 */
package privilege

import com.live.darling.libs.api.privilege.v2.CategoryID
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class ListCategoryReq(
    @field:WireField(
        tag = 10,
        adapter = "com.live.darling.libs.api.privilege.v2.CategoryID#ADAPTER",
        jsonName = "categoryId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val categoryId: CategoryID = CategoryID.CATEGORY_ID_NONE,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ListCategoryReq, Nothing>(ADAPTER, unknownFields) {
    /**
     * Instances come only from the constructor or copy, and calling newBuilder always throws.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Unrecognized bytes count toward equality, so two requests with the same categoryId but
     * different retained unknown fields are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ListCategoryReq) return false
        if (unknownFields != other.unknownFields) return false
        if (categoryId != other.categoryId) return false
        return true
    }

    override fun hashCode(): Int {
        // Cached in Message.hashCode; 0 means not computed yet
        var result = hashCode
        // A hash that happens to come out as 0 is never cached, so it is recomputed on every call.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + categoryId.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """category_id=$categoryId"""
        return result.joinToString(prefix = "ListCategoryReq{", separator = ", ", postfix = "}")
    }

    fun copy(categoryId: CategoryID = this.categoryId, unknownFields: ByteString = this.unknownFields): ListCategoryReq {
        return ListCategoryReq(categoryId, unknownFields)
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ListCategoryReq> = object : ProtoAdapter<ListCategoryReq>(
            FieldEncoding.LENGTH_DELIMITED, 
            ListCategoryReq::class, 
            "type.googleapis.com/api.privilege.v2.ListCategoryReq", 
            Syntax.PROTO_3, 
            null, 
            "protobuf/api/privilege/v2/privilege.proto"
        ) {
            // CATEGORY_ID_NONE is the proto3 default and adds nothing. Any other value adds a
            // one-byte key (tag 10 as a varint is 80) plus the varint of the enum number, so an
            // enum number below 128 adds 2 bytes.
            override fun encodedSize(value: ListCategoryReq): Int {
                var size = value.unknownFields.size
                if (value.categoryId != CategoryID.CATEGORY_ID_NONE) size += CategoryID.ADAPTER.encodedSizeWithTag(10, value.categoryId)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ListCategoryReq) {
                if (value.categoryId != CategoryID.CATEGORY_ID_NONE) CategoryID.ADAPTER.encodeWithTag(writer, 10, value.categoryId)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so unknown fields are written
            // first here and end up after the known field, giving the same byte order as the
            // forward encode.
            override fun encode(writer: ReverseProtoWriter, value: ListCategoryReq) {
                writer.writeBytes(value.unknownFields)
                if (value.categoryId != CategoryID.CATEGORY_ID_NONE) CategoryID.ADAPTER.encodeWithTag(writer, 10, value.categoryId)
            }

            override fun decode(reader: ProtoReader): ListCategoryReq {
                var categoryId: CategoryID = CategoryID.CATEGORY_ID_NONE
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    when (tag) {
                        // An enum number not known to CategoryID leaves categoryId at its previous
                        // value and is kept as a varint unknown field, so re-encoding still
                        // carries it. A repeated tag 10 overwrites the earlier value.
                        10 -> try { categoryId = CategoryID.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ListCategoryReq(categoryId, reader.endMessageAndGetUnknownFields(token))
            }

            // Only the unknown fields are dropped, and categoryId is kept as it is.
            override fun redact(value: ListCategoryReq): ListCategoryReq = value.copy(unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}

/*
 * Defines a response message holding only a repeated list of Category messages under tag 10, plus
 * the ProtoAdapter that sizes, encodes, decodes and redacts it. Each category is written as its
 * own tagged entry. Decoding appends entries in the order they are read and keeps any other tag in
 * unknownFields. The message has no copy method, so changing it means building a new instance.
 */
package privilege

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

class ListCategoryRsp(
    categories: List<Category> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ListCategoryRsp, Nothing>(ADAPTER, unknownFields) {

    @field:WireField(
        tag = 10,
        adapter = "com.live.darling.libs.api.privilege.v2.Category#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0
    )
    /**
     * Wrapped by immutableCopyOf so the message does not share the caller's list.
     */
    val categories: List<Category> = immutableCopyOf("categories", categories)

    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ListCategoryRsp) return false
        if (unknownFields != other.unknownFields) return false
        if (categories != other.categories) return false
        return true
    }

    /**
     * Cached in the inherited hashCode field; 0 means not yet computed, and the categories hash is
     * mixed in with a factor of 37.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + categories.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list prints as ListCategoryRsp{} with no field named at all.
        if (categories.isNotEmpty()) result += "categories=$categories"
        return result.joinToString(prefix = "ListCategoryRsp{", separator = ", ", postfix = "}")
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<ListCategoryRsp> = object : ProtoAdapter<ListCategoryRsp>(
            FieldEncoding.LENGTH_DELIMITED,
            ListCategoryRsp::class,
            "type.googleapis.com/api.privilege.v2.ListCategoryRsp",
            Syntax.PROTO_3,
            null,
            "protobuf/api/privilege/v2/privilege.proto"
        ) {
            override fun encodedSize(value: ListCategoryRsp): Int {
                var size = value.unknownFields.size
                // An empty list adds nothing, because the repeated adapter sizes one tagged entry
                // per element.
                size += Category.ADAPTER.asRepeated().encodedSizeWithTag(10, value.categories)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ListCategoryRsp) {
                Category.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.categories)
                writer.writeBytes(value.unknownFields)
            }

            // Unknown bytes go first because the reverse writer builds its output back to front,
            // which places them after the categories, as in the forward encoder.
            override fun encode(writer: ReverseProtoWriter, value: ListCategoryRsp) {
                writer.writeBytes(value.unknownFields)
                Category.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.categories)
            }

            override fun decode(reader: ProtoReader): ListCategoryRsp {
                val categories = mutableListOf<Category>()
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    when (tag) {
                        // Each tag 10 decodes one whole Category and appends it, so repeated
                        // entries keep their wire order.
                        10 -> categories.add(Category.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ListCategoryRsp(
                    categories = categories,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Each Category is passed through its own adapter's redact, the list is rebuilt from
            // the results, and the unknown bytes are dropped.
            override fun redact(value: ListCategoryRsp): ListCategoryRsp = ListCategoryRsp(
                categories = value.categories.redactElements(Category.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}

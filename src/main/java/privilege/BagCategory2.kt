/*
 * Pairs a CategoryID with an optional nested Category message and converts it to and from protobuf
 * bytes through the companion ADAPTER. category_id is left out of the encoding when it equals
 * CATEGORY_ID_NONE, and category is left out when it is null. Decoding starts from those values,
 * so absent fields come back as NONE and null. Unrecognised tags and unmatched enum numbers are
 * kept in unknownFields and written back after the known fields. The nested Category is sized,
 * written, read and redacted by Category.ADAPTER.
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

/**
 * category_id carries the JSON name categoryId, while category keeps its own name.
 */
class BagCategory2(
    @field:WireField(
        tag = 1,
        adapter = "com.live.darling.libs.api.privilege.v2.CategoryID#ADAPTER",
        jsonName = "categoryId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val category_id: CategoryID = CategoryID.CATEGORY_ID_NONE,
    @field:WireField(
        tag = 2,
        adapter = "com.live.darling.libs.api.privilege.v2.Category#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val category: Category? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<BagCategory2, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * Always throws AssertionError; copy is the way to derive a changed instance.
     */
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BagCategory2) return false
        return unknownFields == other.unknownFields
                && category_id == other.category_id
                && category == other.category
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + category_id.hashCode()
            // A null category contributes 0 here, since hashCode on a null Kotlin reference yields
            // 0.
            result = result * 37 + category.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """category_id=$category_id"""
        // category is printed only when set, whereas category_id is printed even at its NONE
        // value.
        if (category != null) result += """category=$category"""
        return result.joinToString(prefix = "BagCategory{", separator = ", ", postfix = "}")
    }

    fun copy(
        category_id: CategoryID = this.category_id,
        category: Category? = this.category,
        unknownFields: ByteString = this.unknownFields
    ): BagCategory2 = BagCategory2(category_id, category, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<BagCategory2> = object : ProtoAdapter<BagCategory2>(
            FieldEncoding.LENGTH_DELIMITED,
            BagCategory2::class,
            "type.googleapis.com/api.privilege.v2.BagCategory",
            Syntax.PROTO_3,
            null,
            "protobuf/api/privilege/v2/bag.proto"
        ) {
            override fun encodedSize(value: BagCategory2): Int {
                var size = value.unknownFields.size
                // The nested message is counted as a length-delimited field: a tag byte, a varint
                // length, then Category's own encoded size. Both encode overrides must write
                // exactly these parts.
                if (value.category_id != CategoryID.CATEGORY_ID_NONE) size +=
                        CategoryID.ADAPTER.encodedSizeWithTag(1, value.category_id)
                if (value.category != null) size += Category.ADAPTER.encodedSizeWithTag(2, value.category)
                return size
            }

            override fun encode(writer: ProtoWriter, value: BagCategory2) {
                if (value.category_id != CategoryID.CATEGORY_ID_NONE) CategoryID.ADAPTER.encodeWithTag(
                    writer,
                    1,
                    value.category_id
                )
                if (value.category != null) Category.ADAPTER.encodeWithTag(
                    writer,
                    2,
                    value.category
                )
                // Retained unknown bytes follow the known fields.
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: BagCategory2) {
                // The reverse writer fills from the end, so category is written before category_id
                // to land after it in the final bytes.
                writer.writeBytes(value.unknownFields)
                if (value.category != null) Category.ADAPTER.encodeWithTag(
                    writer,
                    2,
                    value.category
                )
                if (value.category_id != CategoryID.CATEGORY_ID_NONE) CategoryID.ADAPTER.encodeWithTag(
                    writer,
                    1,
                    value.category_id
                )
            }

            override fun decode(reader: ProtoReader): BagCategory2 {
                var category_id: CategoryID = CategoryID.CATEGORY_ID_NONE
                var category: Category? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> try {
                            category_id = CategoryID.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // An unmatched enum number keeps category_id at CATEGORY_ID_NONE and
                            // is stored as a varint unknown field, so it survives re-encoding.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }

                        // A second occurrence of tag 2 replaces the first decoded Category rather
                        // than merging with it.
                        2 -> category = Category.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return BagCategory2(
                    category_id = category_id,
                    category = category,
                    unknownFields = unknownFields
                )
            }

            // Redaction recurses into the nested Category through its adapter and drops the
            // retained unknown bytes at this level.
            override fun redact(value: BagCategory2): BagCategory2 = value.copy(
                category = value.category?.let(Category.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}

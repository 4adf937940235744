/*
 * Wire protobuf request carrying a bag item id (field 1, int64) and its category (field 10, enum),
 * with the adapter that sizes, writes, reads and redacts it. Both fields follow proto3 identity
 * rules. An id of 0 and CATEGORY_ID_NONE are never written, and decode gives them when a field is
 * absent, so sending 0 and omitting the field look the same to a reader. Unknown tags, and
 * category numbers the enum lacks, are kept in unknownFields and written back.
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
import com.live.darling.libs.api.privilege.v2.CategoryID
import okio.ByteString

/**
 * Request of BagV2.UseBagResource: the bag item and its category, numbered as DisuseBagResourceReq (BagRepositoryImpl builds it from a prop's id and category).
 */
class UseBagResourceReq(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val bagId: Long = 0L,
    @field:WireField(
        tag = 10,
        adapter = "com.live.darling.libs.api.privilege.v2.CategoryID#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val categoryId: CategoryID = CategoryID.CATEGORY_ID_NONE,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<UseBagResourceReq, Nothing>(ADAPTER, unknownFields) {

    /**
     * Always throws; build changed values with copy instead.
     */
    @Deprecated(message = "Builders are deprecated")
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    /**
     * Unknown bytes count too, so requests with the same id and category but different unknown
     * fields are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UseBagResourceReq) return false
        if (unknownFields != other.unknownFields) return false
        if (bagId != other.bagId) return false
        if (categoryId != other.categoryId) return false
        return true
    }

    /**
     * Cached after the first call, where 0 means not yet computed: result = (u*37 + bagId hash)*37
     * + category hash, with u the unknown bytes' hash.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + bagId.hashCode()
            result = result * 37 + categoryId.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Both fields are listed even at their defaults, so a default request prints its zero id
        // and CATEGORY_ID_NONE.
        result += """bagId=$bagId"""
        result += """categoryId=$categoryId"""
        return result.joinToString(prefix = "UseBagResourceReq{", separator = ", ", postfix = "}")
    }

    fun copy(
        bagId: Long = this.bagId,
        categoryId: CategoryID = this.categoryId,
        unknownFields: ByteString = this.unknownFields,
    ): UseBagResourceReq = UseBagResourceReq(bagId, categoryId, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<UseBagResourceReq> = object : ProtoAdapter<UseBagResourceReq>(
            FieldEncoding.LENGTH_DELIMITED,
            UseBagResourceReq::class,
            "type.googleapis.com/api.privilege.v2.UseBagResourceReq",
            Syntax.PROTO_3,
            null,
            "protobuf/api/privilege/v2/bag.proto"
        ) {
            // Skips default fields exactly as encode does, so the size matches the bytes written.
            // int64 is a varint, so bagId 5 takes one tag byte plus one value byte, while a
            // negative id takes ten value bytes.
            override fun encodedSize(value: UseBagResourceReq): Int {
                var size = value.unknownFields.size
                if (value.bagId != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.bagId)
                if (value.categoryId != CategoryID.CATEGORY_ID_NONE) size += CategoryID.ADAPTER.encodedSizeWithTag(10, value.categoryId)
                return size
            }

            override fun encode(writer: ProtoWriter, value: UseBagResourceReq) {
                if (value.bagId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.bagId)
                if (value.categoryId != CategoryID.CATEGORY_ID_NONE) CategoryID.ADAPTER.encodeWithTag(writer, 10, value.categoryId)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills from the end, so unknown bytes go first and tag 1 last,
            // giving the same order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: UseBagResourceReq) {
                writer.writeBytes(value.unknownFields)
                if (value.categoryId != CategoryID.CATEGORY_ID_NONE) CategoryID.ADAPTER.encodeWithTag(writer, 10, value.categoryId)
                if (value.bagId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.bagId)
            }

            // A repeated tag overwrites the earlier value, so the last one in the stream wins.
            override fun decode(reader: ProtoReader): UseBagResourceReq {
                var bagId: Long = 0L
                var categoryId: CategoryID = CategoryID.CATEGORY_ID_NONE
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> bagId = ProtoAdapter.INT64.decode(reader)
                        // A category number the enum does not know is not lost. It is stored as a
                        // varint under tag 10 in unknownFields while categoryId stays
                        // CATEGORY_ID_NONE, so re-encoding writes the raw number back.
                        10 -> try {
                            categoryId = CategoryID.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return UseBagResourceReq(
                    bagId = bagId,
                    categoryId = categoryId,
                    unknownFields = unknownFields,
                )
            }

            // Neither field is marked redacted, so only the unknown bytes are cleared.
            override fun redact(value: UseBagResourceReq): UseBagResourceReq = value.copy(

                unknownFields = ByteString.EMPTY,
            )
        }
    }
}

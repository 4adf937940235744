/*
 * Defines a proto3 request carrying a bag id and a category, plus the Wire adapter that sizes,
 * writes, reads and redacts it. Values are immutable and built only through the constructor, copy
 * or the adapter's decode. Equality and hashing cover both fields and any unread bytes kept in
 * unknownFields. Encoding skips fields at their defaults, so a request with bagId 0 and
 * CATEGORY_ID_NONE serializes to just its unknown bytes. Decoding starts from those defaults and
 * keeps unrecognized tags and enum numbers, so re-encoding does not lose them.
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

class DisuseBagResourceReq(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "bagId",
        schemaIndex = 0,
    ) val bagId: Long = 0L,
    @field:WireField(
        tag = 10,
        adapter = "com.live.darling.libs.api.privilege.v2.CategoryID#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "categoryId",
        schemaIndex = 1,
    ) val categoryId: CategoryID = CategoryID.CATEGORY_ID_NONE,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<DisuseBagResourceReq, Nothing>(ADAPTER, unknownFields) {
    /**
     * Only the Kotlin form is generated, so every call throws AssertionError; new values come from
     * the constructor or copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    /**
     * Keeps bagId and categoryId and replaces only the preserved unknown bytes; redact uses it to
     * drop them.
     */
    fun copy(unknownFields: ByteString): DisuseBagResourceReq =
        DisuseBagResourceReq(bagId, categoryId, unknownFields)

    /**
     * Unknown bytes count toward equality, so two requests with equal fields but different unread
     * data are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DisuseBagResourceReq) return false
        if (unknownFields != other.unknownFields) return false
        if (bagId != other.bagId) return false
        if (categoryId != other.categoryId) return false
        return true
    }

    /**
     * Caches the result in the base class's hashCode field, where 0 means not yet computed, so a
     * value whose hash really is 0 is recomputed on each call; each step multiplies the running
     * value by 37 before adding the next field's hash.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + bagId.hashCode()
            result = result * 37 + categoryId.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Prints both fields even when they hold their defaults, labelled with the proto field names.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """bag_id=$bagId"""
        result += """category_id=$categoryId"""
        return result.joinToString(prefix = "DisuseBagResourceReq{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<DisuseBagResourceReq> =
            object : ProtoAdapter<DisuseBagResourceReq>(
                FieldEncoding.LENGTH_DELIMITED, 
                DisuseBagResourceReq::class, 
                "type.googleapis.com/api.privilege.v2.DisuseBagResourceReq", 
                Syntax.PROTO_3, 
                null, 
                "protobuf/api/privilege/v2/bag.proto"
            ) {
                // Must match both encode methods byte for byte. Example: bagId 5 costs 1 tag byte
                // plus 1 varint byte, giving 2, while a negative bagId needs a 10-byte varint,
                // giving 11.
                override fun encodedSize(`value`: DisuseBagResourceReq): Int {
                    var size = value.unknownFields.size
                    if (value.bagId != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.bagId)
                    if (value.categoryId != CategoryID.CATEGORY_ID_NONE) size += CategoryID.ADAPTER.encodedSizeWithTag(10, value.categoryId)
                    return size
                }

                override fun encode(writer: ProtoWriter, `value`: DisuseBagResourceReq) {
                    if (value.bagId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.bagId)
                    if (value.categoryId != CategoryID.CATEGORY_ID_NONE) CategoryID.ADAPTER.encodeWithTag(writer, 10, value.categoryId)
                    writer.writeBytes(value.unknownFields)
                }

                // The reverse writer fills its buffer from the end, so the steps run last to
                // first, and the bytes end up in the same order as the forward encode: tag 1, tag
                // 10, then the unknown bytes.
                override fun encode(writer: ReverseProtoWriter, `value`: DisuseBagResourceReq) {
                    writer.writeBytes(value.unknownFields)
                    if (value.categoryId != CategoryID.CATEGORY_ID_NONE) CategoryID.ADAPTER.encodeWithTag(writer, 10, value.categoryId)
                    if (value.bagId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.bagId)
                }

                // Fields missing from the input keep their proto3 defaults, and a repeated tag
                // overwrites the earlier value, so the last occurrence wins.
                override fun decode(reader: ProtoReader): DisuseBagResourceReq {
                    var bagId: Long = 0L
                    var categoryId: CategoryID = CategoryID.CATEGORY_ID_NONE
                    val token = reader.beginMessage()
                    while (true) {
                        val tag = reader.nextTag()
                        if (tag == -1) break
                        when (tag) {
                            1 -> bagId = ProtoAdapter.INT64.decode(reader)
                            // An enum number unknown to this build is kept as an unknown varint
                            // field under tag 10 instead of failing the decode, so categoryId
                            // stays NONE but the number survives re-encoding.
                            10 -> try {
                                categoryId = CategoryID.ADAPTER.decode(reader)
                            } catch (e: EnumConstantNotFoundException) {
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return DisuseBagResourceReq(
                        bagId = bagId,
                        categoryId = categoryId,
                        unknownFields = reader.endMessageAndGetUnknownFields(token)
                    )
                }

                // No field here is marked for redaction, so only the unknown bytes are removed.
                override fun redact(`value`: DisuseBagResourceReq): DisuseBagResourceReq = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

        /**
         * Fixed at 0 for Java serialization of the message.
         */
        private const val serialVersionUID: Long = 0L
    }
}

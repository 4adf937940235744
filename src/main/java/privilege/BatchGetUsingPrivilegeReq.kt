/*
 * Defines a proto3 request message with one target type, a list of int64 target ids and a list of
 * category ids, plus the ProtoAdapter that sizes, writes, reads and redacts it. Encoding skips
 * target_type when it is TARGET_TYPE_NONE, writes target_ids packed under tag 21 and writes
 * category_ids as one entry per tag 30. Decoding reverses this. Any unrecognized tag or unknown
 * enum number goes into unknownFields, so it is written back out when the message is encoded
 * again. Equality, the cached hash and copy all cover the three fields plus unknownFields.
 */
package privilege

import com.live.darling.libs.api.privilege.v2.CategoryID
import com.live.darling.libs.api.privilege.v2.TargetType
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

/**
 * Instances are immutable, and newBuilder always throws, so a changed request must come from copy
 * or the constructor.
 */
class BatchGetUsingPrivilegeReq(
    @field:WireField(
        tag = 20,
        adapter = "com.live.darling.libs.api.privilege.v2.TargetType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "targetType",
        schemaIndex = 0
    )
    val target_type: TargetType = TargetType.TARGET_TYPE_NONE,
    target_ids: List<Long> = emptyList(),
    category_ids: List<CategoryID> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<BatchGetUsingPrivilegeReq, Nothing>(ADAPTER, unknownFields) {

    @field:WireField(
        tag = 21,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.PACKED,
        jsonName = "targetIds",
        schemaIndex = 1
    )
    /**
     * Holds the result of immutableCopyOf rather than the caller's list, so later changes to the
     * list passed in do not reach the message.
     */
    val target_ids: List<Long> = immutableCopyOf("target_ids", target_ids)

    @field:WireField(
        tag = 30,
        adapter = "com.live.darling.libs.api.privilege.v2.CategoryID#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "categoryIds",
        schemaIndex = 2
    )
    val category_ids: List<CategoryID> = immutableCopyOf("category_ids", category_ids)

    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    /**
     * Two requests are equal only when the unknown bytes and all three fields match; the lists
     * compare element by element in order.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BatchGetUsingPrivilegeReq) return false
        if (unknownFields != other.unknownFields) return false
        if (target_type != other.target_type) return false
        if (target_ids != other.target_ids) return false
        if (category_ids != other.category_ids) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed;
        // each step multiplies by 37 before adding the next field's hash.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + target_type.hashCode()
            result = result * 37 + target_ids.hashCode()
            result = result * 37 + category_ids.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += "target_type=$target_type"
        // target_type is always printed, even at its NONE default, while an empty list is left out
        // of the text.
        if (target_ids.isNotEmpty()) result += "target_ids=$target_ids"
        if (category_ids.isNotEmpty()) result += "category_ids=$category_ids"
        return result.joinToString(prefix = "BatchGetUsingPrivilegeReq{", separator = ", ", postfix = "}")
    }

    /**
     * Any argument left out keeps the current value, so copy(unknownFields = ByteString.EMPTY)
     * changes only the unknown bytes; the lists pass through the constructor's immutableCopyOf
     * again.
     */
    fun copy(
        target_type: TargetType = this.target_type,
        target_ids: List<Long> = this.target_ids,
        category_ids: List<CategoryID> = this.category_ids,
        unknownFields: ByteString = this.unknownFields
    ): BatchGetUsingPrivilegeReq = BatchGetUsingPrivilegeReq(target_type, target_ids, category_ids, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<BatchGetUsingPrivilegeReq> = object : ProtoAdapter<BatchGetUsingPrivilegeReq>(
            FieldEncoding.LENGTH_DELIMITED,
            BatchGetUsingPrivilegeReq::class,
            "type.googleapis.com/api.privilege.v2.BatchGetUsingPrivilegeReq",
            Syntax.PROTO_3,
            null,
            "protobuf/api/privilege/v2/bag.proto"
        ) {
            // Must count exactly the bytes that encode writes: a NONE target type adds nothing,
            // matching the skip in both encoders, and unknownFields count at their raw length.
            override fun encodedSize(value: BatchGetUsingPrivilegeReq): Int {
                var size = value.unknownFields.size
                if (value.target_type != TargetType.TARGET_TYPE_NONE) {
                    size += TargetType.ADAPTER.encodedSizeWithTag(20, value.target_type)
                }
                size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(21, value.target_ids)
                size += CategoryID.ADAPTER.asRepeated().encodedSizeWithTag(30, value.category_ids)
                return size
            }

            override fun encode(writer: ProtoWriter, value: BatchGetUsingPrivilegeReq) {
                if (value.target_type != TargetType.TARGET_TYPE_NONE) {
                    TargetType.ADAPTER.encodeWithTag(writer, 20, value.target_type)
                }
                ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 21, value.target_ids)
                CategoryID.ADAPTER.asRepeated().encodeWithTag(writer, 30, value.category_ids)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so fields go in the opposite order
            // to the forward encoder; the final bytes still read tag 20, then 21, then 30, then
            // the unknown fields.
            override fun encode(writer: ReverseProtoWriter, value: BatchGetUsingPrivilegeReq) {
                writer.writeBytes(value.unknownFields)
                CategoryID.ADAPTER.asRepeated().encodeWithTag(writer, 30, value.category_ids)
                ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 21, value.target_ids)
                if (value.target_type != TargetType.TARGET_TYPE_NONE) {
                    TargetType.ADAPTER.encodeWithTag(writer, 20, value.target_type)
                }
            }

            // Fields may arrive in any order and may repeat; for the single target_type, the last
            // value read wins.
            override fun decode(reader: ProtoReader): BatchGetUsingPrivilegeReq {
                var target_type = TargetType.TARGET_TYPE_NONE
                var target_ids: MutableList<Long>? = null
                val category_ids = mutableListOf<CategoryID>()
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    when (tag) {
                        20 -> try {
                            target_type = TargetType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // A number with no TargetType constant leaves target_type at its prior
                            // value and is kept as an unknown varint field, so it survives a
                            // decode and re-encode.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        21 -> {
                            // The list is created on the first tag 21 only. Its capacity is the
                            // reader's minimum field length, because each int64 varint takes at
                            // least one byte. For example, a 10-byte packed run reserves 10 slots,
                            // capped at Int.MAX_VALUE.
                            if (target_ids == null) {
                                // Reserve enough space for at least 1 byte per element (there must be at
                                // least one byte per value)
                                target_ids = ArrayList<Long>((reader.nextFieldMinLengthInBytes() / 1).coerceAtMost(Int.MAX_VALUE.toLong()).toInt())
                            }
                            target_ids.add(ProtoAdapter.INT64.decode(reader))
                        }
                        30 -> try {
                            // tryDecode appends a recognized CategoryID to category_ids; an
                            // unrecognized number is stored as an unknown varint under tag 30
                            // instead.
                            CategoryID.ADAPTER.tryDecode(reader, category_ids)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return BatchGetUsingPrivilegeReq(
                    target_type = target_type,
                    target_ids = target_ids ?: emptyList(),
                    category_ids = category_ids,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Only unknownFields are cleared; the target type and both id lists are kept as they
            // are.
            override fun redact(value: BatchGetUsingPrivilegeReq): BatchGetUsingPrivilegeReq = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}

/*
 * Holds a proto3 request that lists 64-bit target user ids, and moves it between objects and
 * protobuf bytes through the companion ADAPTER. On decode, every id under tag 1 is appended in
 * wire order and any other tag is kept as raw unknownFields. On encode, the ids go out as a single
 * packed field ahead of those raw bytes, so fields this type does not know are passed through. The
 * id list is held read-only, and equality, hashing and toString all work from the ids plus the
 * unknown bytes.
 */
package relation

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

class GetUserRelationReq(
    target_uids: List<Long> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetUserRelationReq, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.PACKED,
        jsonName = "targetUids",
        schemaIndex = 0,
    )
    /**
     * List equality is positional, so duplicates and order are kept and [3, 3] differs from [3].
     */
    val target_uids: List<Long> = immutableCopyOf("target_uids", target_uids)

    /**
     * Always throws, so instances are constructed directly or via copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    /**
     * Only unknownFields can change here, and target_uids is reused as is.
     */
    fun copy(unknownFields: ByteString = this.unknownFields): GetUserRelationReq = GetUserRelationReq(
        target_uids = target_uids,
        unknownFields = unknownFields
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetUserRelationReq) return false
        // Requests with equal ids but different preserved unknown tags compare unequal.
        if (unknownFields != other.unknownFields) return false
        if (target_uids != other.target_uids) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        // A cached zero counts as not computed, so a hash that really is zero is recomputed each
        // time.
        if (result != 0) return result
        result = unknownFields.hashCode()
        // For example, an unknown-field hash of 1 and a list hash of 4 yield 1 * 37 + 4 = 41,
        // which is stored for later calls.
        result = result * 37 + target_uids.hashCode()
        hashCode = result
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Nothing is printed for an empty list, so the result is just GetUserRelationReq{}.
        if (target_uids.isNotEmpty()) result += """target_uids=$target_uids"""
        return result.joinToString(prefix = "GetUserRelationReq{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GetUserRelationReq> = object : ProtoAdapter<GetUserRelationReq>(
            FieldEncoding.LENGTH_DELIMITED,
            GetUserRelationReq::class,
            "type.googleapis.com/comm.api.relation.GetUserRelationReq",
            Syntax.PROTO_3,
            null,
            "protobuf/api/relation/user_relation.proto"
        ) {
            override fun encodedSize(value: GetUserRelationReq): Int {
                var size = value.unknownFields.size
                // The size covers the tag, a length prefix and each id's varint. For an empty list
                // it is zero and no field is written.
                size += INT64.asPacked().encodedSizeWithTag(1, value.target_uids)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GetUserRelationReq) {
                INT64.asPacked().encodeWithTag(writer, 1, value.target_uids)
                writer.writeBytes(value.unknownFields)
            }

            // Reverse writing puts the unknown bytes first so that, once the buffer is read front
            // to back, they follow the ids just as in the forward encoder.
            override fun encode(writer: ReverseProtoWriter, value: GetUserRelationReq) {
                writer.writeBytes(value.unknownFields)
                INT64.asPacked().encodeWithTag(writer, 1, value.target_uids)
            }

            override fun decode(reader: ProtoReader): GetUserRelationReq {
                var targetUids: MutableList<Long>? = null
                return reader.forEachTag { tag ->
                    when (tag) {
                        1 -> {
                            // The list is allocated lazily on the first tag 1, and if none arrives
                            // the constructor receives emptyList().
                            if (targetUids == null) {
                                targetUids = ArrayList()
                            }
                            // Inside a packed run ProtoReader yields tag 1 per element, so one
                            // INT64 is read per call whether or not the sender packed the ids.
                            targetUids!!.add(INT64.decode(reader))
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }.let { unknownFields ->
                    GetUserRelationReq(
                        target_uids = targetUids ?: emptyList(),
                        unknownFields = unknownFields
                    )
                }
            }

            // Target ids are left as they are, and redaction only strips the unknown fields.
            override fun redact(value: GetUserRelationReq): GetUserRelationReq = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}

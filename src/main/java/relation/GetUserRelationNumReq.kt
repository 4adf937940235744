/*
 * Holds a proto3 request that carries a list of 64-bit user ids. The companion ADAPTER converts it
 * to and from protobuf bytes. Decoding collects every id read under tag 1 into a list and keeps
 * any other tag as raw unknownFields. Encoding writes the ids as one packed field followed by
 * those raw bytes, so data this type does not recognise survives a round trip. Instances are
 * read-only, and equality and hashing cover both the ids and the unknown bytes.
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

class GetUserRelationNumReq(
    user_ids: List<Long> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetUserRelationNumReq, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.PACKED,
        jsonName = "userIds",
        schemaIndex = 0,
    )
    /**
     * Order matters for equality, so [1, 2] and [2, 1] are different requests because List
     * equality is positional.
     */
    val user_ids: List<Long> = immutableCopyOf("user_ids", user_ids)

    /**
     * Always throws, so callers must create instances through the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    /**
     * Only unknownFields can be replaced and user_ids is carried over unchanged, which is what
     * redact relies on.
     */
    fun copy(unknownFields: ByteString = this.unknownFields): GetUserRelationNumReq = GetUserRelationNumReq(
        user_ids = user_ids,
        unknownFields = unknownFields
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetUserRelationNumReq) return false
        // Unknown bytes take part in equality, so two requests with the same ids but different
        // retained unknown tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (user_ids != other.user_ids) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        // Zero marks the cached value as not yet computed, so a hash that really comes out as zero
        // is recomputed on every call.
        if (result != 0) return result
        result = unknownFields.hashCode()
        // For example, an unknown-field hash of 5 and a list hash of 2 give 5 * 37 + 2 = 187,
        // which is then cached in hashCode.
        result = result * 37 + user_ids.hashCode()
        hashCode = result
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty id list is left out, so an empty request prints as GetUserRelationNumReq{}.
        if (user_ids.isNotEmpty()) result += """user_ids=$user_ids"""
        return result.joinToString(prefix = "GetUserRelationNumReq{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GetUserRelationNumReq> = object : ProtoAdapter<GetUserRelationNumReq>(
            FieldEncoding.LENGTH_DELIMITED,
            GetUserRelationNumReq::class,
            "type.googleapis.com/comm.api.relation.GetUserRelationNumReq",
            Syntax.PROTO_3,
            null,
            "protobuf/api/relation/num.proto"
        ) {
            override fun encodedSize(value: GetUserRelationNumReq): Int {
                var size = value.unknownFields.size
                // The packed adapter counts the tag, a length prefix and every varint, and an
                // empty list adds nothing.
                size += INT64.asPacked().encodedSizeWithTag(1, value.user_ids)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GetUserRelationNumReq) {
                INT64.asPacked().encodeWithTag(writer, 1, value.user_ids)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer back to front. Unknown bytes therefore go first
            // here so they land after the ids, giving the same byte order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: GetUserRelationNumReq) {
                writer.writeBytes(value.unknownFields)
                INT64.asPacked().encodeWithTag(writer, 1, value.user_ids)
            }

            override fun decode(reader: ProtoReader): GetUserRelationNumReq {
                var userIds: MutableList<Long>? = null
                return reader.forEachTag { tag ->
                    when (tag) {
                        1 -> {
                            // The list is allocated only once tag 1 appears, and an absent field
                            // falls back to emptyList() when the message is built.
                            if (userIds == null) {
                                userIds = ArrayList()
                            }
                            // ProtoReader reports tag 1 once per element inside a packed run, so
                            // each call reads exactly one id and both packed and unpacked
                            // encodings are accepted.
                            userIds!!.add(INT64.decode(reader))
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }.let { unknownFields ->
                    GetUserRelationNumReq(
                        user_ids = userIds ?: emptyList(),
                        unknownFields = unknownFields
                    )
                }
            }

            // Ids are plain numbers with nothing to redact, so only the unknown fields are
            // dropped.
            override fun redact(value: GetUserRelationNumReq): GetUserRelationNumReq = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}

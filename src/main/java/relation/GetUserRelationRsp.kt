/*
 * Holds a proto3 response that maps 64-bit user ids to Relation messages, and converts it to and
 * from protobuf bytes through the companion ADAPTER. The map travels as repeated tag 1 entries,
 * handled by a map adapter that RelationMapAdapterProvider builds on first use. Decoding merges
 * all entries into one map and keeps any other tag as raw unknownFields, which encoding writes
 * back after the entries. Equality and hashing cover the map together with those unknown bytes.
 */
package relation

import com.live.darling.libs.comm.api.relation.Relation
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

class GetUserRelationRsp(
    relations: Map<Long, Relation> = emptyMap(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetUserRelationRsp, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.live.darling.libs.comm.api.relation.Relation#ADAPTER",
        keyAdapter = "com.squareup.wire.ProtoAdapter#INT64",
        schemaIndex = 0,
    )
    /**
     * Stored read-only through immutableCopyOf, and entry order plays no part in equality.
     */
    val relations: Map<Long, Relation> = immutableCopyOf("relations", relations)

    /**
     * Always throws, so responses are built with the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    /**
     * Keeps relations and swaps only the unknown bytes, and redact calls it that way.
     */
    fun copy(unknownFields: ByteString = this.unknownFields): GetUserRelationRsp = GetUserRelationRsp(
        relations = relations,
        unknownFields = unknownFields
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetUserRelationRsp) return false
        // Unknown bytes are part of equality, so a response that kept extra tags differs from one
        // that did not.
        if (unknownFields != other.unknownFields) return false
        if (relations != other.relations) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        // Zero stands for not yet computed, so a true zero hash is recomputed on each call.
        if (result != 0) return result
        result = unknownFields.hashCode()
        result = result * 37 + relations.hashCode()
        hashCode = result
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty map prints nothing, giving GetUserRelationRsp{}.
        if (relations.isNotEmpty()) result += """relations=$relations"""
        return result.joinToString(prefix = "GetUserRelationRsp{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GetUserRelationRsp> = object : ProtoAdapter<GetUserRelationRsp>(
            FieldEncoding.LENGTH_DELIMITED,
            GetUserRelationRsp::class,
            "type.googleapis.com/comm.api.relation.GetUserRelationRsp",
            Syntax.PROTO_3,
            null,
            "protobuf/api/relation/user_relation.proto"
        ) {
            // The provider object creates this adapter once on first access, and size, encode and
            // decode then share it.
            private val relationMapAdapter: ProtoAdapter<Map<Long, Relation>> by
                        lazy(RelationMapAdapterProvider)

            override fun encodedSize(value: GetUserRelationRsp): Int {
                var size = value.unknownFields.size
                // Adds one tagged, length-prefixed entry per map pair, and an empty map
                // contributes zero bytes.
                size += relationMapAdapter.encodedSizeWithTag(1, value.relations)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GetUserRelationRsp) {
                relationMapAdapter.encodeWithTag(writer, 1, value.relations)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: GetUserRelationRsp) {
                // Because the reverse writer builds from the end, unknown bytes are written first
                // so they end up after the entries.
                writer.writeBytes(value.unknownFields)
                relationMapAdapter.encodeWithTag(writer, 1, value.relations)
            }

            override fun decode(reader: ProtoReader): GetUserRelationRsp {
                val relations: MutableMap<Long, Relation> = mutableMapOf()
                return reader.forEachTag { tag ->
                    when (tag) {
                        // Each tag 1 record decodes to a one-entry map that is merged in. A
                        // repeated key keeps its last value, so 5 to X followed by 5 to Y leaves 5
                        // to Y.
                        1 -> relations.putAll(relationMapAdapter.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }.let { unknownFields ->
                    GetUserRelationRsp(
                        relations = relations,
                        unknownFields = unknownFields
                    )
                }
            }

            // Relations pass through unchanged, and only the unknown fields are cleared.
            override fun redact(value: GetUserRelationRsp): GetUserRelationRsp = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}

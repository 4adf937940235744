/*
 * Holds a proto3 response that maps 64-bit user ids to UserRelationNum messages. The companion
 * ADAPTER converts it to and from protobuf bytes. The map is written as repeated tag 1 entries,
 * using a map adapter that UserNumMapAdapterProvider builds lazily. Decoding merges every entry
 * into one map and keeps other tags as raw unknownFields. The class has no copy method, so redact
 * builds a fresh instance and also redacts each map value.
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
import com.squareup.wire.internal.redactElements
import okio.ByteString

class GetUserRelationNumRsp(
    user_num_map: Map<Long, UserRelationNum> = emptyMap(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetUserRelationNumRsp, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.live.darling.libs.comm.api.relation.UserRelationNum#ADAPTER",
        keyAdapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "userNumMap",
        schemaIndex = 0,
    )
    /**
     * Map equality ignores entry order, so two responses with the same pairs are equal however
     * they were decoded.
     */
    val user_num_map: Map<Long, UserRelationNum> = immutableCopyOf("user_num_map", user_num_map)

    /**
     * Always throws, so instances are made only through the constructor.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetUserRelationNumRsp) return false
        // Retained unknown bytes count toward equality as well as the map.
        if (unknownFields != other.unknownFields) return false
        if (user_num_map != other.user_num_map) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        // Zero means not yet computed, so a real hash of zero is recomputed on each call rather
        // than cached.
        if (result != 0) return result
        result = unknownFields.hashCode()
        result = result * 37 + user_num_map.hashCode()
        hashCode = result
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty map is omitted, leaving GetUserRelationNumRsp{}.
        if (user_num_map.isNotEmpty()) result += """user_num_map=$user_num_map"""
        return result.joinToString(prefix = "GetUserRelationNumRsp{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GetUserRelationNumRsp> = object : ProtoAdapter<GetUserRelationNumRsp>(
            FieldEncoding.LENGTH_DELIMITED,
            GetUserRelationNumRsp::class,
            "type.googleapis.com/comm.api.relation.GetUserRelationNumRsp",
            Syntax.PROTO_3,
            null,
            "protobuf/api/relation/num.proto"
        ) {
            // The provider object builds this adapter on first use, and every later size, encode
            // and decode call reuses it.
            private val userNumMapAdapter: ProtoAdapter<Map<Long, UserRelationNum>> by
                        lazy(UserNumMapAdapterProvider)

            override fun encodedSize(value: GetUserRelationNumRsp): Int {
                var size = value.unknownFields.size
                // Each map entry becomes its own tag 1 record, so the size grows with the number
                // of entries, and an empty map adds nothing.
                size += userNumMapAdapter.encodedSizeWithTag(1, value.user_num_map)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GetUserRelationNumRsp) {
                userNumMapAdapter.encodeWithTag(writer, 1, value.user_num_map)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: GetUserRelationNumRsp) {
                // The reverse writer fills back to front, so unknown bytes are written first to
                // end up after the map entries.
                writer.writeBytes(value.unknownFields)
                userNumMapAdapter.encodeWithTag(writer, 1, value.user_num_map)
            }

            override fun decode(reader: ProtoReader): GetUserRelationNumRsp {
                val userNumMap: MutableMap<Long, UserRelationNum> = mutableMapOf()
                return reader.forEachTag { tag ->
                    when (tag) {
                        // Each tag 1 record carries one key and one value, so entries are merged
                        // one at a time. If a key repeats, the later value replaces the earlier
                        // one: 7 to A followed by 7 to B leaves 7 to B.
                        1 -> userNumMap.putAll(userNumMapAdapter.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }.let { unknownFields ->
                    GetUserRelationNumRsp(
                        user_num_map = userNumMap,
                        unknownFields = unknownFields
                    )
                }
            }

            // redactElements runs UserRelationNum.ADAPTER.redact on every value while the keys
            // stay as they are, and unknown fields are cleared.
            override fun redact(value: GetUserRelationNumRsp): GetUserRelationNumRsp = GetUserRelationNumRsp(
                user_num_map = value.user_num_map.redactElements(UserRelationNum.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}

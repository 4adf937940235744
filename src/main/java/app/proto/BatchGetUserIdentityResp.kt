/*
 * Holds a protobuf map from 64-bit keys to UserIdentityData values, and its companion ADAPTER
 * converts it to and from the proto3 wire format. Encoding writes the map under tag 1 through a
 * lazily built map adapter, then appends any unknown-field bytes kept from decoding. Decoding
 * collects tag-1 entries into a mutable map and gathers every other tag as unknown fields before
 * building an instance. equals and hashCode weigh both the map and the unknown fields, and redact
 * replaces each map value with its redacted form.
 */
package app.proto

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

class BatchGetUserIdentityResp(
    identityMap: Map<Long, UserIdentityData> = emptyMap(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<BatchGetUserIdentityResp, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        keyAdapter = "com.squareup.wire.ProtoAdapter#INT64",
        adapter = "com.dalrarel.biz.proto.UserIdentityData#ADAPTER",
        jsonName = "identityMap",
        schemaIndex = 0,
    )
    /**
     * immutableCopyOf stores an unmodifiable copy, so later changes to the passed map do not reach
     * this field, including the mutable map that decode builds and hands in.
     */
    val identityMap: Map<Long, UserIdentityData> = immutableCopyOf("identity_map", identityMap)

    /**
     * Always throws, so a changed instance can only come from calling the constructor again; this
     * class has no copy method.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop " +
            "build; see https://square.github.io/wire/wire_compiler/#kotlin",
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BatchGetUserIdentityResp) return false
        if (unknownFields != other.unknownFields) return false
        if (identityMap != other.identityMap) return false
        return true
    }

    override fun hashCode(): Int {
        // super.hashCode is the cache held by the Message base, and zero means not yet computed,
        // so a hash that happens to be zero is recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + identityMap.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty map is left out, so it prints as BatchGetUserIdentityResp{}.
        if (identityMap.isNotEmpty()) result += """identity_map=$identityMap"""
        return result.joinToString(
            prefix = "BatchGetUserIdentityResp{",
            separator = ", ",
            postfix = "}",
        )
    }

    companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<BatchGetUserIdentityResp> = object :
            ProtoAdapter<BatchGetUserIdentityResp>(
                FieldEncoding.LENGTH_DELIMITED, 
                BatchGetUserIdentityResp::class, 
                "type.googleapis.com/api.darling.BatchGetUserIdentityResp", 
                Syntax.PROTO_3, 
                null, 
                "api/biz_user.proto"
            ) {
            @JvmField
            val mapAdapter: Lazy<ProtoAdapter<Map<Long, UserIdentityData>>> = lazy {
                ProtoAdapter.newMapAdapter(ProtoAdapter.INT64, UserIdentityData.ADAPTER)
            }

            override fun encodedSize(`value`: BatchGetUserIdentityResp): Int {
                var size = value.unknownFields.size
                // The map adapter sizes one tag-1 entry record per key, so an empty map adds zero
                // bytes and only unknownFields counts.
                size += mapAdapter.value.encodedSizeWithTag(1, value.identityMap)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: BatchGetUserIdentityResp) {
                mapAdapter.value.encodeWithTag(writer, 1, value.identityMap)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: BatchGetUserIdentityResp) {
                // ReverseProtoWriter fills its buffer from the end, so writing unknownFields first
                // places them after the map in the output, the same order the forward encode above
                // produces.
                writer.writeBytes(value.unknownFields)
                mapAdapter.value.encodeWithTag(writer, 1, value.identityMap)
            }

            override fun decode(reader: ProtoReader): BatchGetUserIdentityResp {
                val identityMap = mutableMapOf<Long, UserIdentityData>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each tag-1 record carries one entry, and putAll merges them as they
                        // arrive, so a key that appears twice keeps the later value.
                        1 -> identityMap.putAll(mapAdapter.value.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return BatchGetUserIdentityResp(
                    identityMap = identityMap,
                    unknownFields = unknownFields
                )
            }

            // Keys are kept as they are, each value passes through UserIdentityData.ADAPTER's
            // redaction, and unknown fields are dropped.
            override fun redact(`value`: BatchGetUserIdentityResp): BatchGetUserIdentityResp = BatchGetUserIdentityResp(
                identityMap = value.identityMap.redactElements(UserIdentityData.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}

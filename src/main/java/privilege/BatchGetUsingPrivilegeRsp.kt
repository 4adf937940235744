/*
 * Holds an immutable proto3 message whose only field is a map from 64-bit integer keys to
 * UsingPrivilege values, along with a Wire ProtoAdapter in the companion that sizes, encodes,
 * decodes and redacts it. Decoding reads tags until the input ends and merges every tag-1 map
 * record into one map. Any other tag is kept as raw bytes in unknownFields, which encoding writes
 * back out, so unrecognised data survives a round trip. Equality and the cached hash both cover
 * the map and those preserved bytes.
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

public class BatchGetUsingPrivilegeRsp(
    target_using_privileges: Map<Long, UsingPrivilege> = emptyMap(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<BatchGetUsingPrivilegeRsp, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        keyAdapter = "com.squareup.wire.ProtoAdapter#INT64",
        adapter = "com.live.darling.libs.api.privilege.v2.UsingPrivilege#ADAPTER",
        jsonName = "targetUsingPrivileges",
        schemaIndex = 0,
    )
    /**
     * The caller's map is copied into an immutable map, so later changes to the argument never
     * show through this field.
     */
    public val target_using_privileges: Map<Long, UsingPrivilege> = immutableCopyOf(
        "target_using_privileges", target_using_privileges
    )

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Always throws AssertionError, so instances can only be built through the constructor.
     */
    override fun newBuilder(): Nothing =
            throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BatchGetUsingPrivilegeRsp) return false
        // Preserved unknown bytes take part in equality, so two messages with equal maps but
        // different unknown fields are not equal.
        if (unknownFields != other.unknownFields) return false
        if (target_using_privileges != other.target_using_privileges) return false
        return true
    }

    override fun hashCode(): Int {
        // A cached value of 0 means not yet computed, so a message whose real hash is 0 recomputes
        // it on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // The hash is unknownFields.hashCode() * 37 + map.hashCode().
            result = result * 37 + target_using_privileges.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty map is left out, so an empty message prints as "BatchGetUsingPrivilegeRsp{}".
        if (target_using_privileges.isNotEmpty()) result += """target_using_privileges=$target_using_privileges"""
        return result.joinToString(prefix = "BatchGetUsingPrivilegeRsp{", separator = ", ", postfix =
                "}")
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<BatchGetUsingPrivilegeRsp> = object :
                ProtoAdapter<BatchGetUsingPrivilegeRsp>(
            FieldEncoding.LENGTH_DELIMITED, BatchGetUsingPrivilegeRsp::class,
            "type.googleapis.com/api.privilege.v2.BatchGetUsingPrivilegeRsp", Syntax.PROTO_3, null,
            "protobuf/api/privilege/v2/bag.proto"
        ) {
            // The map adapter is built once, on first use, from an INT64 key adapter and the
            // UsingPrivilege value adapter.
            private val target_using_privilegesAdapter by lazy {
                ProtoAdapter.newMapAdapter(ProtoAdapter.INT64, UsingPrivilege.ADAPTER)
            }

            override fun encodedSize(`value`: BatchGetUsingPrivilegeRsp): Int {
                var size = value.unknownFields.size
                // The size is the unknown-field bytes plus the tag-1 map records, and it must
                // match what encode writes.
                size += target_using_privilegesAdapter.encodedSizeWithTag(1, value.target_using_privileges)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: BatchGetUsingPrivilegeRsp) {
                target_using_privilegesAdapter.encodeWithTag(writer, 1, value.target_using_privileges)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so steps run in reverse field
            // order here, and the output matches the forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: BatchGetUsingPrivilegeRsp) {
                writer.writeBytes(value.unknownFields)
                target_using_privilegesAdapter.encodeWithTag(writer, 1, value.target_using_privileges)
            }

            override fun decode(reader: ProtoReader): BatchGetUsingPrivilegeRsp {
                var target_using_privileges: MutableMap<Long, UsingPrivilege> = mutableMapOf()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each tag-1 record yields map entries that are merged in, so if a key
                        // repeats, the later entry replaces the earlier one.
                        1 -> target_using_privileges.putAll(target_using_privilegesAdapter.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return BatchGetUsingPrivilegeRsp(
                    target_using_privileges = target_using_privileges,
                    unknownFields = unknownFields
                )
            }

            // Redaction redacts each UsingPrivilege value, keeps the keys and drops all unknown
            // fields.
            override fun redact(`value`: BatchGetUsingPrivilegeRsp): BatchGetUsingPrivilegeRsp =
                    BatchGetUsingPrivilegeRsp(target_using_privileges =
                    value.target_using_privileges.redactElements(UsingPrivilege.ADAPTER),
                    unknownFields = ByteString.EMPTY)
        }
    }
}

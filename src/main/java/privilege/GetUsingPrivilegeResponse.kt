/*
 * Holds a proto3 reply made of a boolean flag and an optional nested UsingPrivilege, and converts
 * it to and from protobuf bytes. Instances are immutable, and copy is the way to derive a changed
 * one. The companion ADAPTER does all the wire work: sizing, forward and reverse writing, reading
 * and redaction. equals, hashCode and toString read only the constructor values. Fields at their
 * default (false, null) are left off the wire and come back as those defaults on decode.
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
import okio.ByteString

class GetUsingPrivilegeResponse(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "hasPrivilege",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val has_privilege: Boolean = false,
    @field:WireField(
        tag = 2,
        adapter = "com.live.darling.libs.api.privilege.v2.UsingPrivilege#ADAPTER",
        jsonName = "usingPrivilege",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val using_privilege: UsingPrivilege? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GetUsingPrivilegeResponse, Nothing>(ADAPTER, unknownFields) {
    /**
     * newBuilder always throws, so callers derive changed instances through copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetUsingPrivilegeResponse) return false
        // Unknown bytes count toward equality, so two replies with the same flag and nested value
        // still differ if one kept extra fields from decoding.
        if (unknownFields != other.unknownFields) return false
        if (has_privilege != other.has_privilege) return false
        if (using_privilege != other.using_privilege) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // The hash is cached in the base-class field, with zero meaning not yet computed; a real
        // result of zero is simply recomputed on each call, giving the same value.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + has_privilege.hashCode()
            result = result * 37 + (using_privilege?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """has_privilege=$has_privilege"""
        // The flag is always printed but the nested value only when present, so a true flag alone
        // gives GetUsingPrivilegeRsp{has_privilege=true}.
        if (using_privilege != null) result += """using_privilege=$using_privilege"""
        return result.joinToString(prefix = "GetUsingPrivilegeRsp{", separator = ", ", postfix = "}")
    }

    fun copy(
        has_privilege: Boolean = this.has_privilege,
        using_privilege: UsingPrivilege? = this.using_privilege,
        unknownFields: ByteString = this.unknownFields
    ): GetUsingPrivilegeResponse = GetUsingPrivilegeResponse(has_privilege, using_privilege, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GetUsingPrivilegeResponse> = object : ProtoAdapter<GetUsingPrivilegeResponse>(
            FieldEncoding.LENGTH_DELIMITED, 
            GetUsingPrivilegeResponse::class, 
            "type.googleapis.com/api.privilege.v2.GetUsingPrivilegeRsp", 
            Syntax.PROTO_3, 
            null, 
            "protobuf/api/privilege/v2/bag.proto"
        ) {
            override fun encodedSize(`value`: GetUsingPrivilegeResponse): Int {
                var size = value.unknownFields.size
                // A true flag costs two bytes: one for the tag-1 varint key and one for the value.
                // False adds nothing, which matches what encode skips.
                if (value.has_privilege != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.has_privilege)
                if (value.using_privilege != null) size += UsingPrivilege.ADAPTER.encodedSizeWithTag(2, value.using_privilege)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: GetUsingPrivilegeResponse) {
                if (value.has_privilege != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.has_privilege)
                if (value.using_privilege != null) UsingPrivilege.ADAPTER.encodeWithTag(writer, 2, value.using_privilege)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so fields go in the opposite order
            // to the forward encode. Unknown bytes written first here therefore end up last, as
            // they do on the forward path.
            override fun encode(writer: ReverseProtoWriter, `value`: GetUsingPrivilegeResponse) {
                writer.writeBytes(value.unknownFields)
                if (value.using_privilege != null) UsingPrivilege.ADAPTER.encodeWithTag(writer, 2, value.using_privilege)
                if (value.has_privilege != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.has_privilege)
            }

            override fun decode(reader: ProtoReader): GetUsingPrivilegeResponse {
                var has_privilege = false
                var using_privilege: UsingPrivilege? = null
                // forEachTag visits every field in the input and returns the bytes that
                // readUnknownField kept for unhandled tags. A tag seen twice keeps its last value,
                // since each case just reassigns.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> has_privilege = ProtoAdapter.BOOL.decode(reader)
                        2 -> using_privilege = UsingPrivilege.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetUsingPrivilegeResponse(
                    has_privilege = has_privilege,
                    using_privilege = using_privilege,
                    unknownFields = unknownFields
                )
            }

            // The nested value is redacted through its own adapter and unknown bytes are dropped,
            // while the flag is kept as is.
            override fun redact(`value`: GetUsingPrivilegeResponse): GetUsingPrivilegeResponse = value.copy(
                using_privilege = value.using_privilege?.let(UsingPrivilege.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}

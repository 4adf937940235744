/*
 * Represents a response holding a list of room user entries and a map from Long keys to
 * UsingPrivilege values, encoded and decoded by the companion ADAPTER. The constructor turns both
 * collections into immutable form. The map travels as repeated entries under tag 2, handled by one
 * lazily created map adapter that encodedSize, encode and decode all share. redact builds a new
 * response with both collections redacted element by element and unknown fields removed.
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
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import okio.ByteString
import privilege.UsingPrivilege

/** 管理员列表 */
class ListRoomAdminRsp(
    adminList: List<RoomUserInfo2> = emptyList(),
    userPrivileges: Map<Long, UsingPrivilege> = emptyMap(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListRoomAdminRsp, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.dalrarel.biz.proto.RoomUserInfo#ADAPTER",
        jsonName = "adminList",
        label = WireField.Label.REPEATED,
        schemaIndex = 0,
    )
    /**
     * Stores an immutable copy of the given list, recorded under the field name admin_list.
     */
    val adminList: List<RoomUserInfo2> = immutableCopyOf("admin_list", adminList)

    /**
     * keyAdapter makes this a protobuf map field: each key-value pair is written as its own tag-2
     * entry.
     */
    @field:WireField(
        tag = 2,
        keyAdapter = "com.squareup.wire.ProtoAdapter#INT64",
        adapter = "com.live.darling.libs.api.privilege.v2.UsingPrivilege#ADAPTER",
        jsonName = "userPrivileges",
        schemaIndex = 1,
    )
    val userPrivileges: Map<Long, UsingPrivilege> = immutableCopyOf("user_privileges", userPrivileges)

    /**
     * Always throws, so instances come only from the constructor or ADAPTER.decode and redact.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ListRoomAdminRsp) return false
        if (unknownFields != other.unknownFields) return false
        if (adminList != other.adminList) return false
        // Map equality ignores entry order, while adminList equality depends on element order.
        if (userPrivileges != other.userPrivileges) return false
        return true
    }

    override fun hashCode(): Int {
        // A cached 0 means not yet computed, so the hash is rebuilt from unknown fields, the list
        // and the map on first use.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + adminList.hashCode()
            result = result * 37 + userPrivileges.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Empty collections are left out. A default response prints ListRoomAdminRsp{}.
        if (adminList.isNotEmpty()) result += """admin_list=$adminList"""
        if (userPrivileges.isNotEmpty()) result += """user_privileges=$userPrivileges"""
        return result.joinToString(prefix = "ListRoomAdminRsp{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<ListRoomAdminRsp> = object : ProtoAdapter<ListRoomAdminRsp>(
            FieldEncoding.LENGTH_DELIMITED, 
            ListRoomAdminRsp::class, 
            "type.googleapis.com/api.darling.ListRoomAdminRsp", 
            Syntax.PROTO_3, 
            null, 
            "api/room.proto"
        ) {
            // Created on first use and then reused by every sizing, encoding and decoding call. It
            // pairs INT64 keys with UsingPrivilege values.
            private val userPrivilegesAdapter: ProtoAdapter<Map<Long, UsingPrivilege>> by lazy {
                ProtoAdapter.newMapAdapter(ProtoAdapter.INT64, UsingPrivilege.ADAPTER)
            }

            override fun encodedSize(value: ListRoomAdminRsp): Int {
                var size = value.unknownFields.size
                // Each admin is sized as its own length-delimited tag-1 record, and an empty list
                // adds nothing.
                size += RoomUserInfo2.ADAPTER.asRepeated().encodedSizeWithTag(1, value.adminList)
                size += userPrivilegesAdapter.encodedSizeWithTag(2, value.userPrivileges)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ListRoomAdminRsp) {
                // Writes admins, then map entries, then unknown fields, in the same order that
                // encodedSize counts them.
                RoomUserInfo2.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.adminList)
                userPrivilegesAdapter.encodeWithTag(writer, 2, value.userPrivileges)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: ListRoomAdminRsp) {
                // Runs in reverse because ReverseProtoWriter prepends each write; the resulting
                // bytes match the forward encode.
                writer.writeBytes(value.unknownFields)
                userPrivilegesAdapter.encodeWithTag(writer, 2, value.userPrivileges)
                RoomUserInfo2.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.adminList)
            }

            override fun decode(reader: ProtoReader): ListRoomAdminRsp {
                val adminList = mutableListOf<RoomUserInfo2>()
                val userPrivileges = mutableMapOf<Long, UsingPrivilege>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each tag-1 record decodes to one entry appended in input order, so
                        // duplicates stay in the list.
                        1 -> adminList += RoomUserInfo2.ADAPTER.decode(reader)
                        // Each map entry on the wire decodes to a one-entry map, and putAll merges
                        // it in. A key that appears twice keeps its later value.
                        2 -> userPrivileges.putAll(userPrivilegesAdapter.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ListRoomAdminRsp(
                    adminList = adminList,
                    userPrivileges = userPrivileges,
                    unknownFields = unknownFields
                )
            }

            // Builds a fresh response instead of copying. Each admin entry and each map value is
            // redacted with its own adapter, map keys stay unchanged, and unknown fields are
            // dropped.
            override fun redact(value: ListRoomAdminRsp): ListRoomAdminRsp = ListRoomAdminRsp(
                adminList = value.adminList.redactElements(RoomUserInfo2.ADAPTER),
                userPrivileges = value.userPrivileges.redactElements(UsingPrivilege.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}

/*
 * Holds one page of room users: an optional Page at tag 1, a list of RoomUserInfo2 at tag 10, and
 * a map from a Long key to UsingPrivilege at tag 11. The companion ADAPTER converts it to and from
 * protobuf bytes. Constructor parameters use camelCase while the stored properties use the
 * snake_case field names, so decode maps one to the other by name. Unknown tags survive in
 * unknownFields and take part in equals and hashCode.
 */
package app.proto

import com.live.darling.libs.scommon.Page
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
import privilege.UsingPrivilege
import okio.ByteString

// 数据载体
class ListOnlineUserRsp(
    page: Page? = null,
    roomUserInfos: List<RoomUserInfo2> = emptyList(),
    userPrivileges: Map<Long, UsingPrivilege> = emptyMap(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ListOnlineUserRsp, Nothing>(ADAPTER, unknownFields) {

    @WireField(
        tag = 1,
        adapter = "com.live.darling.libs.scommon.Page#ADAPTER",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY,
    )
    /**
     * Null means absent, so it is written, sized and printed only when set.
     */
    val page: Page? = page

    @WireField(
        tag = 10,
        adapter = "com.dalrarel.biz.proto.RoomUserInfo#ADAPTER",
        schemaIndex = 1,
        label = WireField.Label.REPEATED,
        jsonName = "roomUserInfos",
    )
    /**
     * Elements keep the order in which their tag 10 records arrived during decode.
     */
    val room_user_infos: List<RoomUserInfo2> = immutableCopyOf("room_user_infos", roomUserInfos)

    @WireField(
        tag = 11,
        keyAdapter = "com.squareup.wire.ProtoAdapter#INT64",
        adapter = "com.live.darling.libs.api.privilege.v2.UsingPrivilege#ADAPTER",
        schemaIndex = 2,
        jsonName = "userPrivileges",
    )
    /**
     * On the wire each entry is its own tag 11 record with an INT64 key, so an empty map adds no
     * bytes.
     */
    val user_privileges: Map<Long, UsingPrivilege> = immutableCopyOf(
        "user_privileges",
        userPrivileges
    )

    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ListOnlineUserRsp) return false
        if (unknownFields != other.unknownFields) return false
        if (page != other.page) return false
        if (room_user_infos != other.room_user_infos) return false
        if (user_privileges != other.user_privileges) return false
        return true
    }

    override fun hashCode(): Int {
        // Cached with 0 meaning not computed. With unknown-bytes hash u, a null page, list hash l
        // and map hash m, the result is ((u*37)*37 + l)*37 + m.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (page?.hashCode() ?: 0)
            result = result * 37 + room_user_infos.hashCode()
            result = result * 37 + user_privileges.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (page != null) result += """page=$page"""
        if (room_user_infos.isNotEmpty()) result += """room_user_infos=$room_user_infos"""
        if (user_privileges.isNotEmpty()) result += """user_privileges=$user_privileges"""
        return result.joinToString(prefix = "ListOnlineUserRsp{", separator = ", ", postfix = "}")
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<ListOnlineUserRsp> = object : ProtoAdapter<ListOnlineUserRsp>(
            FieldEncoding.LENGTH_DELIMITED, ListOnlineUserRsp::class, "type.googleapis.com/api.darling.ListOnlineUserRsp", Syntax.PROTO_3, null, "api/room.proto"
        ) {
            // Built once, on first use by any adapter method, and shared afterwards to size, write
            // and read the tag 11 entries.
            val lazyMapAdapter = lazy { ProtoAdapter.newMapAdapter(ProtoAdapter.INT64, UsingPrivilege.ADAPTER) }
            override fun encodedSize(value: ListOnlineUserRsp): Int {
                var size = value.unknownFields.size
                if (value.page != null) size += Page.ADAPTER.encodedSizeWithTag(1, value.page)
                size += RoomUserInfo2.ADAPTER.asRepeated().encodedSizeWithTag(10, value.room_user_infos)
                lazyMapAdapter.value.encodedSizeWithTag(11, value.user_privileges).let { size += it }
                return size
            }

            override fun encode(writer: ProtoWriter, value: ListOnlineUserRsp) {
                if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
                RoomUserInfo2.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.room_user_infos)
                // Forward order is tag 1, then 10, then 11, then the unknown bytes.
                lazyMapAdapter.value.encodeWithTag(writer, 11, value.user_privileges)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer prepends, so it writes the unknown bytes, then tags 11, 10 and 1,
            // ending with the same layout as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: ListOnlineUserRsp) {
                writer.writeBytes(value.unknownFields)
                lazyMapAdapter.value.encodeWithTag(writer, 11, value.user_privileges)
                RoomUserInfo2.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.room_user_infos)
                if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
            }

            override fun decode(reader: ProtoReader): ListOnlineUserRsp {
                var page: Page? = null
                val room_user_infos = mutableListOf<RoomUserInfo2>()
                val user_privileges = mutableMapOf<Long, UsingPrivilege>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag 1 overwrites the earlier page.
                        1 -> page = Page.ADAPTER.decode(reader)
                        10 -> room_user_infos.add(RoomUserInfo2.ADAPTER.decode(reader))
                        // Each tag 11 record decodes to a map holding its entry, and putAll merges
                        // it in. A key seen twice keeps the later privilege.
                        11 -> user_privileges.putAll(lazyMapAdapter.value.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Named arguments bridge the snake_case locals to the camelCase constructor
                // parameters.
                return ListOnlineUserRsp(
                    page = page,
                    roomUserInfos = room_user_infos,
                    userPrivileges = user_privileges,
                    unknownFields = unknownFields
                )
            }

            // The page, every list element and every map value pass through their own adapter's
            // redact. Map keys stay as they are, and unknown fields are dropped.
            override fun redact(value: ListOnlineUserRsp): ListOnlineUserRsp = ListOnlineUserRsp(
                page = value.page?.let { Page.ADAPTER.redact(it) },
                roomUserInfos = value.room_user_infos.redactElements(RoomUserInfo2.ADAPTER),
                userPrivileges = value.user_privileges.redactElements(UsingPrivilege.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}

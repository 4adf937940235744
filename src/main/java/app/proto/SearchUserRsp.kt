/*
 * Holds a proto3 search response with an optional page, an ordered list of users and a map from
 * 64-bit keys to UsingPrivilege values, and converts it through the companion ADAPTER. The
 * constructor takes plain collections and stores immutable copies of them. Encoding writes page
 * (tag 1), each user (tag 10) and each map entry (tag 11), then the unknown bytes. The reverse
 * writer emits the same bytes in backward order. Decoding fills a mutable list and map, then hands
 * them to the constructor, which copies them again.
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
import okio.ByteString
import privilege.UsingPrivilege

/**
 * users and user_privileges here are only constructor parameters. The properties declared below
 * hold immutable copies of them, so later changes to the caller's collections do not reach the
 * message.
 */
class SearchUserRsp(
    @field:WireField(
        tag = 1,
        adapter = "com.live.darling.libs.scommon.Page#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val page: Page? = null,
    users: List<BizUserInfo2> = emptyList(),
    user_privileges: Map<Long, UsingPrivilege> = emptyMap(),
    unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<SearchUserRsp, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 10,
        adapter = "com.dalrarel.biz.proto.BizUserInfo#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 1,
    )
    /**
     * Wire's immutableCopyOf uses the name "users" in the error it raises if a copy cannot be
     * made.
     */
    val users: List<BizUserInfo2> = immutableCopyOf("users", users)

    @field:WireField(
        tag = 11,
        adapter = "com.live.darling.libs.api.privilege.v2.UsingPrivilege#ADAPTER",
        jsonName = "userPrivileges",
        keyAdapter = "com.squareup.wire.ProtoAdapter#INT64",
        schemaIndex = 2,
    )
    /**
     * Key type is Long, encoded as INT64, so negative keys are allowed and take the full ten-byte
     * varint on the wire.
     */
    val user_privileges: Map<Long, UsingPrivilege> = immutableCopyOf("user_privileges", user_privileges)

    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SearchUserRsp) return false
        if (unknownFields != other.unknownFields) return false
        if (page != other.page) return false
        if (users != other.users) return false
        if (user_privileges != other.user_privileges) return false
        return true
    }

    /**
     * The list and the map are never null, so each is hashed directly. List hashes depend on
     * element order.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (page?.hashCode() ?: 0)
            result = result * 37 + users.hashCode()
            result = result * 37 + user_privileges.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Empty collections are left out like null fields, so an empty response prints with empty
     * braces.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (page != null) result += """page=$page"""
        if (users.isNotEmpty()) result += """users=$users"""
        if (user_privileges.isNotEmpty()) result += """user_privileges=$user_privileges"""
        return result.joinToString(prefix = "SearchUserRsp{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SearchUserRsp> = object : ProtoAdapter<SearchUserRsp>(
            FieldEncoding.LENGTH_DELIMITED, 
            SearchUserRsp::class, 
            "type.googleapis.com/api.darling.SearchUserRsp", 
            Syntax.PROTO_3, 
            null, 
            "api/search.proto"
        ) {
            // Map adapter for user_privileges, created on first use.
            private val userPrivilegeAdapter = lazy {
                // The map adapter treats each entry as its own tag-11 record holding a key field
                // and a value field. That is why decode merges entries one record at a time.
                ProtoAdapter.newMapAdapter(ProtoAdapter.INT64, UsingPrivilege.ADAPTER)
            }

            
            // A null page adds nothing, and the repeated and map adapters add 0 for an empty
            // collection. An empty response is therefore only as large as its unknown bytes.
            override fun encodedSize(value: SearchUserRsp): Int {
                var size = value.unknownFields.size
                if (value.page != null) size += Page.ADAPTER.encodedSizeWithTag(1, value.page)
                // asRepeated writes each user as a separate tag-10 length-delimited record, so the
                // size is the sum over all users.
                size += BizUserInfo2.ADAPTER.asRepeated().encodedSizeWithTag(10, value.users)
                size += userPrivilegeAdapter.value.encodedSizeWithTag(11, value.user_privileges)
                return size
            }

            override fun encode(writer: ProtoWriter, value: SearchUserRsp) {
                if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
                BizUserInfo2.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.users)
                userPrivilegeAdapter.value.encodeWithTag(writer, 11, value.user_privileges)
                writer.writeBytes(value.unknownFields)
            }

            // Fields go in descending tag order after the unknown bytes. This mirrors the forward
            // encode, so both writers give identical output.
            override fun encode(writer: ReverseProtoWriter, value: SearchUserRsp) {
                writer.writeBytes(value.unknownFields)
                userPrivilegeAdapter.value.encodeWithTag(writer, 11, value.user_privileges)
                BizUserInfo2.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.users)
                if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
            }

            override fun decode(reader: ProtoReader): SearchUserRsp {
                var page: Page? = null
                val users = mutableListOf<BizUserInfo2>()
                val userPrivileges = mutableMapOf<Long, UsingPrivilege>()
                val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                    1 -> page = Page.ADAPTER.decode(reader)
                    // Users are appended in wire order, so list order matches the sender's order.
                    10 -> users.add(BizUserInfo2.ADAPTER.decode(reader))
                    // Each tag-11 record decodes to a one-entry map. putAll merges it, so when a
                    // key appears twice the later record's value wins.
                    11 -> userPrivileges.putAll(userPrivilegeAdapter.value.decode(reader))
                    else -> reader.readUnknownField(tag)
                }
            }
                return SearchUserRsp(
                    page = page,
                    users = users,
                    user_privileges = userPrivileges,
                    unknownFields = unknownFields
                )
            }

            // The page, every user and every map value are replaced by their redacted forms. Map
            // keys are kept as they are, and unknown bytes are dropped.
            override fun redact(value: SearchUserRsp): SearchUserRsp = SearchUserRsp(
                page = value.page?.let(Page.ADAPTER::redact),
                users = value.users.redactElements(BizUserInfo2.ADAPTER),
                user_privileges = value.user_privileges.redactElements(UsingPrivilege.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }
        
        private const val serialVersionUID: Long = 0L
    }
}

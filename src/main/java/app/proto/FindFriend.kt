/*
 * Carries a proto3 message with an optional user, an optional room, a new-user flag and an
 * optional privilege, and converts it to and from protobuf bytes through the companion ADAPTER.
 * Encoding skips any field still at its default (null or false). The size, forward encode and
 * reverse encode paths must therefore test the same conditions, or the length recorded for the
 * message would not match the bytes emitted. Decoding rebuilds an instance from whatever tags
 * arrive and keeps unrecognised tags as raw bytes, which are written back unchanged on re-encode.
 * The fields are read-only vals: copy makes changed versions, and equals, hashCode and toString
 * cover the four fields plus the unknown bytes.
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
import okio.ByteString
import privilege.UsingPrivilege

class FindFriend(
    @field:WireField(tag = 1,adapter = "com.dalrarel.biz.proto.BizUserInfo#ADAPTER",jsonName = "userInfo",label = WireField.Label.OMIT_IDENTITY,schemaIndex = 0) val userInfo: BizUserInfo2? = null,
    @field:WireField(tag = 2,adapter = "com.dalrarel.biz.proto.RoomInfo#ADAPTER",jsonName = "roomInfo",label = WireField.Label.OMIT_IDENTITY,schemaIndex = 1) val roomInfo: RoomInfo2? = null,
    @field:WireField(tag = 3,adapter = "com.squareup.wire.ProtoAdapter#BOOL",jsonName = "isNewUser",label = WireField.Label.OMIT_IDENTITY,schemaIndex = 2) val isNewUser: Boolean = false,
    @field:WireField(tag = 30,adapter = "com.live.darling.libs.api.privilege.v2.UsingPrivilege#ADAPTER",label = WireField.Label.OMIT_IDENTITY,schemaIndex = 3) val privilege: UsingPrivilege? = null,
    unknownFields: ByteString = ByteString.EMPTY,

    ): Message<FindFriend, Nothing>(ADAPTER, unknownFields){
    /**
     * Always throws; make changed instances with copy instead.
     */
    public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FindFriend) return false
        if (unknownFields != other.unknownFields) return false
        if (userInfo != other.userInfo) return false
        if (roomInfo != other.roomInfo) return false
        if (isNewUser != other.isNewUser) return false
        if (privilege != other.privilege) return false
        return true
    }

    /**
     * Caches the result in the hash field inherited from Message, so it is normally computed once,
     * but a combination that comes out as 0 is recomputed on every call. Fields are folded in
     * declaration order with multiplier 37, so reordering these lines changes every hash.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (userInfo?.hashCode() ?: 0)
            result = result * 37 + (roomInfo?.hashCode() ?: 0)
            result = result * 37 + isNewUser.hashCode()
            result = result * 37 + (privilege?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Null message fields are left out, but is_new_user is always printed, so an instance with
     * only isNewUser = true prints FindFriend{is_new_user=true}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (userInfo != null) result += """user_info=$userInfo"""
        if (roomInfo != null) result += """room_info=$roomInfo"""
        result += """is_new_user=$isNewUser"""
        if (privilege != null) result += """privilege=$privilege"""
        return result.joinToString(prefix = "FindFriend{", separator = ", ", postfix = "}")
    }

    fun copy(
        userInfo: BizUserInfo2? = this.userInfo,
        roomInfo: RoomInfo2? = this.roomInfo,
        isNewUser: Boolean = this.isNewUser,
        privilege: UsingPrivilege? = this.privilege,
        unknownFields: ByteString = this.unknownFields
    ): FindFriend = FindFriend(userInfo, roomInfo, isNewUser, privilege, unknownFields)


    companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<FindFriend> = object : ProtoAdapter<FindFriend>(FieldEncoding.LENGTH_DELIMITED, FindFriend::class,"type.googleapis.com/api.darling.FindFriend",Syntax.PROTO_3,null,"api/game.proto") {
            // Must count exactly the bytes the encode methods write, because this size becomes the
            // length prefix when the message is nested; each field is counted under the same
            // default check used in encode. For example, isNewUser = true adds 2 bytes (a one-byte
            // key for tag 3 plus the value), while a privilege needs a two-byte key because tag 30
            // does not fit in one varint byte.
            override fun encodedSize(value: FindFriend): Int {
                var size = value.unknownFields.size
                if (value.userInfo != null) size += BizUserInfo2.ADAPTER.encodedSizeWithTag(1,value.userInfo)
                if (value.roomInfo != null) size += RoomInfo2.ADAPTER.encodedSizeWithTag(2,value.roomInfo)
                if (value.isNewUser != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3,value.isNewUser)
                if (value.privilege != null) size += UsingPrivilege.ADAPTER.encodedSizeWithTag(30,value.privilege)
                return size
            }
            override fun encode(writer: ProtoWriter, value: FindFriend) {
                if (value.userInfo != null) BizUserInfo2.ADAPTER.encodeWithTag(writer,1,value.userInfo)
                if (value.roomInfo != null) RoomInfo2.ADAPTER.encodeWithTag(writer,2,value.roomInfo)
                if (value.isNewUser != false) ProtoAdapter.BOOL.encodeWithTag(writer,3,value.isNewUser)
                if (value.privilege != null) UsingPrivilege.ADAPTER.encodeWithTag(writer,30,value.privilege)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so fields go last to first
            // (unknown bytes, then tag 30 down to tag 1), which yields the same byte order as the
            // forward encode.
            override fun encode(writer: ReverseProtoWriter, value: FindFriend) {
                writer.writeBytes(value.unknownFields)
                if (value.privilege != null) UsingPrivilege.ADAPTER.encodeWithTag(writer,30,value.privilege)
                if (value.isNewUser != false) ProtoAdapter.BOOL.encodeWithTag(writer,3,value.isNewUser)
                if (value.roomInfo != null) RoomInfo2.ADAPTER.encodeWithTag(writer,2,value.roomInfo)
                if (value.userInfo != null) BizUserInfo2.ADAPTER.encodeWithTag(writer,1,value.userInfo)
            }

            override fun decode(reader: ProtoReader): FindFriend {
                var userInfo: BizUserInfo2? = null
                var roomInfo: RoomInfo2? = null
                var isNewUser: Boolean = false
                var privilege: UsingPrivilege? = null
                // forEachTag hands over each tag in turn and returns the bytes collected by
                // readUnknownField. A tag seen twice replaces the earlier value, and a missing tag
                // leaves its default of null or false.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> userInfo = BizUserInfo2.ADAPTER.decode(reader)
                        2 -> roomInfo = RoomInfo2.ADAPTER.decode(reader)
                        3 -> isNewUser = ProtoAdapter.BOOL.decode(reader)
                        30 -> privilege = UsingPrivilege.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return FindFriend(
                    userInfo = userInfo,
                    roomInfo = roomInfo,
                    isNewUser = isNewUser,
                    privilege = privilege,
                    unknownFields = unknownFields
                )
            }

            // Redacts each nested message through its own adapter and drops the unknown bytes;
            // isNewUser is kept as is.
            override fun redact(value: FindFriend): FindFriend = value.copy(
                userInfo = value.userInfo?.let(BizUserInfo2.ADAPTER::redact),
                roomInfo = value.roomInfo?.let(RoomInfo2.ADAPTER::redact),
                privilege = value.privilege?.let(UsingPrivilege.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
        private const val serialVersionUID: Long = 0L


    }

}

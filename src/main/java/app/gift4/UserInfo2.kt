/*
 * Models a seven-field proto3 message (an int64, four strings, a nested UserAuthInfo message and a
 * byte blob) and converts it to and from protobuf bytes through the Wire runtime. The companion
 * ADAPTER holds the wire logic: encodedSize and the two encode overloads emit only fields that
 * differ from their defaults, in ascending tag order, followed by any preserved unknown bytes.
 * decode starts every field at its default, overwrites it per tag and collects unrecognised tags
 * into unknownFields. Those bytes then take part in equality, hashing, copy and re-encoding, while
 * redact drops them and redacts the nested message.
 */
package app.gift4

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * 用户信息
 */
class UserInfo2(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val uid: Long = 0L,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "showUid",
        schemaIndex = 1,
    )
    val showUid: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val nickname: String = "",
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val avatar: String = "",
    @field:WireField(
        tag = 5,
        adapter = "com.live.darling.libs.pbrevenue.UserAuthInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "authInfo",
        schemaIndex = 4,
    )
    val authInfo: UserAuthInfo? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "medalIcon",
        schemaIndex = 5,
    )
    val medalIcon: String = "",
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "bizInfo",
        schemaIndex = 6,
    )
    val bizInfo: ByteString = ByteString.EMPTY,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<UserInfo2, Nothing>(ADAPTER, unknownFields) {
    public companion object {
        /**
         * Message is Java-serializable; this pins the stream version to zero.
         */
        private const val serialVersionUID: Long = 0L

        /**
         * LENGTH_DELIMITED because an embedded message is written as a length-prefixed run; the
         * null identity means a whole message is never treated as an omittable default.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<UserInfo2> = object : ProtoAdapter<UserInfo2>(
            FieldEncoding.LENGTH_DELIMITED, 
            UserInfo2::class, 
            "type.googleapis.com/pbrevenue.UserInfo", 
            Syntax.PROTO_3, 
            null, 
            "protobuf/api/revenue/common.proto"
        ) {
            // Must match the encode overloads byte for byte, because writers use it for length
            // prefixes. Example: uid 300 alone costs 1 key byte + 2 varint bytes = 3; any negative
            // uid takes a 10-byte varint, so 11 bytes.
            public override fun encodedSize(`value`: UserInfo2): Int {
                var size = value.unknownFields.size
                if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.uid)
                if (value.showUid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.showUid)
                if (value.nickname != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.nickname)
                if (value.avatar != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.avatar)
                // A null authInfo is omitted entirely, while a non-null one is counted even if all
                // its own fields are defaults, since its key and zero length prefix still take 2
                // bytes.
                if (value.authInfo != null) size += UserAuthInfo.ADAPTER.encodedSizeWithTag(5, value.authInfo)
                if (value.medalIcon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.medalIcon)
                // ByteString compares by content, so any zero-length blob counts as the default
                // and is skipped, not only the EMPTY instance.
                if (value.bizInfo != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(7, value.bizInfo)
                return size
            }

            // Each guard mirrors one in encodedSize; adding a field means updating both encode
            // overloads and encodedSize together or the declared size and the written bytes drift
            // apart.
            public override fun encode(writer: ProtoWriter, `value`: UserInfo2): Unit {
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
                if (value.showUid != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.showUid)
                if (value.nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.nickname)
                if (value.avatar != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.avatar)
                // The nested adapter writes the key, the length and then the nested fields.
                if (value.authInfo != null) UserAuthInfo.ADAPTER.encodeWithTag(writer, 5, value.authInfo)
                if (value.medalIcon != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.medalIcon)
                if (value.bizInfo != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 7, value.bizInfo)
                writer.writeBytes(value.unknownFields)
            }

            // A reverse writer fills its buffer from the end, so steps run backwards, unknown
            // bytes first and tag 1 last, to produce the same layout as the forward encode.
            public override fun encode(writer: ReverseProtoWriter, `value`: UserInfo2): Unit {
                writer.writeBytes(value.unknownFields)
                if (value.bizInfo != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 7, value.bizInfo)
                if (value.medalIcon != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.medalIcon)
                if (value.authInfo != null) UserAuthInfo.ADAPTER.encodeWithTag(writer, 5, value.authInfo)
                if (value.avatar != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.avatar)
                if (value.nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.nickname)
                if (value.showUid != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.showUid)
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
            }

            // Locals start at the proto3 defaults so tags absent from the input leave them
            // unchanged.
            public override fun decode(reader: ProtoReader): UserInfo2 {
                var uid: Long = 0L
                var showUid: String = ""
                var nickname: String = ""
                var avatar: String = ""
                var authInfo: UserAuthInfo? = null
                var medalIcon: String = ""
                var bizInfo: ByteString = ByteString.EMPTY
                // The token returned here must be handed back to endMessageAndGetUnknownFields
                // after the loop to close the same message.
                val token = reader.beginMessage()
                while (true) {
                    // nextTag yields -1 at the end of this message's bytes, which breaks the loop.
                    val tag = reader.nextTag()
                    when (tag) {
                        -1 -> break
                        1 -> uid = ProtoAdapter.INT64.decode(reader)
                        2 -> showUid = ProtoAdapter.STRING.decode(reader)
                        3 -> nickname = ProtoAdapter.STRING.decode(reader)
                        4 -> avatar = ProtoAdapter.STRING.decode(reader)
                        // Plain assignment: if tag 5 appears twice, the second nested message
                        // replaces the first instead of being merged with it.
                        5 -> authInfo = UserAuthInfo.ADAPTER.decode(reader)
                        6 -> medalIcon = ProtoAdapter.STRING.decode(reader)
                        // Any tag other than 1 to 7 goes to readUnknownField, which skips it but
                        // keeps its bytes for the unknownFields returned below.
                        7 -> bizInfo = ProtoAdapter.BYTES.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return UserInfo2(
                    uid = uid,
                    showUid = showUid,
                    nickname = nickname,
                    avatar = avatar,
                    authInfo = authInfo,
                    medalIcon = medalIcon,
                    bizInfo = bizInfo,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Redacts the nested message through its own adapter and clears the unknown bytes; the
            // scalar and blob fields are not marked redacted, so they stay as they are.
            public override fun redact(`value`: UserInfo2): UserInfo2 = value.copy(
                authInfo = value.authInfo?.let { UserAuthInfo.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }
    }

    // Always throws; copy is the way to derive a changed instance.
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UserInfo2) return false
        // Unknown bytes count, so two instances with equal known fields but different preserved
        // bytes are unequal.
        if (unknownFields != other.unknownFields) return false
        if (uid != other.uid) return false
        if (showUid != other.showUid) return false
        if (nickname != other.nickname) return false
        if (avatar != other.avatar) return false
        // A null authInfo equals only another null; non-null values compare through UserAuthInfo's
        // own equals.
        if (authInfo != other.authInfo) return false
        if (medalIcon != other.medalIcon) return false
        if (bizInfo != other.bizInfo) return false
        return true
    }

    // Zero means not yet computed, and the result is cached in the base class field; a hash that
    // comes out as 0 is recomputed on each call.
    public override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + uid.hashCode()
            result = result * 37 + showUid.hashCode()
            result = result * 37 + nickname.hashCode()
            result = result * 37 + avatar.hashCode()
            // A null authInfo adds 0 to the running hash.
            result = result * 37 + (authInfo?.hashCode() ?: 0)
            result = result * 37 + medalIcon.hashCode()
            result = result * 37 + bizInfo.hashCode()
            super.hashCode = result
        }
        return result
    }

    // Strings pass through sanitize so separator and bracket characters inside them cannot be
    // mistaken for the list punctuation.
    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """uid=$uid"""
        result += """show_uid=${sanitize(showUid)}"""
        result += """nickname=${sanitize(nickname)}"""
        result += """avatar=${sanitize(avatar)}"""
        // A null authInfo is left out of the text, unlike the other fields, which are always
        // listed even at their defaults.
        if (authInfo != null) result += """auth_info=$authInfo"""
        result += """medal_icon=${sanitize(medalIcon)}"""
        // Printed through ByteString's own toString rather than sanitize.
        result += """biz_info=$bizInfo"""
        return result.joinToString(prefix = "UserInfo{", separator = ", ", postfix = "}")
    }

    // Carries unknownFields and authInfo over by default; pass ByteString.EMPTY or null to drop
    // them.
    public fun copy(
        uid: Long = this.uid,
        showUid: String = this.showUid,
        nickname: String = this.nickname,
        avatar: String = this.avatar,
        authInfo: UserAuthInfo? = this.authInfo,
        medalIcon: String = this.medalIcon,
        bizInfo: ByteString = this.bizInfo,
        unknownFields: ByteString = this.unknownFields,
    ): UserInfo2 = UserInfo2(uid, showUid, nickname, avatar, authInfo, medalIcon, bizInfo, unknownFields)
}

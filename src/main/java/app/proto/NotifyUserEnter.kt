/*
 * Carries a proto3 message with a 64-bit timestamp at tag 1, an optional RoomUserInfo2 at tag 10
 * and an optional UsingPrivilege at tag 30, and converts it to and from protobuf bytes through
 * ADAPTER. The nested messages are sized, written, read and redacted by their own ADAPTER objects,
 * so this adapter only adds the tag and skips nulls. A zero timestamp is left off the wire and
 * reads back as zero. unknownFields keeps the bytes of tags not listed here, so they come back out
 * when the message is re-encoded, and copy returns altered immutable instances.
 */
package app.proto

import privilege.UsingPrivilege
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class NotifyUserEnter(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val timestamp: Long = 0L,
    @field:WireField(
        tag = 10,
        adapter = "com.dalrarel.biz.proto.RoomUserInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val user: RoomUserInfo2? = null,
    @field:WireField(
        tag = 30,
        adapter = "com.live.darling.libs.api.privilege.v2.UsingPrivilege#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val privilege: UsingPrivilege? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<NotifyUserEnter, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws; instances come from the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Nested messages are compared through their own equals, and a null user or privilege equals
     * only another null.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is NotifyUserEnter) return false
        if (unknownFields != other.unknownFields) return false
        if (timestamp != other.timestamp) return false
        if (user != other.user) return false
        if (privilege != other.privilege) return false
        return true
    }

    /**
     * Null nested messages add zero to the hash; the result is cached in the base field, where
     * zero means not yet computed.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + timestamp.hashCode()
            result = result * 37 + (user?.hashCode() ?: 0)
            result = result * 37 + (privilege?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * timestamp is always listed, even at zero, while user and privilege appear only when set, so
     * an empty message prints NotifyUserEnter{timestamp=0}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """timestamp=$timestamp"""
        if (user != null) result += """user=$user"""
        if (privilege != null) result += """privilege=$privilege"""
        return result.joinToString(prefix = "NotifyUserEnter{", separator = ", ", postfix = "}")
    }

    fun copy(
        timestamp: Long = this.timestamp,
        user: RoomUserInfo2? = this.user,
        privilege: UsingPrivilege? = this.privilege,
        unknownFields: ByteString = this.unknownFields
    ): NotifyUserEnter = NotifyUserEnter(timestamp, user, privilege, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<NotifyUserEnter> = object : ProtoAdapter<NotifyUserEnter>(
            FieldEncoding.LENGTH_DELIMITED, 
            NotifyUserEnter::class, 
            "type.googleapis.com/api.darling.NotifyUserEnter", 
            Syntax.PROTO_3, 
            null, 
            "api/notify.proto"
        ) {
            // Tags 1 and 10 take a one-byte key, but tag 30 needs two bytes because the key is the
            // field number shifted left three bits plus the wire type: 30 times 8 plus 2 gives
            // 242, which is above the one-byte varint limit of 127.
            override fun encodedSize(value: NotifyUserEnter): Int {
                var size = value.unknownFields.size
                if (value.timestamp != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.timestamp)
                if (value.user != null) size += RoomUserInfo2.ADAPTER.encodedSizeWithTag(10, value.user)
                if (value.privilege != null) size += UsingPrivilege.ADAPTER.encodedSizeWithTag(30, value.privilege)
                return size
            }

            // Writes in ascending tag order, 1, 10 and then 30, and appends the unknown bytes
            // last.
            override fun encode(writer: ProtoWriter, value: NotifyUserEnter) {
                if (value.timestamp != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timestamp)
                if (value.user != null) RoomUserInfo2.ADAPTER.encodeWithTag(writer, 10, value.user)
                if (value.privilege != null) UsingPrivilege.ADAPTER.encodeWithTag(writer, 30, value.privilege)
                writer.writeBytes(value.unknownFields)
            }

            // Writes in the exact reverse of the forward encoder, because a reverse writer
            // prepends; the finished buffer then matches the forward output byte for byte.
            override fun encode(writer: ReverseProtoWriter, value: NotifyUserEnter) {
                writer.writeBytes(value.unknownFields)
                if (value.privilege != null) UsingPrivilege.ADAPTER.encodeWithTag(writer, 30, value.privilege)
                if (value.user != null) RoomUserInfo2.ADAPTER.encodeWithTag(writer, 10, value.user)
                if (value.timestamp != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timestamp)
            }

            // A tag 10 or 30 that appears twice replaces the earlier nested message instead of
            // merging with it.
            override fun decode(reader: ProtoReader): NotifyUserEnter {
                var timestamp: Long = 0L
                var user: RoomUserInfo2? = null
                var privilege: UsingPrivilege? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> timestamp = ProtoAdapter.INT64.decode(reader)
                        10 -> user = RoomUserInfo2.ADAPTER.decode(reader)
                        30 -> privilege = UsingPrivilege.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return NotifyUserEnter(
                    timestamp = timestamp,
                    user = user,
                    privilege = privilege,
                    unknownFields = unknownFields
                )
            }

            // Redacts each nested message through its own adapter, keeps a null as null, keeps
            // timestamp and drops unknownFields.
            override fun redact(value: NotifyUserEnter): NotifyUserEnter = value.copy(
                user = value.user?.let(RoomUserInfo2.ADAPTER::redact),
                privilege = value.privilege?.let(UsingPrivilege.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}

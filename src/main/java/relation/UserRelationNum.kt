/*
 * Models a protobuf message of six 64-bit counts, tagged 1 to 6, and converts it to and from the
 * proto3 wire format through the companion ADAPTER. Every count defaults to 0, and each adapter
 * method treats the six fields alike: a zero count is skipped when sizing and encoding, and it
 * reads back as 0 when decoding. The forward encoder writes tags in ascending order and the
 * reverse encoder in descending order, which yields the same bytes. Unrecognised tags are carried
 * in unknownFields until redact clears them.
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
import okio.ByteString

/**
 * The counts have no range check, so any Long is accepted, including negative values, which the
 * wire format stores in ten bytes each.
 */
class UserRelationNum constructor(
    @field:WireField(
                        tag = 1,
                        adapter = "com.squareup.wire.ProtoAdapter#INT64",
                        label = WireField.Label.OMIT_IDENTITY,
                        jsonName = "roomFollow",
                        schemaIndex = 0
                    )
                    val room_follow: Long = 0L,
    @field:WireField(
                        tag = 2,
                        adapter = "com.squareup.wire.ProtoAdapter#INT64",
                        label = WireField.Label.OMIT_IDENTITY,
                        jsonName = "userFollow",
                        schemaIndex = 1
                    )
                    val user_follow: Long = 0L,
    @field:WireField(
                        tag = 3,
                        adapter = "com.squareup.wire.ProtoAdapter#INT64",
                        label = WireField.Label.OMIT_IDENTITY,
                        jsonName = "userFans",
                        schemaIndex = 2
                    )
                    val user_fans: Long = 0L,
    @field:WireField(
                        tag = 4,
                        adapter = "com.squareup.wire.ProtoAdapter#INT64",
                        label = WireField.Label.OMIT_IDENTITY,
                        jsonName = "userFriend",
                        schemaIndex = 3
                    )
                    val user_friend: Long = 0L,
    @field:WireField(
                        tag = 5,
                        adapter = "com.squareup.wire.ProtoAdapter#INT64",
                        label = WireField.Label.OMIT_IDENTITY,
                        jsonName = "blackUser",
                        schemaIndex = 4
                    )
                    val black_user: Long = 0L,
    @field:WireField(
                        tag = 6,
                        adapter = "com.squareup.wire.ProtoAdapter#INT64",
                        label = WireField.Label.OMIT_IDENTITY,
                        jsonName = "blackRoom",
                        schemaIndex = 5
                    )
                    val black_room: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<UserRelationNum, Nothing>(ADAPTER, unknownFields) {
    // Only unknownFields can be replaced; all six counts carry over, so changing a count means
    // calling the constructor.
    fun copy(unknownFields: ByteString = this.unknownFields): UserRelationNum = UserRelationNum(
        room_follow, user_follow, user_fans, user_friend, black_user, black_room, unknownFields
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UserRelationNum) return false
        // unknownFields are compared first, then the six counts in tag order. Two messages with
        // equal counts but different unknown bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (room_follow != other.room_follow) return false
        if (user_follow != other.user_follow) return false
        if (user_fans != other.user_fans) return false
        if (user_friend != other.user_friend) return false
        if (black_user != other.black_user) return false
        if (black_room != other.black_room) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses the cache held by Message, where 0 means not yet computed. Each step multiplies the
        // running result by 37 and adds the next field's hash, so swapping two counts' values
        // generally changes the result.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + room_follow.hashCode()
            result = result * 37 + user_follow.hashCode()
            result = result * 37 + user_fans.hashCode()
            result = result * 37 + user_friend.hashCode()
            result = result * 37 + black_user.hashCode()
            result = result * 37 + black_room.hashCode()
            hashCode = result
        }
        return result
    }

    // Always throws; build values with the constructor or copy.
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // All six counts are printed even when 0, so the text always has the same six entries;
    // unknownFields are not shown.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """room_follow=$room_follow"""
        result += """user_follow=$user_follow"""
        result += """user_fans=$user_fans"""
        result += """user_friend=$user_friend"""
        result += """black_user=$black_user"""
        result += """black_room=$black_room"""
        return result.joinToString(prefix = "UserRelationNum{", separator = ", ", postfix = "}")
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<UserRelationNum> = object : ProtoAdapter<UserRelationNum>(
            FieldEncoding.LENGTH_DELIMITED,
            UserRelationNum::class,
            "type.googleapis.com/comm.api.relation.UserRelationNum",
            Syntax.PROTO_3,
            null,
            "protobuf/api/relation/num.proto"
        ) {
            override fun encodedSize(`value`: UserRelationNum): Int {
                var size = value.unknownFields.size
                // For example, room_follow = 5 with the rest 0 gives 1 key byte + 1 value byte =
                // 2, plus unknownFields.size. A count of 200 needs a 2-byte varint, and any
                // negative count needs 10.
                if (value.room_follow != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1,
                    value.room_follow)
                if (value.user_follow != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2,
                    value.user_follow)
                if (value.user_fans != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3,
                    value.user_fans)
                if (value.user_friend != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4,
                    value.user_friend)
                if (value.black_user != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5,
                    value.black_user)
                if (value.black_room != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(6,
                    value.black_room)
                return size
            }

            // Must write exactly the fields that encodedSize counted, because encoding this
            // message as a length-delimited field inside another writes that size as the length
            // prefix before these bytes.
            override fun encode(writer: ProtoWriter, `value`: UserRelationNum) {
                if (value.room_follow != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
                    value.room_follow)
                if (value.user_follow != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
                    value.user_follow)
                if (value.user_fans != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3,
                    value.user_fans)
                if (value.user_friend != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4,
                    value.user_friend)
                if (value.black_user != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5,
                    value.black_user)
                if (value.black_room != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6,
                    value.black_room)
                // Unknown fields are appended after all known tags. A decoded message whose
                // unknown tags sat between known ones is re-encoded with them moved to the end.
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: UserRelationNum) {
                // The reverse writer builds from the end, so unknownFields go in first and the
                // tags run from 6 down to 1. Read front to back, the output matches the forward
                // encode.
                writer.writeBytes(value.unknownFields)
                if (value.black_room != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6,
                    value.black_room)
                if (value.black_user != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5,
                    value.black_user)
                if (value.user_friend != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4,
                    value.user_friend)
                if (value.user_fans != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3,
                    value.user_fans)
                if (value.user_follow != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
                    value.user_follow)
                if (value.room_follow != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
                    value.room_follow)
            }

            override fun decode(reader: ProtoReader): UserRelationNum {
                var room_follow: Long = 0L
                var user_follow: Long = 0L
                var user_fans: Long = 0L
                var user_friend: Long = 0L
                var black_user: Long = 0L
                var black_room: Long = 0L
                // Each known tag overwrites its local, so a repeated tag keeps the last value.
                // Other tags go through readUnknownField and end up in the ByteString that
                // forEachTag returns.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> room_follow = ProtoAdapter.INT64.decode(reader)
                        2 -> user_follow = ProtoAdapter.INT64.decode(reader)
                        3 -> user_fans = ProtoAdapter.INT64.decode(reader)
                        4 -> user_friend = ProtoAdapter.INT64.decode(reader)
                        5 -> black_user = ProtoAdapter.INT64.decode(reader)
                        6 -> black_room = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Counts absent from the input stay 0, so an absent count and a count sent as 0
                // both decode to 0 and cannot be told apart.
                return UserRelationNum(
                    room_follow = room_follow,
                    user_follow = user_follow,
                    user_fans = user_fans,
                    user_friend = user_friend,
                    black_user = black_user,
                    black_room = black_room,
                    unknownFields = unknownFields
                )
            }

            // Only unknownFields are cleared; all six counts are kept as they are.
            override fun redact(`value`: UserRelationNum): UserRelationNum = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}

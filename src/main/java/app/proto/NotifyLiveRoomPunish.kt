/*
 * Holds one live-room punishment notice as an immutable proto3 message and converts it to and from
 * protobuf bytes through the companion ADAPTER. Decoding walks each tag into local defaults and
 * then builds a single instance. Both encode paths and encodedSize skip any field still at its
 * default, so a default value is never written and reads back as that same default. Bytes under
 * unrecognised tags are kept in unknownFields, written back after the known fields, and counted in
 * equals and hashCode. redact drops only those unknown bytes.
 */
package app.proto

import com.dalrarel.biz.proto.BanOptType
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Every field defaults to its proto3 identity value: ACCOUNT_BAN_OPT_NONE, 0L or an empty string.
 * The OMIT_IDENTITY label matches the checks in the encode paths that leave those values out.
 */
class NotifyLiveRoomPunish(
    @field:WireField(
        tag = 1,
        adapter = "com.dalrarel.biz.proto.BanOptType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "banType",
        schemaIndex = 0
    )
    val ban_type: BanOptType = BanOptType.ACCOUNT_BAN_OPT_NONE,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val uid: Long = 0L,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "roomId",
        schemaIndex = 2
    )
    val room_id: Long = 0L,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3
    )
    val reason: String = "",
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4
    )
    val duration: Long = 0L,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "beginTs",
        schemaIndex = 5
    )
    val begin_ts: Long = 0L,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 6
    )
    val punishment: String = "",
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 7
    )
    val id: Long = 0L,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 8
    )
    val name: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<NotifyLiveRoomPunish, Nothing>(ADAPTER, unknownFields) {
    // Always throws AssertionError, so a changed message has to be built with the constructor or
    // with copy.
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // unknownFields are compared before the nine declared fields, so two messages whose declared
    // fields match but whose unknown bytes differ are not equal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is NotifyLiveRoomPunish) return false
        if (unknownFields != other.unknownFields) return false
        if (ban_type != other.ban_type) return false
        if (uid != other.uid) return false
        if (room_id != other.room_id) return false
        if (reason != other.reason) return false
        if (duration != other.duration) return false
        if (begin_ts != other.begin_ts) return false
        if (punishment != other.punishment) return false
        if (id != other.id) return false
        if (name != other.name) return false
        return true
    }

    override fun hashCode(): Int {
        // Computed once and cached in Message.hashCode
        var result = super.hashCode
        // A cached value of 0 means the hash has not been computed yet. A message whose real hash
        // is 0 is recomputed on every call but still returns the same value.
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running result by 37 and adds the next field's hash. For
            // example, a result of 5 followed by a field hash of 2 gives 5 * 37 + 2 = 187.
            result = result * 37 + ban_type.hashCode()
            result = result * 37 + uid.hashCode()
            result = result * 37 + room_id.hashCode()
            result = result * 37 + reason.hashCode()
            result = result * 37 + duration.hashCode()
            result = result * 37 + begin_ts.hashCode()
            result = result * 37 + punishment.hashCode()
            result = result * 37 + id.hashCode()
            result = result * 37 + name.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        // All nine fields are printed even when they hold defaults. The string fields pass through
        // sanitize, while numbers and the enum are printed as they are.
        val result = ArrayList<String>()
        result += "ban_type=$ban_type"
        result += "uid=$uid"
        result += "room_id=$room_id"
        result += "reason=${sanitize(reason)}"
        result += "duration=$duration"
        result += "begin_ts=$begin_ts"
        result += "punishment=${sanitize(punishment)}"
        result += "id=$id"
        result += "name=${sanitize(name)}"
        return result.joinToString(prefix = "NotifyLiveRoomPunish{", separator = ", ", postfix = "}")
    }

    // Keeps every declared field and replaces only the unknown bytes; redact relies on this.
    fun copy(unknownFields: ByteString): NotifyLiveRoomPunish = NotifyLiveRoomPunish(
        ban_type,
        uid,
        room_id,
        reason,
        duration,
        begin_ts,
        punishment,
        id,
        name,
        unknownFields
    )

    companion object {
        private const val serialVersionUID: Long = 0L

        // This same instance is passed to the Message constructor. LENGTH_DELIMITED is how the
        // message is framed when it is nested inside another message.
        @JvmField
        val ADAPTER: ProtoAdapter<NotifyLiveRoomPunish> = object :
            ProtoAdapter<NotifyLiveRoomPunish>(
                FieldEncoding.LENGTH_DELIMITED,
                NotifyLiveRoomPunish::class,
                "type.googleapis.com/api.darling.NotifyLiveRoomPunish",
                Syntax.PROTO_3,
                null,
                "api/notify.proto"
            ) {
            override fun decode(reader: ProtoReader): NotifyLiveRoomPunish {
                // Each local starts at its default, so an absent tag leaves the default in place.
                // A tag that appears twice overwrites the earlier value, so the last one wins.
                var banType: BanOptType = BanOptType.ACCOUNT_BAN_OPT_NONE
                var uid: Long = 0L
                var roomId: Long = 0L
                var reason: String = ""
                var duration: Long = 0L
                var beginTs: Long = 0L
                var punishment: String = ""
                var id: Long = 0L
                var name: String = ""
                // forEachTag returns the bytes gathered by readUnknownField and addUnknownField
                // during the loop.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> try {
                            banType = BanOptType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // A number that BanOptType does not define leaves banType at its
                            // current value and keeps the raw number as a varint unknown field
                            // under tag 1. For example, a wire value of 99 that BanOptType lacks
                            // leaves ban_type as ACCOUNT_BAN_OPT_NONE and stores tag 1 = 99 in
                            // unknownFields, which encode writes back out.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        2 -> uid = ProtoAdapter.INT64.decode(reader)
                        3 -> roomId = ProtoAdapter.INT64.decode(reader)
                        4 -> reason = ProtoAdapter.STRING.decode(reader)
                        5 -> duration = ProtoAdapter.INT64.decode(reader)
                        6 -> beginTs = ProtoAdapter.INT64.decode(reader)
                        7 -> punishment = ProtoAdapter.STRING.decode(reader)
                        8 -> id = ProtoAdapter.INT64.decode(reader)
                        9 -> name = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return NotifyLiveRoomPunish(
                    ban_type = banType,
                    uid = uid,
                    room_id = roomId,
                    reason = reason,
                    duration = duration,
                    begin_ts = beginTs,
                    punishment = punishment,
                    id = id,
                    name = name,
                    unknownFields = unknownFields
                )
            }

            // Writes tags 1 to 9 in ascending order and appends the unknown bytes last. For
            // example, uid = 0 produces no tag 2 at all.
            override fun encode(writer: ProtoWriter, `value`: NotifyLiveRoomPunish) {
                if (value.ban_type != BanOptType.ACCOUNT_BAN_OPT_NONE) BanOptType.ADAPTER.encodeWithTag(writer, 1, value.ban_type)
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.uid)
                if (value.room_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.room_id)
                if (value.reason != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.reason)
                if (value.duration != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.duration)
                if (value.begin_ts != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.begin_ts)
                if (value.punishment != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.punishment)
                if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 8, value.id)
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.name)
                writer.writeBytes(value.unknownFields)
            }

            // A ReverseProtoWriter fills from the end, so these calls run in the opposite order to
            // produce the same byte layout as the forward path: tags 1 to 9 first, then the
            // unknown bytes.
            override fun encode(writer: ReverseProtoWriter, `value`: NotifyLiveRoomPunish) {
                writer.writeBytes(value.unknownFields)
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.name)
                if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 8, value.id)
                if (value.punishment != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.punishment)
                if (value.begin_ts != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.begin_ts)
                if (value.duration != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.duration)
                if (value.reason != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.reason)
                if (value.room_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.room_id)
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.uid)
                if (value.ban_type != BanOptType.ACCOUNT_BAN_OPT_NONE) BanOptType.ADAPTER.encodeWithTag(writer, 1, value.ban_type)
            }

            override fun encodedSize(`value`: NotifyLiveRoomPunish): Int {
                // Uses the same skip conditions as both encode paths. If they disagreed, the
                // length prefix written for a nested copy of this message would not match the
                // bytes that follow it.
                var size = value.unknownFields.size
                if (value.ban_type != BanOptType.ACCOUNT_BAN_OPT_NONE) size += BanOptType.ADAPTER.encodedSizeWithTag(1, value.ban_type)
                if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.uid)
                if (value.room_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.room_id)
                if (value.reason != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.reason)
                if (value.duration != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.duration)
                if (value.begin_ts != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.begin_ts)
                if (value.punishment != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.punishment)
                if (value.id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(8, value.id)
                if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.name)
                return size
            }

            // All nine declared fields survive redaction, including the free-text reason,
            // punishment and name; only unknownFields is emptied.
            override fun redact(`value`: NotifyLiveRoomPunish): NotifyLiveRoomPunish = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}

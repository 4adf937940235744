/*
 * Models a proto3 response holding a timestamp and optional room settings, and converts it to and
 * from protobuf bytes through the companion ADAPTER. Writers call encodedSize and then one of the
 * two encode variants. Readers call decode, which rebuilds an immutable instance. Tags it does not
 * recognize are kept as raw bytes in unknownFields, so they survive a decode-encode round trip.
 * Fields at their proto3 default, 0 or null, are never written.
 */
package app.proto

import com.squareup.wire.WireField

class ChangeSeatScoreSwitchRsp2(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val timestamp: Long = 0L,
    @field:WireField(
        tag = 10,
        adapter = "com.dalrarel.biz.proto.RoomSettings#ADAPTER",
        jsonName = "roomSettings",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val room_settings: RoomSettings2? = null,
    unknownFields: okio.ByteString = okio.ByteString.EMPTY
) : com.squareup.wire.Message<ChangeSeatScoreSwitchRsp2, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builders are not generated, so any call throws; use the constructor or copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Only the settings and the unknown bytes can be replaced; the timestamp is always carried
     * over unchanged.
     */
    fun copy(room_settings: RoomSettings2?, unknownFields: okio.ByteString): ChangeSeatScoreSwitchRsp2 =
        ChangeSeatScoreSwitchRsp2(timestamp, room_settings, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ChangeSeatScoreSwitchRsp2) return false
        // Unknown bytes take part in equality, so messages with identical fields but different
        // unrecognized tags are unequal.
        if (unknownFields != other.unknownFields) return false
        if (timestamp != other.timestamp) return false
        if (room_settings != other.room_settings) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        // The hash is cached in the base-class field, where 0 means not yet computed. A hash that
        // really is 0 is recomputed on each call, which gives the same result because the fields
        // never change.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + timestamp.hashCode()
            result = result * 37 + room_settings.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """timestamp=$timestamp"""
        if (room_settings != null) result += """room_settings=$room_settings"""
        return result.joinToString(prefix = "ChangeSeatScoreSwitchRsp{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: com.squareup.wire.ProtoAdapter<ChangeSeatScoreSwitchRsp2> = object : com.squareup.wire.ProtoAdapter<ChangeSeatScoreSwitchRsp2>(
            com.squareup.wire.FieldEncoding.LENGTH_DELIMITED,
            ChangeSeatScoreSwitchRsp2::class,
            "type.googleapis.com/api.darling.ChangeSeatScoreSwitchRsp",
            com.squareup.wire.Syntax.PROTO_3,
            null,
            "api/room.proto"
        ) {
            override fun encodedSize(value: ChangeSeatScoreSwitchRsp2): Int {
                var size = value.unknownFields.size
                // Must match the skip rules in encode exactly. For example, timestamp 300 costs 1
                // key byte plus a 2-byte varint, 3 bytes in all, while any negative timestamp
                // costs 1 + 10 = 11 bytes because INT64 uses plain varints.
                if (value.timestamp != 0L) size += com.squareup.wire.ProtoAdapter.INT64.encodedSizeWithTag(1, value.timestamp)
                if (value.room_settings != null) size += RoomSettings2.ADAPTER.encodedSizeWithTag(10, value.room_settings)
                return size
            }

            override fun encode(writer: com.squareup.wire.ProtoWriter, value: ChangeSeatScoreSwitchRsp2) {
                if (value.timestamp != 0L) com.squareup.wire.ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timestamp)
                if (value.room_settings != null) RoomSettings2.ADAPTER.encodeWithTag(writer, 10, value.room_settings)
                writer.writeBytes(value.unknownFields)
            }
            // The reverse writer fills its buffer from the end, so unknown bytes go first and
            // fields follow in descending tag order; this yields the same byte layout as the
            // forward encode.
            override fun encode(writer: com.squareup.wire.ReverseProtoWriter, value: ChangeSeatScoreSwitchRsp2) {
                writer.writeBytes(value.unknownFields)
                if (value.room_settings != null) RoomSettings2.ADAPTER.encodeWithTag(writer, 10, value.room_settings)
                if (value.timestamp != 0L) com.squareup.wire.ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timestamp)
            }

            override fun decode(reader: com.squareup.wire.ProtoReader): ChangeSeatScoreSwitchRsp2 {
                var timestamp: Long = 0L
                var room_settings: RoomSettings2? = null
                // A repeated tag 1 or 10 overwrites the earlier value, so the last occurrence
                // wins; every other tag is collected into the returned unknown bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> timestamp = com.squareup.wire.ProtoAdapter.INT64.decode(reader)
                        10 -> room_settings = RoomSettings2.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ChangeSeatScoreSwitchRsp2(
                    timestamp = timestamp,
                    room_settings = room_settings,
                    unknownFields = unknownFields
                )
            }

            // Drops the unknown bytes and redacts the nested settings with their own adapter; the
            // timestamp passes through as it is.
            override fun redact(value: ChangeSeatScoreSwitchRsp2): ChangeSeatScoreSwitchRsp2 = value.copy(
                room_settings = value.room_settings?.let(RoomSettings2.ADAPTER::redact),
                unknownFields = okio.ByteString.EMPTY
            )
        }
        private const val serialVersionUID: Long = 0L
    }
}

/*
 * Defines an immutable proto3 response message with a timestamp and two optional nested messages,
 * plus the Wire adapter that sizes, encodes, decodes and redacts it. The companion ADAPTER is
 * handed to the Message base, so every serialization of an instance runs through the adapter's
 * methods. A field equal to its proto3 default (timestamp 0, nested message null) is left off the
 * wire. Tags the decoder does not know are kept in unknownFields and written back out on encode.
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

class ChangeRoomModeRsp2(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val timestamp: Long = 0L,
    @field:WireField(
        tag = 2,
        adapter = "com.dalrarel.biz.proto.RoomSettings#ADAPTER",
        jsonName = "roomSettings",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val room_settings: RoomSettings2? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.dalrarel.biz.proto.RoomStateInfo#ADAPTER",
        jsonName = "roomStateInfo",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val room_state_info: RoomStateInfo2? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ChangeRoomModeRsp2, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so new instances come from the constructor or copy rather than a builder.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    // Keeps the timestamp and replaces everything else.
    fun copy(
        room_settings: RoomSettings2?,
        room_state_info: RoomStateInfo2?,
        unknownFields: ByteString
    ): ChangeRoomModeRsp2 = ChangeRoomModeRsp2(timestamp, room_settings, room_state_info, unknownFields)

    /**
     * Two messages are equal only when their unknown bytes and all three fields match; each nested
     * message is compared with its own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ChangeRoomModeRsp2) return false
        if (unknownFields != other.unknownFields) return false
        if (timestamp != other.timestamp) return false
        if (room_settings != other.room_settings) return false
        if (room_state_info != other.room_state_info) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the base class field, where 0 means not yet computed, so a hash
        // that really works out to 0 is recomputed on every call. Each step multiplies the running
        // value by 37 and adds the next field, and a null nested message adds 0.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + timestamp.hashCode()
            result = result * 37 + (room_settings?.hashCode() ?: 0)
            result = result * 37 + (room_state_info?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """timestamp=$timestamp"""
        // A null nested message is left out of the text, while the timestamp is always shown, even
        // when it is 0.
        if (room_settings != null) result += """room_settings=$room_settings"""
        if (room_state_info != null) result += """room_state_info=$room_state_info"""
        return result.joinToString(prefix = "ChangeRoomModeRsp{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ChangeRoomModeRsp2> = object :
            ProtoAdapter<ChangeRoomModeRsp2>(
                FieldEncoding.LENGTH_DELIMITED, 
                ChangeRoomModeRsp2::class, 
                "type.googleapis.com/api.darling.ChangeRoomModeRsp", 
                Syntax.PROTO_3, 
                null, 
                "api/room.proto"
            ) {
            // Adds the tagged size of each field that encode will write, so this method and encode
            // must skip the same default values. For example, a timestamp of 5 adds one key byte
            // for tag 1 plus one varint byte, giving 2.
            override fun encodedSize(value: ChangeRoomModeRsp2): Int {
                var size = value.unknownFields.size
                if (value.timestamp != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.timestamp)
                if (value.room_settings != null) size += RoomSettings2.ADAPTER.encodedSizeWithTag(2, value.room_settings)
                if (value.room_state_info != null) size += RoomStateInfo2.ADAPTER.encodedSizeWithTag(3, value.room_state_info)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ChangeRoomModeRsp2) {
                if (value.timestamp != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timestamp)
                if (value.room_settings != null) RoomSettings2.ADAPTER.encodeWithTag(writer, 2, value.room_settings)
                if (value.room_state_info != null) RoomStateInfo2.ADAPTER.encodeWithTag(writer, 3, value.room_state_info)
                // Unknown fields go after the known ones, as raw bytes that already carry their
                // own tags.
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so writing the unknown bytes first
            // and then tags 3 down to 1 gives the same byte order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: ChangeRoomModeRsp2) {
                writer.writeBytes(value.unknownFields)
                if (value.room_state_info != null) RoomStateInfo2.ADAPTER.encodeWithTag(writer, 3, value.room_state_info)
                if (value.room_settings != null) RoomSettings2.ADAPTER.encodeWithTag(writer, 2, value.room_settings)
                if (value.timestamp != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timestamp)
            }

            override fun decode(reader: ProtoReader): ChangeRoomModeRsp2 {
                var timestamp: Long = 0L
                var room_settings: RoomSettings2? = null
                var room_state_info: RoomStateInfo2? = null
                // forEachTag loops until the message ends and returns the bytes gathered by
                // readUnknownField. If a tag appears twice, the later value replaces the earlier
                // one.
                val unknownFields = reader.forEachTag { tag -> when (tag) {
                    1 -> timestamp = ProtoAdapter.INT64.decode(reader)
                    2 -> room_settings = RoomSettings2.ADAPTER.decode(reader)
                    3 -> room_state_info = RoomStateInfo2.ADAPTER.decode(reader)
                    else -> reader.readUnknownField(tag)
                } }
                return ChangeRoomModeRsp2(
                    timestamp = timestamp,
                    room_settings = room_settings,
                    room_state_info = room_state_info,
                    unknownFields = unknownFields
                )
            }

            // Drops the unknown fields and redacts each non-null nested message through its own
            // adapter, while copy carries the timestamp over unchanged.
            override fun redact(value: ChangeRoomModeRsp2): ChangeRoomModeRsp2 = value.copy(
                room_settings = value.room_settings?.let { RoomSettings2.ADAPTER.redact(it) },
                room_state_info = value.room_state_info?.let { RoomStateInfo2.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }
        private const val serialVersionUID: Long = 0L
    }
}

/*
 * Carries a timestamp and an optional nested RoomInfo2 as one protobuf message, converted through
 * the companion ADAPTER that the Message base class receives. The timestamp follows proto3 default
 * omission, so 0 is never written. room_info is written whenever it is non-null and read back as
 * null when tag 10 is absent, so null and an empty RoomInfo2 stay distinct on the wire. Tag 10,
 * not 2, carries room_info, and every other unrecognised tag is kept as unknownFields and written
 * back after the known fields.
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

class NotifyRoomInfoModify(
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val timestamp: Long = 0L,
    @WireField(
        tag = 10,
        adapter = "com.dalrarel.biz.proto.RoomInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "roomInfo",
        schemaIndex = 1,
    )
    val room_info: RoomInfo2? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<NotifyRoomInfoModify, Nothing>(ADAPTER, unknownFields) {
    /**
     * room_info defaults to the current value and timestamp is always kept, so callers can replace
     * the nested object, the unknown bytes, or both; redact uses it to replace both.
     */
    fun copy(room_info: RoomInfo2? = this.room_info, unknownFields: ByteString): NotifyRoomInfoModify
        = NotifyRoomInfoModify(timestamp, room_info, unknownFields)

    override fun newBuilder(): Nothing = throw AssertionError(
            "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is NotifyRoomInfoModify) return false
        if (unknownFields != other.unknownFields) return false
        if (timestamp != other.timestamp) return false
        if (room_info != other.room_info) return false
        return true
    }

    /**
     * room_info.hashCode() is Kotlin's nullable extension, which gives 0 for null, so a missing
     * room_info still mixes a fixed value into the cached hash.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + timestamp.hashCode()
            result = result * 37 + room_info.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * timestamp is always printed, 0 included, while room_info appears only when present, using
     * RoomInfo2's own toString.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """timestamp=$timestamp"""
        if (room_info != null) result += """room_info=$room_info"""
        return result.joinToString(prefix = "NotifyRoomInfoModify{", separator = ", ", postfix =
                "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<NotifyRoomInfoModify> = object : ProtoAdapter<NotifyRoomInfoModify>(
            FieldEncoding.LENGTH_DELIMITED, 
            NotifyRoomInfoModify::class, 
            "type.googleapis.com/api.darling.NotifyRoomInfoModify", 
            Syntax.PROTO_3, 
            null, 
            "api/notify.proto"
        ) {
            // Example: timestamp = 1 with no room_info and no unknown fields comes to 2 bytes. A
            // non-null room_info adds one tag byte, its length prefix and its own encoded size, so
            // even an empty nested message adds 2 bytes.
            override fun encodedSize(value: NotifyRoomInfoModify): Int {
                var size = value.unknownFields.size
                if (value.timestamp != 0L) size +=
                        ProtoAdapter.INT64.encodedSizeWithTag(1, value.timestamp)
                if (value.room_info != null) size += RoomInfo2.ADAPTER.encodedSizeWithTag(10,
                        value.room_info)
                return size
            }

            override fun encode(writer: ProtoWriter, value: NotifyRoomInfoModify) {
                if (value.timestamp != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timestamp)
                if (value.room_info != null) RoomInfo2.ADAPTER.encodeWithTag(writer, 10, value.room_info)
                writer.writeBytes(value.unknownFields)
            }

            // Mirrors the forward encode in reverse: unknown bytes first, then tag 10, then tag 1.
            override fun encode(writer: ReverseProtoWriter, value: NotifyRoomInfoModify) {
                writer.writeBytes(value.unknownFields)
                if (value.room_info != null) RoomInfo2.ADAPTER.encodeWithTag(writer, 10, value.room_info)
                if (value.timestamp != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timestamp)
            }

            override fun decode(reader: ProtoReader): NotifyRoomInfoModify {
                var timestamp = 0L
                var room_info: RoomInfo2? = null
                // Tags 2 to 9 are not fields of this message and go to unknownFields along with
                // any other tag. A missing tag 10 leaves room_info null rather than an empty
                // RoomInfo2.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> timestamp = ProtoAdapter.INT64.decode(reader)
                        // Decoding of the nested bytes is delegated to RoomInfo2.ADAPTER; a
                        // repeated tag 10 replaces the earlier value rather than merging with it.
                        10 -> room_info = RoomInfo2.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return NotifyRoomInfoModify(
                    timestamp = timestamp,
                    room_info = room_info,
                    unknownFields = unknownFields
                )
            }

            // Redaction recurses into room_info through RoomInfo2.ADAPTER, keeps null as null, and
            // leaves timestamp unchanged because copy carries it over.
            override fun redact(value: NotifyRoomInfoModify): NotifyRoomInfoModify = value.copy(
                room_info = value.room_info?.let(RoomInfo2.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
        private const val serialVersionUID: Long = 0L
    }
}

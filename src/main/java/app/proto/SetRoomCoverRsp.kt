/*
 * Models a proto3 response with an int64 timestamp and an optional nested RoomInfo2 under tag 10,
 * serialized by the companion ADAPTER. timestamp is skipped when zero. room_info is written only
 * when non-null, so null marks its absence rather than an empty object. Encoding, decoding and
 * redaction of the nested value go through RoomInfo2.ADAPTER, and unknown tags are kept in
 * unknownFields.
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

class SetRoomCoverRsp(
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY
    )
    val timestamp: Long = 0L,
    @WireField(
        tag = 10,
        adapter = "com.dalrarel.biz.proto.RoomInfo#ADAPTER",
        schemaIndex = 1,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "roomInfo"
    )
    val room_info: RoomInfo2? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SetRoomCoverRsp, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SetRoomCoverRsp) return false
        if (unknownFields != other.unknownFields) return false
        if (timestamp != other.timestamp) return false
        // A null room_info equals only another null room_info.
        if (room_info != other.room_info) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + timestamp.hashCode()
            // A null room_info contributes 0 to the running 37-based hash.
            result = result * 37 + (room_info?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """timestamp=$timestamp"""
        // timestamp is always printed but room_info only when set, so an empty response prints
        // SetRoomCoverRsp{timestamp=0}.
        if (room_info != null) result += """room_info=$room_info"""
        return result.joinToString(prefix = "SetRoomCoverRsp{", separator = ", ", postfix = "}")
    }

    fun copy(
        timestamp: Long = this.timestamp,
        room_info: RoomInfo2? = this.room_info,
        unknownFields: ByteString = this.unknownFields
    ): SetRoomCoverRsp = SetRoomCoverRsp(timestamp, room_info, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SetRoomCoverRsp> = object : ProtoAdapter<SetRoomCoverRsp>(
            FieldEncoding.LENGTH_DELIMITED, 
            SetRoomCoverRsp::class, 
            "type.googleapis.com/api.darling.SetRoomCoverRsp", 
            Syntax.PROTO_3, 
            null, 
            "api/room.proto"
        ) {
            override fun encodedSize(value: SetRoomCoverRsp): Int {
                var size = value.unknownFields.size
                if (value.timestamp != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.timestamp)
                // Example: timestamp 1 costs 2 bytes. room_info adds a one-byte key (tag 10 still
                // fits in one byte), then a length prefix, then the nested size.
                if (value.room_info != null) size += RoomInfo2.ADAPTER.encodedSizeWithTag(10, value.room_info)
                return size
            }

            override fun encode(writer: ProtoWriter, value: SetRoomCoverRsp) {
                if (value.timestamp != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timestamp)
                // Fields go out in tag order, 1 then 10, followed by the unknown bytes.
                if (value.room_info != null) RoomInfo2.ADAPTER.encodeWithTag(writer, 10, value.room_info)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: SetRoomCoverRsp) {
                writer.writeBytes(value.unknownFields)
                // The order is mirrored for the back-to-front writer, so the resulting bytes match
                // the forward encode.
                if (value.room_info != null) RoomInfo2.ADAPTER.encodeWithTag(writer, 10, value.room_info)
                if (value.timestamp != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timestamp)
            }

            override fun decode(reader: ProtoReader): SetRoomCoverRsp {
                var timestamp: Long = 0L
                // Starting at null means a missing tag 10 decodes to null, matching how encode
                // omits it.
                var room_info: RoomInfo2? = null
                val token = reader.beginMessage()
                while (true) {
                    // The loop ends at -1. A second tag 10 replaces the earlier RoomInfo2 instead
                    // of merging with it, and other tags go to unknown fields.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> timestamp = ProtoAdapter.INT64.decode(reader)
                        10 -> room_info = RoomInfo2.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SetRoomCoverRsp(
                    timestamp = timestamp, 
                    room_info = room_info, 
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Redaction recurses into room_info through its adapter, so the nested message is
            // redacted by its own rules. timestamp is kept and the unknown bytes are dropped.
            override fun redact(value: SetRoomCoverRsp): SetRoomCoverRsp = value.copy(
                room_info = value.room_info?.let { RoomInfo2.ADAPTER.redact(it) }, 
                unknownFields = ByteString.EMPTY
            )
        }
        private const val serialVersionUID: Long = 0L
    }
}

/*
 * Carries a timestamp and an optional nested RoomSettings2 as an immutable proto3 message. The
 * companion ADAPTER handles size, encoding, decoding and redaction. In each of those steps the
 * nested value is passed to RoomSettings2.ADAPTER, so this type only frames it as field 10. A zero
 * timestamp and a null room_settings are both left out of the encoding and come back as those
 * defaults when decoded. equals and hashCode compare the nested message by its own equality,
 * together with any unknown-field bytes.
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

public class ChangeRoomPermRsp(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    public val timestamp: Long = 0L,
    @field:WireField(
        tag = 10,
        adapter = "com.dalrarel.biz.proto.RoomSettings#ADAPTER",
        jsonName = "roomSettings",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    public val room_settings: RoomSettings2? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ChangeRoomPermRsp, Nothing>(ADAPTER, unknownFields) {
    public override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ChangeRoomPermRsp) return false
        if (unknownFields != other.unknownFields) return false
        if (timestamp != other.timestamp) return false
        if (room_settings != other.room_settings) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + timestamp.hashCode()
            // A null room_settings adds 0, so it hashes like a nested message whose own hash is 0.
            // The result is cached in super.hashCode unless it comes out as 0.
            result = result * 37 + (room_settings?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """timestamp=$timestamp"""
        // timestamp is always printed, even when it is 0, while room_settings appears only when
        // set.
        if (room_settings != null) result += """room_settings=$room_settings"""
        return result.joinToString(prefix = "ChangeRoomPermRsp{", separator = ", ", postfix = "}")
    }

    public fun copy(
        timestamp: Long = this.timestamp,
        room_settings: RoomSettings2? = this.room_settings,
        unknownFields: ByteString = this.unknownFields,
    ): ChangeRoomPermRsp = ChangeRoomPermRsp(timestamp, room_settings, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<ChangeRoomPermRsp> = object :
                ProtoAdapter<ChangeRoomPermRsp>(FieldEncoding.LENGTH_DELIMITED, ChangeRoomPermRsp::class, "type.googleapis.com/api.darling.ChangeRoomPermRsp", Syntax.PROTO_3, null, "api/room.proto") {
            public override fun encodedSize(value: ChangeRoomPermRsp): Int {
                var size = value.unknownFields.size
                if (value.timestamp != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.timestamp)
                // Field 10 is length-delimited. Its key is 10 shifted left by 3 plus wire type 2,
                // which gives 82 and fits in one byte. encodedSizeWithTag adds the length prefix
                // and the nested message's size.
                if (value.room_settings != null) size += RoomSettings2.ADAPTER.encodedSizeWithTag(10, value.room_settings)
                return size
            }

            public override fun encode(writer: ProtoWriter, value: ChangeRoomPermRsp): Unit {
                if (value.timestamp != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timestamp)
                if (value.room_settings != null) RoomSettings2.ADAPTER.encodeWithTag(writer, 10, value.room_settings)
                writer.writeBytes(value.unknownFields)
            }

            public override fun encode(writer: ReverseProtoWriter, value: ChangeRoomPermRsp): Unit {
                writer.writeBytes(value.unknownFields)
                // Fields go in reverse tag order here because the reverse writer prepends. The
                // final bytes come out as timestamp, then room_settings, then unknown fields, the
                // same as the forward encode.
                if (value.room_settings != null) RoomSettings2.ADAPTER.encodeWithTag(writer, 10, value.room_settings)
                if (value.timestamp != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timestamp)
            }

            public override fun decode(reader: ProtoReader): ChangeRoomPermRsp {
                var timestamp: Long = 0L
                var room_settings: RoomSettings2? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> timestamp = ProtoAdapter.INT64.decode(reader)
                        // If tag 10 occurs more than once, the later decoded message replaces the
                        // earlier one rather than being merged into it.
                        10 -> room_settings = RoomSettings2.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ChangeRoomPermRsp(
                    timestamp = timestamp,
                    room_settings = room_settings,
                    unknownFields = unknownFields
                )
            }

            // Redaction recurses into the nested settings through their adapter and drops unknown
            // fields; timestamp is kept.
            public override fun redact(`value`: ChangeRoomPermRsp): ChangeRoomPermRsp = value.copy(
                room_settings = value.room_settings?.let(RoomSettings2.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}

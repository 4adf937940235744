/*
 * Holds a proto3 message with three optional nested messages (room info, room level and room
 * settings) and converts it to and from protobuf bytes through the companion ADAPTER. Encoding
 * writes the fields in tag order 1 to 3 and then appends any unrecognised bytes kept from an
 * earlier decode. The reverse writer produces the same bytes by visiting those parts backwards.
 * Decoding gathers each field into a local, sends other tags into unknownFields and builds one
 * instance. Equality, hashing and redaction all cover the three fields together with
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

/**
 * A field is null when its tag was absent on the wire. unknownFields keeps the bytes of tags other
 * than 1 to 3, so re-encoding a decoded message carries them along unchanged.
 */
class RoomDetail2(
    @field:WireField(
        tag = 1,
        adapter = "com.dalrarel.biz.proto.RoomInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "roomInfo",
        schemaIndex = 0,
    )
    val room_info: RoomInfo2? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.dalrarel.biz.proto.RoomLevel#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "roomLevel",
        schemaIndex = 1,
    )
    val room_level: RoomLevel2? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.dalrarel.biz.proto.RoomSettings#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "roomSettings",
        schemaIndex = 2,
    )
    val room_settings: RoomSettings2? = null,
    unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<RoomDetail2, Nothing>(ADAPTER, unknownFields) {
    /**
     * This always throws, so instances come only from the constructor or from ADAPTER.decode. To
     * change a field, construct a new instance.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RoomDetail2) return false
        // Preserved unknown bytes take part in equality. Two messages with equal fields but
        // different unknown tags are therefore not equal.
        if (unknownFields != other.unknownFields) return false
        if (room_info != other.room_info) return false
        if (room_level != other.room_level) return false
        if (room_settings != other.room_settings) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode field, where 0 means "not yet computed". A
        // hash that really works out to 0 is recomputed on every call, with the same result.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 before adding the next field, and a null field adds 0.
            // The field order therefore affects the result.
            result = result * 37 + (room_info?.hashCode() ?: 0)
            result = result * 37 + (room_level?.hashCode() ?: 0)
            result = result * 37 + (room_settings?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields are skipped and unknownFields is never printed, so a message holding only
        // unknown bytes prints with empty braces.
        if (room_info != null) result += """room_info=$room_info"""
        if (room_level != null) result += """room_level=$room_level"""
        if (room_settings != null) result += """room_settings=$room_settings"""
        return result.joinToString(prefix = "RoomDetail{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<RoomDetail2> = object : ProtoAdapter<RoomDetail2>(
            FieldEncoding.LENGTH_DELIMITED, 
            RoomDetail2::class, 
            "type.googleapis.com/api.darling.RoomDetail", 
            Syntax.PROTO_3, 
            null, 
            "api/comm.proto"
        ) {
            // The result must equal the exact number of bytes that encode writes, because a nested
            // message's length prefix is taken from it. Null fields add nothing, and a message
            // with no fields and no unknown bytes has size 0.
            override fun encodedSize(value: RoomDetail2): Int {
                var size = value.unknownFields.size
                if (value.room_info != null) size += RoomInfo2.ADAPTER.encodedSizeWithTag(1, value.room_info)
                if (value.room_level != null) size += RoomLevel2.ADAPTER.encodedSizeWithTag(2, value.room_level)
                if (value.room_settings != null) size += RoomSettings2.ADAPTER.encodedSizeWithTag(3, value.room_settings)
                return size
            }

            // Tags go out in ascending order, and the unknown bytes always come last.
            override fun encode(writer: ProtoWriter, value: RoomDetail2) {
                if (value.room_info != null) RoomInfo2.ADAPTER.encodeWithTag(writer, 1, value.room_info)
                if (value.room_level != null) RoomLevel2.ADAPTER.encodeWithTag(writer, 2, value.room_level)
                if (value.room_settings != null) RoomSettings2.ADAPTER.encodeWithTag(writer, 3, value.room_settings)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so it takes the parts in the
            // opposite order (unknown bytes, then 3, 2, 1). The finished output is byte-for-byte
            // the same as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: RoomDetail2) {
                writer.writeBytes(value.unknownFields)
                if (value.room_settings != null) RoomSettings2.ADAPTER.encodeWithTag(writer, 3, value.room_settings)
                if (value.room_level != null) RoomLevel2.ADAPTER.encodeWithTag(writer, 2, value.room_level)
                if (value.room_info != null) RoomInfo2.ADAPTER.encodeWithTag(writer, 1, value.room_info)
            }

            override fun decode(reader: ProtoReader): RoomDetail2 {
                var roomInfo: RoomInfo2? = null
                var roomLevel: RoomLevel2? = null
                var roomSettings: RoomSettings2? = null
                // forEachTag reads tags until the message ends and returns the bytes of every tag
                // handled by readUnknownField. If a tag appears twice, the later value replaces
                // the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                    1 -> roomInfo = RoomInfo2.ADAPTER.decode(reader)
                    2 -> roomLevel = RoomLevel2.ADAPTER.decode(reader)
                    3 -> roomSettings = RoomSettings2.ADAPTER.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
                return RoomDetail2(
                    room_info = roomInfo,
                    room_level = roomLevel,
                    room_settings = roomSettings,
                    unknownFields = unknownFields
                )
            }

            // Each present nested message is replaced by its own redacted form, null stays null,
            // and unknown bytes are dropped entirely.
            override fun redact(value: RoomDetail2): RoomDetail2 = RoomDetail2(
                room_info = value.room_info?.let(RoomInfo2.ADAPTER::redact),
                room_level = value.room_level?.let(RoomLevel2.ADAPTER::redact),
                room_settings = value.room_settings?.let(RoomSettings2.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
        
        private const val serialVersionUID: Long = 0L
    }
}

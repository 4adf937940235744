/*
 * Defines an immutable proto3 message with a 64-bit timestamp under tag 1 and an optional nested
 * RoomSettings2 under tag 10. It also keeps any bytes it did not recognise while decoding. The
 * companion ADAPTER does all the wire work: decode gathers tags into locals and then builds the
 * message, while encodedSize and both encode overloads skip default values. equals and hashCode
 * cover the same three parts (unknown bytes, timestamp and settings), so two decoded copies of the
 * same bytes compare equal.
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
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import okio.ByteString

class ChangeSeatPermRsp(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = OMIT_IDENTITY, schemaIndex = 0)
    val timestamp: Long = 0L,
    @field:WireField(tag = 10, adapter = "com.dalrarel.biz.proto.RoomSettings#ADAPTER", jsonName = "roomSettings", label = OMIT_IDENTITY, schemaIndex = 1)
    val roomSettings: RoomSettings2? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ChangeSeatPermRsp, Nothing>(ADAPTER, unknownFields) {

    /**
     * Always throws, so code that needs a changed instance must use copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Each argument defaults to the current value, so copy(timestamp = 5L) keeps roomSettings and
     * unknownFields as they are.
     */
    fun copy(
        timestamp: Long = this.timestamp,
        roomSettings: RoomSettings2? = this.roomSettings,
        unknownFields: ByteString = this.unknownFields
    ): ChangeSeatPermRsp = ChangeSeatPermRsp(timestamp, roomSettings, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ChangeSeatPermRsp) return false
        // Unknown bytes count toward equality, so two messages with the same known fields but
        // different retained unknown data are unequal.
        if (unknownFields != other.unknownFields) return false
        if (timestamp != other.timestamp) return false
        if (roomSettings != other.roomSettings) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // A stored 0 means not yet computed; if the real hash happens to be 0 it is recomputed on
        // every call, which is still correct.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + timestamp.hashCode()
            result = result * 37 + (roomSettings?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The timestamp is printed even when it is 0, so an empty message prints as
        // ChangeSeatPermRsp{timestamp=0}.
        result += """timestamp=$timestamp"""
        if (roomSettings != null) result += """room_settings=$roomSettings"""
        return result.joinToString(prefix = "ChangeSeatPermRsp{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ChangeSeatPermRsp> = object : ProtoAdapter<ChangeSeatPermRsp>(
            FieldEncoding.LENGTH_DELIMITED,
            ChangeSeatPermRsp::class,
            "type.googleapis.com/api.darling.ChangeSeatPermRsp",
            Syntax.PROTO_3,
            null,
            "api/room.proto"
        ) {
            override fun encodedSize(value: ChangeSeatPermRsp): Int {
                var size = value.unknownFields.size
                // These skip conditions must match encode exactly, or the reserved length prefix
                // would not match the written bytes. Timestamp 1 adds 2 bytes (key 8, value 1),
                // while a negative value such as -1 adds 11 bytes, because int64 varints
                // sign-extend to 10 bytes.
                if (value.timestamp != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.timestamp)
                if (value.roomSettings != null) size += RoomSettings2.ADAPTER.encodedSizeWithTag(10, value.roomSettings)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ChangeSeatPermRsp) {
                if (value.timestamp != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timestamp)
                if (value.roomSettings != null) RoomSettings2.ADAPTER.encodeWithTag(writer, 10, value.roomSettings)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: ChangeSeatPermRsp) {
                // The reverse writer fills its buffer from the end, so fields go in descending
                // order to give the same byte layout as the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.roomSettings != null) RoomSettings2.ADAPTER.encodeWithTag(writer, 10, value.roomSettings)
                if (value.timestamp != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timestamp)
            }

            override fun decode(reader: ProtoReader): ChangeSeatPermRsp {
                var timestamp = 0L
                var roomSettings: RoomSettings2? = null
                // Every tag that matches no branch is gathered by readUnknownField and returned
                // here, so it survives a decode and re-encode round trip.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> timestamp = ProtoAdapter.INT64.decode(reader)
                        // A repeated tag 10 replaces the earlier value here rather than merging
                        // the two.
                        10 -> roomSettings = RoomSettings2.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ChangeSeatPermRsp(
                    timestamp = timestamp,
                    roomSettings = roomSettings,
                    unknownFields = unknownFields
                )
            }

            // Keeps the timestamp, redacts the nested settings through their own adapter, and
            // drops unknown bytes, since their content is not known.
            override fun redact(value: ChangeSeatPermRsp): ChangeSeatPermRsp = value.copy(
                roomSettings = value.roomSettings?.let { RoomSettings2.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}

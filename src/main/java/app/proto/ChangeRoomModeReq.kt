/*
 * Holds two 64-bit room values as a proto3 message and turns it into protobuf bytes and back
 * through the ADAPTER in the companion object. encodedSize, both encode overloads and decode use
 * the same tags, 1 and 2. They also all leave out zero values, so a field set to 0 and a missing
 * field read back the same. Bytes for tags outside 1 and 2 are kept in unknownFields and written
 * back after the known fields. Only redact drops them, and both equals and the cached hash take
 * them into account.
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
import java.io.IOException

/**
 * Instances can't be changed after construction. Use copy to get a changed instance, because
 * newBuilder always throws.
 */
class ChangeRoomModeReq(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "roomId",
        schemaIndex = 0
    )
    val room_id: Long = 0L,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "roomModePublishId",
        schemaIndex = 1
    )
    val room_mode_publish_id: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ChangeRoomModeReq, Nothing>(ADAPTER, unknownFields) {
    /**
     * The return type is Nothing, so every call ends in an AssertionError.
     */
    public override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ChangeRoomModeReq) return false
        // Unknown bytes are compared first. Two messages with the same room values but different
        // kept tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (room_id != other.room_id) return false
        return room_mode_publish_id == other.room_mode_publish_id
    }

    override fun hashCode(): Int {
        // The superclass field caches the hash, and 0 means it has not been computed yet. A
        // message whose hash really is 0 is recomputed on every call and gets the same result each
        // time.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 before adding the next field.
            // Long.hashCode folds the high and low 32 bits together, so room_id = 5 adds 5.
            result = result * 37 + room_id.hashCode()
            result = result * 37 + room_mode_publish_id.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """room_id=$room_id"""
        result += """room_mode_publish_id=$room_mode_publish_id"""
        return result.joinToString(prefix = "ChangeRoomModeReq{", separator = ", ", postfix = "}")
    }

    fun copy(
        room_id: Long = this.room_id,
        room_mode_publish_id: Long = this.room_mode_publish_id,
        unknownFields: ByteString = this.unknownFields,
    ): ChangeRoomModeReq = ChangeRoomModeReq(room_id, room_mode_publish_id, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ChangeRoomModeReq> =
            object : ProtoAdapter<ChangeRoomModeReq>(
                FieldEncoding.LENGTH_DELIMITED, 
                ChangeRoomModeReq::class, 
                "type.googleapis.com/api.darling.ChangeRoomModeReq", 
                Syntax.PROTO_3, 
                null, 
                "api/room.proto"
            ) {
                override fun encodedSize(value: ChangeRoomModeReq): Int {
                    var size = value.unknownFields.size
                    // Each nonzero value costs one key byte plus its varint. For room_id = 300
                    // that is 1 + 2 = 3 bytes. A negative value such as -1 needs the full 10-byte
                    // varint, so it costs 11 bytes.
                    if (value.room_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.room_id)
                    if (value.room_mode_publish_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.room_mode_publish_id)
                    return size
                }

                @Throws(IOException::class)
                override fun encode(writer: ProtoWriter, value: ChangeRoomModeReq) {
                    if (value.room_id != 0L) {
                        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.room_id)
                    }
                    if (value.room_mode_publish_id != 0L) {
                        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.room_mode_publish_id)
                    }
                    // Unknown bytes go last, after the known tags, in the order they were read.
                    writer.writeBytes(value.unknownFields)
                }

                @Throws(IOException::class)
                override fun encode(writer: ReverseProtoWriter, value: ChangeRoomModeReq) {
                    // This writer fills its buffer from the end, so it writes the unknown bytes
                    // first and then the tags in descending order. The finished bytes match the
                    // forward encode.
                    writer.writeBytes(value.unknownFields)
                    if (value.room_mode_publish_id != 0L) {
                        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.room_mode_publish_id)
                    }
                    if (value.room_id != 0L) {
                        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.room_id)
                    }
                }

                @Throws(IOException::class)
                override fun decode(reader: ProtoReader): ChangeRoomModeReq {
                    var room_id: Long = 0L
                    var room_mode_publish_id: Long = 0L
                    // forEachTag runs the block once for each tag in the input and returns the
                    // bytes that readUnknownField captured. If a tag appears more than once, the
                    // last value read is kept.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> room_id = ProtoAdapter.INT64.decode(reader)
                            2 -> room_mode_publish_id = ProtoAdapter.INT64.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return ChangeRoomModeReq(
                        room_id = room_id,
                        room_mode_publish_id = room_mode_publish_id,
                        unknownFields = unknownFields
                    )
                }

                // Only the kept unknown bytes are cleared. Both room values stay as they are.
                override fun redact(value: ChangeRoomModeReq): ChangeRoomModeReq = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

        private const val serialVersionUID: Long = 0L
    }
}

/*
 * Defines a proto3 request message that carries a single 64-bit room id, plus the Wire adapter
 * that sizes, encodes, decodes and redacts it. The message is immutable. Its companion ADAPTER is
 * handed to the Message base class, so all serialization goes through that adapter. The adapter
 * writes the id under tag 1 only when it is non-zero. Unrecognized fields read during decode are
 * kept in unknownFields and written back after the id.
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
 * room_id defaults to 0, and proto3 treats 0 as absent: encode skips it and decode restores it
 * when tag 1 is missing, so an explicit 0 and a missing id look the same.
 */
class ListRoomModesByCategoryReq(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "roomId",
        schemaIndex = 0,
    )
    private val room_id: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListRoomModesByCategoryReq, Nothing>(ADAPTER, unknownFields) {
    val roomId: Long
        get() = room_id

    /**
     * This always throws, so new values must come from the constructor or from copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Keeps room_id and replaces only the unknown fields; redact relies on this to strip them.
     */
    fun copy(unknownFields: ByteString): ListRoomModesByCategoryReq =
        ListRoomModesByCategoryReq(room_id, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ListRoomModesByCategoryReq) return false
        if (unknownFields != other.unknownFields) return false
        return room_id == other.room_id
    }

    override fun hashCode(): Int {
        // The hash is cached in the base class field, and 0 means not yet computed; a message
        // whose computed hash is exactly 0 is recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + room_id.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """room_id=$room_id"""
        return result.joinToString(prefix = "ListRoomModesByCategoryReq{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ListRoomModesByCategoryReq> = object : ProtoAdapter<ListRoomModesByCategoryReq>(
            FieldEncoding.LENGTH_DELIMITED, 
            ListRoomModesByCategoryReq::class, 
            "type.googleapis.com/api.darling.ListRoomModesByCategoryReq", 
            Syntax.PROTO_3, 
            null, 
            "api/room_mode.proto"
        ) {
            override fun encodedSize(value: ListRoomModesByCategoryReq): Int {
                var size = value.unknownFields.size
                // Example: room id 300 costs one key byte plus a two-byte varint, 3 bytes in
                // total; a negative id always takes the full 10-byte varint, 11 bytes with the
                // key.
                if (value.room_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.room_id)
                return size
            }

            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: ListRoomModesByCategoryReq) {
                if (value.room_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.room_id)
                writer.writeBytes(value.unknownFields)
            }

            @Throws(IOException::class)
            override fun encode(writer: ReverseProtoWriter, value: ListRoomModesByCategoryReq) {
                // ReverseProtoWriter fills from the end, so writing unknown fields first and tag 1
                // last gives the same byte order as the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.room_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.room_id)
            }

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): ListRoomModesByCategoryReq {
                var roomId = 0L
                // forEachTag returns the bytes of every tag routed to readUnknownField; if tag 1
                // repeats, the later value wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> roomId = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ListRoomModesByCategoryReq(roomId, unknownFields)
            }

            // Redaction keeps the room id and only drops the unknown fields.
            override fun redact(value: ListRoomModesByCategoryReq): ListRoomModesByCategoryReq = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}

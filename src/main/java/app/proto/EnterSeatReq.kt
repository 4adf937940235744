/*
 * Defines an immutable proto3 request carrying three 64-bit numbers (room id, target seat index
 * and previous seat index), plus the Wire adapter that turns it into bytes and back. The Message
 * base holds the adapter, which the size, encode, decode and redact paths all use. A field equal
 * to 0 is never written, so a decoded message cannot tell an explicit 0 from an absent field.
 * Unrecognised tags survive a decode and re-encode in unknownFields.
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

class EnterSeatReq(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "roomId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val room_id: Long = 0L,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "seatIndex",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val seat_index: Long = 0L,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "seatIndexOld",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val seat_index_old: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<EnterSeatReq, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws; build new values with the constructor or copy.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    /**
     * Only the unknown bytes can be swapped here; the three numbers are carried over, which is all
     * redact needs.
     */
    fun copy(unknownFields: ByteString): EnterSeatReq =
        EnterSeatReq(room_id, seat_index, seat_index_old, unknownFields)

    /**
     * Unknown bytes are compared first, then each number in tag order.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EnterSeatReq) return false
        if (unknownFields != other.unknownFields) return false
        if (room_id != other.room_id) return false
        if (seat_index != other.seat_index) return false
        if (seat_index_old != other.seat_index_old) return false
        return true
    }

    override fun hashCode(): Int {
        // A 0 in the base cache means the hash has not been computed yet; the mixed result is
        // stored there so later calls reuse it.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + room_id.hashCode()
            result = result * 37 + seat_index.hashCode()
            result = result * 37 + seat_index_old.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // All three numbers are printed even when 0, unlike encode, which skips zero values.
        result += """room_id=$room_id"""
        result += """seat_index=$seat_index"""
        result += """seat_index_old=$seat_index_old"""
        return result.joinToString(prefix = "EnterSeatReq{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<EnterSeatReq> = object : ProtoAdapter<EnterSeatReq>(
            FieldEncoding.LENGTH_DELIMITED, 
            EnterSeatReq::class, 
            "type.googleapis.com/api.darling.EnterSeatReq", 
            Syntax.PROTO_3, 
            null, 
            "api/room.proto"
        ) {
            override fun encodedSize(value: EnterSeatReq): Int {
                var size = value.unknownFields.size
                // INT64 writes a negative value as a ten-byte varint, so a seat_index of -1 adds
                // 11 bytes (key plus value), while a value of 3 adds 2.
                if (value.room_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.room_id)
                if (value.seat_index != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.seat_index)
                if (value.seat_index_old != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.seat_index_old)
                return size
            }

            override fun encode(writer: ProtoWriter, value: EnterSeatReq) {
                if (value.room_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.room_id)
                if (value.seat_index != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.seat_index)
                if (value.seat_index_old != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.seat_index_old)
                writer.writeBytes(value.unknownFields)
            }

            // Written back to front: unknown bytes first, then tags 3, 2 and 1, so the finished
            // buffer matches the forward encode's order.
            override fun encode(writer: ReverseProtoWriter, value: EnterSeatReq) {
                writer.writeBytes(value.unknownFields)
                if (value.seat_index_old != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.seat_index_old)
                if (value.seat_index != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.seat_index)
                if (value.room_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.room_id)
            }

            override fun decode(reader: ProtoReader): EnterSeatReq {
                var room_id: Long = 0L
                var seat_index: Long = 0L
                var seat_index_old: Long = 0L
                // Each known tag overwrites its local variable, so a repeated tag keeps its last
                // value. Other tags are read into the unknown bytes that forEachTag returns.
                val unknownFields = reader.forEachTag { tag -> when (tag) {
                    1 -> room_id = ProtoAdapter.INT64.decode(reader)
                    2 -> seat_index = ProtoAdapter.INT64.decode(reader)
                    3 -> seat_index_old = ProtoAdapter.INT64.decode(reader)
                    else -> reader.readUnknownField(tag)
                } }
                return EnterSeatReq(
                    room_id = room_id,
                    seat_index = seat_index,
                    seat_index_old = seat_index_old,
                    unknownFields = unknownFields
                )
            }

            // No field of this message is redacted; only the unknown bytes are cleared.
            override fun redact(value: EnterSeatReq): EnterSeatReq = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
        private const val serialVersionUID: Long = 0L
    }
}

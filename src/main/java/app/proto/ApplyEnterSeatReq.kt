/*
 * Defines a proto3 request message that carries a room ID and a seat index, together with the Wire
 * adapter that turns it into bytes and back. Both fields default to zero, and a zero value is
 * never written, so a missing field decodes as 0. Tags the adapter does not recognise are kept in
 * unknownFields when decoding and written out again when encoding. Those unknown bytes also count
 * toward equality and the hash.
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
import kotlin.Long as JLong

/**
 * 上麦
 */
class ApplyEnterSeatReq(
	/**
	 * 房间ID
	 */
	@WireField(
		tag = 1,
		adapter = "com.squareup.wire.ProtoAdapter#INT64",
		label = WireField.Label.OMIT_IDENTITY,
		jsonName = "roomId",
		schemaIndex = 0,
	)
	val room_id: JLong = 0L,
	/**
	 * 麦位号
	 */
	@WireField(
		tag = 2,
		adapter = "com.squareup.wire.ProtoAdapter#INT64",
		label = WireField.Label.OMIT_IDENTITY,
		jsonName = "seatIndex",
		schemaIndex = 1,
	)
	val seat_index: JLong = 0L,
	unknownFields: ByteString = ByteString.EMPTY,
) : Message<ApplyEnterSeatReq, Nothing>(ADAPTER, unknownFields) {
	fun copy(
		room_id: JLong = this.room_id,
		seat_index: JLong = this.seat_index,
		unknownFields: ByteString = this.unknownFields,
	): ApplyEnterSeatReq = ApplyEnterSeatReq(room_id, seat_index, unknownFields)

	/**
	 * Always throws, so new values come from the constructor or copy, never from a builder.
	 */
	override fun newBuilder(): Nothing = throw
			AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

	override fun equals(other: Any?): Boolean {
		if (other === this) return true
		if (other !is ApplyEnterSeatReq) return false
		if (unknownFields != other.unknownFields) return false
		if (room_id != other.room_id) return false
		return seat_index == other.seat_index
	}

	override fun hashCode(): Int {
		// Cached in Message.hashCode; 0 means not computed yet.
		var result = super.hashCode
		// A hash that happens to work out to 0 is recomputed on every call, because 0 also marks
		// "not computed".
		if (result == 0) {
			result = unknownFields.hashCode()
			result = result * 37 + room_id.hashCode()
			result = result * 37 + seat_index.hashCode()
			super.hashCode = result
		}
		return result
	}

	override fun toString(): String {
		val result = mutableListOf<String>()
		result += """room_id=$room_id"""
		result += """seat_index=$seat_index"""
		return result.joinToString(prefix = "ApplyEnterSeatReq{", separator = ", ", postfix = "}")
	}

	companion object {
		@JvmField
		val ADAPTER: ProtoAdapter<ApplyEnterSeatReq> = object : ProtoAdapter<ApplyEnterSeatReq>(
			FieldEncoding.LENGTH_DELIMITED, 
			ApplyEnterSeatReq::class, 
			"type.googleapis.com/api.darling.ApplyEnterSeatReq", 
			Syntax.PROTO_3, 
			null, 
			"api/room.proto"
		) {
			override fun encodedSize(`value`: ApplyEnterSeatReq): Int {
				var size = value.unknownFields.size
				// This must match what encode writes: each non-zero field adds its tag byte plus
				// its varint bytes. For example, room 5 and seat 0 with no unknown bytes gives 2.
				if (value.room_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.room_id)
				if (value.seat_index != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.seat_index)
				return size
			}

			override fun encode(writer: ProtoWriter, `value`: ApplyEnterSeatReq) {
				if (value.room_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.room_id)
				if (value.seat_index != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.seat_index)
				writer.writeBytes(value.unknownFields)
			}

			// The reverse writer fills its buffer from the end, so this writes in the opposite
			// order to the forward encode to get the same bytes: room_id, then seat_index, then
			// unknown bytes.
			override fun encode(writer: ReverseProtoWriter, `value`: ApplyEnterSeatReq) {
				writer.writeBytes(value.unknownFields)
				if (value.seat_index != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.seat_index)
				if (value.room_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.room_id)
			}

			override fun decode(reader: ProtoReader): ApplyEnterSeatReq {
				var room_id: JLong = 0L
				var seat_index: JLong = 0L
				// Absent fields keep their zero defaults; if a tag repeats, the last value wins.
				val unknownFields = reader.forEachTag { tag ->
					when (tag) {
						1 -> room_id = ProtoAdapter.INT64.decode(reader)
						2 -> seat_index = ProtoAdapter.INT64.decode(reader)
						else -> reader.readUnknownField(tag)
					}
				}
				return ApplyEnterSeatReq(
					room_id = room_id,
					seat_index = seat_index,
					unknownFields = unknownFields
				)
			}

			// Redaction drops only the unknown bytes and keeps room and seat as they are.
			override fun redact(`value`: ApplyEnterSeatReq): ApplyEnterSeatReq = value.copy(
				unknownFields = ByteString.EMPTY
			)
		}
	}
}

/*
 * Carries a request to reject a seat invitation, made of a room_id and a seat_index, and reads and
 * writes it as proto3 through the companion ADAPTER. Both fields are INT64 and are left off the
 * wire when 0. A seat_index of 0 and a missing seat_index therefore decode to the same value.
 * decode starts both at 0 and overwrites them only when their tags arrive.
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
 * Immutable; use copy to get a changed instance.
 */
class RejectSeatInvitationReq(
	roomId: Long = 0L,
	seatIndex: Long = 0L,
	unknownFields: ByteString = ByteString.EMPTY
) : Message<RejectSeatInvitationReq, Nothing>(ADAPTER, unknownFields) {
	@WireField(
		tag = 1,
		adapter = "com.squareup.wire.ProtoAdapter#INT64",
		label = WireField.Label.OMIT_IDENTITY,
		jsonName = "roomId",
		schemaIndex = 0,
	)
	val room_id: Long = roomId

	@WireField(
		tag = 2,
		adapter = "com.squareup.wire.ProtoAdapter#INT64",
		label = WireField.Label.OMIT_IDENTITY,
		jsonName = "seatIndex",
		schemaIndex = 1,
	)
	/**
	 * Any Long is accepted, and a negative index is written as a ten-byte varint.
	 */
	val seat_index: Long = seatIndex

	override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

	override fun equals(other: Any?): Boolean {
		if (other === this) return true
		if (other !is RejectSeatInvitationReq) return false
		// Messages that differ only in unrecognised bytes still compare unequal.
		if (unknownFields != other.unknownFields) return false
		if (room_id != other.room_id) return false
		if (seat_index != other.seat_index) return false
		return true
	}

	override fun hashCode(): Int {
		var result = super.hashCode
		if (result == 0) {
			result = unknownFields.hashCode()
			// With room_id 5 and seat_index 7, the hash is ((u * 37) + 5) * 37 + 7, where u is the
			// hash of unknownFields.
			result = result * 37 + room_id.hashCode()
			result = result * 37 + seat_index.hashCode()
			super.hashCode = result
		}
		return result
	}

	override fun toString(): String {
		val result = mutableListOf<String>()
		// Both ids are printed even when 0.
		result += """room_id=$room_id"""
		result += """seat_index=$seat_index"""
		return result.joinToString(prefix = "RejectSeatInvitationReq{", separator = ", ", postfix = "}")
	}

	fun copy(
		roomId: Long = this.room_id,
		seatIndex: Long = this.seat_index,
		unknownFields: ByteString = this.unknownFields
	): RejectSeatInvitationReq = RejectSeatInvitationReq(roomId, seatIndex,
			unknownFields)

	companion object {
		@JvmField
		val ADAPTER: ProtoAdapter<RejectSeatInvitationReq> = object :
				ProtoAdapter<RejectSeatInvitationReq>(
			FieldEncoding.LENGTH_DELIMITED, 
			RejectSeatInvitationReq::class, 
			"type.googleapis.com/api.darling.RejectSeatInvitationReq", 
			Syntax.PROTO_3, 
			null, 
			"api/room.proto"
		) {
			// room_id 1 and seat_index 2 give 2 + 2 = 4 bytes, each a one-byte tag plus a one-byte
			// varint; zero ids add nothing.
			override fun encodedSize(value: RejectSeatInvitationReq): Int {
				var size = value.unknownFields.size
				if (value.room_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.room_id)
				if (value.seat_index != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.seat_index)
				return size
			}

			override fun encode(writer: ProtoWriter, value: RejectSeatInvitationReq) {
				if (value.room_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.room_id)
				if (value.seat_index != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.seat_index)
				writer.writeBytes(value.unknownFields)
			}

			// Fills from the end, so unknownFields and then tag 2 are written before tag 1, giving
			// the forward order in the finished bytes.
			override fun encode(writer: ReverseProtoWriter, value: RejectSeatInvitationReq) {
				writer.writeBytes(value.unknownFields)
				if (value.seat_index != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.seat_index)
				if (value.room_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.room_id)
			}

			override fun decode(reader: ProtoReader): RejectSeatInvitationReq {
				var roomId: Long = 0L
				var seatIndex: Long = 0L
				val unknownFields = reader.forEachTag { tag ->
					when (tag) {
						1 -> roomId = ProtoAdapter.INT64.decode(reader)
						2 -> seatIndex = ProtoAdapter.INT64.decode(reader)
						else -> reader.readUnknownField(tag)
					}
				}
				return RejectSeatInvitationReq(
					roomId = roomId,
					seatIndex = seatIndex,
					unknownFields = unknownFields
				)
			}

			// Drops only unknownFields; both ids are kept unchanged.
			override fun redact(value: RejectSeatInvitationReq): RejectSeatInvitationReq =
					value.copy(
				unknownFields = ByteString.EMPTY
			)
		}

		private const val serialVersionUID: Long = 0L
	}
}

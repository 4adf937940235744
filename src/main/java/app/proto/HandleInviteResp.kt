/*
 * Defines a proto3 response message holding a single room number, with the Wire adapter that
 * encodes and decodes it. A zero room number is never written, so an empty payload decodes to room
 * 0. Unrecognised tags are gathered into unknownFields when decoding and written back when
 * encoding, and they take part in equality and the hash.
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
 * The response body for HandleInvite API
 */
class HandleInviteResp(
	/**
	 * 房间号
	 */
	@WireField(
		tag = 1,
		adapter = "com.squareup.wire.ProtoAdapter#INT64",
		label = WireField.Label.OMIT_IDENTITY,
		jsonName = "roomId",
		schemaIndex = 0,
	)
	val room_id: JLong = 0L,
	unknownFields: ByteString = ByteString.EMPTY,
) : Message<HandleInviteResp, Nothing>(ADAPTER, unknownFields) {
	/**
	 * room_id is immutable, so a change means a new instance; omitted arguments keep this
	 * message's values.
	 */
	fun copy(room_id: JLong = this.room_id, unknownFields: ByteString = this.unknownFields):
			HandleInviteResp = HandleInviteResp(room_id, unknownFields)

	override fun newBuilder(): Nothing = throw
			AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

	override fun equals(other: Any?): Boolean {
		if (other === this) return true
		if (other !is HandleInviteResp) return false
		// Two replies for the same room are still unequal if they carried different unknown bytes.
		if (unknownFields != other.unknownFields) return false
		return room_id == other.room_id
	}

	override fun hashCode(): Int {
		// Cached in Message.hashCode; 0 means not computed yet.
		var result = super.hashCode
		// The hash is computed once and cached; a result of exactly 0 is recomputed on every call,
		// because 0 marks "not computed".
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
		return result.joinToString(prefix = "HandleInviteResp{", separator = ", ", postfix = "}")
	}

	companion object {
		@JvmField
		val ADAPTER: ProtoAdapter<HandleInviteResp> = object : ProtoAdapter<HandleInviteResp>(
			FieldEncoding.LENGTH_DELIMITED, 
			HandleInviteResp::class, 
			"type.googleapis.com/api.darling.HandleInviteResp", 
			Syntax.PROTO_3, 
			null, 
			"api/game.proto"
		) {
			override fun encodedSize(`value`: HandleInviteResp): Int {
				var size = value.unknownFields.size
				// This must agree with encode. For example, room 300 adds 3 bytes (one tag byte
				// and a two-byte varint), while room 0 adds nothing.
				if (value.room_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.room_id)
				return size
			}

			override fun encode(writer: ProtoWriter, `value`: HandleInviteResp) {
				if (value.room_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.room_id)
				writer.writeBytes(value.unknownFields)
			}

			override fun encode(writer: ReverseProtoWriter, `value`: HandleInviteResp) {
				// The reverse writer builds from the end, so the unknown bytes go in first here
				// and land after the room field in the output.
				writer.writeBytes(value.unknownFields)
				if (value.room_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.room_id)
			}

			override fun decode(reader: ProtoReader): HandleInviteResp {
				var room_id: JLong = 0L
				val unknownFields = reader.forEachTag { tag ->
					when (tag) {
						// If tag 1 repeats, the last value wins; if it is missing, room_id stays
						// 0.
						1 -> room_id = ProtoAdapter.INT64.decode(reader)
						else -> reader.readUnknownField(tag)
					}
				}
				return HandleInviteResp(
					room_id = room_id,
					unknownFields = unknownFields
				)
			}

			override fun redact(`value`: HandleInviteResp): HandleInviteResp = value.copy(
				unknownFields = ByteString.EMPTY
			)
		}
	}
}

/*
 * Holds a proto3 message with one int64 field, room_id at tag 1, plus any unrecognised fields, and
 * serializes it with Wire. The companion ADAPTER computes the size, writes in forward or reverse
 * order, decodes and redacts. The class adds copy, equality, a cached hash and a text form. A
 * room_id of 0 is the proto3 default, so it is left off the wire and decodes back as 0.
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

class ListRoomAdminRequest(
	@field:WireField(
		tag = 1,
		adapter = "com.squareup.wire.ProtoAdapter#INT64",
		label = WireField.Label.OMIT_IDENTITY,
		jsonName = "roomId",
		schemaIndex = 0)
	val room_id: Long = 0L,
	unknownFields: ByteString = ByteString.EMPTY
): Message<ListRoomAdminRequest, Nothing>(ADAPTER, unknownFields) {
	override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

	fun copy(
		room_id: Long = this.room_id,
		unknownFields: ByteString = this.unknownFields
	): ListRoomAdminRequest = ListRoomAdminRequest(room_id, unknownFields)

	override fun equals(other: Any?): Boolean {
		if (other === this) return true
		if (other !is ListRoomAdminRequest) return false
		if (unknownFields != other.unknownFields) return false
		if (room_id != other.room_id) return false
		return true
	}

	override fun hashCode(): Int {
		// The hash is cached in the base class field, and 0 means not yet computed. A message
		// whose hash really is 0 is therefore recomputed on every call. For example, with
		// unknownFields hash h and room_id 5, the result is h*37+5.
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
		// Only room_id is printed; unknown fields are left out of the text.
		result += """room_id=$room_id"""
		return result.joinToString(prefix = "ListRoomAdminReq{", separator = ", ", postfix = "}")
	}

	companion object {
		@JvmField
		val ADAPTER: ProtoAdapter<ListRoomAdminRequest> = object: ProtoAdapter<ListRoomAdminRequest>(FieldEncoding.LENGTH_DELIMITED, ListRoomAdminRequest::class, "type.googleapis.com/api.darling.ListRoomAdminReq", Syntax.PROTO_3, null, "api/room.proto") {
			override fun encodedSize(`value`: ListRoomAdminRequest): Int {
				var size = `value`.unknownFields.size
				// A zero room_id adds nothing to the size, which matches both encode methods
				// skipping it. Empty unknown fields with room_id 0 give a size of 0.
				if (`value`.room_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, `value`.room_id)
				return size
			}

			override fun encode(writer: ProtoWriter, `value`: ListRoomAdminRequest) {
				if (`value`.room_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, `value`.room_id)
				writer.writeBytes(`value`.unknownFields)
			}

			override fun encode(writer: ReverseProtoWriter, `value`: ListRoomAdminRequest) {
				// The reverse writer fills from the end, so unknown fields are written first here
				// and end up after tag 1. This gives the same byte order as the forward encode.
				writer.writeBytes(`value`.unknownFields)
				if (`value`.room_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, `value`.room_id)
			}

			@Suppress("UNCHECKED_CAST")
			override fun decode(reader: ProtoReader): ListRoomAdminRequest {
				var room_id: Long = 0L
				val token = reader.beginMessage()
				while (true) when (val tag = reader.nextTag()) {
					-1 -> break
					// If tag 1 appears more than once, each read overwrites the last, so the final
					// value wins.
					1 -> room_id = ProtoAdapter.INT64.decode(reader)
					else -> reader.readUnknownField(tag)
				}
				return ListRoomAdminRequest(room_id = room_id, unknownFields = reader.endMessageAndGetUnknownFields(token))
			}

			// Redaction keeps room_id and clears only the unknown fields.
			override fun redact(`value`: ListRoomAdminRequest): ListRoomAdminRequest = `value`.copy(unknownFields = ByteString.EMPTY)
		}

		private const val serialVersionUID: Long = 0L
	}
}

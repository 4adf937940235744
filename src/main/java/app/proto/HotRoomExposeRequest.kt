/*
 * Defines a protobuf message with no declared fields, serialized with Wire. Every field it decodes
 * is kept as unknown bytes and written back unchanged, so its size, equality and hash depend only
 * on those bytes. The companion ADAPTER is passed to the Message base class and handles all
 * encoding, decoding and redaction.
 */
package app.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax

import okio.ByteString

class HotRoomExposeRequest(
	unknownFields: ByteString = ByteString.EMPTY
): Message<HotRoomExposeRequest, Nothing>(ADAPTER, unknownFields) {
	/**
	 * This always throws, so instances must be made with the constructor.
	 */
	override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

	override fun equals(other: Any?): Boolean {
		if (other === this) return true
		if (other !is HotRoomExposeRequest) return false
		if (unknownFields != other.unknownFields) return false
		return true
	}

	override fun hashCode(): Int {
		return unknownFields.hashCode()
	}

	/**
	 * The text form shows only the message name and empty braces; the unknown bytes never appear
	 * in it.
	 */
	override fun toString(): String = "HotRoomExposeReq{}"

	companion object {
		@JvmField
		val ADAPTER: ProtoAdapter<HotRoomExposeRequest> = object: ProtoAdapter<HotRoomExposeRequest>(FieldEncoding.LENGTH_DELIMITED, HotRoomExposeRequest::class, "type.googleapis.com/api.darling.HotRoomExposeReq", Syntax.PROTO_3, null, "api/room_list.proto") {
			override fun encodedSize(`value`: HotRoomExposeRequest): Int {
				return `value`.unknownFields.size
			}

			override fun encode(writer: ProtoWriter, `value`: HotRoomExposeRequest) {
				writer.writeBytes(`value`.unknownFields)
			}

			override fun encode(writer: ReverseProtoWriter, `value`: HotRoomExposeRequest) {
				writer.writeBytes(`value`.unknownFields)
			}

			override fun decode(reader: ProtoReader): HotRoomExposeRequest {
				val token = reader.beginMessage()
				// Tags are read until nextTag returns -1 at the end of the message, and each one
				// goes to readUnknownField so its bytes are kept for re-encoding.
				while (true) {
					val tag = reader.nextTag();
					if (tag == -1) break
					reader.readUnknownField(tag)
				}
				return HotRoomExposeRequest(unknownFields = reader.endMessageAndGetUnknownFields(token))
			}

			// Redaction drops all unknown bytes, so a redacted value always equals a newly built
			// empty message.
			override fun redact(`value`: HotRoomExposeRequest): HotRoomExposeRequest = HotRoomExposeRequest(ByteString.EMPTY)
		}

		private const val serialVersionUID: Long = 0L
	}
}

/*
 * Wire protobuf message for a request that declares no fields, so its only content is
 * unknownFields, the raw bytes of any fields a decoder did not recognise. The companion ADAPTER
 * encodes, decodes, sizes and redacts it, and it keeps those bytes across a round trip. Equality,
 * hashing and encoding all depend on unknownFields alone.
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

class RoomCustomTagRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RoomCustomTagRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so instances are only built through the constructor or ADAPTER.decode.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Two instances are equal only when their unknown bytes match; any two decoded from empty input
   * are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RoomCustomTagRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * The text is fixed and never includes the unknown bytes.
   */
  override fun toString(): String = "GetRoomCustomTagReq{}"

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<RoomCustomTagRequest> = object : ProtoAdapter<RoomCustomTagRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      RoomCustomTagRequest::class, 
      "type.googleapis.com/api.darling.GetRoomCustomTagReq", 
      Syntax.PROTO_3, 
      null, 
      "api/room.proto"
    ) {
      override fun encodedSize(`value`: RoomCustomTagRequest): Int {
        // The size is just the length of the unknown bytes, so a message decoded from empty input
        // encodes to zero bytes.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: RoomCustomTagRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: RoomCustomTagRequest) {
        writer.writeBytes(value.unknownFields)
      }

      // Each tag goes to readUnknownField; for example, input carrying field 1 with value 5
      // decodes to a message whose unknownFields hold those bytes, and encode writes them back
      // out.
      override fun decode(reader: ProtoReader): RoomCustomTagRequest {
        val token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          if (tag == -1) break
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return RoomCustomTagRequest(
          unknownFields = reader.endMessageAndGetUnknownFields(token),
        )
      }

      // Redaction drops every unknown byte, leaving an empty message.
      override fun redact(`value`: RoomCustomTagRequest): RoomCustomTagRequest = RoomCustomTagRequest(
        unknownFields = ByteString.EMPTY
      )
    }

  }
}

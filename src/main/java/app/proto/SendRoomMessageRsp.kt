/*
 * Holds the response to sending a room message, which carries only a string message id under field
 * tag 10, and converts it through a Wire ProtoAdapter. encodedSize and both encode paths write the
 * id only when it is non-empty, followed by any unknown fields. decode reads until the message
 * ends, keeps unrecognized tags as raw bytes, and builds the response from them. Equality, hashing
 * and copy include those raw bytes.
 */
package app.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

public class SendRoomMessageRsp(
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "messageId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  public val message_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SendRoomMessageRsp, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Hidden from Kotlin, and it always throws, so changed values are made with copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SendRoomMessageRsp) return false
    if (unknownFields != other.unknownFields) return false
    if (message_id != other.message_id) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + message_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The id goes through sanitize before it is placed in the braces.
    result += """message_id=${sanitize(message_id)}"""
    return result.joinToString(prefix = "SendRoomMessageRsp{", separator = ", ", postfix = "}")
  }

  public fun copy(message_id: String = this.message_id, unknownFields: ByteString =
      this.unknownFields): SendRoomMessageRsp = SendRoomMessageRsp(message_id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SendRoomMessageRsp> = object : ProtoAdapter<SendRoomMessageRsp>(
      FieldEncoding.LENGTH_DELIMITED, 
      SendRoomMessageRsp::class, 
      "type.googleapis.com/api.darling.SendRoomMessageRsp", 
      PROTO_3, 
      null, 
      "api/room_msg.proto"
    ) {
      override fun encodedSize(value: SendRoomMessageRsp): Int {
        var size = value.unknownFields.size
        // For message_id "m1" this adds 4 bytes: key 82, a length byte of 2, then two UTF-8 bytes.
        if (value.message_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10,
            value.message_id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: SendRoomMessageRsp) {
        if (value.message_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.message_id)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: SendRoomMessageRsp) {
        writer.writeBytes(value.unknownFields)
        // Reverse writing puts the unknown bytes first in the calls so that they come last in the
        // output, after tag 10, as in the forward path.
        if (value.message_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.message_id)
      }

      override fun decode(reader: ProtoReader): SendRoomMessageRsp {
        var message_id: String = ""
        // Any tag other than 10 is passed to readUnknownField, and its bytes become the
        // unknownFields of the result.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            10 -> message_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SendRoomMessageRsp(
          message_id = message_id,
          unknownFields = unknownFields
        )
      }

      // The id is kept, and only unknown fields are cleared.
      override fun redact(value: SendRoomMessageRsp): SendRoomMessageRsp = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

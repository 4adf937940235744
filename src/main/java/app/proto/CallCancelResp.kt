/*
 * Represents a protobuf message with no declared fields, so an instance carries only the raw bytes
 * of whatever tags arrive. The companion ADAPTER decodes by collecting every tag as an unknown
 * field and encodes by writing those bytes back unchanged, so input survives a decode and
 * re-encode. Equality and hashing depend on those bytes alone, while toString always prints the
 * same empty text.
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

class CallCancelResp(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CallCancelResp, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so instances can only be made through the constructor or decoded by ADAPTER.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CallCancelResp) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "CallCancelResp{}"

  companion object {
    private const val serialVersionUID: Long = 0L

    @kotlin.jvm.JvmField
    val ADAPTER: ProtoAdapter<CallCancelResp> = object : ProtoAdapter<CallCancelResp>(
      FieldEncoding.LENGTH_DELIMITED, 
      CallCancelResp::class, 
      "type.googleapis.com/api.darling.CallCancelResp", 
      Syntax.PROTO_3, 
      null, 
      "api/chat.proto"
    ) {
      override fun encodedSize(`value`: CallCancelResp): Int {
        // The encoded size is exactly the retained byte count, so an empty message encodes to zero
        // bytes.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: CallCancelResp) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: CallCancelResp) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): CallCancelResp {
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return CallCancelResp(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: CallCancelResp): CallCancelResp = CallCancelResp(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}

/*
 * Models a protobuf request with no declared fields, so its whole content is whatever unknown
 * bytes it was decoded with or given. Encoding writes those bytes unchanged, and decoding gathers
 * every tag into them, so a default instance encodes to zero bytes.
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

class QuickReplyListRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<QuickReplyListRequest, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is QuickReplyListRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Unlike the other messages, this hash is not cached; it is recomputed from the unknown bytes on
   * each call.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * The text is fixed and never shows unknownFields, so instances that differ only in those bytes
   * print alike while equals tells them apart.
   */
  override fun toString(): String = "GetQuickReplyListReq{}"

  fun copy(unknownFields: ByteString = this.unknownFields): QuickReplyListRequest =
      QuickReplyListRequest(unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<QuickReplyListRequest> = object :
        ProtoAdapter<QuickReplyListRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      QuickReplyListRequest::class, 
      "type.googleapis.com/api.darling.GetQuickReplyListReq", 
      Syntax.PROTO_3, 
      null, 
      "api/chat_im.proto"
    ) {
      override fun encodedSize(value: QuickReplyListRequest): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: QuickReplyListRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: QuickReplyListRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): QuickReplyListRequest {
        // Every tag goes to readUnknownField whatever its number or wire type, so any input that
        // parses as protobuf yields an instance.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return QuickReplyListRequest(
          unknownFields = unknownFields
        )
      }

      // Emptying the unknown bytes leaves an instance equal to the default one.
      override fun redact(value: QuickReplyListRequest): QuickReplyListRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Represents a proto3 message with no declared fields, so its only content is whatever unknown
 * bytes were read. The companion ADAPTER decodes by storing every tag as unknownFields and encodes
 * by writing those bytes back unchanged. An incoming message therefore passes through intact even
 * when the sender included fields. Equality and hashing depend only on those bytes.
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

class InviteSendGiftResp(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<InviteSendGiftResp, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is InviteSendGiftResp) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Computed from the unknown bytes on every call, with no cache.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Always the same text, even when unknown bytes are present.
   */
  override fun toString(): String = "InviteSendGiftResp{}"

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<InviteSendGiftResp> = object : ProtoAdapter<InviteSendGiftResp>(
      FieldEncoding.LENGTH_DELIMITED, 
      InviteSendGiftResp::class, 
      "type.googleapis.com/api.darling.InviteSendGiftResp", 
      Syntax.PROTO_3, 
      null, 
      "api/chat_im.proto"
    ) {
      override fun encodedSize(value: InviteSendGiftResp): Int {
        // Equals the unknown byte count, so a default instance encodes to zero bytes.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: InviteSendGiftResp) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: InviteSendGiftResp) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): InviteSendGiftResp {
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return InviteSendGiftResp(
          unknownFields = unknownFields
        )
      }

      // Redaction leaves nothing, so the result is equal to a default instance.
      override fun redact(value: InviteSendGiftResp): InviteSendGiftResp = InviteSendGiftResp(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * A request message with no declared fields, whose only content is whatever unknown bytes it was
 * decoded with or built from. The companion ADAPTER writes those bytes back unchanged, and decode
 * sends every tag to readUnknownField.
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

class GetSudGameCodeReq(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetSudGameCodeReq, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetSudGameCodeReq) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Unlike the messages that have fields, this hash is not cached in super.hashCode and only
   * covers the unknown bytes.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * The text is constant because there are no fields to show, and the unknown bytes are not
   * printed.
   */
  override fun toString(): String = "GetSudGameCodeReq{}"

  fun copy(unknownFields: ByteString = this.unknownFields): GetSudGameCodeReq =
      GetSudGameCodeReq(unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetSudGameCodeReq> = object : ProtoAdapter<GetSudGameCodeReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetSudGameCodeReq::class, 
      "type.googleapis.com/api.darling.GetSudGameCodeReq", 
      Syntax.PROTO_3, 
      null,
      "api/game.proto"
    ) {
      // The encoded size equals the length of the unknown bytes, so a message built with no bytes
      // encodes to zero bytes.
      override fun encodedSize(`value`: GetSudGameCodeReq): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetSudGameCodeReq): Unit {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: GetSudGameCodeReq): Unit {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): GetSudGameCodeReq {
        // Every tag, known or not, is captured, so two decodes of the same bytes compare equal.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return GetSudGameCodeReq(
          unknownFields = unknownFields
        )
      }

      // Redaction drops every byte this message carries.
      override fun redact(`value`: GetSudGameCodeReq): GetSudGameCodeReq = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

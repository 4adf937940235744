/*
 * A message with no declared fields, so all of its content is whatever tags arrive on the wire.
 * Decode routes every tag to unknownFields, both encoders write those bytes back unchanged, and
 * equality and hashing depend only on them. Redact therefore yields an empty message.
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

class GameGuideExposeResponse(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GameGuideExposeResponse, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GameGuideExposeResponse) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * The hash is not cached here; it is recomputed from the unknown bytes on every call.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * The unknown bytes are never shown, so every instance prints the same text.
   */
  override fun toString(): String = "GameGuideExposeResp{}"

  fun copy(unknownFields: ByteString = this.unknownFields): GameGuideExposeResponse =
      GameGuideExposeResponse(unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GameGuideExposeResponse> = object :
        ProtoAdapter<GameGuideExposeResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GameGuideExposeResponse::class, 
      "type.googleapis.com/api.darling.GameGuideExposeResp", 
      Syntax.PROTO_3, 
      null, 
      "api/game.proto"
    ) {
      // The size is just the length of the preserved bytes, so an empty message encodes to zero
      // bytes.
      override fun encodedSize(`value`: GameGuideExposeResponse): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GameGuideExposeResponse) {
        writer.writeBytes(value.unknownFields)
      }

      // With a single chunk of bytes there is no field order to reverse, so both writers do the
      // same thing.
      override fun encode(writer: ReverseProtoWriter, `value`: GameGuideExposeResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): GameGuideExposeResponse {
        // Each tag is handed to readUnknownField, which keeps it in the returned bytes.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return GameGuideExposeResponse(
          unknownFields = unknownFields
        )
      }

      // Emptying unknownFields leaves nothing, so every redacted instance equals an empty message.
      override fun redact(`value`: GameGuideExposeResponse): GameGuideExposeResponse =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Represents a response message with no declared fields, so its whole content is whatever
 * unknownFields bytes were received. The Wire ADAPTER below reads and writes just those bytes.
 * Equality and hashing depend only on unknownFields, and toString always prints an empty body.
 */
package app.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import okio.ByteString

class GameGuideResp(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GameGuideResp, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GameGuideResp) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Computed from unknownFields on each call with no caching, so it agrees with equals, which
   * compares only those bytes.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "GameGuideResp{}"

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GameGuideResp> = object : ProtoAdapter<GameGuideResp>(
      FieldEncoding.LENGTH_DELIMITED, 
      GameGuideResp::class, 
      "type.googleapis.com/api.darling.GameGuideResp", 
      PROTO_3, 
      null, 
      "api/game.proto"
    ) {
      override fun encodedSize(value: GameGuideResp): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, value: GameGuideResp) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: GameGuideResp) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): GameGuideResp {
        // With no known tags, each tag read is handed to readUnknownField, so all input bytes end
        // up in unknownFields and re-encode as they were.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return GameGuideResp(
          unknownFields = unknownFields
        )
      }

      // Redacting leaves nothing, giving an instance equal to one built with no arguments.
      override fun redact(value: GameGuideResp): GameGuideResp = GameGuideResp(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

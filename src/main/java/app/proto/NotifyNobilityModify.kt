/*
 * Carries a message with no declared fields, so every tag read from the wire is kept as raw bytes
 * in unknownFields and written back unchanged. decode feeds each tag to readUnknownField, both
 * encode methods and encodedSize deal only with those bytes, and equality and hashing depend on
 * them alone.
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
import java.io.IOException
import okio.ByteString

class NotifyNobilityModify(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<NotifyNobilityModify, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are deprecated")
  override fun newBuilder(): Nothing = throw AssertionError(
    "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
  )

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NotifyNobilityModify) return false
    // Two instances are equal exactly when their unknown bytes match, since no other state exists.
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in super.hashCode, with 0 meaning not yet computed, so a real hash of 0
    // is recomputed each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * The list stays empty, so the text is always NotifyNobilityModify{} and unknown fields never
   * appear in it.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "NotifyNobilityModify{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields,
  ): NotifyNobilityModify = NotifyNobilityModify(unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<NotifyNobilityModify> = object : ProtoAdapter<NotifyNobilityModify>(
      FieldEncoding.LENGTH_DELIMITED,
      NotifyNobilityModify::class,
      "type.googleapis.com/api.darling.NotifyNobilityModify",
      Syntax.PROTO_3,
      null,
      "protobuf/api/darling/notify.proto"
    ) {
      override fun encodedSize(`value`: NotifyNobilityModify): Int {
        // The size equals the unknown byte count, matching what both encode methods write.
        var size = value.unknownFields.size
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, `value`: NotifyNobilityModify) {
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun encode(writer: ReverseProtoWriter, `value`: NotifyNobilityModify) {
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): NotifyNobilityModify {
        // Every tag, including a repeated one, is appended to unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return NotifyNobilityModify(
          unknownFields = unknownFields
        )
      }

      // Dropping unknownFields leaves an empty message that encodes to zero bytes.
      override fun redact(`value`: NotifyNobilityModify): NotifyNobilityModify = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Defines a proto3 request message with no declared fields, plus its Wire adapter. Its only
 * content is unknownFields: decoding collects every tag read into it, and encoding writes those
 * bytes back verbatim. An instance built with no arguments therefore encodes to zero bytes and
 * equals any other empty instance.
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

public class TickReq(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TickReq, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; use the constructor or copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TickReq) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "TickReq{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): TickReq =
      TickReq(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TickReq> = object : ProtoAdapter<TickReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      TickReq::class, 
      "type.googleapis.com/api.darling.TickReq", 
      Syntax.PROTO_3, 
      null, 
      "api/chat_match.proto"
    ) {
      override fun encodedSize(`value`: TickReq): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: TickReq) {
        writer.writeBytes(value.unknownFields)
      }

      // With only unknown bytes to write, forward and reverse encoding produce the same output.
      override fun encode(writer: ReverseProtoWriter, `value`: TickReq) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): TickReq {
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return TickReq(
          unknownFields = unknownFields
        )
      }

      // Redaction discards all content, since unknownFields is the only data this message holds.
      override fun redact(`value`: TickReq): TickReq = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

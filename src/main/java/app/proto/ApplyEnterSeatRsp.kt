/*
 * Defines a protobuf message for proto3 type api.darling.ApplyEnterSeatRsp that declares no
 * fields. Its only content is the unknown-field bytes, which it carries through unchanged. Its
 * ADAPTER sizes, encodes and decodes just those bytes, and equality and hash code depend on them
 * alone.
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

class ApplyEnterSeatRsp(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ApplyEnterSeatRsp, Nothing>(ADAPTER, unknownFields) {
  /**
   * Builders are unavailable here, so any call throws; construct instances directly instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ApplyEnterSeatRsp) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "ApplyEnterSeatRsp{}"

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ApplyEnterSeatRsp> = object : ProtoAdapter<ApplyEnterSeatRsp>(
      FieldEncoding.LENGTH_DELIMITED, 
      ApplyEnterSeatRsp::class, 
      "type.googleapis.com/api.darling.ApplyEnterSeatRsp", 
      Syntax.PROTO_3, 
      null, 
      "api/room.proto"
    ) {
      // The size is the length of the unknown bytes, for example 0 for an instance built with the
      // default ByteString.EMPTY.
      override fun encodedSize(`value`: ApplyEnterSeatRsp): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ApplyEnterSeatRsp) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: ApplyEnterSeatRsp) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ApplyEnterSeatRsp {
        // Every tag read is treated as unknown and kept, so fields the sender includes survive a
        // decode and re-encode.
        val unknownFields_ = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return ApplyEnterSeatRsp(
          unknownFields = unknownFields_
        )
      }

      // Redacting drops all unknown bytes, which leaves an empty message.
      override fun redact(`value`: ApplyEnterSeatRsp): ApplyEnterSeatRsp = ApplyEnterSeatRsp(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

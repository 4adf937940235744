/*
 * Defines an empty proto3 response message with no declared fields, together with its Wire
 * adapter. Anything found on the wire is kept as unknown fields. Equality, hashing and re-encoding
 * therefore depend only on those bytes, and redaction drops them.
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

class CancelApplyEnterSeatRsp(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CancelApplyEnterSeatRsp, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; instances are built with the constructor instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CancelApplyEnterSeatRsp) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Unknown-field content is not printed, so two messages that differ only in unknown bytes look
   * the same in logs.
   */
  override fun toString(): String = "CancelApplyEnterSeatRsp{}"

  companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CancelApplyEnterSeatRsp> = object :
        ProtoAdapter<CancelApplyEnterSeatRsp>(
      FieldEncoding.LENGTH_DELIMITED, 
      CancelApplyEnterSeatRsp::class, 
      "type.googleapis.com/api.darling.CancelApplyEnterSeatRsp", 
      Syntax.PROTO_3, 
      null, 
      "api/room.proto"
    ) {
      override fun encodedSize(value: CancelApplyEnterSeatRsp): Int {
        // The encoded size is just the retained unknown bytes; an instance with none encodes to
        // zero bytes.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: CancelApplyEnterSeatRsp) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: CancelApplyEnterSeatRsp) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): CancelApplyEnterSeatRsp {
        // Every tag read is stored as an unknown field, since the message declares none; an empty
        // payload gives an instance with empty unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          reader.readUnknownField(tag)
        }
        return CancelApplyEnterSeatRsp(
          unknownFields = unknownFields
        )
      }

      // Returns a fresh instance without the unknown bytes, so every redacted result equals every
      // other.
      override fun redact(value: CancelApplyEnterSeatRsp): CancelApplyEnterSeatRsp =
          CancelApplyEnterSeatRsp(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

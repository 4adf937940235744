/*
 * Represents a proto3 message with no declared fields, so only unknownFields is carried. Its
 * ADAPTER sizes, writes and reads just those bytes, and an instance with no unknown bytes encodes
 * to zero bytes.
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

class CancelGlobalMatchInviteResp(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CancelGlobalMatchInviteResp, Nothing>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CancelGlobalMatchInviteResp) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Not cached, since hashing the unknown bytes is the only work.
   */
  public override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Fixed text: unknown bytes are never printed.
   */
  public override fun toString(): String = "CancelGlobalMatchInviteResp{}"

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CancelGlobalMatchInviteResp> = object :
        ProtoAdapter<CancelGlobalMatchInviteResp>(
      FieldEncoding.LENGTH_DELIMITED, 
      CancelGlobalMatchInviteResp::class, 
      "type.googleapis.com/api.darling.CancelGlobalMatchInviteResp", 
      PROTO_3, 
      null, 
      "api/chat_match.proto"
    ) {
      // The size is just the unknown bytes, so an empty message has size 0.
      public override fun encodedSize(`value`: CancelGlobalMatchInviteResp): Int {
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: CancelGlobalMatchInviteResp): Unit {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: CancelGlobalMatchInviteResp):
          Unit {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): CancelGlobalMatchInviteResp {
        // Every tag is treated as unknown and kept, so nothing in the input is lost on re-encode.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return CancelGlobalMatchInviteResp(
          unknownFields = unknownFields
        )
      }

      // Redaction drops the unknown bytes, leaving an empty message.
      public override fun redact(`value`: CancelGlobalMatchInviteResp):
          CancelGlobalMatchInviteResp = CancelGlobalMatchInviteResp(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

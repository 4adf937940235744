/*
 * Models an empty reply to rejecting a seat invitation. It declares no fields, so its only content
 * is whatever tags were read as unknown. The companion ADAPTER writes those bytes back verbatim,
 * which keeps fields from the sender intact across decode and re-encode. An instance built with
 * the defaults encodes to zero bytes.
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

class RejectSeatInvitationRsp(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RejectSeatInvitationRsp, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; new instances come from the constructor or copy().
   */
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(unknownFields: ByteString = this.unknownFields): RejectSeatInvitationRsp =
      RejectSeatInvitationRsp(unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RejectSeatInvitationRsp) return false
    // With no declared fields, equality and the hash depend only on the preserved unknown bytes.
    if (unknownFields != other.unknownFields) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Unknown fields are not printed, so two unequal instances print the same text.
   */
  public override fun toString(): String = "RejectSeatInvitationRsp{}"

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<RejectSeatInvitationRsp> = object :
        ProtoAdapter<RejectSeatInvitationRsp>(
      FieldEncoding.LENGTH_DELIMITED, 
      RejectSeatInvitationRsp::class, 
      "type.googleapis.com/api.darling.RejectSeatInvitationRsp", 
      Syntax.PROTO_3, 
      null, 
      "api/room.proto"
    ) {
      public override fun encodedSize(value: RejectSeatInvitationRsp): Int {
        // The size is exactly the length of the preserved unknown bytes, which is 0 for a default
        // instance.
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, value: RejectSeatInvitationRsp): Unit {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: RejectSeatInvitationRsp):
          Unit {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): RejectSeatInvitationRsp {
        // Every tag goes to readUnknownField, so no field is interpreted and all fields read end
        // up in the returned unknown bytes.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return RejectSeatInvitationRsp(
          unknownFields = unknownFields
        )
      }

      // Redaction clears the only content, giving a value equal to RejectSeatInvitationRsp().
      public override fun redact(value: RejectSeatInvitationRsp): RejectSeatInvitationRsp =
          value.copy(unknownFields = ByteString.EMPTY)
    }
  }
}

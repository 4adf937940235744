/*
 * Models a response with no fields of its own, so all of its content is whatever bytes arrive in
 * unknownFields. Decoding routes every tag into unknownFields, and encoding writes those bytes
 * back unchanged. Redact returns an instance with them dropped.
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

public class SetRoomAdminRsp(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SetRoomAdminRsp, Nothing>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SetRoomAdminRsp) return false
    // With no other fields, two responses are equal only when their preserved unknown bytes match.
    if (unknownFields != other.unknownFields) return false
    return true
  }

  public override fun hashCode(): Int {
    // Caches the hash in super.hashCode, with 0 meaning not yet computed. A real hash of 0 is
    // recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // The list stays empty, so the text is always the class name followed by empty braces,
    // whatever unknownFields hold.
    return result.joinToString(prefix = "SetRoomAdminRsp{", separator = ", ", postfix = "}")
  }

  public fun copy(unknownFields: ByteString = this.unknownFields): SetRoomAdminRsp =
      SetRoomAdminRsp(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SetRoomAdminRsp> = object : ProtoAdapter<SetRoomAdminRsp>(
      FieldEncoding.LENGTH_DELIMITED, 
      SetRoomAdminRsp::class, 
      "type.googleapis.com/api.darling.SetRoomAdminRsp", 
      PROTO_3, 
      null, 
      "api/room.proto"
    ) {
      public override fun encodedSize(`value`: SetRoomAdminRsp): Int {
        // The encoded size is exactly the number of preserved bytes.
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: SetRoomAdminRsp) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: SetRoomAdminRsp) {
        // With a single write, the forward and reverse encoders produce the same bytes.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): SetRoomAdminRsp {
        // No tag is recognised, so every field read is appended to unknownFields.
        val unknownFields = reader.forEachTag { tag -> reader.readUnknownField(tag) }
        return SetRoomAdminRsp(
          unknownFields = unknownFields
        )
      }

      // The result carries no content and encodes to zero bytes.
      public override fun redact(`value`: SetRoomAdminRsp): SetRoomAdminRsp = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

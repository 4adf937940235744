/*
 * Defines a proto3 request message with no declared fields, together with its Wire adapter.
 * Everything read from the wire lands in unknownFields, and encoding writes those bytes back
 * unchanged. The encoded size is therefore their length, so an empty instance encodes to zero
 * bytes.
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

public class GetCallVideoCardReq(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetCallVideoCardReq, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetCallVideoCardReq) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * The hash is not cached in super.hashCode; it comes straight from unknownFields, matching
   * equals, which compares only those bytes.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "GetCallVideoCardReq{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): GetCallVideoCardReq =
      GetCallVideoCardReq(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetCallVideoCardReq> = object :
        ProtoAdapter<GetCallVideoCardReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetCallVideoCardReq::class, 
      "type.googleapis.com/api.darling.GetCallVideoCardReq", 
      Syntax.PROTO_3, 
      null, 
      "api/chat_im.proto"
    ) {
      override fun encodedSize(`value`: GetCallVideoCardReq): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetCallVideoCardReq) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: GetCallVideoCardReq) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): GetCallVideoCardReq {
        // Every tag is treated as unknown, so any fields sent by a peer with a richer schema are
        // kept whole for re-encoding.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return GetCallVideoCardReq(
          unknownFields = unknownFields
        )
      }

      // Emptying unknownFields leaves a message equal to one built with no arguments.
      override fun redact(`value`: GetCallVideoCardReq): GetCallVideoCardReq = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

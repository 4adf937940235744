/*
 * Defines a proto3 request message with no declared fields, whose only content is whatever unknown
 * fields it carries, together with its Wire ProtoAdapter.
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

public class GetVisitorNumReq(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetVisitorNumReq, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; instances are created through the constructor instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * With no declared fields, two instances are equal only when their unknownFields bytes match.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetVisitorNumReq) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "GetVisitorNumReq{}"

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetVisitorNumReq> = object : ProtoAdapter<GetVisitorNumReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetVisitorNumReq::class, 
      "type.googleapis.com/api.darling.GetVisitorNumReq", 
      Syntax.PROTO_3, 
      null, 
      "api/follow.proto"
    ) {
      // The size is just the unknown bytes; for example, a message decoded with 5 unknown bytes
      // encodes to 5 bytes.
      override fun encodedSize(value: GetVisitorNumReq): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetVisitorNumReq) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: GetVisitorNumReq) {
        writer.writeBytes(value.unknownFields)
      }

      // Every tag read is kept as an unknown field, so any fields present in the input survive a
      // decode followed by a re-encode.
      override fun decode(reader: ProtoReader): GetVisitorNumReq {
        val unknownFields = reader.forEachTag { tag ->
          reader.readUnknownField(tag)
        }
        return GetVisitorNumReq(unknownFields)
      }

      // Redaction drops all unknown fields, returning an empty message.
      override fun redact(`value`: GetVisitorNumReq): GetVisitorNumReq = GetVisitorNumReq(ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}

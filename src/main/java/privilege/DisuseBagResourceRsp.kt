/*
 * Defines an empty protobuf response message for the Wire runtime. It has no declared fields and
 * keeps only the unknown-field bytes read from the wire, so a message from a newer schema still
 * round-trips its extra data. The companion ADAPTER does all sizing, encoding and decoding, and
 * instances compare, hash and print by those bytes alone.
 */
package privilege

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class DisuseBagResourceRsp(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<DisuseBagResourceRsp, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so instances are built through the constructor only.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DisuseBagResourceRsp) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "DisuseBagResourceRsp{}"

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<DisuseBagResourceRsp> = object : ProtoAdapter<DisuseBagResourceRsp>(
      FieldEncoding.LENGTH_DELIMITED, 
      DisuseBagResourceRsp::class, 
      "type.googleapis.com/api.privilege.v2.DisuseBagResourceRsp", 
      Syntax.PROTO_3, 
      null, 
      "protobuf/api/privilege/v2/bag.proto"
    ) {
      // The size is exactly the retained unknown bytes, so an empty message encodes to zero bytes.
      override fun encodedSize(value: DisuseBagResourceRsp): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: DisuseBagResourceRsp) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: DisuseBagResourceRsp) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): DisuseBagResourceRsp {
        // Every tag is unknown here, so each field is read and kept verbatim.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return DisuseBagResourceRsp(
          unknownFields = unknownFields
        )
      }

      // Redaction drops the retained bytes and leaves an empty message.
      override fun redact(value: DisuseBagResourceRsp): DisuseBagResourceRsp = DisuseBagResourceRsp(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}

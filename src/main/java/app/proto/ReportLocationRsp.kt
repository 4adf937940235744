/*
 * Represents a proto3 response with no declared fields. Everything read is kept in unknownFields
 * and written back unchanged by the Wire adapter in the companion.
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

class ReportLocationRsp(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ReportLocationRsp, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ReportLocationRsp) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Computed straight from unknownFields on each call rather than through the base class cache.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Prints no unknown bytes, so two unequal instances give the same text.
   */
  override fun toString(): String = "ReportLocationRsp{}"

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ReportLocationRsp> = object : ProtoAdapter<ReportLocationRsp>(
      FieldEncoding.LENGTH_DELIMITED, 
      ReportLocationRsp::class, 
      "type.googleapis.com/api.darling.ReportLocationRsp", 
      Syntax.PROTO_3, 
      null, 
      "api/nearby.proto"
    ) {
      // The size is only the unknown bytes, so a response with none encodes to zero bytes.
      override fun encodedSize(value: ReportLocationRsp): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: ReportLocationRsp) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: ReportLocationRsp) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ReportLocationRsp {
        // Every tag is unknown here, so each field read goes to readUnknownField and is collected.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return ReportLocationRsp(
          unknownFields = unknownFields
        )
      }

      // Always yields an instance equal to a freshly built empty one.
      override fun redact(value: ReportLocationRsp): ReportLocationRsp = ReportLocationRsp(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Defines a proto3 request with no declared fields, so its only content is the unknown-field
 * bytes. The companion ADAPTER writes those bytes back unchanged, reads every incoming tag as
 * unknown, and redacts to an empty instance.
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

class GetRyTokenReq(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetRyTokenReq, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetRyTokenReq) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Not cached, unlike the hash in messages with fields; it is recomputed from the unknown bytes
   * on every call.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Always prints the same text, even when unknown bytes are present.
   */
  override fun toString(): String = "GetRyTokenReq{}"

  companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetRyTokenReq> = object : ProtoAdapter<GetRyTokenReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetRyTokenReq::class, 
      "type.googleapis.com/api.darling.GetRyTokenReq", 
      Syntax.PROTO_3, 
      null, 
      "api/chat_im.proto"
    ) {
      override fun encodedSize(value: GetRyTokenReq): Int {
        var size = value.unknownFields.size
        // Size is just the unknown bytes, so an instance built with defaults encodes to zero
        // bytes.
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetRyTokenReq) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: GetRyTokenReq) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): GetRyTokenReq {
        // readUnknownField is passed as the per-tag handler, so every tag in the input, whatever
        // its number, is kept in the returned unknown bytes.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return GetRyTokenReq(
          unknownFields = unknownFields
        )
      }

      // Redaction strips the only content this message has, leaving an instance equal to
      // GetRyTokenReq().
      override fun redact(value: GetRyTokenReq): GetRyTokenReq = GetRyTokenReq(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

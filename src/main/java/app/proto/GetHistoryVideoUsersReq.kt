/*
 * Models a request with no declared fields, so the Wire ADAPTER here only moves unknownFields
 * bytes. A default instance therefore encodes to zero bytes, and any received bytes are carried
 * through untouched. equals, hashCode and toString never look past unknownFields, and redact drops
 * even those.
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

class GetHistoryVideoUsersReq(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetHistoryVideoUsersReq, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetHistoryVideoUsersReq) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "GetHistoryVideoUsersReq{}"

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetHistoryVideoUsersReq> = object : ProtoAdapter<GetHistoryVideoUsersReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetHistoryVideoUsersReq::class, 
      "type.googleapis.com/api.darling.GetHistoryVideoUsersReq", 
      PROTO_3, 
      null, 
      "api/chat_im.proto"
    ) {
      // The size equals unknownFields.size because nothing else is written; for a default instance
      // both are 0.
      override fun encodedSize(value: GetHistoryVideoUsersReq): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, value: GetHistoryVideoUsersReq) {
        writer.writeBytes(value.unknownFields)
      }

      // Only one write happens, so the reverse writer needs no ordering beyond that of the forward
      // version.
      override fun encode(writer: ReverseProtoWriter, value: GetHistoryVideoUsersReq) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): GetHistoryVideoUsersReq {
        // Every tag goes to readUnknownField. An empty input yields an empty ByteString and an
        // instance equal to GetHistoryVideoUsersReq().
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return GetHistoryVideoUsersReq(
          unknownFields = unknownFields
        )
      }

      override fun redact(value: GetHistoryVideoUsersReq): GetHistoryVideoUsersReq = GetHistoryVideoUsersReq(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

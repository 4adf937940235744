/*
 * Models a logout request that declares no fields and only carries the unknown fields it was
 * decoded with, together with its companion ADAPTER. Decoding turns every incoming tag into an
 * unknown field, and both encode paths write those bytes back unchanged, so extra data round-trips
 * while redaction discards it.
 */
package account2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

public class LogoutReq(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LogoutReq, Nothing>(ADAPTER, unknownFields) {
  /**
   * The class has no builder, so any call throws AssertionError; build it with the constructor.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Only the unknown-field bytes are compared, so two default requests are always equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LogoutReq) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "LogoutReq{}"

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<LogoutReq> = object : ProtoAdapter<LogoutReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      LogoutReq::class, 
      "type.googleapis.com/pbaccount.LogoutReq", 
      Syntax.PROTO_3, 
      null, 
      "protobuf/api/account/account.proto"
    ) {
      // The encoded size equals the unknown-field length: 0 for a default request.
      override fun encodedSize(`value`: LogoutReq): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: LogoutReq) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: LogoutReq) {
        writer.writeBytes(value.unknownFields)
      }

      // Every tag is routed to readUnknownField, so no input is rejected for holding fields
      // unknown to this class.
      override fun decode(reader: ProtoReader): LogoutReq {
        val unknownFields = reader.forEachTag(reader::readUnknownField) 
        return LogoutReq(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: LogoutReq): LogoutReq = LogoutReq(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}

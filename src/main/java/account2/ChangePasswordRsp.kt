/*
 * Models a response with no declared fields that only holds the unknown fields it was decoded
 * with, plus the companion ADAPTER that reads, writes, sizes and redacts it under proto3 rules.
 * Decoding stores every tag as an unknown field, and both encode paths write those bytes back
 * unchanged, so data from a sender with a richer schema survives a round trip.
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

public class ChangePasswordRsp(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ChangePasswordRsp, Nothing>(ADAPTER, unknownFields) {
  /**
   * The class has no builder, so any call throws AssertionError; create instances through the
   * constructor.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Equality depends only on the unknown-field bytes, so two decoded responses match only when
   * they carried identical extra data.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ChangePasswordRsp) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "ChangePasswordRsp{}"

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<ChangePasswordRsp> = object : ProtoAdapter<ChangePasswordRsp>(
      FieldEncoding.LENGTH_DELIMITED, 
      ChangePasswordRsp::class, 
      "type.googleapis.com/pbaccount.ChangePasswordRsp", 
      Syntax.PROTO_3, 
      null, 
      "protobuf/api/account/account.proto"
    ) {
      // With no declared fields, the size is just the unknown bytes: 0 for a freshly constructed
      // response.
      override fun encodedSize(`value`: ChangePasswordRsp): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ChangePasswordRsp) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: ChangePasswordRsp) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ChangePasswordRsp {
        val unknownFields = reader.forEachTag(reader::readUnknownField) 
        return ChangePasswordRsp(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: ChangePasswordRsp): ChangePasswordRsp = ChangePasswordRsp(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}

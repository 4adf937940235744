/*
 * Defines a response message with no declared fields, together with its Wire codec. Whatever bytes
 * arrive are held only as unknownFields, which decode collects, encode writes back and redact
 * clears, so equality, hashing and size all follow those bytes alone.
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

/**
 * An instance built with the default argument carries no bytes and encodes to an empty payload.
 */
class UnBlockUserResp(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<UnBlockUserResp, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; " +
        "see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UnBlockUserResp) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * This hash is not cached; it is recomputed from the unknown bytes on each call.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Prints no content, even when unknown bytes are held.
   */
  override fun toString(): String = "UnBlockUserResp{}"

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UnBlockUserResp> = object :
        ProtoAdapter<UnBlockUserResp>(
      FieldEncoding.LENGTH_DELIMITED, 
      UnBlockUserResp::class, 
      "type.googleapis.com/api.darling.UnBlockUserResp", 
      Syntax.PROTO_3, 
      null, 
      "api/biz_user.proto"
    ) {
      // Equals the byte length of unknownFields, so an instance from the default constructor
      // reports 0.
      override fun encodedSize(value: UnBlockUserResp): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: UnBlockUserResp) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: UnBlockUserResp) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): UnBlockUserResp {
        // Every tag, whatever its number, goes to readUnknownField, so any field a sender adds is
        // kept rather than lost.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return UnBlockUserResp(
          unknownFields = unknownFields
        )
      }

      // Drops every retained byte, so a redacted response always equals UnBlockUserResp().
      override fun redact(value: UnBlockUserResp): UnBlockUserResp = UnBlockUserResp(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

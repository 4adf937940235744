/*
 * Represents a response message with no declared fields, so all of its content is whatever bytes
 * arrive as unknown fields. The companion ADAPTER decodes every tag into unknownFields and writes
 * those bytes back unchanged. This lets fields from a newer schema survive a decode and re-encode.
 * Equality, hashing, size and redaction all depend only on unknownFields.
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

class BlockUserResp(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<BlockUserResp, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BlockUserResp) return false
    // With no declared fields, two instances are equal exactly when their retained unknown bytes
    // match, so decoding empty input gives an instance equal to the default one.
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The list is never filled, so this always yields BlockUserResp{} and never shows the unknown
    // field bytes.
    return result.joinToString(prefix = "BlockUserResp{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BlockUserResp> = object : ProtoAdapter<BlockUserResp>(
      FieldEncoding.LENGTH_DELIMITED, 
      BlockUserResp::class, 
      "type.googleapis.com/api.darling.BlockUserResp", 
      Syntax.PROTO_3, 
      null, 
      "api/biz_user.proto"
    ) {
      override fun encodedSize(value: BlockUserResp): Int {
        var size = value.unknownFields.size
        // The size is only the unknown bytes' length, so a default instance encodes to 0 bytes.
        return size
      }

      override fun encode(writer: ProtoWriter, value: BlockUserResp) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: BlockUserResp) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): BlockUserResp {
        // Every tag goes to readUnknownField, and empty input leaves unknownFields as
        // ByteString.EMPTY.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return BlockUserResp(
          unknownFields = unknownFields
        )
      }

      // Clearing unknownFields leaves nothing, so the redacted result always equals a default
      // instance.
      override fun redact(value: BlockUserResp): BlockUserResp = BlockUserResp(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

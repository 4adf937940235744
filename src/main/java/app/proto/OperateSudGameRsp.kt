/*
 * Models a response with no declared fields: its only content is whatever unrecognised bytes
 * arrive. The companion ADAPTER decodes every tag into unknownFields and writes those bytes back
 * unchanged, so an empty response encodes to zero bytes.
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

class OperateSudGameRsp(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<OperateSudGameRsp, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * With no declared fields, two responses are equal exactly when their unknown bytes are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OperateSudGameRsp) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Always yields "OperateSudGameRsp{}", whatever unknown bytes are held.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "OperateSudGameRsp{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<OperateSudGameRsp> = object : ProtoAdapter<OperateSudGameRsp>(
      FieldEncoding.LENGTH_DELIMITED, 
      OperateSudGameRsp::class, 
      "type.googleapis.com/api.darling.OperateSudGameRsp", 
      Syntax.PROTO_3, 
      null, 
      "api/game.proto"
    ) {
      // The size is just the length of the unknown bytes, 0 for a default instance.
      override fun encodedSize(value: OperateSudGameRsp): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: OperateSudGameRsp) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: OperateSudGameRsp) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): OperateSudGameRsp {
        // Every tag is unknown to this type, so each one goes through readUnknownField and ends up
        // in unknownFields.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return OperateSudGameRsp(
          unknownFields = unknownFields
        )
      }

      // Redacting leaves a response equal to a freshly constructed default one.
      override fun redact(value: OperateSudGameRsp): OperateSudGameRsp = OperateSudGameRsp(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

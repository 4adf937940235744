/*
 * Wraps a single proto3 string field, reqData, as an immutable Wire message whose companion
 * ADAPTER sizes, encodes, decodes and redacts it. An empty reqData is never written. Tags the
 * decoder does not know are kept as raw bytes in unknownFields and written back after the known
 * field, so a decode-then-encode round trip keeps them. equals and hashCode both cover those
 * bytes, and the hash is cached in the base class after the first call.
 */
package app.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

class ApmUploadLogMsg(
	@WireField(
		tag = 1,
		adapter = "com.squareup.wire.ProtoAdapter#STRING",
		label = WireField.Label.OMIT_IDENTITY,
		jsonName = "reqData",
		schemaIndex = 0
	)
  val reqData: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ApmUploadLogMsg, Nothing>(ADAPTER, unknownFields) {

  fun copy(unknownFields: ByteString): ApmUploadLogMsg =
      ApmUploadLogMsg(reqData, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ApmUploadLogMsg) return false
    // Unknown bytes count toward equality, so two messages with the same reqData but different
    // extra fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (reqData != other.reqData) return false
    return true
  }

  public override fun hashCode(): Int {
    // Zero means the hash is not yet computed, so a message whose hash really works out to 0
    // recomputes it on every call.
    if (super.hashCode != 0) return super.hashCode
    var result = unknownFields.hashCode()
    result = result * 37 + reqData.hashCode()
    super.hashCode = result
    return result
  }

  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """req_data=${sanitize(reqData)}"""
    return result.joinToString(prefix = "ApmUploadLogMsg{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ApmUploadLogMsg> = object :
        ProtoAdapter<ApmUploadLogMsg>(
      FieldEncoding.LENGTH_DELIMITED,
      ApmUploadLogMsg::class,
      "type.googleapis.com/api.darling.ApmUploadLogMsg",
      Syntax.PROTO_3,
      null,
      "api/notify.proto"
    ) {
      override fun encodedSize(value: ApmUploadLogMsg): Int {
        var size = value.unknownFields.size
        // A present field costs one tag byte, plus the varint length, plus the UTF-8 bytes;
        // reqData "abc" adds 1 + 1 + 3 = 5.
        if (value.reqData != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.reqData)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ApmUploadLogMsg) {
        if (value.reqData != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.reqData)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so writing unknownFields first puts them
      // last and gives the same bytes as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: ApmUploadLogMsg) {
        writer.writeBytes(value.unknownFields)
        if (value.reqData != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.reqData)
      }

      override fun decode(reader: ProtoReader): ApmUploadLogMsg {
        var reqData: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last value read wins.
            1 -> reqData = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ApmUploadLogMsg(
          reqData = reqData,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared; reqData is kept as it is.
      override fun redact(value: ApmUploadLogMsg): ApmUploadLogMsg =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}

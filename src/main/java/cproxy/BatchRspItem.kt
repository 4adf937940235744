/*
 * Defines a proto3 message with two fields: an optional result of type RspNotifyControl under tag
 * 1 and a raw response body under tag 2. The companion ADAPTER encodes and decodes it using Wire's
 * ProtoAdapter. The constructor passes ADAPTER and the unknown bytes on to Message. equals,
 * hashCode and toString work over the same fields that the adapter writes. Tags the adapter does
 * not recognize are kept in unknownFields, so they survive a decode and re-encode.
 */
package cproxy

import com.live.darling.libs.scommon.RspNotifyControl
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class BatchRspItem(
  @field:WireField(
      tag = 1,
      adapter = "com.live.darling.libs.scommon.RspNotifyControl#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
  )
  val result: RspNotifyControl? = null,
  @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "rspBody",
      schemaIndex = 1,
  )
  val rsp_body: ByteString = ByteString.EMPTY,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BatchRspItem, Nothing>(ADAPTER, unknownFields) {
  /**
   * There is no builder: this always throws AssertionError, so callers change fields through copy
   * instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Any argument left out keeps this instance's value, and the result is a new instance.
   */
  fun copy(result: RspNotifyControl? = this.result, rsp_body: ByteString = this.rsp_body,
      unknownFields: ByteString = this.unknownFields): BatchRspItem = BatchRspItem(result, rsp_body,
      unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BatchRspItem) return false
    if (unknownFields != other.unknownFields) return false
    if (result != other.result) return false
    if (rsp_body != other.rsp_body) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode stays 0 until the hash is first computed, and then it caches the value. An
    // instance whose hash works out to exactly 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null result adds the hash of null, which is 0.
      result = result * 37 + this.result.hashCode()
      result = result * 37 + rsp_body.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // result is left out of the text when it is null, but rsp_body is always printed.
    if (this.result != null) result += """result=${this.result}"""
    result += """rsp_body=$rsp_body"""
    return result.joinToString(prefix = "BatchRspItem{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BatchRspItem> = object : ProtoAdapter<BatchRspItem>(
      FieldEncoding.LENGTH_DELIMITED, 
      BatchRspItem::class, 
      "type.googleapis.com/cproxy.BatchRspItem", 
      Syntax.PROTO_3, 
      null, 
      "protobuf/api/common/cproxy.proto"
    ) {
      // Proto3 presence rules apply here: a null result and an empty body write nothing. These
      // conditions must match the ones in both encode methods, or the computed size will disagree
      // with the bytes written.
      override fun encodedSize(value: BatchRspItem): Int {
        var size = value.unknownFields.size
        if (value.result != null) size += RspNotifyControl.ADAPTER.encodedSizeWithTag(1, value.result)
        if (value.rsp_body != ByteString.EMPTY) size += BYTES.encodedSizeWithTag(2, value.rsp_body)
        return size
      }

      override fun encode(writer: ProtoWriter, value: BatchRspItem) {
        if (value.result != null) RspNotifyControl.ADAPTER.encodeWithTag(writer, 1, value.result)
        if (value.rsp_body != ByteString.EMPTY) BYTES.encodeWithTag(writer, 2, value.rsp_body)
        writer.writeBytes(value.unknownFields)
      }

      // Writes back to front: unknown fields first, then tag 2, then tag 1. The finished bytes
      // therefore come out in the same order the forward encoder produces.
      override fun encode(writer: ReverseProtoWriter, value: BatchRspItem) {
        writer.writeBytes(value.unknownFields)
        if (value.rsp_body != ByteString.EMPTY) BYTES.encodeWithTag(writer, 2, value.rsp_body)
        if (value.result != null) RspNotifyControl.ADAPTER.encodeWithTag(writer, 1, value.result)
      }

      override fun decode(reader: ProtoReader): BatchRspItem {
        var result: RspNotifyControl? = null
        var rsp_body: ByteString = ByteString.EMPTY
        // forEachTag returns the bytes of every tag that readUnknownField consumed. If tag 1 or
        // tag 2 appears more than once, the later value replaces the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> result = RspNotifyControl.ADAPTER.decode(reader)
            2 -> rsp_body = BYTES.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BatchRspItem(
          result = result,
          rsp_body = rsp_body,
          unknownFields = unknownFields
        )
      }

      // Redacts the nested result through its own adapter and drops unknown fields. rsp_body is
      // kept unchanged.
      override fun redact(value: BatchRspItem): BatchRspItem = value.copy(
        result = value.result?.let(RspNotifyControl.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

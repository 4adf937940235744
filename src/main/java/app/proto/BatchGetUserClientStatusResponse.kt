/*
 * Holds a batch of UserClientStatus entries as a proto3 message and converts it to and from the
 * wire format through the ADAPTER in its companion. Decoding appends each tag-1 element in arrival
 * order and keeps any other tag as raw unknownFields bytes. Encoding writes the list back under
 * tag 1, followed by those bytes, so unrecognised data survives a decode and re-encode. Instances
 * are immutable, and two are equal only when both the list and the unknown bytes match.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class BatchGetUserClientStatusResponse(
  datas: List<UserClientStatus> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BatchGetUserClientStatusResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.dalrarel.biz.proto.UserClientStatus#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * Stored as an immutable copy, so later changes to the caller's list do not reach this message.
   */
  val datas: List<UserClientStatus> = immutableCopyOf("datas", datas)

  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BatchGetUserClientStatusResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (datas != other.datas) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result, and 0 means it has not been computed yet, so a hash that
    // happens to come out as 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + datas.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so a message with no entries prints as
    // BatchGetUserClientStatusResp{}.
    if (datas.isNotEmpty()) result += """datas=$datas"""
    return result.joinToString(prefix = "BatchGetUserClientStatusResp{", separator = ", ",
        postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BatchGetUserClientStatusResponse> = object :
        ProtoAdapter<BatchGetUserClientStatusResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      BatchGetUserClientStatusResponse::class, 
      "type.googleapis.com/api.darling.BatchGetUserClientStatusResp", 
      Syntax.PROTO_3, 
      null, 
      "api/biz_user.proto"
    ) {
      override fun encodedSize(value: BatchGetUserClientStatusResponse): Int {
        // Each element costs one key byte (tag 1, length-delimited), a varint length and its own
        // bytes. Two elements of 3 bytes each give 2 × (1 + 1 + 3) = 10, plus the unknown bytes.
        var size = value.unknownFields.size + UserClientStatus.ADAPTER.asRepeated().encodedSizeWithTag(1, value.datas)
        return size
      }

      override fun encode(writer: ProtoWriter, value: BatchGetUserClientStatusResponse) {
        UserClientStatus.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.datas)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the unknown bytes are written first
      // here. They then land after the list, which matches the forward encoder's output.
      override fun encode(writer: ReverseProtoWriter, value: BatchGetUserClientStatusResponse) {
        writer.writeBytes(value.unknownFields)
        UserClientStatus.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.datas)
      }

      override fun decode(reader: ProtoReader): BatchGetUserClientStatusResponse {
        val datas = mutableListOf<UserClientStatus>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated field may arrive as several separate entries. Each entry adds one
            // element, so the order on the wire is kept.
            1 -> datas.add(UserClientStatus.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return BatchGetUserClientStatusResponse(
          datas = datas,
          unknownFields = unknownFields
        )
      }

      // Each element is redacted through its own adapter, and the unknown bytes are dropped.
      override fun redact(value: BatchGetUserClientStatusResponse): BatchGetUserClientStatusResponse = BatchGetUserClientStatusResponse(
        datas = value.datas.redactElements(UserClientStatus.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

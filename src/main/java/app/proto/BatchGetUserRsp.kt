/*
 * Holds a protobuf response carrying a list of BizUserInfo2 records under field tag 10, plus any
 * unrecognised fields kept as raw bytes. The companion ADAPTER converts instances to and from
 * proto3 wire bytes and hands each element to BizUserInfo2.ADAPTER. equals, hashCode and toString
 * read the same two values. copy and redact build new instances rather than changing this one,
 * since newBuilder always throws.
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

class BatchGetUserRsp(
  userInfos: List<BizUserInfo2> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BatchGetUserRsp, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 10,
    adapter = "com.dalrarel.biz.proto.BizUserInfo#ADAPTER",
    jsonName = "userInfos",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * Copied at construction into a list that cannot be modified, so later changes to the caller's
   * list do not reach this message.
   */
  val userInfos: List<BizUserInfo2> = immutableCopyOf("user_infos", userInfos)

  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(userInfos: List<BizUserInfo2> = this.userInfos, unknownFields: ByteString =
      this.unknownFields): BatchGetUserRsp = BatchGetUserRsp(userInfos, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BatchGetUserRsp) return false
    if (unknownFields != other.unknownFields) return false
    if (userInfos != other.userInfos) return false
    return true
  }

  /**
   * Caches the result in the inherited hashCode field, where 0 means not yet computed, so a value
   * that truly hashes to 0 is recomputed on every call. Example: an unknownFields hash of 5 and a
   * list hash of 2 give 5 * 37 + 2 = 187.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + userInfos.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list adds nothing, so a message with no users prints as BatchGetUserRsp{}.
    if (userInfos.isNotEmpty()) result += """user_infos=$userInfos"""
    return result.joinToString(prefix = "BatchGetUserRsp{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BatchGetUserRsp> = object : ProtoAdapter<BatchGetUserRsp>(
      FieldEncoding.LENGTH_DELIMITED, 
      BatchGetUserRsp::class, 
      "type.googleapis.com/api.darling.BatchGetUserRsp",
      Syntax.PROTO_3, 
      null, 
      "api/biz_user.proto"
    ) {
      // Must equal what encode writes: the raw unknown bytes plus, for each element, its tag,
      // length prefix and body. An empty list adds 0.
      override fun encodedSize(value: BatchGetUserRsp): Int {
        var size = value.unknownFields.size
        size += BizUserInfo2.ADAPTER.asRepeated().encodedSizeWithTag(10, value.userInfos)
        return size
      }

      override fun encode(writer: ProtoWriter, value: BatchGetUserRsp) {
        BizUserInfo2.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.userInfos)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the steps run opposite to the forward
      // encode and give the same final byte order.
      override fun encode(writer: ReverseProtoWriter, value: BatchGetUserRsp) {
        writer.writeBytes(value.unknownFields)
        BizUserInfo2.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.userInfos)
      }

      override fun decode(reader: ProtoReader): BatchGetUserRsp {
        val userInfos = mutableListOf<BizUserInfo2>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-10 occurrence is one element, appended in the order read. Every other tag
            // goes through readUnknownField and is returned by forEachTag as unknownFields.
            10 -> userInfos.add(BizUserInfo2.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return BatchGetUserRsp(
          userInfos = userInfos,
          unknownFields = unknownFields
        )
      }

      // Each element is redacted with BizUserInfo2's own adapter, in addition to dropping this
      // message's unknown fields.
      override fun redact(value: BatchGetUserRsp): BatchGetUserRsp = value.copy(
        userInfos = value.userInfos.redactElements(BizUserInfo2.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

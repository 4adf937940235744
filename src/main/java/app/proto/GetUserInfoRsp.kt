/*
 * Holds one protobuf response whose single optional field, a nested user record at tag 10, is
 * written only when non-null; the companion ADAPTER sizes, encodes, decodes and redacts it. Bytes
 * under any other tag are kept in unknownFields and written back after the user record, so a value
 * that is decoded and re-encoded keeps fields this class does not model.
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
import okio.ByteString

class GetUserInfoRsp(
  @field:WireField(
    tag = 10,
    adapter = "com.dalrarel.biz.proto.BizUserInfo#ADAPTER",
    jsonName = "userInfo",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val user_info: BizUserInfo2? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetUserInfoRsp, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetUserInfoRsp) return false
    if (unknownFields != other.unknownFields) return false
    if (user_info != other.user_info) return false
    return true
  }

  /**
   * Cached in the inherited hashCode field, with 0 meaning unset; an absent user contributes 0 to
   * the sum.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (user_info?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // With no user, the output is just the prefix and the closing brace.
    if (user_info != null) result += """user_info=$user_info"""
    return result.joinToString(
      prefix = "GetUserInfoRsp{",
      separator = ", ",
      postfix = "}",
    )
  }

  fun copy(user_info: BizUserInfo2? = this.user_info, unknownFields: ByteString =
      this.unknownFields): GetUserInfoRsp = GetUserInfoRsp(user_info, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetUserInfoRsp> = object : ProtoAdapter<GetUserInfoRsp>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetUserInfoRsp::class, 
      "type.googleapis.com/api.darling.GetUserInfoRsp", 
      Syntax.PROTO_3, 
      null, 
      "api/biz_user.proto"
    ) {
      // Tag 10 with length-delimited encoding takes a one-byte key, so a nested record of 5 bytes
      // adds 7: the key, one length byte, then the 5 bytes.
      override fun encodedSize(value: GetUserInfoRsp): Int {
        var size = value.unknownFields.size
        if (value.user_info != null) size += BizUserInfo2.ADAPTER.encodedSizeWithTag(10,
            value.user_info)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetUserInfoRsp) {
        if (value.user_info != null) BizUserInfo2.ADAPTER.encodeWithTag(writer, 10, value.user_info)
        writer.writeBytes(value.unknownFields)
      }

      // The order is reversed relative to the forward encode because the reverse writer prepends,
      // which gives the same final layout.
      override fun encode(writer: ReverseProtoWriter, value: GetUserInfoRsp) {
        writer.writeBytes(value.unknownFields)
        if (value.user_info != null) BizUserInfo2.ADAPTER.encodeWithTag(writer, 10, value.user_info)
      }

      override fun decode(reader: ProtoReader): GetUserInfoRsp {
        var userInfo: BizUserInfo2? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 10 replaces the earlier record rather than merging with it.
            10 -> userInfo = BizUserInfo2.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetUserInfoRsp(
          user_info = userInfo,
          unknownFields = unknownFields
        )
      }

      // Redacts the nested user through its own adapter and drops all unknown bytes.
      override fun redact(value: GetUserInfoRsp): GetUserInfoRsp = value.copy(
        user_info = value.user_info?.let(BizUserInfo2.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Represents a proto3 response carrying one optional nested BizUserInfo2 at tag 10, plus
 * unknownFields. Its ADAPTER writes the nested message only when it is not null and delegates its
 * encoding, decoding and redaction to BizUserInfo2.ADAPTER. A missing tag 10 decodes to null, so
 * "absent" and "null" are the same state.
 */
package app.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import okio.ByteString

class UpdateUserInfoRsp(
  @field:WireField(
    tag = 10,
    adapter = "com.dalrarel.biz.proto.BizUserInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "userInfo",
    schemaIndex = 0,
  )
  val user_info: BizUserInfo2? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UpdateUserInfoRsp, Nothing>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  /**
   * Equality of the nested message is decided by BizUserInfo2's own equals.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateUserInfoRsp) return false
    if (unknownFields != other.unknownFields) return false
    if (user_info != other.user_info) return false
    return true
  }

  /**
   * Cached in the base class; 0 means not computed yet. A null user_info adds 0, so the result is
   * then h * 37 for unknown-bytes hash h.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (user_info?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Null is left out, so an empty response prints as "UpdateUserInfoRsp{}".
    if (user_info != null) result += """user_info=$user_info"""
    return result.joinToString(prefix = "UpdateUserInfoRsp{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UpdateUserInfoRsp> = object :
        ProtoAdapter<UpdateUserInfoRsp>(
      FieldEncoding.LENGTH_DELIMITED, 
      UpdateUserInfoRsp::class, 
      "type.googleapis.com/api.darling.UpdateUserInfoRsp", 
      PROTO_3, 
      null, 
      "api/biz_user.proto"
    ) {
      // The nested message is counted with its tag-10 header only when present, matching the null
      // test used in both encode methods.
      public override fun encodedSize(`value`: UpdateUserInfoRsp): Int {
        var size = value.unknownFields.size
        if (value.user_info != null) size += BizUserInfo2.ADAPTER.encodedSizeWithTag(10,
            value.user_info)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: UpdateUserInfoRsp): Unit {
        if (value.user_info != null) BizUserInfo2.ADAPTER.encodeWithTag(writer, 10, value.user_info)
        writer.writeBytes(value.unknownFields)
      }

      // Unknown bytes go first here so they come out after tag 10 in the finished output.
      public override fun encode(writer: ReverseProtoWriter, value: UpdateUserInfoRsp): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.user_info != null) BizUserInfo2.ADAPTER.encodeWithTag(writer, 10, value.user_info)
      }

      public override fun decode(reader: ProtoReader): UpdateUserInfoRsp {
        var user_info: BizUserInfo2? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-10 record is decoded on its own and assigned, so if tag 10 repeats, the
            // last record replaces earlier ones instead of being merged with them.
            10 -> user_info = BizUserInfo2.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UpdateUserInfoRsp(
          user_info = user_info,
          unknownFields = unknownFields
        )
      }

      // The nested message goes through BizUserInfo2's own redact rather than being copied as is,
      // so its redaction rules also apply. The unknown bytes of this message are dropped.
      public override fun redact(`value`: UpdateUserInfoRsp): UpdateUserInfoRsp = UpdateUserInfoRsp(
        user_info = value.user_info?.let(BizUserInfo2.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serialization version for the Serializable Message base.
     */
    private const val serialVersionUID: Long = 0L
  }
}

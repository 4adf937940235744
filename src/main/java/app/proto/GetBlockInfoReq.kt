/*
 * Carries a single target user ID for a block-info request and converts it to and from proto3
 * bytes through the companion ADAPTER. The ID sits under tag 2 and tag 1 is unused, so incoming
 * bytes carrying a tag 1 end up in unknownFields rather than in targetUid.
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

class GetBlockInfoReq(
  /**
   * 用户ID
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "targetUid",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val targetUid: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetBlockInfoReq, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; use copy to change targetUid.
   */
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(targetUid: Long = this.targetUid, unknownFields: ByteString = this.unknownFields):
      GetBlockInfoReq = GetBlockInfoReq(targetUid, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetBlockInfoReq) return false
    if (unknownFields != other.unknownFields) return false
    if (targetUid != other.targetUid) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // The hash is cached in the base class, where 0 doubles as the not-yet-computed marker.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + targetUid.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """target_uid=${targetUid}"""
    return result.joinToString(prefix = "GetBlockInfoReq{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetBlockInfoReq> = object : ProtoAdapter<GetBlockInfoReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetBlockInfoReq::class, 
      "type.googleapis.com/api.darling.GetBlockInfoReq", 
      PROTO_3, 
      null, 
      "api/biz_user.proto"
    ) {
      // A targetUid of 0 adds nothing, so an all-default message with no unknown bytes encodes to
      // zero bytes. An ID of 300 needs one tag byte and a two-byte varint, 3 bytes in all.
      public override fun encodedSize(`value`: GetBlockInfoReq): Int {
        var size = value.unknownFields.size
        if (value.targetUid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.targetUid)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetBlockInfoReq) {
        // Because 0 is never written, a receiver cannot tell an unset targetUid from an explicit
        // 0.
        if (value.targetUid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.targetUid)
        writer.writeBytes(value.unknownFields)
      }

      // Unknown bytes are written first because the reverse writer works back to front, so in the
      // final output they still come after the targetUid field.
      public override fun encode(writer: ReverseProtoWriter, `value`: GetBlockInfoReq) {
        writer.writeBytes(value.unknownFields)
        if (value.targetUid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.targetUid)
      }

      // Repeated tag-2 entries overwrite each other, leaving the last one; any other tag is kept
      // as unknown bytes.
      public override fun decode(reader: ProtoReader): GetBlockInfoReq {
        var targetUid: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            2 -> targetUid = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetBlockInfoReq(
          targetUid = targetUid,
          unknownFields = unknownFields
        )
      }

      // Redaction only drops unknownFields; targetUid is kept unchanged.
      public override fun redact(`value`: GetBlockInfoReq): GetBlockInfoReq = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

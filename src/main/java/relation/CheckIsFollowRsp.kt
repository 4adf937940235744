/*
 * Models a proto3 response carrying one follow flag, paired with a companion ProtoAdapter that
 * sizes, encodes, decodes and redacts it. Field 1 is written only when the flag is true; a false
 * flag is absent on the wire, and the decoder's default restores it as false. Unrecognized tags
 * are collected into unknownFields on decode and re-emitted after field 1 on encode, and they take
 * part in equals and hashCode.
 */
package relation

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import okio.ByteString

class CheckIsFollowRsp(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val isFollow: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<CheckIsFollowRsp, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; use copy to derive changed instances.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """isFollow=$isFollow"""
    return result.joinToString(prefix = "CheckIsFollowRsp{", separator = ", ", postfix = "}")
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CheckIsFollowRsp) return false
    if (unknownFields != other.unknownFields) return false
    return isFollow == other.isFollow
  }

  public override fun hashCode(): Int {
    // Cached in super.hashCode, with 0 as the not-yet-computed marker. Boolean hashes to 1231 for
    // true and 1237 for false, so with unknown bytes hashing to h, a true flag gives h * 37 +
    // 1231.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + isFollow.hashCode()
      super.hashCode = result
    }
    return result
  }

  public fun copy(isFollow: Boolean = this.isFollow, unknownFields: ByteString = this.unknownFields):
      CheckIsFollowRsp = CheckIsFollowRsp(isFollow, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CheckIsFollowRsp> =
        object : ProtoAdapter<CheckIsFollowRsp>(
      FieldEncoding.LENGTH_DELIMITED, 
      CheckIsFollowRsp::class, 
      "type.googleapis.com/comm.api.relation.CheckIsFollowRsp", 
      PROTO_3, 
      null, 
      "protobuf/api/relation/user_follow.proto"
    ) {
      public override fun encodedSize(value: CheckIsFollowRsp): Int {
        var size = value.unknownFields.size
        // A true flag adds 2 bytes: one key byte and one varint byte holding 1.
        if (value.isFollow != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1,
            value.isFollow)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: CheckIsFollowRsp) {
        if (value.isFollow != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.isFollow)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: CheckIsFollowRsp) {
        // Unknown bytes are written first because the reverse writer prepends, which leaves them
        // after field 1, as in the forward encoder.
        writer.writeBytes(value.unknownFields)
        if (value.isFollow != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.isFollow)
      }

      public override fun decode(reader: ProtoReader): CheckIsFollowRsp {
        var isFollow: Boolean = false
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 overwrites the earlier value, so the last one read is kept.
            1 -> isFollow = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CheckIsFollowRsp(
          isFollow = isFollow,
          unknownFields = unknownFields
        )
      }

      // Redaction clears only unknownFields and leaves isFollow intact.
      public override fun redact(value: CheckIsFollowRsp): CheckIsFollowRsp = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
    private const val serialVersionUID: Long = 0L
  }
}

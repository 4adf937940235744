/*
 * Models a proto3 request holding one 64-bit target uid, and pairs it with a companion
 * ProtoAdapter that sizes, encodes, decodes and redacts it. Field 1 is left off the wire when it
 * is zero, so a default instance encodes to just its unknown bytes. Tags the decoder does not
 * recognize are kept in unknownFields and written back out on encode, so they survive a round
 * trip, and equals and hashCode take them into account.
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

class CheckIsFollowReq(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val targetUid: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<CheckIsFollowReq, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; make changed instances with copy instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """targetUid=$targetUid"""
    return result.joinToString(prefix = "CheckIsFollowReq{", separator = ", ", postfix = "}")
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CheckIsFollowReq) return false
    if (unknownFields != other.unknownFields) return false
    return targetUid == other.targetUid
  }

  public override fun hashCode(): Int {
    // The hash is cached in super.hashCode, with 0 meaning not yet computed, so a value whose hash
    // really is 0 is recomputed on every call. With unknownFields hashing to h and targetUid 5,
    // the result is h * 37 + 5.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + java.lang.Long.valueOf(targetUid).hashCode()
      super.hashCode = result
    }
    return result
  }

  public fun copy(targetUid: Long = this.targetUid, unknownFields: ByteString = this.unknownFields):
      CheckIsFollowReq = CheckIsFollowReq(targetUid, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CheckIsFollowReq> =
        object : ProtoAdapter<CheckIsFollowReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      CheckIsFollowReq::class, 
      "type.googleapis.com/comm.api.relation.CheckIsFollowReq", 
      PROTO_3, 
      null, 
      "protobuf/api/relation/user_follow.proto"
    ) {
      public override fun encodedSize(value: CheckIsFollowReq): Int {
        var size = value.unknownFields.size
        // For targetUid 1 this adds 2 bytes, one key byte and one varint byte. A negative uid
        // takes 11 bytes, because INT64 negatives are sign-extended to ten varint bytes.
        if (value.targetUid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.targetUid)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: CheckIsFollowReq) {
        if (value.targetUid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.targetUid)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: CheckIsFollowReq) {
        // The reverse writer fills from the end, so writing unknownFields first puts them after
        // field 1, the same byte order as the forward encoder.
        writer.writeBytes(value.unknownFields)
        if (value.targetUid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.targetUid)
      }

      public override fun decode(reader: ProtoReader): CheckIsFollowReq {
        var targetUid: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag 1 read overwrites targetUid, so a repeated field keeps its last value.
            1 -> targetUid = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CheckIsFollowReq(
          targetUid = targetUid,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are dropped; targetUid is kept as it is.
      public override fun redact(value: CheckIsFollowReq): CheckIsFollowReq = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
    private const val serialVersionUID: Long = 0L
  }
}

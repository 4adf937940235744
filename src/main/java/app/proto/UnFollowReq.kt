/*
 * Proto3 request message carrying a single int64 field, unFollowUid, at tag 2. A Wire ProtoAdapter
 * in its companion sizes, writes, reads and redacts it. No field here uses tag 1, so a tag 1
 * arriving on the wire lands in unknownFields and encode writes it back unchanged. A value of 0 is
 * the proto3 default and is never written.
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

class UnFollowReq(
  /**
   * 被取消关注者uid
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val unFollowUid: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<UnFollowReq, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UnFollowReq) return false
    if (unknownFields != other.unknownFields) return false
    if (unFollowUid != other.unFollowUid) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Long.hashCode folds the high and low 32 bits together, so every bit of a 64-bit uid,
      // including one above Int.MAX_VALUE, affects the hash.
      result = result * 37 + unFollowUid.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """unFollowUid=$unFollowUid"""
    return result.joinToString(prefix = "UnFollowReq{", separator = ", ", postfix = "}")
  }

  fun copy(
    unFollowUid: Long = this.unFollowUid,
    unknownFields: ByteString = this.unknownFields
  ): UnFollowReq = UnFollowReq(unFollowUid, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UnFollowReq> = object : ProtoAdapter<UnFollowReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      UnFollowReq::class, 
      "type.googleapis.com/api.darling.UnFollowReq", 
      Syntax.PROTO_3, 
      null, 
      "api/follow.proto"
    ) {
      override fun encodedSize(value: UnFollowReq): Int {
        var size = value.unknownFields.size
        // Size is one tag byte plus the varint of the value. For example, 300 adds 1 + 2 = 3
        // bytes, while any negative uid takes a 10-byte varint and adds 11.
        if (value.unFollowUid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2,
            value.unFollowUid)
        return size
      }

      override fun encode(writer: ProtoWriter, value: UnFollowReq) {
        if (value.unFollowUid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.unFollowUid)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: UnFollowReq) {
        // Unknown bytes are written first because the reverse writer prepends, so the result has
        // the uid before them, as the forward encode does.
        writer.writeBytes(value.unknownFields)
        if (value.unFollowUid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.unFollowUid)
      }

      override fun decode(reader: ProtoReader): UnFollowReq {
        var unFollowUid: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Only tag 2 is read as the uid, and if it occurs more than once, the last value wins.
            2 -> unFollowUid = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UnFollowReq(
          unFollowUid = unFollowUid,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps the uid and clears only unknownFields.
      override fun redact(value: UnFollowReq): UnFollowReq = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

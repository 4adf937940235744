/*
 * Carries an optional page plus a list of int64 user IDs as a proto3 message, and its companion
 * ADAPTER converts it to and from protobuf bytes. Decode gathers tags into local values and builds
 * one immutable instance. Both encode paths and encodedSize read the same three fields, and
 * unrecognised bytes are kept in unknownFields so they survive a round trip.
 */
package relation

import com.live.darling.libs.scommon.Page
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

class GetFollowUIDsRsp(
  @field:WireField(
    tag = 1,
    adapter = "com.live.darling.libs.scommon.Page#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  public val page: Page? = null,
  followUIDs: List<Long> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetFollowUIDsRsp, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.PACKED,
    schemaIndex = 1
  )
  /**
   * Stored as an immutable copy, so later changes to the list passed in, including the decoder's
   * mutable list, never show through.
   */
  public val followUIDs: List<Long> = immutableCopyOf("followUIDs", followUIDs)

  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetFollowUIDsRsp) return false
    // Unrecognised bytes count toward equality, so two messages with the same page and IDs but
    // different unknown fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (page != other.page) return false
    if (followUIDs != other.followUIDs) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + (page?.hashCode() ?: 0)
    result = result * 37 + followUIDs.hashCode()
    hashCode = result
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (page != null) result += """page=$page"""
    // Null page and empty list are skipped, so an empty message prints as GetFollowUIDsRsp{}.
    if (followUIDs.isNotEmpty()) result += """followUIDs=$followUIDs"""
    return result.joinToString(prefix = "GetFollowUIDsRsp{", separator = ", ", postfix = "}")
  }

  public fun copy(page: Page? = this.page, followUIDs: List<Long> = this.followUIDs,
      unknownFields: ByteString = this.unknownFields): GetFollowUIDsRsp = GetFollowUIDsRsp(page,
      followUIDs, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetFollowUIDsRsp> = object : ProtoAdapter<GetFollowUIDsRsp>(
      FieldEncoding.LENGTH_DELIMITED,
      GetFollowUIDsRsp::class,
      "type.googleapis.com/comm.api.relation.GetFollowUIDsRsp",
      Syntax.PROTO_3,
      null,
      "protobuf/api/relation/user_follow.proto"
    ) {
      public override fun encodedSize(value: GetFollowUIDsRsp): Int {
        var size = value.unknownFields.size
        size += Page.ADAPTER.encodedSizeWithTag(1, value.page)
        // Packed encoding uses one key byte, one length byte, then a varint per ID: for [1, 300]
        // that is 1 + 1 + (1 + 2) = 5 bytes, and an empty list adds nothing.
        size += INT64.asPacked().encodedSizeWithTag(2, value.followUIDs)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: GetFollowUIDsRsp): Unit {
        Page.ADAPTER.encodeWithTag(writer, 1, value.page)
        INT64.asPacked().encodeWithTag(writer, 2, value.followUIDs)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so fields go in last to first and come out as tag
      // 1, tag 2, then unknown bytes, matching the forward encode.
      public override fun encode(writer: ReverseProtoWriter, value: GetFollowUIDsRsp): Unit {
        writer.writeBytes(value.unknownFields)
        INT64.asPacked().encodeWithTag(writer, 2, value.followUIDs)
        Page.ADAPTER.encodeWithTag(writer, 1, value.page)
      }

      public override fun decode(reader: ProtoReader): GetFollowUIDsRsp {
        var page: Page? = null
        val followUIDs = mutableListOf<Long>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> page = Page.ADAPTER.decode(reader)
            // Each call reads a single int64, so a packed run or separately tagged IDs both append
            // one element per value, in arrival order.
            2 -> followUIDs.add(INT64.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetFollowUIDsRsp(
          page = page,
          followUIDs = followUIDs,
          unknownFields = unknownFields
        )
      }

      // Unknown bytes are dropped and the page is redacted, but the ID list is kept unchanged.
      public override fun redact(value: GetFollowUIDsRsp): GetFollowUIDsRsp =
          value.copy(page = value.page?.let(Page.ADAPTER::redact),
          unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}

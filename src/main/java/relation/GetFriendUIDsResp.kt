/*
 * Carries an optional page and a list of int64 friend IDs as a proto3 message, and its companion
 * ADAPTER encodes, sizes, decodes and redacts it. Decode fills a local page and a mutable ID list
 * from the tags it meets, then builds an immutable instance. encodedSize and both encode paths
 * each cover the page, the packed ID list and the saved unknown bytes.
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

class GetFriendUIDsResp(
  @field:WireField(
    tag = 1,
    adapter = "com.live.darling.libs.scommon.Page#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  public val page: Page? = null,
  friend_uids: List<Long> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetFriendUIDsResp, Nothing>(ADAPTER, unknownFields) {
  /**
   * JSON uses the name friendUids, while the Kotlin property keeps friend_uids.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "friendUids",
    label = WireField.Label.PACKED,
    schemaIndex = 1
  )
  /**
   * Kept as an immutable copy, so later changes to the list handed in, such as the decoder's
   * mutable list, do not reach the message.
   */
  public val friend_uids: List<Long> = immutableCopyOf("friend_uids", friend_uids)

  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetFriendUIDsResp) return false
    if (unknownFields != other.unknownFields) return false
    if (page != other.page) return false
    // Unknown fields are compared too, so matching page and IDs are not enough for equality.
    if (friend_uids != other.friend_uids) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + (page?.hashCode() ?: 0)
    // Each field is folded in with factor 37: with unknownFields hashing to h, no page and an
    // empty list (list hash 1), the result is (h * 37 + 0) * 37 + 1.
    result = result * 37 + friend_uids.hashCode()
    hashCode = result
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (page != null) result += """page=$page"""
    // Empty parts are omitted, so an instance with no page and no IDs prints GetFriendUIDsResp{}.
    if (friend_uids.isNotEmpty()) result += """friend_uids=$friend_uids"""
    return result.joinToString(prefix = "GetFriendUIDsResp{", separator = ", ", postfix = "}")
  }

  public fun copy(page: Page? = this.page, friend_uids: List<Long> = this.friend_uids,
      unknownFields: ByteString = this.unknownFields): GetFriendUIDsResp = GetFriendUIDsResp(page,
      friend_uids, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetFriendUIDsResp> = object : ProtoAdapter<GetFriendUIDsResp>(
      FieldEncoding.LENGTH_DELIMITED,
      GetFriendUIDsResp::class,
      "type.googleapis.com/comm.api.relation.GetFriendUIDsResp",
      Syntax.PROTO_3,
      null,
      "protobuf/api/relation/user_friend.proto"
    ) {
      public override fun encodedSize(value: GetFriendUIDsResp): Int {
        var size = value.unknownFields.size
        size += Page.ADAPTER.encodedSizeWithTag(1, value.page)
        // Packed means a single tag-2 key and length, then one varint per ID, so [5] costs 3 bytes
        // and an empty list costs none.
        size += INT64.asPacked().encodedSizeWithTag(2, value.friend_uids)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: GetFriendUIDsResp): Unit {
        Page.ADAPTER.encodeWithTag(writer, 1, value.page)
        INT64.asPacked().encodeWithTag(writer, 2, value.friend_uids)
        writer.writeBytes(value.unknownFields)
      }

      // Fields are written in reverse because this writer fills its buffer from the end, giving
      // the same byte order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, value: GetFriendUIDsResp): Unit {
        writer.writeBytes(value.unknownFields)
        INT64.asPacked().encodeWithTag(writer, 2, value.friend_uids)
        Page.ADAPTER.encodeWithTag(writer, 1, value.page)
      }

      public override fun decode(reader: ProtoReader): GetFriendUIDsResp {
        var page: Page? = null
        val friend_uids = mutableListOf<Long>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> page = Page.ADAPTER.decode(reader)
            // One int64 is read per call, so packed and unpacked senders both yield one element
            // per ID.
            2 -> friend_uids.add(INT64.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetFriendUIDsResp(
          page = page,
          friend_uids = friend_uids,
          unknownFields = unknownFields
        )
      }

      // Unknown bytes are cleared and the page is redacted, while friend_uids is left as is.
      public override fun redact(value: GetFriendUIDsResp): GetFriendUIDsResp =
          value.copy(page = value.page?.let(Page.ADAPTER::redact), unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}

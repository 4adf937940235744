/*
 * Wraps a repeated list of InLiveRoomFriendItem messages under proto3 tag 1. The companion ADAPTER
 * hands each element's size, encoding, decoding and redaction to InLiveRoomFriendItem.ADAPTER.
 * Each element is its own tag-1 record on the wire, so decoding appends one item per record in the
 * order read. An empty list writes no bytes, and unrecognised tags are preserved in unknownFields.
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

class GetInLiveRoomFriendsResp(
  friends: List<InLiveRoomFriendItem> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetInLiveRoomFriendsResp, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.dalrarel.biz.proto.InLiveRoomFriendItem#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * Built from the constructor argument by immutableCopyOf. equals and hashCode compare the list
   * element by element.
   */
  val friends: List<InLiveRoomFriendItem> = immutableCopyOf("friends", friends)

  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetInLiveRoomFriendsResp) return false
    if (unknownFields != other.unknownFields) return false
    if (friends != other.friends) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in super.hashCode. The list's hashCode folds in each item's hash, so a
    // long list is walked only until a call produces a non-zero result.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + friends.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // friends is left out of the text when the list is empty, which gives
    // GetInLiveRoomFriendsResp{}.
    if (friends.isNotEmpty()) result += """friends=$friends"""
    return result.joinToString(prefix = "GetInLiveRoomFriendsResp{", separator = ", ", postfix =
        "}")
  }

  fun copy(friends: List<InLiveRoomFriendItem> = this.friends, unknownFields: ByteString =
      this.unknownFields): GetInLiveRoomFriendsResp = GetInLiveRoomFriendsResp(friends,
      unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetInLiveRoomFriendsResp> = object :
        ProtoAdapter<GetInLiveRoomFriendsResp>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetInLiveRoomFriendsResp::class, 
      "type.googleapis.com/api.darling.GetInLiveRoomFriendsResp", 
      Syntax.PROTO_3, 
      null,
      "api/chat_im.proto"
    ) {
      // asRepeated sizes each item as a tag plus a length prefix plus its body, so an empty list
      // contributes 0.
      override fun encodedSize(`value`: GetInLiveRoomFriendsResp): Int {
        var size = value.unknownFields.size
        size += InLiveRoomFriendItem.ADAPTER.asRepeated().encodedSizeWithTag(1, value.friends)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetInLiveRoomFriendsResp): Unit {
        InLiveRoomFriendItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.friends)
        writer.writeBytes(value.unknownFields)
      }

      // Unknown fields are written first, since the reverse writer fills its buffer from the end.
      override fun encode(writer: ReverseProtoWriter, `value`: GetInLiveRoomFriendsResp): Unit {
        writer.writeBytes(value.unknownFields)
        InLiveRoomFriendItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.friends)
      }

      // Every tag-1 record adds one item, so three records give a three-item list. The mutable
      // list is then passed to the constructor, which runs it through immutableCopyOf.
      override fun decode(reader: ProtoReader): GetInLiveRoomFriendsResp {
        val friends = mutableListOf<InLiveRoomFriendItem>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> friends.add(InLiveRoomFriendItem.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetInLiveRoomFriendsResp(
          friends = friends,
          unknownFields = unknownFields
        )
      }

      // Runs InLiveRoomFriendItem.ADAPTER's redact on every item and drops unknownFields, so
      // redaction also reaches into the nested messages.
      override fun redact(`value`: GetInLiveRoomFriendsResp): GetInLiveRoomFriendsResp =
          value.copy(
        friends = value.friends.redactElements(InLiveRoomFriendItem.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Wraps one optional page as a proto3 message, with a companion ADAPTER that turns it into
 * protobuf bytes and back. Decode reads tags into a local page, keeps unrecognised ones in
 * unknownFields and then builds the instance. Both encode paths write the page and then those
 * saved bytes, so decoding and then encoding keeps what was not understood.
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
import okio.ByteString

class GetFriendUIDsReq(
  @field:WireField(
    tag = 1,
    adapter = "com.live.darling.libs.scommon.Page#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  public val page: Page? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetFriendUIDsReq, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so a changed message has to be made with copy or the constructor.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetFriendUIDsReq) return false
    if (unknownFields != other.unknownFields) return false
    if (page != other.page) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // true hash of 0 is recomputed on every call.
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + (page?.hashCode() ?: 0)
    hashCode = result
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (page != null) result += """page=$page"""
    return result.joinToString(prefix = "GetFriendUIDsReq{", separator = ", ", postfix = "}")
  }

  public fun copy(page: Page? = this.page, unknownFields: ByteString = this.unknownFields):
      GetFriendUIDsReq = GetFriendUIDsReq(page, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetFriendUIDsReq> = object : ProtoAdapter<GetFriendUIDsReq>(
      FieldEncoding.LENGTH_DELIMITED,
      GetFriendUIDsReq::class,
      "type.googleapis.com/comm.api.relation.GetFriendUIDsReq",
      Syntax.PROTO_3,
      null,
      "protobuf/api/relation/user_friend.proto"
    ) {
      public override fun encodedSize(value: GetFriendUIDsReq): Int {
        var size = value.unknownFields.size
        // Under proto3 a null page is omitted and adds 0, so a message with no page and no unknown
        // bytes encodes to zero bytes.
        size += Page.ADAPTER.encodedSizeWithTag(1, value.page)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: GetFriendUIDsReq): Unit {
        Page.ADAPTER.encodeWithTag(writer, 1, value.page)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: GetFriendUIDsReq): Unit {
        writer.writeBytes(value.unknownFields)
        Page.ADAPTER.encodeWithTag(writer, 1, value.page)
      }

      public override fun decode(reader: ProtoReader): GetFriendUIDsReq {
        var page: Page? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 replaces the page read before it, so the last one wins.
            1 -> page = Page.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetFriendUIDsReq(
          page = page,
          unknownFields = unknownFields
        )
      }

      // Removes unknown bytes and runs the page through its own adapter's redact; a null page
      // stays null.
      public override fun redact(value: GetFriendUIDsReq): GetFriendUIDsReq =
          value.copy(page = value.page?.let(Page.ADAPTER::redact), unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}

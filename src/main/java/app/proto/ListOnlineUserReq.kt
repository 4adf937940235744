/*
 * Holds a request message with an optional page and a numeric room id, and converts it to and from
 * protobuf bytes through the companion ADAPTER. The size, encode and decode methods each handle
 * tags 1 and 2. The size and encode methods skip page when it is null and room_id when it is 0, so
 * a room id of 0 cannot be told apart from an absent one in the encoded bytes. Unrecognised tags
 * are kept in unknownFields, compared by equals and written back by encode.
 */
package app.proto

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

public class ListOnlineUserReq(
  @field:WireField(
    tag = 1,
    adapter = "com.live.darling.libs.scommon.Page#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  val page: Page? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "roomId"
  )
  val room_id: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ListOnlineUserReq, Nothing>(ADAPTER, unknownFields) {


  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unknown bytes are compared first, so two requests with the same page and room id still differ
   * if one was decoded with extra unknown tags.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListOnlineUserReq) return false
    if (unknownFields != other.unknownFields) return false
    if (page != other.page) return false
    if (room_id != other.room_id) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 marks it as not yet computed.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (page?.hashCode() ?: 0)
      result = result * 37 + room_id.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * room_id is always shown, even when it is 0, while page is shown only when non-null.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (page != null) result += """page=$page"""
    result += """room_id=$room_id"""
    return result.joinToString(prefix = "ListOnlineUserReq{", separator = ", ", postfix = "}")
  }

  public fun copy(
    page: Page? = this.page,
    room_id: Long = this.room_id,
    unknownFields: ByteString = this.unknownFields
  ): ListOnlineUserReq = ListOnlineUserReq(page, room_id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ListOnlineUserReq> = object : ProtoAdapter<ListOnlineUserReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      ListOnlineUserReq::class, 
      "type.googleapis.com/api.darling.ListOnlineUserReq", 
      Syntax.PROTO_3, 
      null, 
      "api/room.proto"
    ) {
      // Example: room_id 5 with no page gives 2 bytes, one key byte for tag 2 and one varint byte
      // for the value. A negative room_id is written by INT64 as a 10-byte varint, which gives 11
      // bytes in total.
      public override fun encodedSize(`value`: ListOnlineUserReq): Int {
        var size = value.unknownFields.size
        if (value.page != null) size += Page.ADAPTER.encodedSizeWithTag(1, value.page)
        if (value.room_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.room_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ListOnlineUserReq): Unit {
        if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
        if (value.room_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.room_id)
        writer.writeBytes(value.unknownFields)
      }

      // Writes back to front, so room_id is written before page here in order to end up after it
      // in the finished bytes.
      public override fun encode(writer: ReverseProtoWriter, `value`: ListOnlineUserReq): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.room_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.room_id)
        if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
      }

      public override fun decode(reader: ProtoReader): ListOnlineUserReq {
        var page: Page? = null
        var room_id: Long = 0L
        // If a tag repeats, the later value replaces the earlier one; a second page is not merged
        // into the first.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> page = Page.ADAPTER.decode(reader)
            2 -> room_id = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ListOnlineUserReq(
          page = page,
          room_id = room_id,
          unknownFields = unknownFields
        )
      }

      // Keeps room_id, redacts page through its own adapter and drops all unknown bytes.
      public override fun redact(`value`: ListOnlineUserReq): ListOnlineUserReq = value.copy(
        page = value.page?.let(Page.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Pairs an optional Page with a list of RoomInfo2 results and moves them to and from protobuf
 * bytes through the companion ADAPTER. The rooms use tag 10 rather than 2, and that number must
 * agree across encodedSize, both encode overloads and decode. No copy method exists, so redact
 * calls the constructor directly.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * page defaults to null, meaning absent on the wire. rooms is taken as a plain parameter and
 * stored in the property below.
 */
class SearchRoomRsp(
  @field:WireField(
    tag = 1,
    adapter = "com.live.darling.libs.scommon.Page#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  val page: Page? = null,
  rooms: List<RoomInfo2> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SearchRoomRsp, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 10,
    adapter = "com.dalrarel.biz.proto.RoomInfo#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
  )
  @JvmField
  val rooms: List<RoomInfo2> = immutableCopyOf("rooms", rooms)

  /**
   * Always throws AssertionError. With neither a builder nor copy, changing a field means
   * constructing a new SearchRoomRsp.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SearchRoomRsp) return false
    if (unknownFields != other.unknownFields) return false
    if (page != other.page) return false
    if (rooms != other.rooms) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null page folds in 0, keeping the hash defined when page is absent.
      result = result * 37 + (page?.hashCode() ?: 0)
      result = result * 37 + rooms.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (page != null) result += """page=$page"""
    if (rooms.isNotEmpty()) result += """rooms=$rooms"""
    return result.joinToString(prefix = "SearchRoomRsp{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SearchRoomRsp> = object : ProtoAdapter<SearchRoomRsp>(
      FieldEncoding.LENGTH_DELIMITED, 
      SearchRoomRsp::class, 
      "type.googleapis.com/api.darling.SearchRoomRsp", 
      Syntax.PROTO_3, 
      null, 
      "api/search.proto"
    ) {
      override fun encodedSize(value: SearchRoomRsp): Int {
        var size = value.unknownFields.size
        if (value.page != null) size += Page.ADAPTER.encodedSizeWithTag(1, value.page)
        // An empty rooms list adds zero bytes, since the repeated adapter emits one tagged record
        // per element and nothing for none.
        size += RoomInfo2.ADAPTER.asRepeated().encodedSizeWithTag(10, value.rooms)
        return size
      }

      override fun encode(writer: ProtoWriter, value: SearchRoomRsp) {
        if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
        RoomInfo2.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.rooms)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: SearchRoomRsp) {
        writer.writeBytes(value.unknownFields)
        // Rooms go in before page because this writer fills back to front. The result holds page,
        // then rooms, then the unknown bytes.
        RoomInfo2.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.rooms)
        if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
      }

      override fun decode(reader: ProtoReader): SearchRoomRsp {
        var page: Page? = null
        val rooms = mutableListOf<RoomInfo2>()
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> page = Page.ADAPTER.decode(reader)
            // Each tag-10 record becomes one room appended in order, while a second tag 1 replaces
            // the first page.
            10 -> rooms.add(RoomInfo2.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return SearchRoomRsp(
          page = page,
          rooms = rooms,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Every room and the page are redacted through their own adapters, and the unknown bytes are
      // discarded.
      override fun redact(value: SearchRoomRsp): SearchRoomRsp = SearchRoomRsp(
        page = value.page?.let(Page.ADAPTER::redact),
        rooms = value.rooms.redactElements(RoomInfo2.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

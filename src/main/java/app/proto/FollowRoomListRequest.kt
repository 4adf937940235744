/*
 * Carries an optional nested Page, a target uid and an optional nested RoomInfo2 at tag 10, plus
 * any unrecognized bytes. The companion ADAPTER writes a nested message only when it is non-null
 * and the uid only when it is non-zero. Decode fills defaults for absent tags, and any tag other
 * than 1, 2 or 10, including 3 to 9, ends up in unknownFields. Redact recurses into both nested
 * messages and drops unknown bytes, while equals, hashCode and copy treat all four values alike.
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

class FollowRoomListRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.live.darling.libs.scommon.Page#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val page: Page? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "targetUid",
    schemaIndex = 1,
  )
  val target_uid: Long = 0L,
  @field:WireField(
    tag = 10,
    adapter = "com.dalrarel.biz.proto.RoomInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "roomSelector",
    schemaIndex = 2,
  )
  val room_selector: RoomInfo2? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FollowRoomListRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; use copy to derive a changed request.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FollowRoomListRequest) return false
    // Unknown bytes take part in equality, just as the known fields do.
    if (unknownFields != other.unknownFields) return false
    if (page != other.page) return false
    if (target_uid != other.target_uid) return false
    if (room_selector != other.room_selector) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in super.hashCode, and 0 means it has not been computed yet.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null nested message contributes 0, so a null value and a message whose own hash is 0 mix
      // in the same way.
      result = result * 37 + (page?.hashCode() ?: 0)
      result = result * 37 + target_uid.hashCode()
      result = result * 37 + (room_selector?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Absent nested messages are left out of the text, while target_uid is always shown, even when
    // it is 0.
    if (page != null) result += """page=$page"""
    result += """target_uid=$target_uid"""
    if (room_selector != null) result += """room_selector=$room_selector"""
    return result.joinToString(prefix = "GetFollowRoomListReq{", separator = ", ", postfix = "}")
  }

  fun copy(
    page: Page? = this.page,
    target_uid: Long = this.target_uid,
    room_selector: RoomInfo2? = this.room_selector,
    unknownFields: ByteString = this.unknownFields,
  ): FollowRoomListRequest = FollowRoomListRequest(page, target_uid, room_selector, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<FollowRoomListRequest> = object : ProtoAdapter<FollowRoomListRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      FollowRoomListRequest::class, 
      "type.googleapis.com/api.darling.GetFollowRoomListReq", 
      Syntax.PROTO_3, 
      null, 
      "api/follow.proto"
    ) {
      // This has to mirror the conditions in both encode methods exactly, or the length prefixes
      // written for nested messages would not match the bytes that follow.
      override fun encodedSize(`value`: FollowRoomListRequest): Int {
        var size = value.unknownFields.size
        if (value.page != null) size += Page.ADAPTER.encodedSizeWithTag(1, value.page)
        if (value.target_uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.target_uid)
        if (value.room_selector != null) size += RoomInfo2.ADAPTER.encodedSizeWithTag(10, value.room_selector)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: FollowRoomListRequest) {
        if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
        if (value.target_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.target_uid)
        if (value.room_selector != null) RoomInfo2.ADAPTER.encodeWithTag(writer, 10, value.room_selector)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds from the end, so unknown bytes come first and the tags follow in
      // descending order (10, 2, 1), giving the same layout as the forward path.
      override fun encode(writer: ReverseProtoWriter, `value`: FollowRoomListRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.room_selector != null) RoomInfo2.ADAPTER.encodeWithTag(writer, 10, value.room_selector)
        if (value.target_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.target_uid)
        if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
      }

      override fun decode(reader: ProtoReader): FollowRoomListRequest {
        var page: Page? = null
        var targetUid: Long = 0L
        var roomSelector: RoomInfo2? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears twice, the second Page replaces the first; the two are not merged.
            1 -> page = Page.ADAPTER.decode(reader)
            2 -> targetUid = ProtoAdapter.INT64.decode(reader)
            10 -> roomSelector = RoomInfo2.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return FollowRoomListRequest(
          page = page,
          target_uid = targetUid,
          room_selector = roomSelector,
          unknownFields = unknownFields
        )
      }

      // Nested messages are redacted through their own adapters, so any redaction rules in Page
      // and RoomInfo2 apply here too.
      override fun redact(`value`: FollowRoomListRequest): FollowRoomListRequest = value.copy(
        page = value.page?.let(Page.ADAPTER::redact),
        room_selector = value.room_selector?.let(RoomInfo2.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Wire protobuf message pairing an optional nested Page at tag 1 with an int64 room_id at tag 2.
 * Page is handled by Page.ADAPTER, and whether it is set is tracked by null. room_id uses proto3
 * zero omission instead. The two fields therefore follow different rules for being set through
 * size, encode, decode, toString and redact. Unknown tags are preserved and written again after
 * the known fields.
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
import java.io.IOException
import okio.ByteString

/**
 * page has no OMIT_IDENTITY label: an absent tag 1 decodes to null, while a present but empty Page
 * decodes to a non-null Page.
 */
class RoomMemberListReq(
  @field:WireField(
    tag = 1,
    adapter = "com.live.darling.libs.scommon.Page#ADAPTER",
    schemaIndex = 0,
  )
  val page: Page? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val room_id: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RoomMemberListReq, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are deprecated")
  override fun newBuilder(): Nothing = throw AssertionError(
    "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
  )

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RoomMemberListReq) return false
    if (unknownFields != other.unknownFields) return false
    if (page != other.page) return false
    if (room_id != other.room_id) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null page contributes 0, so null and a Page whose own hash is 0 hash the same, though
      // equals still tells them apart.
      result = result * 37 + (page?.hashCode() ?: 0)
      result = result * 37 + room_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // page is printed only when set, while room_id is always printed, even when 0.
    if (page != null) result += """page=$page"""
    result += """room_id=$room_id"""
    return result.joinToString(prefix = "RoomMemberListReq{", separator = ", ", postfix = "}")
  }

  fun copy(
    page: Page? = this.page,
    room_id: Long = this.room_id,
    unknownFields: ByteString = this.unknownFields,
  ): RoomMemberListReq = RoomMemberListReq(page, room_id, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RoomMemberListReq> = object : ProtoAdapter<RoomMemberListReq>(
      FieldEncoding.LENGTH_DELIMITED,
      RoomMemberListReq::class,
      "type.googleapis.com/api.darling.RoomMemberListReq",
      Syntax.PROTO_3,
      null,
      "protobuf/api/darling/darling.proto"
    ) {
      override fun encodedSize(`value`: RoomMemberListReq): Int {
        var size = value.unknownFields.size
        // encodedSizeWithTag counts the key, the length prefix and the Page body, so a non-null
        // Page that encodes to zero bytes still adds 2.
        if (value.page != null) size += Page.ADAPTER.encodedSizeWithTag(1, value.page)
        if (value.room_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.room_id)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, `value`: RoomMemberListReq) {
        if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
        if (value.room_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.room_id)
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun encode(writer: ReverseProtoWriter, `value`: RoomMemberListReq) {
        writer.writeBytes(value.unknownFields)
        // In reverse order, writing room_id before page puts page first in the final bytes.
        if (value.room_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.room_id)
        if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): RoomMemberListReq {
        var page: Page? = null
        var room_id: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last Page read is kept.
            1 -> page = Page.ADAPTER.decode(reader)
            2 -> room_id = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RoomMemberListReq(
          page = page,
          room_id = room_id,
          unknownFields = unknownFields
        )
      }

      // The nested Page is redacted through its own adapter, null stays null, and room_id is kept.
      override fun redact(`value`: RoomMemberListReq): RoomMemberListReq = value.copy(
          page = value.page?.let(Page.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Models the proto3 message ApplyEnterSeatUserListReq from api/room.proto: an optional Page at
 * field 1, a room id at field 10, and any unrecognized fields kept as raw bytes. The companion
 * ADAPTER does all wire work (sizing, forward and reverse encoding, decoding, redaction), and the
 * Message base class uses it when encoding. Values equal to the proto3 default, a null page or a
 * zero room id, are left off the wire and come back as those defaults, so zero and absent cannot
 * be told apart.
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

class ApplyEnterSeatUserListReq(
  @WireField(
    tag = 1,
    adapter = "com.live.darling.libs.scommon.Page#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val page: Page? = null,
  @WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "roomId",
    schemaIndex = 1
  )
  val room_id: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ApplyEnterSeatUserListReq,
    Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; instances are built through the constructor or copy.
   */
  override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ApplyEnterSeatUserListReq) return false
    // Unknown fields count toward equality, so equal page and room_id with different unrecognized
    // bytes compare unequal.
    if (unknownFields != other.unknownFields) return false
    if (page != other.page) return false
    return room_id == other.room_id
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class field, with 0 meaning not yet computed, so a message
    // whose real hash is 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (page?.hashCode() ?: 0)
      result = result * 37 + room_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // A null page is left out, but room_id is always printed, e.g.
    // "ApplyEnterSeatUserListReq{room_id=0}".
    if (page != null) result += "page=$page"
    result += "room_id=$room_id"
    return result.joinToString(prefix = "ApplyEnterSeatUserListReq{", separator = ", ", postfix = "}")
  }

  fun copy(
    page: Page? = this.page,
    room_id: Long = this.room_id,
    unknownFields: ByteString = this.unknownFields
  ): ApplyEnterSeatUserListReq = ApplyEnterSeatUserListReq(page, room_id, unknownFields)

  companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ApplyEnterSeatUserListReq> = object :
        ProtoAdapter<ApplyEnterSeatUserListReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      ApplyEnterSeatUserListReq::class, 
      "type.googleapis.com/api.darling.ApplyEnterSeatUserListReq", 
      Syntax.PROTO_3, 
      null, 
      "api/room.proto"
    ) {
      // The size must skip the same defaults as both encoders. Example: room_id 5 with no page
      // costs one tag byte (field 10, varint, tag value 80) plus one value byte, so 2 bytes.
      override fun encodedSize(value: ApplyEnterSeatUserListReq): Int {
        var size = value.unknownFields.size
        if (value.page != null) size += Page.ADAPTER.encodedSizeWithTag(1, value.page)
        if (value.room_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(10, value.room_id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ApplyEnterSeatUserListReq) {
        if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
        if (value.room_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 10, value.room_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so writing unknown fields, then field
      // 10, then field 1 gives the same byte order as the forward encoder.
      override fun encode(writer: ReverseProtoWriter, value: ApplyEnterSeatUserListReq) {
        writer.writeBytes(value.unknownFields)
        if (value.room_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 10, value.room_id)
        if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
      }

      override fun decode(reader: ProtoReader): ApplyEnterSeatUserListReq {
        var page: Page? = null
        var room_id: Long = 0L
        // Every unrecognized tag is read by readUnknownField and returned as the unknownFields
        // bytes; if tag 1 or 10 repeats, the last value replaces earlier ones.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> page = Page.ADAPTER.decode(reader)
            10 -> room_id = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ApplyEnterSeatUserListReq(
          page = page,
          room_id = room_id,
          unknownFields = unknownFields
        )
      }

      // Keeps room_id, redacts the page through Page.ADAPTER and drops all unknown fields.
      override fun redact(value: ApplyEnterSeatUserListReq): ApplyEnterSeatUserListReq = value.copy(
        page = value.page?.let(Page.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

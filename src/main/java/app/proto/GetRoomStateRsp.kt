/*
 * Carries up to three optional sub-messages, a room detail, a room state and an owner, as a proto3
 * response. It also supplies the Wire adapter that sizes, writes, reads and redacts it. Each field
 * is nullable, and a null field is left out of the encoding and of toString, and counts as 0 in
 * the hash. Nested values are encoded, decoded and redacted by their own adapters, so this adapter
 * only handles tags, presence and the unknown bytes.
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

class GetRoomStateRsp(
  @field:WireField(
    tag = 1,
    adapter = "com.dalrarel.biz.proto.RoomDetail#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "roomDetail",
    schemaIndex = 0
  )
  val room_detail: RoomDetail2? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.dalrarel.biz.proto.RoomStateInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "roomStateInfo",
    schemaIndex = 1
  )
  val room_state_info: RoomStateInfo2? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.dalrarel.biz.proto.RoomUserInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  val owner: RoomUserInfo2? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetRoomStateRsp, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override operator fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetRoomStateRsp) return false
    if (unknownFields != other.unknownFields) return false
    if (room_detail != other.room_detail) return false
    if (room_state_info != other.room_state_info) return false
    if (owner != other.owner) return false
    return true
  }

  override fun hashCode(): Int {
    // Computed once and stored in the base class field; a result of 0 is not cached and is
    // recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Null fields add 0, so with all three null the result is h * 37 * 37 * 37, where h is the
      // unknown-field hash.
      result = result * 37 + (room_detail?.hashCode() ?: 0)
      result = result * 37 + (room_state_info?.hashCode() ?: 0)
      result = result * 37 + (owner?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // Only non-null fields are listed, so an empty response prints as GetRoomStateRsp{}.
    val result = mutableListOf<String>()
    if (room_detail != null) result += """room_detail=$room_detail"""
    if (room_state_info != null) result += """room_state_info=$room_state_info"""
    if (owner != null) result += """owner=$owner"""
    return result.joinToString(prefix = "GetRoomStateRsp{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetRoomStateRsp> = object :
        ProtoAdapter<GetRoomStateRsp>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetRoomStateRsp::class, 
      "type.googleapis.com/api.darling.GetRoomStateRsp", 
      Syntax.PROTO_3, 
      null, 
      "api/room.proto"
    ) {
      override fun encodedSize(value: GetRoomStateRsp): Int {
        var size = value.unknownFields.size
        // Each present field adds its tag, length prefix and nested size; null fields add nothing.
        if (value.room_detail != null) size += RoomDetail2.ADAPTER.encodedSizeWithTag(1,
            value.room_detail)
        if (value.room_state_info != null) size += RoomStateInfo2.ADAPTER.encodedSizeWithTag(2,
            value.room_state_info)
        if (value.owner != null) size += RoomUserInfo2.ADAPTER.encodedSizeWithTag(3, value.owner)
        return size
      }

      // Fields are written in tag order 1 to 3, followed by the retained unknown bytes.
      override fun encode(writer: ProtoWriter, value: GetRoomStateRsp) {
        if (value.room_detail != null) RoomDetail2.ADAPTER.encodeWithTag(writer, 1,
            value.room_detail)
        if (value.room_state_info != null) RoomStateInfo2.ADAPTER.encodeWithTag(writer, 2,
            value.room_state_info)
        if (value.owner != null) RoomUserInfo2.ADAPTER.encodeWithTag(writer, 3, value.owner)
        writer.writeBytes(value.unknownFields)
      }

      // Runs the forward steps backwards because the reverse writer fills from the end, giving the
      // same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: GetRoomStateRsp) {
        writer.writeBytes(value.unknownFields)
        if (value.owner != null) RoomUserInfo2.ADAPTER.encodeWithTag(writer, 3, value.owner)
        if (value.room_state_info != null) RoomStateInfo2.ADAPTER.encodeWithTag(writer, 2,
            value.room_state_info)
        if (value.room_detail != null) RoomDetail2.ADAPTER.encodeWithTag(writer, 1,
            value.room_detail)
      }

      override fun decode(reader: ProtoReader): GetRoomStateRsp {
        var room_detail: RoomDetail2? = null
        var room_state_info: RoomStateInfo2? = null
        var owner: RoomUserInfo2? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag replaces the earlier sub-message instead of merging with it.
            1 -> room_detail = RoomDetail2.ADAPTER.decode(reader)
            2 -> room_state_info = RoomStateInfo2.ADAPTER.decode(reader)
            3 -> owner = RoomUserInfo2.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Tags absent from the payload leave their fields null.
        return GetRoomStateRsp(
          room_detail = room_detail,
          room_state_info = room_state_info,
          owner = owner,
          unknownFields = unknownFields
        )
      }

      // Recurses into each present sub-message with that message's own adapter and drops the
      // unknown bytes; null fields stay null.
      override fun redact(value: GetRoomStateRsp): GetRoomStateRsp = GetRoomStateRsp(
        room_detail = value.room_detail?.let(RoomDetail2.ADAPTER::redact),
        room_state_info = value.room_state_info?.let(RoomStateInfo2.ADAPTER::redact),
        owner = value.owner?.let(RoomUserInfo2.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

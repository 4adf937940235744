/*
 * Defines a proto3 message that carries a repeated list of RoomTag2 values in field 1, plus any
 * unrecognised fields. Its ADAPTER converts between the message and bytes. Decoding collects each
 * field-1 entry in wire order and keeps other tags as unknownFields. Encoding writes them back in
 * the same layout. equals, hashCode and toString all work from those same two parts.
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

class GetRoomCustomTagResp(
  tags: List<RoomTag2> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetRoomCustomTagResp, Nothing>(ADAPTER, unknownFields) {
  /**
   * Field number 1 is repeated, so each element is written as its own tagged, length-delimited
   * entry.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.dalrarel.biz.proto.RoomTag#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0
  )
  /**
   * An empty list means no field-1 entries were present, because proto3 repeated fields carry no
   * separate presence flag.
   */
  val tags: List<RoomTag2> = immutableCopyOf("tags", tags)

  /**
   * Always throws, so instances must be built through the constructor.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetRoomCustomTagResp) return false
    // Unknown fields count toward equality, so two messages with equal tags but different unknown
    // bytes are not equal.
    return unknownFields == other.unknownFields && tags == other.tags
  }

  override fun hashCode(): Int {
    // The cache lives in the Message base class, and 0 means not yet computed. If the real hash is
    // 0, it is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + tags.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty tags list is omitted, so an empty message prints as GetRoomCustomTagResp{}.
    if (tags.isNotEmpty()) result += """tags=$tags"""
    return result.joinToString(prefix = "GetRoomCustomTagResp{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetRoomCustomTagResp> = object :
        ProtoAdapter<GetRoomCustomTagResp>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetRoomCustomTagResp::class, 
      "type.googleapis.com/api.darling.GetRoomCustomTagResp", 
      Syntax.PROTO_3, 
      null, 
      "api/room.proto"
    ) {
      // The size is the unknown bytes plus each element's key, length and payload; with no tags
      // and no unknown fields it is 0.
      override fun encodedSize(value: GetRoomCustomTagResp): Int {
        var size = value.unknownFields.size
        size += RoomTag2.ADAPTER.asRepeated().encodedSizeWithTag(1, value.tags)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetRoomCustomTagResp) {
        RoomTag2.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.tags)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills from the end, so unknown fields are written first to land after
      // field 1, matching the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: GetRoomCustomTagResp) {
        writer.writeBytes(value.unknownFields)
        RoomTag2.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.tags)
      }

      // Each occurrence of tag 1 appends one element. For example, input with tag 1 twice and tag
      // 7 once yields two tags, with tag 7 kept in unknownFields.
      override fun decode(reader: ProtoReader): GetRoomCustomTagResp {
        val tags = mutableListOf<RoomTag2>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> tags.add(RoomTag2.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetRoomCustomTagResp(tags, unknownFields)
      }

      // Each element is redacted by RoomTag2.ADAPTER, and unknown fields are dropped entirely.
      override fun redact(value: GetRoomCustomTagResp): GetRoomCustomTagResp = GetRoomCustomTagResp(
        tags = value.tags.redactElements(RoomTag2.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

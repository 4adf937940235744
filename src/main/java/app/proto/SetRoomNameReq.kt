/*
 * Models a proto3 request that pairs a room id (tag 1, int64) with a name (tag 2, string). The
 * companion ADAPTER skips either field when it holds its default, 0 or the empty string, so a
 * receiver cannot tell an unset field from one set to the default. Decoding starts from those
 * defaults, overwrites them from the tags it meets, and keeps unrecognised tags as raw bytes.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * With both fields at their defaults and no unknown bytes, SetRoomNameReq() encodes to zero bytes.
 */
class SetRoomNameReq(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "roomId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val roomId: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val name: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SetRoomNameReq, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(
    roomId: Long = this.roomId,
    name: String = this.name,
    unknownFields: ByteString = this.unknownFields,
  ): SetRoomNameReq = SetRoomNameReq(roomId, name, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SetRoomNameReq) return false
    if (unknownFields != other.unknownFields) return false
    if (roomId != other.roomId) return false
    if (name != other.name) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + roomId.hashCode()
      result = result * 37 + name.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Both fields print even at their defaults. name passes through sanitize, while roomId is
    // printed as is.
    result += """room_id=${roomId}"""
    result += """name=${sanitize(name)}"""
    return result.joinToString(prefix = "SetRoomNameReq{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SetRoomNameReq> = object : ProtoAdapter<SetRoomNameReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      SetRoomNameReq::class, 
      "type.googleapis.com/api.darling.SetRoomNameReq",
      Syntax.PROTO_3, 
      null, 
      "api/room.proto"
    ) {
      // Example: roomId 5 and name "ab" take 1 key byte + 1 varint byte, then 1 key byte + 1
      // length byte + 2 bytes, 6 bytes in all. A negative roomId needs a 10-byte varint.
      override fun encodedSize(value: SetRoomNameReq): Int {
        var size = value.unknownFields.size
        if (value.roomId != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.roomId)
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
        return size
      }

      override fun encode(writer: ProtoWriter, value: SetRoomNameReq) {
        if (value.roomId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.roomId)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        writer.writeBytes(value.unknownFields)
      }

      // Writes back to front, so unknown bytes come first and tag 1 last, leaving the same byte
      // order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: SetRoomNameReq) {
        writer.writeBytes(value.unknownFields)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        if (value.roomId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.roomId)
      }

      override fun decode(reader: ProtoReader): SetRoomNameReq {
        var roomId = 0L
        var name = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag overwrites the earlier value, so the last occurrence wins.
            1 -> roomId = ProtoAdapter.INT64.decode(reader)
            2 -> name = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SetRoomNameReq(
          roomId = roomId,
          name = name,
          unknownFields = unknownFields
        )
      }

      // roomId and name are kept as they are; only unknownFields are cleared.
      override fun redact(value: SetRoomNameReq): SetRoomNameReq = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

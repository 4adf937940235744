/*
 * Carries a single room_id as a proto3 INT64 field and converts it to and from protobuf bytes
 * through the Wire ADAPTER. A room_id of 0 is never written, so an empty payload decodes back to
 * room_id 0, and the wire cannot tell the two apart. Unrecognised tags survive decoding in
 * unknownFields, which equals and hashCode include and redact removes.
 */
package app.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import okio.ByteString

class GetRoomStateReq(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = OMIT_IDENTITY,
    jsonName = "roomId",
    schemaIndex = 0,
  )
  val room_id: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetRoomStateReq, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetRoomStateReq) return false
    if (unknownFields != other.unknownFields) return false
    if (room_id != other.room_id) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is kept in the base class field, with 0 meaning not yet computed.
    // unknownFields.hashCode() * 37 + room_id.hashCode() is stored after the first call and
    // returned directly afterwards.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + room_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """room_id=$room_id"""
    return result.joinToString(prefix = "GetRoomStateReq{", separator = ", ", postfix = "}")
  }

  fun copy(room_id: Long = this.room_id, unknownFields: ByteString = this.unknownFields):
      GetRoomStateReq = GetRoomStateReq(room_id, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetRoomStateReq> = object : ProtoAdapter<GetRoomStateReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetRoomStateReq::class, 
      "type.googleapis.com/api.darling.GetRoomStateReq", 
      PROTO_3, 
      null, 
      "api/room.proto"
    ) {
      override fun encodedSize(value: GetRoomStateReq): Int {
        var size = value.unknownFields.size
        // INT64 uses a varint, so room_id = 5 adds 1 tag byte + 1 value byte = 2. Any negative id
        // takes 10 value bytes, giving 11.
        if (value.room_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.room_id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetRoomStateReq) {
        if (value.room_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.room_id)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: GetRoomStateReq) {
        // ReverseProtoWriter prepends, so unknownFields is written before tag 1 to match the
        // forward encode's byte order.
        writer.writeBytes(value.unknownFields)
        if (value.room_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.room_id)
      }

      override fun decode(reader: ProtoReader): GetRoomStateReq {
        var room_id: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 overwrites the earlier value, so the last occurrence decides
            // room_id.
            1 -> room_id = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetRoomStateReq(
          room_id = room_id,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared; room_id is kept.
      override fun redact(value: GetRoomStateReq): GetRoomStateReq = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Models a proto3 request that holds one room_id, and converts it to and from protobuf bytes
 * through the companion ADAPTER. A room_id of 0L is never written, so encoding a default request
 * yields only its unknownFields. A receiver reads the missing field back as 0L.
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
import java.io.IOException
import okio.ByteString

class RemoveUserReq(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val room_id: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RemoveUserReq, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are deprecated")
  override fun newBuilder(): Nothing = throw AssertionError(
    "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
  )

  /**
   * Equality covers unknownFields as well as room_id.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RemoveUserReq) return false
    if (unknownFields != other.unknownFields) return false
    if (room_id != other.room_id) return false
    return true
  }

  /**
   * A cached 0 means the hash is not yet computed. The hash is unknownFields.hashCode() * 37 +
   * room_id.hashCode().
   */
  override fun hashCode(): Int {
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
    return result.joinToString(prefix = "RemoveUserReq{", separator = ", ", postfix = "}")
  }

  fun copy(
    room_id: Long = this.room_id,
    unknownFields: ByteString = this.unknownFields,
  ): RemoveUserReq = RemoveUserReq(room_id, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RemoveUserReq> = object : ProtoAdapter<RemoveUserReq>(
      FieldEncoding.LENGTH_DELIMITED,
      RemoveUserReq::class,
      "type.googleapis.com/api.darling.RemoveUserReq",
      Syntax.PROTO_3,
      null,
      "protobuf/api/darling/darling.proto"
    ) {
      // This must match the checks in encode. For example, room_id = 5 costs 2 bytes (key 8, value
      // 5), and 0L costs nothing. A negative room_id such as -1 always costs 11 bytes: one key
      // byte plus ten varint bytes.
      override fun encodedSize(`value`: RemoveUserReq): Int {
        var size = value.unknownFields.size
        if (value.room_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.room_id)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, `value`: RemoveUserReq) {
        if (value.room_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.room_id)
        writer.writeBytes(value.unknownFields)
      }

      // With one field, reverse writing only needs unknownFields written first, so that room_id
      // ends up ahead of them in the output.
      @Throws(IOException::class)
      override fun encode(writer: ReverseProtoWriter, `value`: RemoveUserReq) {
        writer.writeBytes(value.unknownFields)
        if (value.room_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.room_id)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): RemoveUserReq {
        var room_id: Long = 0L
        // A repeated tag 1 keeps the last value, and any other tag ends up in unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> room_id = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RemoveUserReq(
          room_id = room_id,
          unknownFields = unknownFields
        )
      }

      // room_id is kept and only unknownFields is cleared.
      override fun redact(`value`: RemoveUserReq): RemoveUserReq = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

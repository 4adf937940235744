/*
 * Encodes a request that holds only a 64-bit room id, converting it to and from protobuf bytes
 * through the companion ADAPTER. A zero room id is never written and decodes back as zero. Any
 * other tags are preserved in unknownFields so that a re-encode keeps them.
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

class RefreshRtmTokenReq(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      jsonName = "roomId",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0
    )
    val room_id: Long = 0,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<RefreshRtmTokenReq, Nothing>(ADAPTER, unknownFields) {

  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RefreshRtmTokenReq) return false
    if (unknownFields != other.unknownFields) return false
    // Requests with the same room id still differ if their unknown bytes differ.
    if (room_id != other.room_id) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // The result is cached in the base class with 0 meaning not computed, so a hash of exactly 0
    // is just recomputed each time.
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
    return result.joinToString(prefix = "RefreshRtmTokenReq{", separator = ", ", postfix = "}")
  }

  fun copy(room_id: Long = this.room_id, unknownFields: ByteString = this.unknownFields):
      RefreshRtmTokenReq = RefreshRtmTokenReq(room_id, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RefreshRtmTokenReq> = object : ProtoAdapter<RefreshRtmTokenReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      RefreshRtmTokenReq::class, 
      "type.googleapis.com/api.darling.RefreshRtmTokenReq", 
      Syntax.PROTO_3, 
      null, 
      "api/room.proto"
    ) {
      override fun encodedSize(value: RefreshRtmTokenReq): Int {
        var size = value.unknownFields.size
        // Example: room_id 1 encodes as a one-byte tag plus a one-byte varint, so the size is 2
        // plus the unknown bytes.
        if (value.room_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.room_id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: RefreshRtmTokenReq) {
        if (value.room_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.room_id)
        writer.writeBytes(value.unknownFields)
      }

      // With one known field, the reverse writer only has to put the unknown bytes first so that
      // they land after tag 1 in the output.
      override fun encode(writer: ReverseProtoWriter, value: RefreshRtmTokenReq) {
        writer.writeBytes(value.unknownFields)
        if (value.room_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.room_id)
      }

      override fun decode(reader: ProtoReader): RefreshRtmTokenReq {
        var room_id: Long = 0
        // If tag 1 repeats, the last value read is kept; every other tag is collected as unknown
        // bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> room_id = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RefreshRtmTokenReq(
          room_id = room_id,
          unknownFields = unknownFields
        )
      }

      // room_id is not marked for redaction, so only the unknown bytes are removed.
      override fun redact(value: RefreshRtmTokenReq): RefreshRtmTokenReq = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

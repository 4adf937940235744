/*
 * Holds a proto3 request with a single 64-bit roomId and defines its Wire ProtoAdapter, which
 * sizes, writes, reads and redacts it. A roomId of 0 is never written, so a message with no tag 1
 * decodes the same as one that sent 0. Unrecognised tags read by decode stay in unknownFields and
 * are written back by both encode paths.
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

class RefreshRtcTokenReq(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "roomId",
        schemaIndex = 0,
    )
    public val roomId: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<RefreshRtcTokenReq, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RefreshRtcTokenReq) return false
    // Unknown fields are compared before roomId, so differing unknown bytes alone make two
    // requests unequal.
    if (unknownFields != other.unknownFields) return false
    if (roomId != other.roomId) return false
    return true
  }

  override fun hashCode(): Int {
    // The result is computed once and cached in the inherited hashCode field. A hash of 0 looks
    // the same as "not cached", so it is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + roomId.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """room_id=$roomId"""
    return result.joinToString(prefix = "RefreshRtcTokenReq{", separator = ", ", postfix = "}")
  }

  public fun copy(
    roomId: Long = this.roomId,
    unknownFields: ByteString = this.unknownFields,
  ): RefreshRtcTokenReq = RefreshRtcTokenReq(roomId, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<RefreshRtcTokenReq> = object :
        ProtoAdapter<RefreshRtcTokenReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      RefreshRtcTokenReq::class, 
      "type.googleapis.com/api.darling.RefreshRtcTokenReq", 
      Syntax.PROTO_3, 
      null, 
      "api/room.proto"
    ) {
      override fun encodedSize(`value`: RefreshRtcTokenReq): Int {
        var size = value.unknownFields.size
        // A roomId of 5 adds 1 key byte and 1 value byte, 2 in all. A negative roomId needs the
        // full 10-byte varint, 11 in all. A roomId of 0 adds nothing.
        if (value.roomId != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.roomId)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: RefreshRtcTokenReq) {
        if (value.roomId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.roomId)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so the unknown bytes are written first here and
      // land after tag 1, matching the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: RefreshRtcTokenReq) {
        writer.writeBytes(value.unknownFields)
        if (value.roomId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.roomId)
      }

      override fun decode(reader: ProtoReader): RefreshRtcTokenReq {
        var roomId: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last value read wins.
            1 -> roomId = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RefreshRtcTokenReq(
          roomId = roomId,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are cleared; roomId survives redaction.
      override fun redact(`value`: RefreshRtcTokenReq): RefreshRtcTokenReq = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

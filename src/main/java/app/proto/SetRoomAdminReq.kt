/*
 * Carries two 64-bit ids, a room id and a target user id, as an immutable proto3 message, with the
 * companion ADAPTER turning it into protobuf bytes and back. Decoding fills locals from tags 1 and
 * 2 and keeps other tags as unknownFields. Encoding omits either id when it is zero, so a message
 * with both ids zero encodes to just its unknown bytes.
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

public class SetRoomAdminReq(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "roomId",
  )
  public val roomId: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "targetUid",
  )
  public val targetUid: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SetRoomAdminReq, Nothing>(ADAPTER, unknownFields) {
  /**
   * Used by redact to strip unrecognised tags while keeping both ids.
   */
  public fun copyWith(unknownFields: ByteString): SetRoomAdminReq = SetRoomAdminReq(roomId,
      targetUid, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SetRoomAdminReq) return false
    // Unknown bytes take part in equality, so a redacted copy is unequal to a source that had
    // unknown tags.
    if (unknownFields != other.unknownFields) return false
    if (roomId != other.roomId) return false
    if (targetUid != other.targetUid) return false
    return true
  }

  public override fun hashCode(): Int {
    // Computed once and stored in the base class; a zero result is not kept and is recomputed on
    // each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + roomId.hashCode()
      result = result * 37 + targetUid.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Both ids are printed even when zero.
    result += """room_id=$roomId"""
    result += """target_uid=$targetUid"""
    return result.joinToString(prefix = "SetRoomAdminReq{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SetRoomAdminReq> = object :
        ProtoAdapter<SetRoomAdminReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      SetRoomAdminReq::class, 
      "type.googleapis.com/api.darling.SetRoomAdminReq", 
      Syntax.PROTO_3, 
      null, 
      "api/room.proto"
    ) {
      public override fun decode(reader: ProtoReader): SetRoomAdminReq {
        var roomId: Long = 0L
        var targetUid: Long = 0L
        // Unhandled tags are read and collected into the returned bytes so they survive a
        // re-encode.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> roomId = ProtoAdapter.INT64.decode(reader)
            2 -> targetUid = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SetRoomAdminReq(
          roomId = roomId,
          targetUid = targetUid,
          unknownFields = unknownFields
        )
      }

      public override fun encode(writer: ProtoWriter, `value`: SetRoomAdminReq): Unit {
        if (value.roomId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.roomId)
        // A targetUid of 0 is not written, so after decoding it cannot be told apart from an
        // absent field.
        if (value.targetUid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.targetUid)
        writer.writeBytes(value.unknownFields)
      }

      // Written in reverse tag order because this writer prepends; the final bytes match the
      // forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: SetRoomAdminReq): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.targetUid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.targetUid)
        if (value.roomId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.roomId)
      }

      public override fun encodedSize(`value`: SetRoomAdminReq): Int {
        // Example: roomId = 300, targetUid = 1 gives 1 + 2 bytes for tag 1, since 300 needs two
        // varint bytes, plus 1 + 1 for tag 2, 5 in total.
        var size = value.unknownFields.size
        if (value.roomId != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.roomId)
        if (value.targetUid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.targetUid)
        return size
      }

      public override fun redact(`value`: SetRoomAdminReq): SetRoomAdminReq =
          value.copyWith(ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}

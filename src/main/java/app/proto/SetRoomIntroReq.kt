/*
 * Represents a proto3 request with a room id (int64, tag 1) and an intro string (tag 2), plus
 * unknownFields. Its ADAPTER omits each field while it holds its default of 0 or the empty string,
 * and decoding starts from those defaults, so omitted fields read back unchanged. The reverse
 * writer emits fields in descending tag order so the output matches the forward writer. Redaction
 * goes through copy and keeps both fields.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

class SetRoomIntroReq(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "roomId",
    schemaIndex = 0,
  )
  val room_id: Long = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val intro: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SetRoomIntroReq, Nothing>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  /**
   * Used by redact: keeps room_id and intro and replaces only the unknown bytes.
   */
  public fun copy(unknownFields: ByteString): SetRoomIntroReq =
      SetRoomIntroReq(room_id, intro, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SetRoomIntroReq) return false
    if (unknownFields != other.unknownFields) return false
    if (room_id != other.room_id) return false
    if (intro != other.intro) return false
    return true
  }

  /**
   * Cached in the base class; 0 means not computed yet. Example: unknown-bytes hash h, room-id
   * hash r and intro hash i give (h * 37 + r) * 37 + i.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + room_id.hashCode()
      result = result * 37 + intro.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Both fields are always printed, including default values.
    result += """room_id=$room_id"""
    // The intro goes through Wire's sanitize before it is added to the text.
    result += """intro=${sanitize(intro)}"""
    return result.joinToString(prefix = "SetRoomIntroReq{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SetRoomIntroReq> = object :
        ProtoAdapter<SetRoomIntroReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      SetRoomIntroReq::class, 
      "type.googleapis.com/api.darling.SetRoomIntroReq", 
      PROTO_3, 
      null, 
      "api/room.proto"
    ) {
      // Each field is counted only under the same non-default test used when writing; otherwise
      // the size would not match the bytes written.
      public override fun encodedSize(`value`: SetRoomIntroReq): Int {
        var size = value.unknownFields.size
        if (value.room_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.room_id)
        if (value.intro != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.intro)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: SetRoomIntroReq): Unit {
        if (value.room_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.room_id)
        if (value.intro != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.intro)
        writer.writeBytes(value.unknownFields)
      }

      // Reverse writing lays down unknown bytes, then tag 2, then tag 1, which reads forward as
      // tag 1, tag 2, unknown bytes, the same as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, value: SetRoomIntroReq): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.intro != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.intro)
        if (value.room_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.room_id)
      }

      public override fun decode(reader: ProtoReader): SetRoomIntroReq {
        // Start from the defaults so a field missing from the input keeps 0 or "".
        var room_id: Long = 0
        var intro: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag repeats, the last value read replaces earlier ones.
            1 -> room_id = ProtoAdapter.INT64.decode(reader)
            2 -> intro = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SetRoomIntroReq(
          room_id = room_id,
          intro = intro,
          unknownFields = unknownFields
        )
      }

      // Neither room_id nor intro is cleared; only the unknown bytes are dropped.
      public override fun redact(`value`: SetRoomIntroReq): SetRoomIntroReq = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

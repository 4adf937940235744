/*
 * Carries a room id and a cover string as a proto3 request message, and its companion Wire adapter
 * converts the message to and from protobuf bytes. Both fields use proto3 identity omission. A
 * room id of 0 or an empty cover is never written, and when such a field is missing from the
 * input, decode returns 0 or the empty string for it. This means a message holding 0 and ""
 * encodes to just its unknown bytes and decodes back to an equal message. Tags other than 1 and 2
 * are kept as raw unknownFields bytes.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

public class SetRoomCoverReq(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "roomId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val room_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val cover: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SetRoomCoverReq, Nothing>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SetRoomCoverReq) return false
    if (unknownFields != other.unknownFields) return false
    // Fields are compared only after unknownFields, so two messages with equal ids and covers but
    // different retained bytes are not equal.
    if (room_id != other.room_id) return false
    if (cover != other.cover) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is computed once and stored in the base class; a stored 0 means it has not been
    // computed yet.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + room_id.hashCode()
      result = result * 37 + cover.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Both fields are always printed, even at their defaults, for example
    // "SetRoomCoverReq{room_id=0, cover=}" when cover is empty and passes through sanitize
    // unchanged.
    result += """room_id=$room_id"""
    // The cover is passed through Wire's sanitize before it is printed, rather than inserted as
    // raw text.
    result += """cover=${sanitize(cover)}"""
    return result.joinToString(prefix = "SetRoomCoverReq{", separator = ", ", postfix = "}")
  }

  /**
   * Only the unknown bytes can be replaced; room_id and cover are carried over unchanged.
   */
  public fun copy(unknownFields: ByteString = this.unknownFields): SetRoomCoverReq =
      SetRoomCoverReq(room_id, cover, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SetRoomCoverReq> = object : ProtoAdapter<SetRoomCoverReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      SetRoomCoverReq::class, 
      "type.googleapis.com/api.darling.SetRoomCoverReq", 
      Syntax.PROTO_3, 
      null, 
      "api/room.proto"
    ) {
      public override fun encodedSize(value: SetRoomCoverReq): Int {
        var size = value.unknownFields.size
        // A zero id adds no bytes. Any other id costs one tag byte plus its varint, so an id of 5
        // adds 2 bytes.
        if (value.room_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.room_id)
        if (value.cover != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.cover)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: SetRoomCoverReq): Unit {
        if (value.room_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.room_id)
        if (value.cover != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.cover)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds the output back to front, so unknown bytes, then cover, then
      // room_id are written here, which leaves them in tag order in the final bytes.
      public override fun encode(writer: ReverseProtoWriter, value: SetRoomCoverReq): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.cover != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.cover)
        if (value.room_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.room_id)
      }

      public override fun decode(reader: ProtoReader): SetRoomCoverReq {
        // These defaults match the omitted identity values, so a field that was skipped on encode
        // comes back as 0 or "".
        var room_id: Long = 0L
        var cover: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag overwrites the earlier value, so the last occurrence wins.
            1 -> room_id = ProtoAdapter.INT64.decode(reader)
            2 -> cover = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SetRoomCoverReq(
          room_id = room_id,
          cover = cover,
          unknownFields = unknownFields
        )
      }

      // Redaction drops only the unknown bytes; room_id and cover stay visible.
      public override fun redact(value: SetRoomCoverReq): SetRoomCoverReq = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

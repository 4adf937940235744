/*
 * Models a proto3 request that names one room by a 64-bit id, with a companion ProtoAdapter that
 * sizes, encodes, decodes and redacts it. The field is named room_id in Kotlin and in toString but
 * carries the JSON name roomId, and it is omitted on the wire when zero. Unrecognized tags are
 * kept in unknownFields through decode and re-encode, and equals and hashCode compare them.
 */
package relation

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import okio.ByteString

class FollowRoomReq(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "roomId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val room_id: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<FollowRoomReq, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; copy is the way to make a modified instance.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """room_id=$room_id"""
    return result.joinToString(prefix = "FollowRoomReq{", separator = ", ", postfix = "}")
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FollowRoomReq) return false
    if (unknownFields != other.unknownFields) return false
    return room_id == other.room_id
  }

  public override fun hashCode(): Int {
    // super.hashCode caches the hash, and 0 means not computed yet. For room_id 7 with unknown
    // bytes hashing to h, the result is h * 37 + 7, because a small non-negative Long hashes to
    // itself.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + java.lang.Long.valueOf(room_id).hashCode()
      super.hashCode = result
    }
    return result
  }

  public fun copy(room_id: Long = this.room_id, unknownFields: ByteString = this.unknownFields):
      FollowRoomReq = FollowRoomReq(room_id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FollowRoomReq> =
        object : ProtoAdapter<FollowRoomReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      FollowRoomReq::class, 
      "type.googleapis.com/comm.api.relation.FollowRoomReq", 
      PROTO_3, 
      null, 
      "protobuf/api/relation/room_follow.proto"
    ) {
      public override fun encodedSize(value: FollowRoomReq): Int {
        var size = value.unknownFields.size
        // A room_id of 300 adds 3 bytes: one key byte and a two-byte varint, because 300 needs
        // more than seven bits.
        if (value.room_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.room_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: FollowRoomReq) {
        if (value.room_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.room_id)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: FollowRoomReq) {
        // Reverse writing prepends, so the unknown bytes go first and end up after field 1 in the
        // output.
        writer.writeBytes(value.unknownFields)
        if (value.room_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.room_id)
      }

      public override fun decode(reader: ProtoReader): FollowRoomReq {
        var room_id: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag 1 read overwrites room_id, so a repeated field keeps its last value.
            1 -> room_id = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return FollowRoomReq(
          room_id = room_id,
          unknownFields = unknownFields
        )
      }

      // Keeps room_id and drops only the unknown bytes.
      public override fun redact(value: FollowRoomReq): FollowRoomReq = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
    private const val serialVersionUID: Long = 0L
  }
}

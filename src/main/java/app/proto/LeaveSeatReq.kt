/*
 * Represents a proto3 message holding two 64-bit integers, room_id and seat_index, as an immutable
 * value whose ProtoAdapter sizes, encodes, decodes and redacts it. Zero values are omitted on the
 * wire and restored as zero by decode. Unknown tags are kept in unknownFields and written back
 * after the known ones.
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

/**
 * 下麦
 */
class LeaveSeatReq(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "roomId",
    schemaIndex = 0,
  )
  public val room_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "seatIndex",
    schemaIndex = 1,
  )
  public val seat_index: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LeaveSeatReq, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; instances come only from the constructor, copy or decode.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Compares the retained unknown bytes before the two fields, so instances that differ only in
   * unrecognised tags are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LeaveSeatReq) return false
    if (unknownFields != other.unknownFields) return false
    if (room_id != other.room_id) return false
    if (seat_index != other.seat_index) return false
    return true
  }

  /**
   * Computes ((unknownFields hash × 37) + room_id hash) × 37 + seat_index hash, then caches it in
   * super.hashCode; a result of zero counts as uncached and is recomputed on each call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + room_id.hashCode()
      result = result * 37 + seat_index.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String = buildList {
    this.add("room_id=${room_id}")
    this.add("seat_index=${seat_index}")
  }.joinToString(prefix = "LeaveSeatReq{", separator = ", ", postfix = "}")

  public fun copy(
    room_id: Long = this.room_id,
    seat_index: Long = this.seat_index,
    unknownFields: ByteString = this.unknownFields,
  ): LeaveSeatReq = LeaveSeatReq(room_id, seat_index, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LeaveSeatReq> = object : ProtoAdapter<LeaveSeatReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      LeaveSeatReq::class, 
      "type.googleapis.com/api.darling.LeaveSeatReq", 
      Syntax.PROTO_3, 
      null, 
      "api/room.proto"
    ) {
      // Each nonzero value costs one key byte plus its varint length. For example, room_id = 5
      // with seat_index = 0 gives 2 bytes plus any unknown bytes, and a negative value takes ten
      // varint bytes.
      override fun encodedSize(`value`: LeaveSeatReq): Int {
        var size = value.unknownFields.size
        if (value.room_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.room_id)
        if (value.seat_index != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2,
            value.seat_index)
        return size
      }

      // The zero checks must match encodedSize exactly, so that the size it reports equals the
      // bytes written here.
      override fun encode(writer: ProtoWriter, `value`: LeaveSeatReq) {
        if (value.room_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.room_id)
        if (value.seat_index != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.seat_index)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds from the tail, so unknown bytes go in first and tag 2 before tag
      // 1; the result ends up in the same order the forward encode produces.
      override fun encode(writer: ReverseProtoWriter, `value`: LeaveSeatReq) {
        writer.writeBytes(value.unknownFields)
        if (value.seat_index != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.seat_index)
        if (value.room_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.room_id)
      }

      // Tags may arrive in any order, a repeated tag keeps its last value, and absent tags stay
      // zero.
      override fun decode(reader: ProtoReader): LeaveSeatReq {
        var room_id: Long = 0L
        var seat_index: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> room_id = ProtoAdapter.INT64.decode(reader)
            2 -> seat_index = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LeaveSeatReq(
          room_id = room_id,
          seat_index = seat_index,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are removed; both numeric fields are kept unchanged.
      override fun redact(`value`: LeaveSeatReq): LeaveSeatReq = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

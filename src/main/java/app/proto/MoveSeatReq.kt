/*
 * Defines a proto3 request with three int64 values: a room id, a target seat index and a from seat
 * index. Its Wire adapter reads and writes these values and keeps any unrecognised bytes. Each
 * value is left out of the encoding while it is 0. So encodedSize and both encode methods must
 * test the same three conditions. The reverse encoder writes in the opposite order so that it
 * produces the same bytes. Instances are immutable, and copy makes changed ones.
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

class MoveSeatReq(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val room_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val target_seat_index: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val from_seat_index: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<MoveSeatReq, Nothing>(ADAPTER, unknownFields) {
  /**
   * This always throws AssertionError. Use copy to change fields.
   */
  @Deprecated(message = "Builders are deprecated")
  override fun newBuilder(): Nothing = throw AssertionError(
    "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
  )

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MoveSeatReq) return false
    // Unrecognised bytes count toward equality, so requests with the same three indexes can still
    // be unequal.
    if (unknownFields != other.unknownFields) return false
    if (room_id != other.room_id) return false
    if (target_seat_index != other.target_seat_index) return false
    if (from_seat_index != other.from_seat_index) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class, where 0 means not yet computed. A hash that really
    // works out to 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + room_id.hashCode()
      result = result * 37 + target_seat_index.hashCode()
      result = result * 37 + from_seat_index.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """room_id=$room_id"""
    result += """target_seat_index=$target_seat_index"""
    result += """from_seat_index=$from_seat_index"""
    // All three values are printed even when 0, and unknownFields are left out, e.g.
    // MoveSeatReq{room_id=5, target_seat_index=2, from_seat_index=0}.
    return result.joinToString(prefix = "MoveSeatReq{", separator = ", ", postfix = "}")
  }

  fun copy(
    room_id: Long = this.room_id,
    target_seat_index: Long = this.target_seat_index,
    from_seat_index: Long = this.from_seat_index,
    unknownFields: ByteString = this.unknownFields,
  ): MoveSeatReq = MoveSeatReq(room_id, target_seat_index, from_seat_index, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<MoveSeatReq> = object : ProtoAdapter<MoveSeatReq>(
      FieldEncoding.LENGTH_DELIMITED,
      MoveSeatReq::class,
      "type.googleapis.com/api.darling.MoveSeatReq",
      Syntax.PROTO_3,
      null,
      "protobuf/api/darling/darling.proto"
    ) {
      override fun encodedSize(`value`: MoveSeatReq): Int {
        var size = value.unknownFields.size
        // These checks must match encode, or an enclosing length prefix will disagree with the
        // bytes. For example, room_id 300 adds 3 bytes: one key byte and a two-byte varint. A
        // negative index takes the full ten-byte varint.
        if (value.room_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.room_id)
        if (value.target_seat_index != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.target_seat_index)
        if (value.from_seat_index != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.from_seat_index)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, `value`: MoveSeatReq) {
        if (value.room_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.room_id)
        if (value.target_seat_index != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.target_seat_index)
        if (value.from_seat_index != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.from_seat_index)
        // Unknown fields are written after the known ones, so they survive a decode-encode round
        // trip.
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun encode(writer: ReverseProtoWriter, `value`: MoveSeatReq) {
        // The reverse writer fills from the end, so unknown fields go first and tags run 3, 2, 1.
        // The final bytes then read 1, 2, 3 followed by unknown fields, the same as the forward
        // encode.
        writer.writeBytes(value.unknownFields)
        if (value.from_seat_index != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.from_seat_index)
        if (value.target_seat_index != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.target_seat_index)
        if (value.room_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.room_id)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): MoveSeatReq {
        // An absent tag leaves its value at 0, so a real zero index cannot be told apart from a
        // missing one.
        var room_id: Long = 0L
        var target_seat_index: Long = 0L
        var from_seat_index: Long = 0L
        // If a tag appears twice, the later value wins. Other tags are collected into
        // unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> room_id = ProtoAdapter.INT64.decode(reader)
            2 -> target_seat_index = ProtoAdapter.INT64.decode(reader)
            3 -> from_seat_index = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MoveSeatReq(
          room_id = room_id,
          target_seat_index = target_seat_index,
          from_seat_index = from_seat_index,
          unknownFields = unknownFields
        )
      }

      // All three indexes are kept, and only the unknown bytes are dropped.
      override fun redact(`value`: MoveSeatReq): MoveSeatReq = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

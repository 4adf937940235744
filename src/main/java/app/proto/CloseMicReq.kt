/*
 * Carries a request that names a room id and a seat index, both 64-bit integers, together with any
 * unrecognised wire bytes. The companion ADAPTER sizes, writes and reads it as proto3 and leaves
 * out either number when it is 0. A seat index of 0 is therefore never sent, and it decodes back
 * as 0 only because that is the default. equals and hashCode cover both numbers and the unknown
 * bytes, while toString shows only the two numbers.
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
import okio.ByteString

public class CloseMicReq(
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
) : Message<CloseMicReq, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Both numbers and the unknown bytes must match; messages that differ only in extra unrecognised
   * tags are unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CloseMicReq) return false
    if (unknownFields != other.unknownFields) return false
    if (room_id != other.room_id) return false
    return seat_index == other.seat_index
  }

  /**
   * The hash is the unknown-bytes hash, times 37 plus room_id, then times 37 plus seat_index. It
   * is cached unless the result is 0.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + room_id.hashCode()
      result = result * 37 + seat_index.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """room_id=$room_id"""
    result += """seat_index=$seat_index"""
    return result.joinToString(prefix = "CloseMicReq{", separator = ", ", postfix = "}")
  }

  public fun copy(unknownFields: ByteString = this.unknownFields): CloseMicReq =
      CloseMicReq(room_id, seat_index, unknownFields)

  public companion object {
    /**
     * `Adapter` for encoding and decoding this message
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<CloseMicReq> = object : ProtoAdapter<CloseMicReq>(
      FieldEncoding.LENGTH_DELIMITED,
      CloseMicReq::class,
      "type.googleapis.com/api.darling.CloseMicReq",
      PROTO_3,
      null,
      "api/room.proto"
    ) {
      // room_id = 300 adds 3 bytes: one tag byte and two varint bytes, since 300 needs more than
      // seven bits. seat_index = 0 adds nothing, so the total is 3 plus the unknown bytes.
      public override fun encodedSize(`value`: CloseMicReq): Int {
        var size = value.unknownFields.size
        if (value.room_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.room_id)
        if (value.seat_index != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.seat_index)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: CloseMicReq): Unit {
        if (value.room_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.room_id)
        if (value.seat_index != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.seat_index)
        writer.writeBytes(value.unknownFields)
      }

      // seat_index is written before room_id because this writer builds back to front. The
      // finished bytes still put room_id first, as the forward encode does.
      public override fun encode(writer: ReverseProtoWriter, `value`: CloseMicReq): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.seat_index != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.seat_index)
        if (value.room_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.room_id)
      }

      // A repeated tag overwrites the earlier value, unmatched tags end up in unknownFields, and a
      // number that is absent stays 0.
      public override fun decode(reader: ProtoReader): CloseMicReq {
        var room_id: Long = 0L
        var seat_index: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> room_id = ProtoAdapter.INT64.decode(reader)
            2 -> seat_index = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CloseMicReq(
          room_id = room_id,
          seat_index = seat_index,
          unknownFields = unknownFields
        )
      }

      // Keeps room_id and seat_index and drops only the unknown bytes.
      public override fun redact(`value`: CloseMicReq): CloseMicReq = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

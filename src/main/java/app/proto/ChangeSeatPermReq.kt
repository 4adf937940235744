/*
 * Holds a request carrying a room id and a SeatPerm value, and its companion ADAPTER converts it
 * to and from proto3 bytes. Both fields follow proto3 identity rules: a zero room_id or
 * SEAT_PERM_NONE is left out on encode and comes back as the default when its tag is absent. Bytes
 * under unrecognised tags, and SeatPerm numbers with no constant, are kept in unknownFields and
 * written after the known fields, so a decode and re-encode loses neither. copy builds altered
 * instances, and redact relies on it.
 */
package app.proto

import com.dalrarel.biz.proto.SeatPerm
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
 * 修改座位权限请求
 */
class ChangeSeatPermReq(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "roomId",
    schemaIndex = 0,
  )
  val room_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.dalrarel.biz.proto.SeatPerm#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "seatPerm",
    schemaIndex = 1,
  )
  val seat_perm: SeatPerm = SeatPerm.SEAT_PERM_NONE,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ChangeSeatPermReq, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * This always throws, so instances must be built through the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ChangeSeatPermReq) return false
    // Unknown bytes take part in equality, so two requests with the same room and permission but
    // different retained fields are unequal.
    if (unknownFields != other.unknownFields) return false
    if (room_id != other.room_id) return false
    if (seat_perm != other.seat_perm) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result, with 0 meaning not yet computed; a hash that is itself 0
    // is simply recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + room_id.hashCode()
      result = result * 37 + seat_perm.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """room_id=$room_id"""
    result += """seat_perm=$seat_perm"""
    return result.joinToString(prefix = "ChangeSeatPermReq{", separator = ", ", postfix = "}")
  }

  fun copy(
    room_id: Long = this.room_id,
    seat_perm: SeatPerm = this.seat_perm,
    unknownFields: ByteString = this.unknownFields
  ): ChangeSeatPermReq = ChangeSeatPermReq(room_id, seat_perm, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ChangeSeatPermReq> = object : ProtoAdapter<ChangeSeatPermReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      ChangeSeatPermReq::class, 
      "type.googleapis.com/api.darling.ChangeSeatPermReq", 
      Syntax.PROTO_3, 
      null, 
      "api/room.proto"
    ) {
      override fun encodedSize(value: ChangeSeatPermReq): Int {
        var size = value.unknownFields.size
        // Each set field adds its tag byte plus varint bytes. For example, room_id 300 adds 1 + 2
        // = 3, and a negative room_id takes 10 varint bytes.
        if (value.room_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.room_id)
        if (value.seat_perm != SeatPerm.SEAT_PERM_NONE) size += SeatPerm.ADAPTER.encodedSizeWithTag(2, value.seat_perm)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ChangeSeatPermReq) {
        if (value.room_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.room_id)
        if (value.seat_perm != SeatPerm.SEAT_PERM_NONE) SeatPerm.ADAPTER.encodeWithTag(writer, 2, value.seat_perm)
        // Unknown bytes go last, after the known fields in tag order.
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so fields go in reverse order. This
      // makes them come out as tag 1, tag 2, then the unknown bytes, the same layout as the
      // forward encode.
      override fun encode(writer: ReverseProtoWriter, value: ChangeSeatPermReq) {
        writer.writeBytes(value.unknownFields)
        if (value.seat_perm != SeatPerm.SEAT_PERM_NONE) SeatPerm.ADAPTER.encodeWithTag(writer, 2, value.seat_perm)
        if (value.room_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.room_id)
      }

      override fun decode(reader: ProtoReader): ChangeSeatPermReq {
        var room_id: Long = 0L
        var seat_perm: SeatPerm = SeatPerm.SEAT_PERM_NONE
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag repeats, the later value overwrites the earlier one, so the last one read
            // wins.
            1 -> room_id = ProtoAdapter.INT64.decode(reader)
            2 -> try {
              seat_perm = SeatPerm.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // A SeatPerm number with no matching constant leaves seat_perm at its default. The
              // number is kept as a varint unknown field under tag 2, so re-encoding still carries
              // it.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return ChangeSeatPermReq(
          room_id = room_id,
          seat_perm = seat_perm,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are dropped; room_id and seat_perm are kept as they are.
      override fun redact(value: ChangeSeatPermReq): ChangeSeatPermReq = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // A fixed version id for Java serialization of the message.
    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Holds a room's settings as an immutable proto3 message of seven fields, and its companion
 * ADAPTER turns it into and out of protobuf bytes. When writing, each field equal to its default
 * (zero, a null layout, the NONE permission values, or SEAT_SCORE_SWITCH) is left out. Decode
 * starts every local at that same default, so an omitted field reads back unchanged. Bytes under
 * tags the adapter does not know are carried in unknownFields through decode, equals, hashCode and
 * both encoders, so a round trip keeps them. Changes go through copy, since newBuilder cannot be
 * used.
 */
package app.proto

import com.dalrarel.biz.proto.RoomPerm
import com.dalrarel.biz.proto.SeatPerm
import com.dalrarel.biz.proto.SeatScoreSwitch
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

// comm.proto
class RoomSettings2(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "roomId",
    schemaIndex = 0
  )
  val room_id: Long = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.dalrarel.biz.proto.RoomLayout#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val layout: RoomLayout? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.dalrarel.biz.proto.RoomPerm#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "roomPerm",
    schemaIndex = 2
  )
  val room_perm: RoomPerm = RoomPerm.ROOM_PERM_NONE,
  @field:WireField(
    tag = 4,
    adapter = "com.dalrarel.biz.proto.SeatPerm#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "seatPerm",
    schemaIndex = 3
  )
  val seat_perm: SeatPerm = SeatPerm.SEAT_PERM_NONE,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4
  )
  val AdminCount: Int = 0,
  @field:WireField(
    tag = 10,
    adapter = "com.dalrarel.biz.proto.SeatScoreSwitch#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "seatScoreSwitch",
    schemaIndex = 5
  )
  val seat_score_switch: SeatScoreSwitch = SeatScoreSwitch.SEAT_SCORE_SWITCH,
  @field:WireField(
    tag = 50,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6
  )
  val timestamp: Long = 0,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<RoomSettings2, Nothing>(ADAPTER, unknownFields) {
  // Always throws, so callers that need a changed value must use copy instead.
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Two messages with identical known fields but different unknownFields bytes compare unequal.
  // Any field added to the class must also be added here, to hashCode and to copy.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RoomSettings2) return false
    if (unknownFields != other.unknownFields) return false
    if (room_id != other.room_id) return false
    if (layout != other.layout) return false
    if (room_perm != other.room_perm) return false
    if (seat_perm != other.seat_perm) return false
    if (AdminCount != other.AdminCount) return false
    if (seat_score_switch != other.seat_score_switch) return false
    if (timestamp != other.timestamp) return false
    return true
  }

  override fun hashCode(): Int {
    // The value is cached in the base class, where 0 means not yet computed, so a message whose
    // hash really comes out as 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step folds one field in as result * 37 + hash, so the order of these lines fixes the
      // result. Equal messages get equal hashes because the same fields as in equals are used.
      result = result * 37 + room_id.hashCode()
      result = result * 37 + (layout?.hashCode() ?: 0)
      result = result * 37 + room_perm.hashCode()
      result = result * 37 + seat_perm.hashCode()
      result = result * 37 + AdminCount.hashCode()
      result = result * 37 + seat_score_switch.hashCode()
      result = result * 37 + timestamp.hashCode()
      super.hashCode = result
    }
    return result
  }

  // Only layout is skipped when absent; the other fields print even at their defaults, and
  // unknownFields never appear in the text.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """room_id=$room_id"""
    if (layout != null) result += """layout=$layout"""
    result += """room_perm=$room_perm"""
    result += """seat_perm=$seat_perm"""
    result += """AdminCount=$AdminCount"""
    result += """seat_score_switch=$seat_score_switch"""
    result += """timestamp=$timestamp"""
    return result.joinToString(prefix = "RoomSettings{", separator = ", ", postfix = "}")
  }

  // Any argument left out keeps this message's value, unknownFields included, so copy(timestamp =
  // 0) yields a message whose timestamp is then omitted from the encoding.
  fun copy(
    room_id: Long = this.room_id,
    layout: RoomLayout? = this.layout,
    room_perm: RoomPerm = this.room_perm,
    seat_perm: SeatPerm = this.seat_perm,
    AdminCount: Int = this.AdminCount,
    seat_score_switch: SeatScoreSwitch = this.seat_score_switch,
    timestamp: Long = this.timestamp,
    unknownFields: ByteString = this.unknownFields
  ): RoomSettings2 = RoomSettings2(room_id, layout, room_perm, seat_perm, AdminCount, seat_score_switch,
      timestamp, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RoomSettings2> = object : ProtoAdapter<RoomSettings2>(
      FieldEncoding.LENGTH_DELIMITED, 
      RoomSettings2::class, 
      "type.googleapis.com/api.darling.RoomSettings", 
      Syntax.PROTO_3, 
      null, 
      "api/comm.proto"
    ) {
      // Must skip exactly the fields encode skips, or the length written ahead of this message
      // when it is nested would not match its bytes. For room_id = 5 alone the size is 2: one tag
      // byte for field 1 plus one varint byte. A negative AdminCount costs 10 varint bytes plus
      // its tag byte.
      override fun encodedSize(value: RoomSettings2): Int {
        var size = value.unknownFields.size
        if (value.room_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.room_id)
        if (value.layout != null) size += RoomLayout.ADAPTER.encodedSizeWithTag(2, value.layout)
        if (value.room_perm != RoomPerm.ROOM_PERM_NONE) size +=
            RoomPerm.ADAPTER.encodedSizeWithTag(3, value.room_perm)
        if (value.seat_perm != SeatPerm.SEAT_PERM_NONE) size +=
            SeatPerm.ADAPTER.encodedSizeWithTag(4, value.seat_perm)
        if (value.AdminCount != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.AdminCount)
        if (value.seat_score_switch != SeatScoreSwitch.SEAT_SCORE_SWITCH) size +=
            SeatScoreSwitch.ADAPTER.encodedSizeWithTag(10, value.seat_score_switch)
        if (value.timestamp != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(50, value.timestamp)
        return size
      }

      // Writes the present fields in ascending tag order, then appends the unknown bytes exactly
      // as they were read.
      override fun encode(writer: ProtoWriter, value: RoomSettings2) {
        if (value.room_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.room_id)
        if (value.layout != null) RoomLayout.ADAPTER.encodeWithTag(writer, 2, value.layout)
        if (value.room_perm != RoomPerm.ROOM_PERM_NONE) RoomPerm.ADAPTER.encodeWithTag(writer, 3,
            value.room_perm)
        if (value.seat_perm != SeatPerm.SEAT_PERM_NONE) SeatPerm.ADAPTER.encodeWithTag(writer, 4,
            value.seat_perm)
        if (value.AdminCount != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.AdminCount)
        if (value.seat_score_switch != SeatScoreSwitch.SEAT_SCORE_SWITCH)
            SeatScoreSwitch.ADAPTER.encodeWithTag(writer, 10, value.seat_score_switch)
        if (value.timestamp != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 50, value.timestamp)
        writer.writeBytes(value.unknownFields)
      }

      // This writer fills its buffer from the end backwards, so the steps run in the reverse order
      // of the forward encode to yield the same byte layout, with field 1 first and the unknown
      // bytes last in the output.
      override fun encode(writer: ReverseProtoWriter, value: RoomSettings2) {
        writer.writeBytes(value.unknownFields)
        if (value.timestamp != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 50, value.timestamp)
        if (value.seat_score_switch != SeatScoreSwitch.SEAT_SCORE_SWITCH)
            SeatScoreSwitch.ADAPTER.encodeWithTag(writer, 10, value.seat_score_switch)
        if (value.AdminCount != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.AdminCount)
        if (value.seat_perm != SeatPerm.SEAT_PERM_NONE) SeatPerm.ADAPTER.encodeWithTag(writer, 4,
            value.seat_perm)
        if (value.room_perm != RoomPerm.ROOM_PERM_NONE) RoomPerm.ADAPTER.encodeWithTag(writer, 3,
            value.room_perm)
        if (value.layout != null) RoomLayout.ADAPTER.encodeWithTag(writer, 2, value.layout)
        if (value.room_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.room_id)
      }

      // Each local starts at the field's default, so a tag missing from the input leaves that
      // default in place. If a tag appears more than once, the later value overwrites the earlier
      // one.
      override fun decode(reader: ProtoReader): RoomSettings2 {
        var roomId: Long = 0
        var layout: RoomLayout? = null
        var roomPerm: RoomPerm = RoomPerm.ROOM_PERM_NONE
        var seatPerm: SeatPerm = SeatPerm.SEAT_PERM_NONE
        var adminCount: Int = 0
        var seatScoreSwitch: SeatScoreSwitch = SeatScoreSwitch.SEAT_SCORE_SWITCH
        var timestamp: Long = 0
        // forEachTag runs the block once per field in the input and returns the bytes gathered
        // through readUnknownField and addUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> roomId = ProtoAdapter.INT64.decode(reader)
            2 -> layout = RoomLayout.ADAPTER.decode(reader)
            // A number outside the enum's known values raises EnumConstantNotFoundException. The
            // raw number is then kept as an unknown varint under the same tag, so re-encoding
            // preserves it while the field itself keeps its default.
            3 -> try {
              roomPerm = RoomPerm.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> try {
              seatPerm = SeatPerm.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            5 -> adminCount = ProtoAdapter.INT32.decode(reader)
            10 -> try {
              seatScoreSwitch = SeatScoreSwitch.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            50 -> timestamp = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RoomSettings2(
          room_id = roomId,
          layout = layout,
          room_perm = roomPerm,
          seat_perm = seatPerm,
          AdminCount = adminCount,
          seat_score_switch = seatScoreSwitch,
          timestamp = timestamp,
          unknownFields = unknownFields
        )
      }

      // Only layout is redacted, through its own adapter, and the unknown bytes are dropped; ids,
      // permissions, counts and timestamp pass through unchanged.
      override fun redact(value: RoomSettings2): RoomSettings2 = value.copy(
        layout = value.layout?.let(RoomLayout.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Carries a notice that a room's level setting changed, holding a 64-bit timestamp, an optional
 * nested RoomLevel2 and any unrecognised bytes. The companion ADAPTER converts it to and from
 * proto3 wire bytes. encode, encodedSize and decode share one rule: a zero timestamp or a null
 * room_level is not written, and an absent field decodes to that default.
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
 *  房间设置类型改变
 *
 */
class NotifyRoomLevelModify(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val timestamp: Long = 0L,
  @field:WireField(
    tag = 10,
    adapter = "com.dalrarel.biz.proto.RoomLevel#ADAPTER",
    jsonName = "roomLevel",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val room_level: RoomLevel2? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<NotifyRoomLevelModify, Nothing>(ADAPTER, unknownFields) {
  /**
   * Hidden from Kotlin callers; any call, such as one from Java, throws AssertionError because no
   * builder exists.
   */
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NotifyRoomLevelModify) return false
    if (unknownFields != other.unknownFields) return false
    if (timestamp != other.timestamp) return false
    if (room_level != other.room_level) return false
    return true
  }

  /**
   * The result is cached in the base class field, where 0 means not yet computed, so a hash that
   * itself comes out as 0 is recomputed on each call; a null room_level adds 0.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + timestamp.hashCode()
      result = result * 37 + (room_level?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // timestamp is listed even when it is 0, but a null room_level is left out.
    result += """timestamp=$timestamp"""
    if (room_level != null) result += """room_level=$room_level"""
    return result.joinToString(prefix = "NotifyRoomLevelModify{", separator = ", ", postfix = "}")
  }

  /**
   * timestamp has no parameter here, so every copy keeps it, including the one that redact makes.
   */
  fun copy(room_level: RoomLevel2? = this.room_level, unknownFields: ByteString =
      this.unknownFields): NotifyRoomLevelModify = NotifyRoomLevelModify(timestamp, room_level,
      unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<NotifyRoomLevelModify> = object : ProtoAdapter<NotifyRoomLevelModify>(
      FieldEncoding.LENGTH_DELIMITED, 
      NotifyRoomLevelModify::class, 
      "type.googleapis.com/api.darling.NotifyRoomLevelModify", 
      Syntax.PROTO_3, 
      null, 
      "api/notify.proto"
    ) {
      // Must match what encode writes. A timestamp of 5 costs 2 bytes: a key byte for tag 1 and
      // one varint byte. A room_level whose body is n bytes, with n under 128, costs n + 2.
      override fun encodedSize(`value`: NotifyRoomLevelModify): Int {
        var size = value.unknownFields.size
        if (value.timestamp != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.timestamp)
        if (value.room_level != null) size += RoomLevel2.ADAPTER.encodedSizeWithTag(10,
            value.room_level)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: NotifyRoomLevelModify): Unit {
        if (value.timestamp != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timestamp)
        if (value.room_level != null) RoomLevel2.ADAPTER.encodeWithTag(writer, 10, value.room_level)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills its buffer from the end, so the steps run backwards to give the
      // same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: NotifyRoomLevelModify): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.room_level != null) RoomLevel2.ADAPTER.encodeWithTag(writer, 10, value.room_level)
        if (value.timestamp != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timestamp)
      }

      override fun decode(reader: ProtoReader): NotifyRoomLevelModify {
        var timestamp: Long = 0L
        var room_level: RoomLevel2? = null
        // Returns the bytes of every skipped tag; if a tag repeats, the last value wins and a
        // nested room_level is replaced, not merged.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> timestamp = ProtoAdapter.INT64.decode(reader)
            10 -> room_level = RoomLevel2.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return NotifyRoomLevelModify(
          timestamp = timestamp,
          room_level = room_level,
          unknownFields = unknownFields
        )
      }

      // Clears the unknown bytes and redacts room_level through its own adapter, keeping the
      // timestamp unchanged.
      override fun redact(`value`: NotifyRoomLevelModify): NotifyRoomLevelModify =
          value.copy(room_level = value.room_level?.let(RoomLevel2.ADAPTER::redact),
          unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Models a room settings change notice: a timestamp plus an optional nested RoomSettings2,
 * converted to and from protobuf bytes through ADAPTER. A zero timestamp and a null room_settings
 * are both left off the wire, and decoding restores them as 0 and null. RoomSettings2.ADAPTER
 * sizes, writes, reads and redacts the nested message under tag 10. Unrecognised tags are kept in
 * unknownFields and re-emitted on encode.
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

/**
 * A null room_settings means tag 10 was absent. A present RoomSettings2 with every field at its
 * default is still written as tag 10 with a zero length.
 */
public class NotifyRoomSettingsModify(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val timestamp: Long = 0L,
  @field:WireField(
    tag = 10,
    adapter = "com.dalrarel.biz.proto.RoomSettings#ADAPTER",
    jsonName = "roomSettings",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val room_settings: RoomSettings2? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<NotifyRoomSettingsModify, Nothing>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NotifyRoomSettingsModify) return false
    if (unknownFields != other.unknownFields) return false
    if (timestamp != other.timestamp) return false
    // Compares the nested settings with their own equals, and null matches only null.
    if (room_settings != other.room_settings) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + timestamp.hashCode()
      // A null room_settings contributes 0 to the hash.
      result = result * 37 + (room_settings?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """timestamp=$timestamp"""
    // room_settings is left out of the text when null, while timestamp always appears, even at 0.
    if (room_settings != null) result += """room_settings=$room_settings"""
    return result.joinToString(prefix = "NotifyRoomSettingsModify{", separator = ", ", postfix =
        "}")
  }

  /**
   * timestamp is not a parameter, so every copy keeps the original timestamp.
   */
  public fun copy(room_settings: RoomSettings2? = this.room_settings, unknownFields: ByteString =
      this.unknownFields): NotifyRoomSettingsModify = NotifyRoomSettingsModify(timestamp,
      room_settings, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<NotifyRoomSettingsModify> = object :
        ProtoAdapter<NotifyRoomSettingsModify>(
      FieldEncoding.LENGTH_DELIMITED, 
      NotifyRoomSettingsModify::class, 
      "type.googleapis.com/api.darling.NotifyRoomSettingsModify", 
      PROTO_3, 
      null, 
      "api/notify.proto"
    ) {
      public override fun encodedSize(`value`: NotifyRoomSettingsModify): Int {
        var size = value.unknownFields.size
        if (value.timestamp != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.timestamp)
        // The size counts one tag byte for tag 10, a length prefix and the nested body. A 20-byte
        // RoomSettings2 adds 22 bytes. The null check must match the one in encode.
        if (value.room_settings != null) size += RoomSettings2.ADAPTER.encodedSizeWithTag(10,
            value.room_settings)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: NotifyRoomSettingsModify) {
        if (value.timestamp != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timestamp)
        if (value.room_settings != null) RoomSettings2.ADAPTER.encodeWithTag(writer, 10,
            value.room_settings)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: NotifyRoomSettingsModify) {
        // Reverse writing puts room_settings before timestamp, so timestamp still comes first in
        // the finished bytes.
        writer.writeBytes(value.unknownFields)
        if (value.room_settings != null) RoomSettings2.ADAPTER.encodeWithTag(writer, 10,
            value.room_settings)
        if (value.timestamp != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timestamp)
      }

      public override fun decode(reader: ProtoReader): NotifyRoomSettingsModify {
        var timestamp: Long = 0L
        var room_settings: RoomSettings2? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> timestamp = ProtoAdapter.INT64.decode(reader)
            // A repeated tag 10 replaces the earlier nested value with the last one read.
            10 -> room_settings = RoomSettings2.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return NotifyRoomSettingsModify(
          timestamp = timestamp,
          room_settings = room_settings,
          unknownFields = unknownFields
        )
      }

      public override fun redact(`value`: NotifyRoomSettingsModify): NotifyRoomSettingsModify =
          value.copy(
        room_settings = value.room_settings?.let(RoomSettings2.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

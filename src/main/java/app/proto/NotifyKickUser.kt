/*
 * Defines a proto3 notification carrying a timestamp, a room id and an optional nested user record
 * under tag 10, plus the Wire adapter that sizes, encodes, decodes and redacts it. The scalars are
 * left out when zero and the nested record when null, so defaults cost no bytes. The nested record
 * is sized, written, read and redacted through RoomUserInfo2.ADAPTER alone. Unrecognized tags are
 * kept in unknownFields and written back after the known fields.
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

public class NotifyKickUser(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val timestamp: Long = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "roomId",
    schemaIndex = 1,
  )
  public val roomId: Long = 0,
  @field:WireField(
    tag = 10,
    adapter = "com.dalrarel.biz.proto.RoomUserInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "kickUser",
    schemaIndex = 2,
  )
  public val kickUser: RoomUserInfo2? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<NotifyKickUser, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NotifyKickUser) return false
    if (unknownFields != other.unknownFields) return false
    if (timestamp != other.timestamp) return false
    if (roomId != other.roomId) return false
    // kickUser is compared with its own equals, so nested contents matter, and null matches only
    // null.
    if (kickUser != other.kickUser) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + timestamp.hashCode()
      result = result * 37 + roomId.hashCode()
      // A null kickUser adds 0, which keeps the hash defined for notifications without a user.
      result = result * 37 + (kickUser?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """timestamp=$timestamp"""
    result += """room_id=$roomId"""
    // A null user is left out of the text rather than printed as null, so a present record always
    // shows as a kick_user entry.
    if (kickUser != null) result += """kick_user=$kickUser"""
    return result.joinToString(prefix = "NotifyKickUser{", separator = ", ", postfix = "}")
  }

  /**
   * kickUser can be replaced alongside the unknown bytes so that redact can put in a redacted
   * nested record while keeping timestamp and roomId.
   */
  public fun copy(kickUser: RoomUserInfo2?, unknownFields: ByteString): NotifyKickUser =
      NotifyKickUser(timestamp, roomId, kickUser, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<NotifyKickUser> = object : ProtoAdapter<NotifyKickUser>(
      FieldEncoding.LENGTH_DELIMITED, 
      NotifyKickUser::class, 
      "type.googleapis.com/api.darling.NotifyKickUser", 
      Syntax.PROTO_3, 
      null, 
      "api/notify.proto"
    ) {
      // Example: timestamp=1 with no other fields gives a 1-byte key plus a 1-byte varint, for 2
      // bytes. Tag 10's key still fits in one byte, so a present kickUser adds that byte plus
      // whatever the nested adapter reports for the tagged value.
      override fun encodedSize(`value`: NotifyKickUser): Int {
        var size = value.unknownFields.size
        if (value.timestamp != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.timestamp)
        if (value.roomId != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.roomId)
        if (value.kickUser != null) size += RoomUserInfo2.ADAPTER.encodedSizeWithTag(10,
            value.kickUser)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: NotifyKickUser) {
        if (value.timestamp != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timestamp)
        if (value.roomId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.roomId)
        if (value.kickUser != null) RoomUserInfo2.ADAPTER.encodeWithTag(writer, 10, value.kickUser)
        writer.writeBytes(value.unknownFields)
      }

      // The fields go in the reverse of the forward order, because this writer prepends, so both
      // encoders emit tags 1, 2, 10 and then the unknown fields.
      override fun encode(writer: ReverseProtoWriter, `value`: NotifyKickUser) {
        writer.writeBytes(value.unknownFields)
        if (value.kickUser != null) RoomUserInfo2.ADAPTER.encodeWithTag(writer, 10, value.kickUser)
        if (value.roomId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.roomId)
        if (value.timestamp != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timestamp)
      }

      // kickUser stays null unless tag 10 is present, and a repeated tag 10 replaces the earlier
      // record rather than merging with it.
      override fun decode(reader: ProtoReader): NotifyKickUser {
        var timestamp: Long = 0L
        var roomId: Long = 0L
        var kickUser: RoomUserInfo2? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> timestamp = ProtoAdapter.INT64.decode(reader)
            2 -> roomId = ProtoAdapter.INT64.decode(reader)
            10 -> kickUser = RoomUserInfo2.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return NotifyKickUser(
          timestamp = timestamp,
          roomId = roomId,
          kickUser = kickUser,
          unknownFields = unknownFields
        )
      }

      // Redaction reaches into the nested record through its adapter's redact and leaves a null
      // kickUser as null, while the unknown bytes are dropped and both scalars are kept.
      override fun redact(`value`: NotifyKickUser): NotifyKickUser = value.copy(
        kickUser = value.kickUser?.let(RoomUserInfo2.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

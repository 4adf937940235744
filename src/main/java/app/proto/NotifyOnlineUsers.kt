/*
 * Carries a proto3 notification with a timestamp, an onelineCount value and a list of
 * RoomUserInfo2 entries, and converts it to and from protobuf bytes through the companion ADAPTER.
 * The two Long fields use 0 as their unset value: they are left out of the encoding when zero and
 * read back as zero when absent. Decoding collects unrecognised tags into unknownFields, which
 * encoding writes back out and redaction clears.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * The users parameter is not a property itself; the users property below stores a copy of it.
 */
class NotifyOnlineUsers(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val timestamp: Long = 0L,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "onelineCount",
    schemaIndex = 1,
  )
  val onelineCount: Long = 0L,
  users: List<RoomUserInfo2> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<NotifyOnlineUsers, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 11,
    adapter = "com.dalrarel.biz.proto.RoomUserInfo#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 2,
  )
  /**
   * Kept as an immutable copy, so the mutable list that decode fills cannot change this message
   * afterwards.
   */
  val users: List<RoomUserInfo2> = immutableCopyOf("users", users)

  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NotifyOnlineUsers) return false
    // Unknown fields count toward equality, so identical known values with different unrecognised
    // bytes compare unequal.
    if (unknownFields != other.unknownFields) return false
    if (timestamp != other.timestamp) return false
    if (onelineCount != other.onelineCount) return false
    if (users != other.users) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached in the base class field with 0 meaning not yet computed, so a real hash of 0 is
    // recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + timestamp.hashCode()
      result = result * 37 + onelineCount.hashCode()
      result = result * 37 + users.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // timestamp and oneline_count are printed even when zero, unlike users, which is skipped when
    // empty.
    result += """timestamp=$timestamp"""
    result += """oneline_count=$onelineCount"""
    if (users.isNotEmpty()) result += """users=$users"""
    return result.joinToString(prefix = "NotifyOnlineUsers{", separator = ", ", postfix = "}")
  }

  /**
   * Only users and unknownFields can be replaced, and timestamp and onelineCount always carry over
   * from this instance, which redact relies on.
   */
  fun copy(
    users: List<RoomUserInfo2> = this.users,
    unknownFields: ByteString = this.unknownFields,
  ): NotifyOnlineUsers = NotifyOnlineUsers(timestamp, onelineCount, users, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<NotifyOnlineUsers> = object : ProtoAdapter<NotifyOnlineUsers>(
      FieldEncoding.LENGTH_DELIMITED, 
      NotifyOnlineUsers::class, 
      "type.googleapis.com/api.darling.NotifyOnlineUsers", 
      Syntax.PROTO_3, 
      null, 
      "api/notify.proto"
    ) {
      // INT64 is a varint, so a value from 1 to 127 costs one key byte plus one value byte. A
      // timestamp of 100 adds 2 bytes, while any negative value takes 10 value bytes plus the key.
      override fun encodedSize(value: NotifyOnlineUsers): Int {
        var size = value.unknownFields.size
        if (value.timestamp != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.timestamp)
        if (value.onelineCount != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(10,
            value.onelineCount)
        // An empty users list adds nothing, since the repeated adapter sizes each element
        // separately.
        size += RoomUserInfo2.ADAPTER.asRepeated().encodedSizeWithTag(11, value.users)
        return size
      }

      override fun encode(writer: ProtoWriter, value: NotifyOnlineUsers) {
        if (value.timestamp != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timestamp)
        if (value.onelineCount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 10,
            value.onelineCount)
        RoomUserInfo2.ADAPTER.asRepeated().encodeWithTag(writer, 11, value.users)
        writer.writeBytes(value.unknownFields)
      }

      // Writes in reverse field order because the reverse writer prepends, which yields the same
      // bytes as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: NotifyOnlineUsers) {
        writer.writeBytes(value.unknownFields)
        RoomUserInfo2.ADAPTER.asRepeated().encodeWithTag(writer, 11, value.users)
        if (value.onelineCount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 10,
            value.onelineCount)
        if (value.timestamp != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timestamp)
      }

      override fun decode(reader: ProtoReader): NotifyOnlineUsers {
        var timestamp: Long = 0L
        var onelineCount: Long = 0L
        val users = mutableListOf<RoomUserInfo2>()
        // Reads tags until the message ends, and the return value is the bytes of every tag that
        // went to readUnknownField.
        val unknownFields = reader.forEachTag { tag ->when (tag) {
          // A repeated scalar tag overwrites the earlier value, while each tag 11 adds one more
          // user.
          1 -> timestamp = ProtoAdapter.INT64.decode(reader)
          10 -> onelineCount = ProtoAdapter.INT64.decode(reader)
          11 -> users.add(RoomUserInfo2.ADAPTER.decode(reader))
          else -> reader.readUnknownField(tag)
        }
        }
        return NotifyOnlineUsers(
          timestamp = timestamp,
          onelineCount = onelineCount,
          users = users,
          unknownFields = unknownFields
        )
      }

      // Keeps timestamp and onelineCount unchanged, redacts each user through its adapter and
      // drops the unknown fields.
      override fun redact(value: NotifyOnlineUsers): NotifyOnlineUsers = value.copy(
        users = value.users.redactElements(RoomUserInfo2.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

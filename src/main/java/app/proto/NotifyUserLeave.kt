/*
 * Represents a user-left notice holding a 64-bit timestamp and an optional nested RoomUserInfo2
 * under tag 10, serialized through the companion ADAPTER. The size and encode steps delegate the
 * nested user to RoomUserInfo2.ADAPTER and skip it when it is null, just as a zero timestamp is
 * skipped. decode leaves user null unless tag 10 appears. Unknown tags are kept and written back
 * after the known fields.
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

class NotifyUserLeave(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0
    )
    val timestamp: Long = 0,
    @field:WireField(
      tag = 10,
      adapter = "com.dalrarel.biz.proto.RoomUserInfo#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1
    )
    val user: app.proto.RoomUserInfo2? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<NotifyUserLeave, Nothing>(ADAPTER, unknownFields) {

  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NotifyUserLeave) return false
    if (unknownFields != other.unknownFields) return false
    if (timestamp != other.timestamp) return false
    // The nested user is compared with its own equals, and two null users count as equal.
    if (user != other.user) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + timestamp.hashCode()
      // A null user adds 0 to the running hash, so the result then depends only on the unknown
      // bytes and the timestamp.
      result = result * 37 + (user?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """timestamp=$timestamp"""
    // The timestamp is always printed, even when it is 0, while a null user is left out of the
    // text.
    if (user != null) result += """user=$user"""
    return result.joinToString(prefix = "NotifyUserLeave{", separator = ", ", postfix = "}")
  }

  fun copy(
    timestamp: Long = this.timestamp,
    user: app.proto.RoomUserInfo2? = this.user,
    unknownFields: ByteString = this.unknownFields
  ): NotifyUserLeave = NotifyUserLeave(timestamp, user, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<NotifyUserLeave> = object : ProtoAdapter<NotifyUserLeave>(
      FieldEncoding.LENGTH_DELIMITED, 
      NotifyUserLeave::class, 
      "type.googleapis.com/api.darling.NotifyUserLeave", 
      Syntax.PROTO_3, 
      null, 
      "api/notify.proto"
    ) {
      override fun encodedSize(value: NotifyUserLeave): Int {
        var size = value.unknownFields.size
        if (value.timestamp != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.timestamp)
        // The tag key for field 10 with a length-delimited type is a single byte, so the nested
        // part costs 1 byte, plus the varint of the user's size, plus the user's own encoded size.
        if (value.user != null) size += RoomUserInfo2.ADAPTER.encodedSizeWithTag(10, value.user)
        return size
      }

      override fun encode(writer: ProtoWriter, value: NotifyUserLeave) {
        if (value.timestamp != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timestamp)
        if (value.user != null) RoomUserInfo2.ADAPTER.encodeWithTag(writer, 10, value.user)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: NotifyUserLeave) {
        writer.writeBytes(value.unknownFields)
        // The fields go in reverse order on the reverse writer, user before timestamp, so the
        // final bytes read timestamp, user, and then unknown fields, as in the forward encode.
        if (value.user != null) RoomUserInfo2.ADAPTER.encodeWithTag(writer, 10, value.user)
        if (value.timestamp != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timestamp)
      }

      override fun decode(reader: ProtoReader): NotifyUserLeave {
        var timestamp: Long = 0
        var user: app.proto.RoomUserInfo2? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> timestamp = ProtoAdapter.INT64.decode(reader)
            // A second tag 10 replaces the first decoded user rather than merging the two.
            10 -> user = RoomUserInfo2.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return NotifyUserLeave(
          timestamp = timestamp,
          user = user,
          unknownFields = unknownFields
        )
      }

      // The nested user is redacted through its own adapter, and the outer unknown bytes are
      // dropped.
      override fun redact(value: NotifyUserLeave): NotifyUserLeave = value.copy(
        user = value.user?.let(RoomUserInfo2.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

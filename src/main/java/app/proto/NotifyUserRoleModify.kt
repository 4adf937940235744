/*
 * Carries a proto3 notification of a user role change: a timestamp at tag 1, the previous role at
 * tag 10 and the user at tag 11. It is converted to and from protobuf bytes through Wire. The
 * companion ADAPTER skips each field at its default (0, ROOM_USER_ROLE_NONE or null). decode
 * builds the value back, and copy lets redact swap single fields. A role number that RoomUserRole
 * cannot map is not lost. It goes into unknownFields, so re-encoding still writes it under tag 10
 * while oldRole stays at its default.
 */
package app.proto

import com.dalrarel.biz.proto.RoomUserRole
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class NotifyUserRoleModify(
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val timestamp: Long = 0L,
  @WireField(
    tag = 10,
    adapter = "com.dalrarel.biz.proto.RoomUserRole#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "oldRole",
    schemaIndex = 1,
  )
  val oldRole: RoomUserRole = RoomUserRole.ROOM_USER_ROLE_NONE,
  @WireField(
    tag = 11,
    adapter = "com.dalrarel.biz.proto.RoomUserInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val user: RoomUserInfo2? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<NotifyUserRoleModify, Nothing>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NotifyUserRoleModify) return false
    if (unknownFields != other.unknownFields) return false
    // All three known fields, plus the unknown bytes, must match for equality. user is compared by
    // its own equals.
    if (timestamp != other.timestamp) return false
    if (oldRole != other.oldRole) return false
    if (user != other.user) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + timestamp.hashCode()
      result = result * 37 + oldRole.hashCode()
      // The hash is cached in the base class field after the first call that gives a non-zero
      // value, and a null user adds 0.
      result = result * 37 + (user?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // timestamp and oldRole always print; user prints only when present.
    result += """timestamp=$timestamp"""
    result += """old_role=$oldRole"""
    if (user != null) result += """user=$user"""
    return result.joinToString(prefix = "NotifyUserRoleModify{", separator = ", ", postfix = "}")
  }

  public fun copy(
    timestamp: Long = this.timestamp,
    oldRole: RoomUserRole = this.oldRole,
    user: RoomUserInfo2? = this.user,
    unknownFields: ByteString = this.unknownFields,
  ): NotifyUserRoleModify = NotifyUserRoleModify(timestamp, oldRole, user, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<NotifyUserRoleModify> = object :
        ProtoAdapter<NotifyUserRoleModify>(
      FieldEncoding.LENGTH_DELIMITED, 
      NotifyUserRoleModify::class, 
      "type.googleapis.com/api.darling.NotifyUserRoleModify", 
      Syntax.PROTO_3, 
      null, 
      "api/notify.proto"
    ) {
      public override fun encodedSize(value: NotifyUserRoleModify): Int {
        var size = value.unknownFields.size
        // Each key here fits in one byte, even for tag 11, since (11 << 3) | 2 = 90 is below 128.
        // For example, a timestamp of 100 adds 2 bytes.
        if (value.timestamp != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.timestamp)
        if (value.oldRole != RoomUserRole.ROOM_USER_ROLE_NONE)
            size += RoomUserRole.ADAPTER.encodedSizeWithTag(10, value.oldRole)
        if (value.user != null) size += RoomUserInfo2.ADAPTER.encodedSizeWithTag(11, value.user)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: NotifyUserRoleModify) {
        if (value.timestamp != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timestamp)
        // ROOM_USER_ROLE_NONE is the default and is omitted. A decoded message without tag 10
        // therefore gets it back.
        if (value.oldRole != RoomUserRole.ROOM_USER_ROLE_NONE)
            RoomUserRole.ADAPTER.encodeWithTag(writer, 10, value.oldRole)
        if (value.user != null) RoomUserInfo2.ADAPTER.encodeWithTag(writer, 11, value.user)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: NotifyUserRoleModify) {
        // The reverse writer fills from the end, so fields go in as unknown bytes, 11, 10, 1. The
        // output then reads 1, 10, 11, followed by the unknown bytes.
        writer.writeBytes(value.unknownFields)
        if (value.user != null) RoomUserInfo2.ADAPTER.encodeWithTag(writer, 11, value.user)
        if (value.oldRole != RoomUserRole.ROOM_USER_ROLE_NONE)
            RoomUserRole.ADAPTER.encodeWithTag(writer, 10, value.oldRole)
        if (value.timestamp != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timestamp)
      }

      public override fun decode(reader: ProtoReader): NotifyUserRoleModify {
        var timestamp: Long = 0L
        var oldRole: RoomUserRole = RoomUserRole.ROOM_USER_ROLE_NONE
        var user: RoomUserInfo2? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> timestamp = ProtoAdapter.INT64.decode(reader)
            // An unmapped role number throws EnumConstantNotFoundException. The catch saves the
            // raw number as an unknown varint under tag 10, and oldRole keeps its default.
            10 -> try {
              oldRole = RoomUserRole.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // A repeated tag 11 replaces the earlier user instead of merging into it.
            11 -> user = RoomUserInfo2.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return NotifyUserRoleModify(
          timestamp = timestamp,
          oldRole = oldRole,
          user = user,
          unknownFields = unknownFields
        )
      }

      // Keeps timestamp and oldRole, redacts user through its own adapter, and clears the unknown
      // bytes. Clearing those bytes also discards any unmapped role number saved during decode.
      public override fun redact(value: NotifyUserRoleModify): NotifyUserRoleModify = value.copy(
        user = value.user?.let(RoomUserInfo2.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

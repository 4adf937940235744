/*
 * Models a room participant as a proto3 message with a role enum, an optional nested user info
 * message and a follow flag, encoded and decoded by the Wire adapter in the companion. Fields at
 * their defaults (role NONE, no user info, false) are skipped on encode. Decode keeps unknown
 * tags, and role numbers the enum does not define, as unknown fields, so they are written back out
 * on re-encode. Redaction clears unknown bytes here and inside the nested user info.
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
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import okio.ByteString

/**
 * 用户身份
 */
class RoomUserInfo2(
  @field:WireField(
    tag = 1,
    adapter = "com.dalrarel.biz.proto.RoomUserRole#ADAPTER",
    label = OMIT_IDENTITY,
    schemaIndex = 0
  )
  val role: RoomUserRole = RoomUserRole.ROOM_USER_ROLE_NONE,
  @field:WireField(
    tag = 20,
    adapter = "com.dalrarel.biz.proto.BizUserInfo#ADAPTER",
    jsonName = "userInfo",
    label = OMIT_IDENTITY,
    schemaIndex = 1
  )
  val userInfo: BizUserInfo2? = null,
  /**
   * 是否关注
   */
  @field:WireField(
    tag = 21,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "followStatus",
    label = OMIT_IDENTITY,
    schemaIndex = 2
  )
  val followStatus: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<RoomUserInfo2, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * The nested userInfo is compared with its own equals, so instances match only when the nested
   * messages and both sets of unknown bytes match too.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RoomUserInfo2) return false
    if (unknownFields != other.unknownFields) return false
    if (role != other.role) return false
    if (userInfo != other.userInfo) return false
    if (followStatus != other.followStatus) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + role.hashCode()
      // A null userInfo hashes to 0 through Kotlin's nullable hashCode extension, so no null check
      // is needed here.
      result = result * 37 + userInfo.hashCode()
      result = result * 37 + followStatus.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """role=$role"""
    // When userInfo is null it is left out of the text rather than printed as null.
    if (userInfo != null) result += """user_info=$userInfo"""
    result += """follow_status=$followStatus"""
    return result.joinToString(prefix = "RoomUserInfo{", separator = ", ", postfix = "}")
  }

  fun copy(
    role: RoomUserRole = this.role,
    userInfo: BizUserInfo2? = this.userInfo,
    followStatus: Boolean = this.followStatus,
    unknownFields: ByteString = this.unknownFields
  ): RoomUserInfo2 = RoomUserInfo2(role, userInfo, followStatus, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RoomUserInfo2> = object : ProtoAdapter<RoomUserInfo2>(
      FieldEncoding.LENGTH_DELIMITED, 
      RoomUserInfo2::class, 
      "type.googleapis.com/api.darling.RoomUserInfo", 
      Syntax.PROTO_3, 
      null, 
      "api/comm.proto"
    ) {
      override fun encodedSize(value: RoomUserInfo2): Int {
        var size = value.unknownFields.size
        if (value.role != RoomUserRole.ROOM_USER_ROLE_NONE) size += RoomUserRole.ADAPTER.encodedSizeWithTag(1, value.role)
        // Tags 20 and 21 need two-byte keys because tag shl 3 exceeds 127. So followStatus true
        // costs 3 bytes, and userInfo costs 2 key bytes plus a length prefix plus its own encoded
        // size.
        if (value.userInfo != null) size += BizUserInfo2.ADAPTER.encodedSizeWithTag(20, value.userInfo)
        if (value.followStatus != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(21, value.followStatus)
        return size
      }

      override fun encode(writer: ProtoWriter, value: RoomUserInfo2) {
        if (value.role != RoomUserRole.ROOM_USER_ROLE_NONE) RoomUserRole.ADAPTER.encodeWithTag(writer, 1, value.role)
        if (value.userInfo != null) BizUserInfo2.ADAPTER.encodeWithTag(writer, 20, value.userInfo)
        if (value.followStatus != false) ProtoAdapter.BOOL.encodeWithTag(writer, 21, value.followStatus)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer prepends, so writing unknown bytes first and role last yields the same
      // order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: RoomUserInfo2) {
        writer.writeBytes(value.unknownFields)
        if (value.followStatus != false) ProtoAdapter.BOOL.encodeWithTag(writer, 21, value.followStatus)
        if (value.userInfo != null) BizUserInfo2.ADAPTER.encodeWithTag(writer, 20, value.userInfo)
        if (value.role != RoomUserRole.ROOM_USER_ROLE_NONE) RoomUserRole.ADAPTER.encodeWithTag(writer, 1, value.role)
      }

      override fun decode(reader: ProtoReader): RoomUserInfo2 {
        var role: RoomUserRole = RoomUserRole.ROOM_USER_ROLE_NONE
        var userInfo: BizUserInfo2? = null
        var followStatus: Boolean = false
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A role number missing from RoomUserRole throws instead of mapping. Catching it keeps
            // the raw number as an unknown varint under tag 1 and leaves role at NONE, so
            // re-encoding still emits the original number.
            1 -> try {
                role = RoomUserRole.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
            // A repeated tag 20 replaces the earlier nested message instead of merging into it.
            20 -> userInfo = BizUserInfo2.ADAPTER.decode(reader)
            21 -> followStatus = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RoomUserInfo2(
          role = role,
          userInfo = userInfo,
          followStatus = followStatus,
          unknownFields = unknownFields
        )
      }

      // The nested message goes through its own adapter's redact, so that adapter's rules apply to
      // it as well. Role and followStatus are kept as they are.
      override fun redact(value: RoomUserInfo2): RoomUserInfo2 = value.copy(
        userInfo = value.userInfo?.let(BizUserInfo2.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

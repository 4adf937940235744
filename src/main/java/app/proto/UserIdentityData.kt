/*
 * Carries a user's uid (tag 1, int64) and three boolean flags (tags 2 to 4) as a proto3 message.
 * The companion ADAPTER writes a field only when it differs from its default, 0 or false. Decoding
 * starts from those same defaults, so uid 0 with every flag false encodes to just the unknown
 * bytes, and a receiver cannot tell unset from default. equals and hashCode cover the four values
 * plus unknownFields, toString prints the four values, and copy builds changed instances since
 * newBuilder throws.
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
 * uid's default is written as the literal 0, which Kotlin types as Long here, so it equals the 0L
 * that the adapter tests against.
 */
class UserIdentityData(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val uid: Long = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "isGuildOwner",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val isGuildOwner: Boolean = false,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "isGoldAgency",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val isGoldAgency: Boolean = false,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "isNewUser",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val isNewUser: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UserIdentityData,
    Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError; copy is the way to get an instance with changed fields.
   */
  override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  /**
   * Any argument left out keeps this instance's value, including unknownFields.
   */
  fun copy(
    uid: Long = this.uid,
    isGuildOwner: Boolean = this.isGuildOwner,
    isGoldAgency: Boolean = this.isGoldAgency,
    isNewUser: Boolean = this.isNewUser,
    unknownFields: ByteString = this.unknownFields,
  ): UserIdentityData = UserIdentityData(uid, isGuildOwner, isGoldAgency, isNewUser, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UserIdentityData) return false
    if (unknownFields != other.unknownFields) return false
    if (uid != other.uid) return false
    if (isGuildOwner != other.isGuildOwner) return false
    if (isGoldAgency != other.isGoldAgency) return false
    if (isNewUser != other.isNewUser) return false
    return true
  }

  /**
   * Cached in the inherited hashCode field, with 0 meaning not computed yet. Each Boolean adds
   * 1231 when true and 1237 when false under JVM rules, and Int overflow from the repeated * 37
   * wraps.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + uid.hashCode()
      result = result * 37 + isGuildOwner.hashCode()
      result = result * 37 + isGoldAgency.hashCode()
      result = result * 37 + isNewUser.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Every field prints even at its default, e.g. UserIdentityData{uid=0, is_guild_owner=false,
   * is_gold_agency=false, is_new_user=false}; unknownFields are left out.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """uid=$uid"""
    result += """is_guild_owner=$isGuildOwner"""
    result += """is_gold_agency=$isGoldAgency"""
    result += """is_new_user=$isNewUser"""
    return result.joinToString(prefix = "UserIdentityData{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UserIdentityData> = object : ProtoAdapter<UserIdentityData>(
      FieldEncoding.LENGTH_DELIMITED, 
      UserIdentityData::class, 
      "type.googleapis.com/api.darling.UserIdentityData",
      Syntax.PROTO_3, 
      null, 
      "api/biz_user.proto"
    ) {
      // Each true flag costs 2 bytes, a key and a one-byte varint. Example: uid 300 with only
      // isNewUser set gives (1 key + 2 varint) + 2 = 5 bytes before the unknown ones.
      override fun encodedSize(value: UserIdentityData): Int {
        var size = value.unknownFields.size
        if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.uid)
        if (value.isGuildOwner != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2,
            value.isGuildOwner)
        if (value.isGoldAgency != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3,
            value.isGoldAgency)
        if (value.isNewUser != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(4,
            value.isNewUser)
        return size
      }

      override fun encode(writer: ProtoWriter, value: UserIdentityData) {
        if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
        if (value.isGuildOwner != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2,
            value.isGuildOwner)
        if (value.isGoldAgency != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
            value.isGoldAgency)
        if (value.isNewUser != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.isNewUser)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds from the end, so unknown bytes go first and the tags run 4, 3,
      // 2, 1, yielding the same layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: UserIdentityData) {
        writer.writeBytes(value.unknownFields)
        if (value.isNewUser != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.isNewUser)
        if (value.isGoldAgency != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
            value.isGoldAgency)
        if (value.isGuildOwner != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2,
            value.isGuildOwner)
        if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
      }

      // Locals start at the defaults, so an absent tag leaves 0 or false. A repeated tag
      // overwrites the earlier value, so the last one wins, and any other tag lands in
      // unknownFields.
      override fun decode(reader: ProtoReader): UserIdentityData {
        var uid: Long = 0
        var isGuildOwner: Boolean = false
        var isGoldAgency: Boolean = false
        var isNewUser: Boolean = false
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> uid = ProtoAdapter.INT64.decode(reader)
            2 -> isGuildOwner = ProtoAdapter.BOOL.decode(reader)
            3 -> isGoldAgency = ProtoAdapter.BOOL.decode(reader)
            4 -> isNewUser = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UserIdentityData(
          uid = uid,
          isGuildOwner = isGuildOwner,
          isGoldAgency = isGoldAgency,
          isNewUser = isNewUser,
          unknownFields = unknownFields
        )
      }

      // uid and the three flags are kept; only unknownFields are emptied.
      override fun redact(value: UserIdentityData): UserIdentityData = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

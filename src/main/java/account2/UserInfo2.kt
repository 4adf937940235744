/*
 * Models a proto3 user record as an immutable Wire message and supplies the adapter that converts
 * it to and from protobuf bytes. The constructor takes twelve fields keyed by tags 1 to 12, plus
 * the raw bytes of any tags this class does not recognize. equals, hashCode and toString all read
 * the same fields, and copy stands in for builders, which are disabled. The companion ADAPTER does
 * all the byte work: encodedSize and both encode methods skip any field that holds its default,
 * and decode starts every field at that same default before filling it per tag. redact clears
 * unknown bytes and passes each nested message through its own adapter's redact.
 */
package account2

import com.live.darling.libs.pbaccount.Gender
import com.live.darling.libs.pbaccount.UserStatus
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * User information.
 */
public class UserInfo2(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val uid: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.live.darling.libs.pbaccount.ShowUID#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "showUid",
    schemaIndex = 1,
  )
  public val show_uid: ShowUid? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.live.darling.libs.pbaccount.Nickname#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val nickname: Nickname? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.live.darling.libs.pbaccount.Gender#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val gender: Gender = Gender.GENDER_NONE,
  @field:WireField(
    tag = 5,
    adapter = "com.live.darling.libs.pbaccount.Avatar#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val avatar: Avatar? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.live.darling.libs.pbaccount.CountryInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "countryInfo",
    schemaIndex = 5,
  )
  public val country_info: CountryInfo? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.live.darling.libs.pbaccount.Birthday#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  public val birthday: Birthday? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 7,
  )
  public val language: String = "",
  @field:WireField(
    tag = 9,
    adapter = "com.live.darling.libs.pbaccount.UserStatus#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 8,
  )
  public val status: UserStatus = UserStatus.USER_STATUS_NONE,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 9,
  )
  public val introduction: String = "",
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    jsonName = "osType",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 10,
  )
  public val os_type: Int = 0,
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "clientVersion",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 11,
  )
  public val client_version: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UserInfo2, Nothing>(ADAPTER, unknownFields) {
  // Always throws, so callers must use copy to derive changed instances, because this message type
  // offers no builder.
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Two instances are equal only when their unknown bytes and all twelve declared fields match.
  // Nested messages are compared with their own equals, and a null nested field equals only
  // another null.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UserInfo2) return false
    // Unknown bytes are part of identity, so two messages with identical known fields but
    // different preserved unrecognized tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (uid != other.uid) return false
    if (show_uid != other.show_uid) return false
    if (nickname != other.nickname) return false
    if (gender != other.gender) return false
    if (avatar != other.avatar) return false
    if (country_info != other.country_info) return false
    if (birthday != other.birthday) return false
    if (language != other.language) return false
    if (status != other.status) return false
    if (introduction != other.introduction) return false
    if (os_type != other.os_type) return false
    if (client_version != other.client_version) return false
    return true
  }

  // Caches the hash in the base class field, using 0 to mean "not yet computed". A hash that
  // happens to work out to zero is therefore recomputed on every call, though the result stays the
  // same.
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running hash by 37 before adding the next field, so field order
      // matters. Null nested messages contribute 0, matching how equals treats two nulls as equal.
      result = result * 37 + uid.hashCode()
      result = result * 37 + (show_uid?.hashCode() ?: 0)
      result = result * 37 + (nickname?.hashCode() ?: 0)
      result = result * 37 + gender.hashCode()
      result = result * 37 + (avatar?.hashCode() ?: 0)
      result = result * 37 + (country_info?.hashCode() ?: 0)
      result = result * 37 + (birthday?.hashCode() ?: 0)
      result = result * 37 + language.hashCode()
      result = result * 37 + status.hashCode()
      result = result * 37 + introduction.hashCode()
      result = result * 37 + os_type.hashCode()
      result = result * 37 + client_version.hashCode()
      super.hashCode = result
    }
    return result
  }

  // Lists every scalar and enum field even at its default, but lists nested messages only when
  // non-null. String fields go through sanitize, so the output stays a single readable line.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """uid=$uid"""
    if (show_uid != null) result += """show_uid=$show_uid"""
    if (nickname != null) result += """nickname=$nickname"""
    result += """gender=$gender"""
    if (avatar != null) result += """avatar=$avatar"""
    if (country_info != null) result += """country_info=$country_info"""
    if (birthday != null) result += """birthday=$birthday"""
    result += """language=${sanitize(language)}"""
    result += """status=$status"""
    result += """introduction=${sanitize(introduction)}"""
    result += """os_type=$os_type"""
    result += """client_version=${sanitize(client_version)}"""
    // Joins the parts with comma-space inside braces. For example, a message with only uid 5 set
    // prints the uid, gender, language, status, introduction, os_type and client_version entries
    // and omits all five nested fields.
    return result.joinToString(prefix = "UserInfo{", separator = ", ", postfix = "}")
  }

  // Returns a new instance in which only the named arguments differ. Every omitted argument,
  // including unknownFields, keeps the current value.
  public fun copy(
    uid: Long = this.uid,
    show_uid: ShowUid? = this.show_uid,
    nickname: Nickname? = this.nickname,
    gender: Gender = this.gender,
    avatar: Avatar? = this.avatar,
    country_info: CountryInfo? = this.country_info,
    birthday: Birthday? = this.birthday,
    language: String = this.language,
    status: UserStatus = this.status,
    introduction: String = this.introduction,
    os_type: Int = this.os_type,
    client_version: String = this.client_version,
    unknownFields: ByteString = this.unknownFields,
  ): UserInfo2 = UserInfo2(uid, show_uid, nickname, gender, avatar, country_info, birthday,
      language, status, introduction, os_type, client_version, unknownFields)

  // Holds the single ADAPTER that the base Message constructor receives, so serialization of any
  // instance goes through it.
  public companion object {
    // Exposes the adapter as a plain static field, so Java callers can reach it without going
    // through the companion.
    @JvmField
    public val ADAPTER: ProtoAdapter<UserInfo2> = object : ProtoAdapter<UserInfo2>(
      FieldEncoding.LENGTH_DELIMITED, 
      UserInfo2::class, 
      "type.googleapis.com/pbaccount.UserInfo", 
      Syntax.PROTO_3, 
      null, 
      "protobuf/api/account/user.proto"
    ) {
      // Must add up exactly the bytes that encode writes, since length-delimited framing relies on
      // it. Unknown bytes count at their raw size, and any field equal to its proto3 default adds
      // nothing. For example, uid 150 costs 3 bytes: a one-byte key for tag 1 and a two-byte
      // varint.
      public override fun encodedSize(`value`: UserInfo2): Int {
        var size = value.unknownFields.size
        if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.uid)
        if (value.show_uid != null) size += ShowUid.ADAPTER.encodedSizeWithTag(2, value.show_uid)
        if (value.nickname != null) size += Nickname.ADAPTER.encodedSizeWithTag(3, value.nickname)
        if (value.gender != Gender.GENDER_NONE) size +=
            Gender.ADAPTER.encodedSizeWithTag(4, value.gender)
        if (value.avatar != null) size += Avatar.ADAPTER.encodedSizeWithTag(5, value.avatar)
        if (value.country_info != null) size +=
            CountryInfo.ADAPTER.encodedSizeWithTag(6, value.country_info)
        if (value.birthday != null) size += Birthday.ADAPTER.encodedSizeWithTag(7, value.birthday)
        // An empty string is skipped; a non-empty one costs key, length prefix and UTF-8 bytes.
        // For example, language "en" costs 1 + 1 + 2 = 4 bytes.
        if (value.language != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.language)
        if (value.status != UserStatus.USER_STATUS_NONE) size +=
            UserStatus.ADAPTER.encodedSizeWithTag(9, value.status)
        if (value.introduction != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(10, value.introduction)
        // A negative os_type is not skipped, and as a protobuf int32 it encodes as a sign-extended
        // ten-byte varint plus its key.
        if (value.os_type != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(11, value.os_type)
        if (value.client_version != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(12, value.client_version)
        return size
      }

      // Writes known fields in ascending tag order, then appends the preserved unknown bytes,
      // using the same default-skipping tests as encodedSize so the two stay consistent.
      public override fun encode(writer: ProtoWriter, `value`: UserInfo2): Unit {
        if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
        if (value.show_uid != null) ShowUid.ADAPTER.encodeWithTag(writer, 2, value.show_uid)
        if (value.nickname != null) Nickname.ADAPTER.encodeWithTag(writer, 3, value.nickname)
        if (value.gender != Gender.GENDER_NONE) Gender.ADAPTER.encodeWithTag(writer, 4, value.gender)
        if (value.avatar != null) Avatar.ADAPTER.encodeWithTag(writer, 5, value.avatar)
        if (value.country_info != null) CountryInfo.ADAPTER.encodeWithTag(writer, 6,
            value.country_info)
        if (value.birthday != null) Birthday.ADAPTER.encodeWithTag(writer, 7, value.birthday)
        if (value.language != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.language)
        if (value.status != UserStatus.USER_STATUS_NONE) UserStatus.ADAPTER.encodeWithTag(writer, 9,
            value.status)
        if (value.introduction != "") ProtoAdapter.STRING.encodeWithTag(writer, 10,
            value.introduction)
        if (value.os_type != 0) ProtoAdapter.INT32.encodeWithTag(writer, 11, value.os_type)
        if (value.client_version != "") ProtoAdapter.STRING.encodeWithTag(writer, 12,
            value.client_version)
        // Unknown bytes go last, so a decode followed by an encode keeps tags this class does not
        // model.
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills its buffer from the end backward, so this method emits the unknown
      // bytes first and the fields from tag 12 down to tag 1. The finished bytes then come out in
      // the same order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: UserInfo2): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.client_version != "") ProtoAdapter.STRING.encodeWithTag(writer, 12,
            value.client_version)
        if (value.os_type != 0) ProtoAdapter.INT32.encodeWithTag(writer, 11, value.os_type)
        if (value.introduction != "") ProtoAdapter.STRING.encodeWithTag(writer, 10,
            value.introduction)
        if (value.status != UserStatus.USER_STATUS_NONE) UserStatus.ADAPTER.encodeWithTag(writer, 9,
            value.status)
        if (value.language != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.language)
        if (value.birthday != null) Birthday.ADAPTER.encodeWithTag(writer, 7, value.birthday)
        if (value.country_info != null) CountryInfo.ADAPTER.encodeWithTag(writer, 6,
            value.country_info)
        if (value.avatar != null) Avatar.ADAPTER.encodeWithTag(writer, 5, value.avatar)
        if (value.gender != Gender.GENDER_NONE) Gender.ADAPTER.encodeWithTag(writer, 4, value.gender)
        if (value.nickname != null) Nickname.ADAPTER.encodeWithTag(writer, 3, value.nickname)
        if (value.show_uid != null) ShowUid.ADAPTER.encodeWithTag(writer, 2, value.show_uid)
        if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
      }

      // Each local starts at the same default that encode skips, so any field absent from the
      // input ends up at its default.
      public override fun decode(reader: ProtoReader): UserInfo2 {
        var uid: Long = 0L
        var show_uid: ShowUid? = null
        var nickname: Nickname? = null
        var gender: Gender = Gender.GENDER_NONE
        var avatar: Avatar? = null
        var country_info: CountryInfo? = null
        var birthday: Birthday? = null
        var language: String = ""
        var status: UserStatus = UserStatus.USER_STATUS_NONE
        var introduction: String = ""
        var os_type: Int = 0
        var client_version: String = ""
        // forEachTag reads tags until the message ends and returns the bytes of every unknown
        // field it collected. A tag that appears twice simply overwrites, so the last occurrence
        // wins, and nested message fields are replaced rather than merged.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> uid = ProtoAdapter.INT64.decode(reader)
            2 -> show_uid = ShowUid.ADAPTER.decode(reader)
            3 -> nickname = Nickname.ADAPTER.decode(reader)
            // An enum number this code does not know leaves gender at its default. The raw number
            // is kept as an unknown varint under tag 4, so it survives re-encoding.
            4 -> try {
              gender = Gender.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            5 -> avatar = Avatar.ADAPTER.decode(reader)
            6 -> country_info = CountryInfo.ADAPTER.decode(reader)
            7 -> birthday = Birthday.ADAPTER.decode(reader)
            8 -> language = ProtoAdapter.STRING.decode(reader)
            // Applies the same rule as tag 4: an unrecognized status number keeps the default and
            // is stored as an unknown varint under tag 9.
            9 -> try {
              status = UserStatus.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            10 -> introduction = ProtoAdapter.STRING.decode(reader)
            11 -> os_type = ProtoAdapter.INT32.decode(reader)
            12 -> client_version = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UserInfo2(
          uid = uid,
          show_uid = show_uid,
          nickname = nickname,
          gender = gender,
          avatar = avatar,
          country_info = country_info,
          birthday = birthday,
          language = language,
          status = status,
          introduction = introduction,
          os_type = os_type,
          client_version = client_version,
          unknownFields = unknownFields
        )
      }

      // Leaves scalar and enum fields unchanged, replaces each non-null nested message with its
      // adapter's redacted form, and drops all unknown bytes, so unrecognized data never appears
      // in the result.
      public override fun redact(`value`: UserInfo2): UserInfo2 = value.copy(
        show_uid = value.show_uid?.let(ShowUid.ADAPTER::redact),
        nickname = value.nickname?.let(Nickname.ADAPTER::redact),
        avatar = value.avatar?.let(Avatar.ADAPTER::redact),
        country_info = value.country_info?.let(CountryInfo.ADAPTER::redact),
        birthday = value.birthday?.let(Birthday.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed identifier used when an instance goes through Java serialization.
    private const val serialVersionUID: Long = 0L
  }
}

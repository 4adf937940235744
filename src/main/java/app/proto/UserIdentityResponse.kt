/*
 * Defines the protobuf response that reports three yes or no identity flags for a user, with a
 * Wire ProtoAdapter that sizes, encodes, decodes and redacts it. Under proto3 rules each flag
 * defaults to false and is written only when true. An all-false response with no unknown fields
 * therefore encodes to zero bytes and decodes back to the defaults. Unknown tags are kept as raw
 * bytes through decode and re-encode, and they take part in equals and hashCode. encodedSize, both
 * encode methods and decode must agree on tags 1, 2 and 3.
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

public class UserIdentityResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "isGuildOwner",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  public val is_guild_owner: Boolean = false,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "isGoldAgency",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  public val is_gold_agency: Boolean = false,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "isLiveRoomChecker",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  public val is_live_room_checker: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<UserIdentityResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError. Build instances with the constructor or with copy.
   */
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UserIdentityResponse) return false
    // Unknown fields are compared before the flags, so identical flags with different extra bytes
    // are unequal.
    if (unknownFields != other.unknownFields) return false
    if (is_guild_owner != other.is_guild_owner) return false
    if (is_gold_agency != other.is_gold_agency) return false
    if (is_live_room_checker != other.is_live_room_checker) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in super.hashCode, with 0 marking it as not yet computed. A real hash of
    // 0 is recomputed each time.
    var result = super.hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    // Each flag is folded in as result * 37 plus the Boolean hash, in tag order 1, 2, 3.
    result = result * 37 + is_guild_owner.hashCode()
    result = result * 37 + is_gold_agency.hashCode()
    result = result * 37 + is_live_room_checker.hashCode()
    super.hashCode = result
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // All three flags are printed even when false, unlike the optional page of a message field.
    result += """is_guild_owner=$is_guild_owner"""
    result += """is_gold_agency=$is_gold_agency"""
    result += """is_live_room_checker=$is_live_room_checker"""
    return result.joinToString(prefix = "GetUserIdentityResp{", separator = ", ", postfix = "}")
  }

  /**
   * Only unknownFields can be replaced. The three flags are carried over unchanged.
   */
  public fun copy(unknownFields: ByteString = this.unknownFields): UserIdentityResponse =
      UserIdentityResponse(is_guild_owner, is_gold_agency, is_live_room_checker, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UserIdentityResponse> = object :
        ProtoAdapter<UserIdentityResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      UserIdentityResponse::class, 
      "type.googleapis.com/api.darling.GetUserIdentityResp", 
      Syntax.PROTO_3, 
      null, 
      "api/biz_user.proto"
    ) {
      public override fun encodedSize(`value`: UserIdentityResponse): Int {
        var size = value.unknownFields.size
        // Each true flag costs two bytes, one for the key and one for the value. All three true
        // with no unknown fields therefore give 6.
        if (value.is_guild_owner != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1,
            value.is_guild_owner)
        if (value.is_gold_agency != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2,
            value.is_gold_agency)
        if (value.is_live_room_checker != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3,
            value.is_live_room_checker)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: UserIdentityResponse) {
        // A false flag is skipped, which matches encodedSize. Unknown fields are written last.
        if (value.is_guild_owner != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1,
            value.is_guild_owner)
        if (value.is_gold_agency != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2,
            value.is_gold_agency)
        if (value.is_live_room_checker != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
            value.is_live_room_checker)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: UserIdentityResponse) {
        writer.writeBytes(value.unknownFields)
        // The reverse writer fills from the end. Writing unknown fields first and then tags 3, 2,
        // 1 yields the same bytes as the forward encode: tags 1, 2, 3, then the unknown fields.
        if (value.is_live_room_checker != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
            value.is_live_room_checker)
        if (value.is_gold_agency != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2,
            value.is_gold_agency)
        if (value.is_guild_owner != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1,
            value.is_guild_owner)
      }

      public override fun decode(reader: ProtoReader): UserIdentityResponse {
        // Flags missing from the input stay false, which matches the proto3 default.
        var is_guild_owner: Boolean = false
        var is_gold_agency: Boolean = false
        var is_live_room_checker: Boolean = false
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag appears more than once, the last value read wins.
            1 -> is_guild_owner = ProtoAdapter.BOOL.decode(reader)
            2 -> is_gold_agency = ProtoAdapter.BOOL.decode(reader)
            3 -> is_live_room_checker = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UserIdentityResponse(
          is_guild_owner = is_guild_owner,
          is_gold_agency = is_gold_agency,
          is_live_room_checker = is_live_room_checker,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps all three flags and removes only the unknown fields.
      public override fun redact(`value`: UserIdentityResponse): UserIdentityResponse =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

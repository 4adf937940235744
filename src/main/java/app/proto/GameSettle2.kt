/*
 * Defines a proto3 settlement message carrying an optional nested user record, two 64-bit
 * counters, an int type code, a follow flag and two text prompts, plus the raw bytes of fields it
 * does not recognise. Its companion ADAPTER does all wire work. encodedSize and both encode
 * overloads skip any field holding its default, decode rebuilds an instance from tagged input, and
 * redact clears unknown bytes and redacts the nested record. All properties are read-only. equals
 * and hashCode cover every field and the unknown bytes, and the hash is cached after first use.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Each property is labelled OMIT_IDENTITY, so a value equal to its default (null, 0, false or an
 * empty string) is never written. Decoding an absent tag yields that same default, so a receiver
 * cannot tell a zero amount from a missing one.
 */
class GameSettle(
  @field:WireField(
    tag = 1,
    adapter = "com.dalrarel.biz.proto.BizUserInfo#ADAPTER",
    jsonName = "userInfo",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  public val userInfo: BizUserInfo2? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  public val amount: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  public val type: Int = 0,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3
  )
  public val score: Long = 0L,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "isFollowed",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4
  )
  public val isFollowed: Boolean = false,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "guideFollowContent",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5
  )
  public val guideFollowContent: String = "",
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "guideLikeContent",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6
  )
  public val guideLikeContent: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GameSettle, Nothing>(ADAPTER, unknownFields) {
  // Always throws. To derive a changed instance, use copy, which can only replace userInfo and
  // unknownFields, or call the constructor directly.
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GameSettle) return false
    // Unknown bytes take part in equality, so two messages with the same known fields but
    // different unrecognised data are not equal.
    if (unknownFields != other.unknownFields) return false
    if (userInfo != other.userInfo) return false
    if (amount != other.amount) return false
    if (type != other.type) return false
    if (score != other.score) return false
    if (isFollowed != other.isFollowed) return false
    if (guideFollowContent != other.guideFollowContent) return false
    if (guideLikeContent != other.guideLikeContent) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // The base class hash slot starts at 0, and 0 means not yet computed. The 37-multiplier fold
    // runs once and is stored, except when the folded value itself is 0; in that case it is
    // recomputed on every call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (userInfo?.hashCode() ?: 0)
      result = result * 37 + amount.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + score.hashCode()
      result = result * 37 + isFollowed.hashCode()
      result = result * 37 + guideFollowContent.hashCode()
      result = result * 37 + guideLikeContent.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only userInfo is dropped when absent. The scalar and string fields are always listed, even
    // at their defaults, and the strings pass through sanitize before being joined.
    if (userInfo != null) result += """user_info=$userInfo"""
    result += """amount=$amount"""
    result += """type=$type"""
    result += """score=$score"""
    result += """is_followed=$isFollowed"""
    result += """guide_follow_content=${sanitize(guideFollowContent)}"""
    result += """guide_like_content=${sanitize(guideLikeContent)}"""
    return result.joinToString(prefix = "GameSettle{", separator = ", ", postfix = "}")
  }

  // Copies this message with the given user info and unknown fields; all other fields are kept.
  public fun copy(
    userInfo: BizUserInfo2? = this.userInfo,
    unknownFields: ByteString = this.unknownFields
  ): GameSettle = GameSettle(userInfo, amount, type, score, isFollowed, guideFollowContent,
      guideLikeContent, unknownFields)

  companion object {
    // The single codec for this type. It is passed to the Message constructor, and the same
    // instance serves encoding, size computation, decoding and redaction.
    @JvmField
    public val ADAPTER: ProtoAdapter<GameSettle> = object : ProtoAdapter<GameSettle>(
      FieldEncoding.LENGTH_DELIMITED, 
      GameSettle::class, 
      "type.googleapis.com/api.darling.GameSettle", 
      Syntax.PROTO_3, 
      null, 
      "api/game.proto"
    ) {
      // Must agree byte-for-byte with both encode overloads, since the length prefix written when
      // this message is nested inside another comes from it. Example: type = 5 alone gives one tag
      // byte plus one varint byte, 2 bytes in all; an all-default message with no unknown bytes
      // sizes to 0.
      override fun encodedSize(value: GameSettle): Int {
        var size = value.unknownFields.size
        if (value.userInfo != null) size += BizUserInfo2.ADAPTER.encodedSizeWithTag(1, value.userInfo)
        if (value.amount != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.amount)
        if (value.type != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.type)
        if (value.score != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.score)
        if (value.isFollowed != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.isFollowed)
        if (value.guideFollowContent != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.guideFollowContent)
        if (value.guideLikeContent != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.guideLikeContent)
        return size
      }

      // Writes known fields in ascending tag order, then appends the unknown bytes unchanged, so
      // unrecognised data survives a decode-encode round trip.
      override fun encode(writer: ProtoWriter, value: GameSettle) {
        if (value.userInfo != null) BizUserInfo2.ADAPTER.encodeWithTag(writer, 1, value.userInfo)
        if (value.amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.amount)
        if (value.type != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.type)
        if (value.score != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.score)
        if (value.isFollowed != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.isFollowed)
        if (value.guideFollowContent != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.guideFollowContent)
        if (value.guideLikeContent != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.guideLikeContent)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills its buffer from the end, so fields are emitted from the last tag
      // down, with unknown bytes first. The resulting bytes match the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: GameSettle) {
        writer.writeBytes(value.unknownFields)
        if (value.guideLikeContent != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.guideLikeContent)
        if (value.guideFollowContent != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.guideFollowContent)
        if (value.isFollowed != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.isFollowed)
        if (value.score != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.score)
        if (value.type != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.type)
        if (value.amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.amount)
        if (value.userInfo != null) BizUserInfo2.ADAPTER.encodeWithTag(writer, 1, value.userInfo)
      }

      override fun decode(reader: ProtoReader): GameSettle {
        var userInfo: BizUserInfo2? = null
        var amount: Long = 0L
        var type: Int = 0
        var score: Long = 0L
        var isFollowed: Boolean = false
        var guideFollowContent: String = ""
        var guideLikeContent: String = ""
        // forEachTag calls the lambda once per tag read and returns whatever readUnknownField
        // captured. A tag seen twice overwrites the earlier value, so the last occurrence wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 replaces the earlier nested record instead of merging into it.
            1 -> userInfo = BizUserInfo2.ADAPTER.decode(reader)
            2 -> amount = ProtoAdapter.INT64.decode(reader)
            3 -> type = ProtoAdapter.INT32.decode(reader)
            4 -> score = ProtoAdapter.INT64.decode(reader)
            5 -> isFollowed = ProtoAdapter.BOOL.decode(reader)
            6 -> guideFollowContent = ProtoAdapter.STRING.decode(reader)
            7 -> guideLikeContent = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GameSettle(
          userInfo = userInfo,
          amount = amount,
          type = type,
          score = score,
          isFollowed = isFollowed,
          guideFollowContent = guideFollowContent,
          guideLikeContent = guideLikeContent,
          unknownFields = unknownFields
        )
      }

      // Keeps every scalar and string as is, runs the nested record through its own redact when
      // present, and discards unknown bytes.
      override fun redact(value: GameSettle): GameSettle = value.copy(
        userInfo = value.userInfo?.let(BizUserInfo2.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

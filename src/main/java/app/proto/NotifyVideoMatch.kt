/*
 * Models a proto3 message that holds a numeric fuid, a string mid, an optional nested BizUserInfo2
 * and a VideoMatchType, and converts it to and from protobuf bytes through the ADAPTER in the
 * companion object. Message stores unknownFields and the cached hash. equals, hashCode and copy
 * read every field. encodedSize, both encode overloads and decode share one rule: a field that
 * holds its default (0L, "", null or VIDEO_MATCH_TYPE_NONE) is neither written nor counted. Tags
 * the class does not know are kept as raw bytes and written back after the known fields, so they
 * survive a decode followed by an encode.
 */
package app.proto

import com.dalrarel.biz.proto.VideoMatchType
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import java.io.IOException
import okio.ByteString

class NotifyVideoMatch(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val fuid: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val mid: String = "",
  @field:WireField(
    tag = 3,
    adapter = "app.proto.BizUserInfo2#ADAPTER",
    schemaIndex = 2,
  )
  val userInfo: BizUserInfo2? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.dalrarel.biz.proto.VideoMatchType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val matchType: VideoMatchType = VideoMatchType.VIDEO_MATCH_TYPE_NONE,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<NotifyVideoMatch, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so a changed instance can only come from copy.
   */
  @Deprecated(message = "Builders are deprecated")
  override fun newBuilder(): Nothing = throw AssertionError(
    "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
  )

  /**
   * Two messages differ when their unknownFields bytes differ, even if every known field matches.
   * userInfo is compared with its own equals, so two null users count as equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NotifyVideoMatch) return false
    if (unknownFields != other.unknownFields) return false
    if (fuid != other.fuid) return false
    if (mid != other.mid) return false
    if (userInfo != other.userInfo) return false
    if (matchType != other.matchType) return false
    return true
  }

  /**
   * The result is cached in super.hashCode, where 0 means not yet computed, so a message whose
   * real hash is 0 is recomputed on every call. The cache stays valid because every field is a
   * val. A null userInfo adds 0 before the last multiply.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + fuid.hashCode()
      result = result * 37 + mid.hashCode()
      result = result * 37 + (userInfo?.hashCode() ?: 0)
      result = result * 37 + matchType.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """fuid=$fuid"""
    result += """mid=${sanitize(mid)}"""
    // userInfo appears only when it is set, while mid is passed through sanitize before it is
    // joined.
    if (userInfo != null) result += """userInfo=$userInfo"""
    result += """matchType=$matchType"""
    return result.joinToString(prefix = "NotifyVideoMatch{", separator = ", ", postfix = "}")
  }

  fun copy(
    fuid: Long = this.fuid,
    mid: String = this.mid,
    userInfo: BizUserInfo2? = this.userInfo,
    matchType: VideoMatchType = this.matchType,
    unknownFields: ByteString = this.unknownFields,
  ): NotifyVideoMatch = NotifyVideoMatch(fuid, mid, userInfo, matchType, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<NotifyVideoMatch> = object : ProtoAdapter<NotifyVideoMatch>(
      FieldEncoding.LENGTH_DELIMITED,
      NotifyVideoMatch::class,
      "type.googleapis.com/api.darling.NotifyVideoMatch",
      Syntax.PROTO_3,
      null,
      "protobuf/api/darling/notify.proto"
    ) {
      // This must skip exactly the fields that encode skips, or a length prefix written around
      // this message will not match its bytes. For example, fuid = 300 costs 1 key byte (1 shl 3 =
      // 8) plus 2 varint bytes, 3 in all. mid = "ab" costs a key byte, a length byte and 2 data
      // bytes, 4 in all.
      override fun encodedSize(`value`: NotifyVideoMatch): Int {
        var size = value.unknownFields.size
        if (value.fuid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.fuid)
        if (value.mid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.mid)
        // userInfo has no OMIT_IDENTITY label but is still skipped when null. When it is set, its
        // size covers the key, the nested length prefix and the nested body.
        if (value.userInfo != null) size += BizUserInfo2.ADAPTER.encodedSizeWithTag(3, value.userInfo)
        if (value.matchType != VideoMatchType.VIDEO_MATCH_TYPE_NONE) size += VideoMatchType.ADAPTER.encodedSizeWithTag(4, value.matchType)
        return size
      }

      // Writes the known fields in ascending tag order and appends the unknownFields bytes last.
      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, `value`: NotifyVideoMatch) {
        if (value.fuid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.fuid)
        if (value.mid != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.mid)
        if (value.userInfo != null) BizUserInfo2.ADAPTER.encodeWithTag(writer, 3, value.userInfo)
        if (value.matchType != VideoMatchType.VIDEO_MATCH_TYPE_NONE) VideoMatchType.ADAPTER.encodeWithTag(writer, 4, value.matchType)
        writer.writeBytes(value.unknownFields)
      }

      // This writer fills its buffer from the end, so the steps run in mirror order: unknownFields
      // first, then tags 4 down to 1. The finished bytes equal those of the forward encode.
      @Throws(IOException::class)
      override fun encode(writer: ReverseProtoWriter, `value`: NotifyVideoMatch) {
        writer.writeBytes(value.unknownFields)
        if (value.matchType != VideoMatchType.VIDEO_MATCH_TYPE_NONE) VideoMatchType.ADAPTER.encodeWithTag(writer, 4, value.matchType)
        if (value.userInfo != null) BizUserInfo2.ADAPTER.encodeWithTag(writer, 3, value.userInfo)
        if (value.mid != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.mid)
        if (value.fuid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.fuid)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): NotifyVideoMatch {
        // These start values equal the constructor defaults, so an absent tag leaves its field at
        // the default. A repeated tag overwrites the earlier value, and a second userInfo replaces
        // the first rather than merging into it.
        var fuid: Long = 0L
        var mid: String = ""
        var userInfo: BizUserInfo2? = null
        var matchType: VideoMatchType = VideoMatchType.VIDEO_MATCH_TYPE_NONE
        // forEachTag returns, as unknownFields, the bytes of every tag that was handed to
        // readUnknownField or addUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> fuid = ProtoAdapter.INT64.decode(reader)
            2 -> mid = ProtoAdapter.STRING.decode(reader)
            3 -> userInfo = BizUserInfo2.ADAPTER.decode(reader)
            // A number with no VideoMatchType constant leaves matchType at NONE and is stored as
            // an unknown VARINT under tag 4. The next encode therefore writes it back, after the
            // known fields.
            4 -> try {
              matchType = VideoMatchType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return NotifyVideoMatch(
          fuid = fuid,
          mid = mid,
          userInfo = userInfo,
          matchType = matchType,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into userInfo through BizUserInfo2.ADAPTER and drops unknownFields.
      // fuid, mid and matchType are kept unchanged.
      override fun redact(`value`: NotifyVideoMatch): NotifyVideoMatch = value.copy(
          userInfo = value.userInfo?.let(BizUserInfo2.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

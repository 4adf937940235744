/*
 * Holds a reward notice as an immutable proto3 message with six scalar fields and converts it to
 * and from the wire format through the companion ADAPTER. The constructor and copy build values.
 * decode reads tags into local defaults and then calls the constructor. encodedSize and both
 * encode overloads follow one rule: a field equal to its default is skipped. Bytes under
 * unrecognised tags are kept in unknownFields and written back after the known fields, so they
 * survive a decode and encode. hashCode caches its result in the base message, which works because
 * every property is a val.
 */
package app.proto

import com.dalrarel.biz.proto.VideoCardType
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Every field is marked OMIT_IDENTITY, meaning proto3 implicit presence: a default
 * (VIDEO_CARD_TYPE_NONE, empty string, 0) is never written. After a round trip, a field explicitly
 * set to its default cannot be told apart from one never set.
 */
public class NotifyRegisterReward(
  @field:WireField(
    tag = 1,
    adapter = "com.dalrarel.biz.proto.VideoCardType#ADAPTER",
    jsonName = "videoCardType",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val video_card_type: VideoCardType = VideoCardType.VIDEO_CARD_TYPE_NONE,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val url: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    jsonName = "cardNum",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val card_num: Int = 0,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "expireTime",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val expire_time: Long = 0L,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "videoUrl",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val video_url: String = "",
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    jsonName = "stayDuration",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  public val stay_duration: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<NotifyRegisterReward, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; new values come from the constructor or copy.
   */
  override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; " +
        "see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  /**
   * unknownFields take part in the comparison, so two messages with identical known fields but
   * different preserved unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NotifyRegisterReward) return false
    if (unknownFields != other.unknownFields) return false
    if (video_card_type != other.video_card_type) return false
    if (url != other.url) return false
    if (card_num != other.card_num) return false
    if (expire_time != other.expire_time) return false
    if (video_url != other.video_url) return false
    if (stay_duration != other.stay_duration) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached in the base message once computed
    var result = super.hashCode
    // A cached 0 counts as "not yet computed", so a message whose hash really comes out as 0
    // recomputes it on every call.
    if (result == 0) {
      result = unknownFields.hashCode()
      // Fields fold in declaration order with multiplier 37. For example, with unknownFields hash
      // h, card type hash t and url "" (hash 0), the value after the url step is (h*37 + t)*37 +
      // 0.
      result = result * 37 + video_card_type.hashCode()
      result = result * 37 + url.hashCode()
      result = result * 37 + card_num.hashCode()
      result = result * 37 + expire_time.hashCode()
      result = result * 37 + video_url.hashCode()
      result = result * 37 + stay_duration.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * url and video_url go through sanitize, while numbers and the enum print as-is. Default-valued
   * fields are still listed, and unknownFields are left out.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "video_card_type=$video_card_type"
    result += "url=${sanitize(url)}"
    result += "card_num=$card_num"
    result += "expire_time=$expire_time"
    result += "video_url=${sanitize(video_url)}"
    result += "stay_duration=$stay_duration"
    return result.joinToString(prefix = "NotifyRegisterReward{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, so copy(card_num = 2) changes only that field
   * and keeps unknownFields.
   */
  public fun copy(
    video_card_type: VideoCardType = this.video_card_type,
    url: String = this.url,
    card_num: Int = this.card_num,
    expire_time: Long = this.expire_time,
    video_url: String = this.video_url,
    stay_duration: Int = this.stay_duration,
    unknownFields: ByteString = this.unknownFields,
  ): NotifyRegisterReward = NotifyRegisterReward(video_card_type, url, card_num, expire_time,
      video_url, stay_duration, unknownFields)

  public companion object {
    // @JvmField exposes ADAPTER as a plain static field for Java callers.
    @JvmField
    public val ADAPTER: ProtoAdapter<NotifyRegisterReward> = object : ProtoAdapter<NotifyRegisterReward>(
      FieldEncoding.LENGTH_DELIMITED, 
      NotifyRegisterReward::class, 
      "type.googleapis.com/api.darling.NotifyRegisterReward", 
      Syntax.PROTO_3, 
      null, 
      "api/notify.proto"
    ) {
      // Must give exactly the byte count that encode writes, because the writer relies on it for
      // length prefixes. Starting from the unknown bytes, card_num = 3 adds one tag byte plus one
      // varint byte, 2 in total. card_num = -1 is sign-extended as INT32 into a ten-byte varint
      // and adds 11.
      override fun encodedSize(`value`: NotifyRegisterReward): Int {
        var size = value.unknownFields.size
        if (value.video_card_type != VideoCardType.VIDEO_CARD_TYPE_NONE) size +=
            VideoCardType.ADAPTER.encodedSizeWithTag(1, value.video_card_type)
        if (value.url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.url)
        if (value.card_num != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.card_num)
        if (value.expire_time != 0L) size +=
            ProtoAdapter.INT64.encodedSizeWithTag(4, value.expire_time)
        if (value.video_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.video_url)
        if (value.stay_duration != 0) size +=
            ProtoAdapter.INT32.encodedSizeWithTag(6, value.stay_duration)
        return size
      }

      // Known fields are written in ascending tag order, and the preserved unknown bytes are
      // appended last.
      override fun encode(writer: ProtoWriter, `value`: NotifyRegisterReward) {
        if (value.video_card_type != VideoCardType.VIDEO_CARD_TYPE_NONE)
            VideoCardType.ADAPTER.encodeWithTag(writer, 1, value.video_card_type)
        if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.url)
        if (value.card_num != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.card_num)
        if (value.expire_time != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.expire_time)
        if (value.video_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.video_url)
        if (value.stay_duration != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.stay_duration)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so steps run in the opposite order,
      // unknown bytes first and tag 1 last. This yields the same byte sequence as the forward
      // overload.
      override fun encode(writer: ReverseProtoWriter, `value`: NotifyRegisterReward) {
        writer.writeBytes(value.unknownFields)
        if (value.stay_duration != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.stay_duration)
        if (value.video_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.video_url)
        if (value.expire_time != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.expire_time)
        if (value.card_num != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.card_num)
        if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.url)
        if (value.video_card_type != VideoCardType.VIDEO_CARD_TYPE_NONE)
            VideoCardType.ADAPTER.encodeWithTag(writer, 1, value.video_card_type)
      }

      // Locals start at the proto3 defaults, so an absent tag leaves its default. If a scalar tag
      // appears twice, the later value overwrites the earlier one.
      override fun decode(reader: ProtoReader): NotifyRegisterReward {
        var videoCardType: VideoCardType = VideoCardType.VIDEO_CARD_TYPE_NONE
        var url: String = ""
        var cardNum: Int = 0
        var expireTime: Long = 0L
        var videoUrl: String = ""
        var stayDuration: Int = 0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // For an enum number VideoCardType does not know, the call does not fail. The raw
            // number is stored as a VARINT unknown field under tag 1, and videoCardType stays
            // NONE, so re-encoding writes the number back.
            1 -> try {
              videoCardType = VideoCardType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> url = ProtoAdapter.STRING.decode(reader)
            3 -> cardNum = ProtoAdapter.INT32.decode(reader)
            4 -> expireTime = ProtoAdapter.INT64.decode(reader)
            5 -> videoUrl = ProtoAdapter.STRING.decode(reader)
            6 -> stayDuration = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Unknown bytes gathered by forEachTag go into the new message alongside the decoded
        // fields.
        return NotifyRegisterReward(
          video_card_type = videoCardType,
          url = url,
          card_num = cardNum,
          expire_time = expireTime,
          video_url = videoUrl,
          stay_duration = stayDuration,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are cleared; url, video_url and every other known field are returned
      // unchanged.
      override fun redact(`value`: NotifyRegisterReward): NotifyRegisterReward = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed serialization version constant for the message class.
    private const val serialVersionUID: Long = 0L
  }
}

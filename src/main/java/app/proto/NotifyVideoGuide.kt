/*
 * Notification message holding a video id, an optional nested BizUserInfo2 and a coin amount,
 * serialized as proto3 through the companion ADAPTER. The two INT64 fields are left off the wire
 * when 0 and the user when null, and decode restores exactly those defaults for absent tags, so a
 * zero or null field and a missing one cannot be told apart after a round trip. encodedSize, both
 * encode methods and decode must agree on tags 1 to 3, and any other tag is kept in unknownFields
 * and written back out.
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
 * 视频引导模式中
 *
 */
public class NotifyVideoGuide(
  /**
   * 视频id
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "videoId",
    schemaIndex = 0
  )
  public val video_id: Long = 0L,
  /**
   * 用户信息
   */
  @field:WireField(
    tag = 2,
    adapter = "com.dalrarel.biz.proto.BizUserInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "userInfo",
    schemaIndex = 1
  )
  public val user_info: BizUserInfo2? = null,
  /**
   * 消耗金币
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "consumeCoin",
    schemaIndex = 2
  )
  public val consume_coin: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<NotifyVideoGuide, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError; instances come only from the constructor, copy or decode.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NotifyVideoGuide) return false
    if (unknownFields != other.unknownFields) return false
    if (video_id != other.video_id) return false
    if (user_info != other.user_info) return false
    if (consume_coin != other.consume_coin) return false
    return true
  }

  public override fun hashCode(): Int {
    // Cached after first use in the base class field, where 0 marks not yet computed; a null
    // user_info adds 0 to the running total.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + video_id.hashCode()
      result = result * 37 + user_info.hashCode()
      result = result * 37 + consume_coin.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Both numbers are printed even when 0, while user_info appears only when present.
    result += """video_id=$video_id"""
    if (user_info != null) result += """user_info=$user_info"""
    result += """consume_coin=$consume_coin"""
    return result.joinToString(prefix = "NotifyVideoGuide{", separator = ", ", postfix = "}")
  }

  public fun copy(
    video_id: Long = this.video_id,
    user_info: BizUserInfo2? = this.user_info,
    consume_coin: Long = this.consume_coin,
    unknownFields: ByteString = this.unknownFields
  ): NotifyVideoGuide = NotifyVideoGuide(video_id, user_info, consume_coin, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<NotifyVideoGuide> = object : ProtoAdapter<NotifyVideoGuide>(
      FieldEncoding.LENGTH_DELIMITED, 
      NotifyVideoGuide::class, 
      "type.googleapis.com/api.darling.NotifyVideoGuide", 
      Syntax.PROTO_3, 
      null, 
      "api/notify.proto"
    ) {
      public override fun encodedSize(`value`: NotifyVideoGuide): Int {
        var size = value.unknownFields.size
        // Sizes must match what encode writes: for example video_id 300 is a 2-byte varint plus a
        // 1-byte key, 3 bytes, and a consume_coin of 0 adds nothing.
        if (value.video_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.video_id)
        if (value.user_info != null) size += BizUserInfo2.ADAPTER.encodedSizeWithTag(2,
            value.user_info)
        if (value.consume_coin != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3,
            value.consume_coin)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: NotifyVideoGuide) {
        if (value.video_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.video_id)
        if (value.user_info != null) BizUserInfo2.ADAPTER.encodeWithTag(writer, 2, value.user_info)
        if (value.consume_coin != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.consume_coin)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: NotifyVideoGuide) {
        writer.writeBytes(value.unknownFields)
        // Fields go in descending tag order after the unknown bytes because the reverse writer
        // prepends, so the output still begins with tag 1 as in the forward encode.
        if (value.consume_coin != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3,
            value.consume_coin)
        if (value.user_info != null) BizUserInfo2.ADAPTER.encodeWithTag(writer, 2, value.user_info)
        if (value.video_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.video_id)
      }

      public override fun decode(reader: ProtoReader): NotifyVideoGuide {
        var video_id: Long = 0L
        var user_info: BizUserInfo2? = null
        var consume_coin: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> video_id = ProtoAdapter.INT64.decode(reader)
            // A repeated tag 2 replaces the earlier user instead of merging with it.
            2 -> user_info = BizUserInfo2.ADAPTER.decode(reader)
            3 -> consume_coin = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return NotifyVideoGuide(
          video_id = video_id,
          user_info = user_info,
          consume_coin = consume_coin,
          unknownFields = unknownFields
        )
      }

      // Redacts only the nested user and drops unknownFields; video_id and consume_coin are kept
      // unchanged.
      public override fun redact(`value`: NotifyVideoGuide): NotifyVideoGuide = value.copy(
        user_info = value.user_info?.let(BizUserInfo2.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed serial version for Java serialization of this message.
    private const val serialVersionUID: Long = 0L
  }
}

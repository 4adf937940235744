/*
 * Represents one protobuf response message with five proto3 fields, converted to and from wire
 * bytes by the ADAPTER singleton in the companion object. Instances are immutable: copy yields
 * changed versions, and equals, hashCode and toString work field by field plus the retained
 * unknown bytes. ADAPTER's encodedSize, both encode overloads and decode all share one rule. A
 * field equal to its default (CALL_STRATEGY_NONE, empty string, 0L, null) is never written, and
 * decode starts from those same defaults, so an absent field and a default field read back alike.
 * Bytes under tags other than 1 to 5 are kept in unknownFields and written again after the known
 * fields.
 */
package app.proto

import com.dalrarel.biz.proto.CallStrategy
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
 * Response for GetCallStrategy
 */
class GetCallStrategyResp2(
  @field:WireField(
    tag = 1,
    adapter = "com.dalrarel.biz.proto.CallStrategy#ADAPTER",
    jsonName = "callStrategy",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val call_strategy: CallStrategy = CallStrategy.CALL_STRATEGY_NONE,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "fakeVideoSid",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val fake_video_sid: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "videoId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val video_id: Long = 0L,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "videoUrl",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val video_url: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.dalrarel.biz.proto.BizUserInfo#ADAPTER",
    jsonName = "receiveGiftUser",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val receive_gift_user: BizUserInfo2? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetCallStrategyResp2, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so instances can only be made with the constructor or copy; the Nothing builder
   * type parameter of Message matches this.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Compares unknownFields first, so two messages with equal known fields but different retained
   * unknown bytes are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetCallStrategyResp2) return false
    if (unknownFields != other.unknownFields) return false
    if (call_strategy != other.call_strategy) return false
    if (fake_video_sid != other.fake_video_sid) return false
    if (video_id != other.video_id) return false
    if (video_url != other.video_url) return false
    if (receive_gift_user != other.receive_gift_user) return false
    return true
  }

  /**
   * Caches the result in the hashCode field inherited from Message, where 0 means not yet
   * computed, so a value that happens to hash to 0 is recomputed on every call; an absent user
   * contributes 0 to the sum.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + call_strategy.hashCode()
      result = result * 37 + fake_video_sid.hashCode()
      result = result * 37 + video_id.hashCode()
      result = result * 37 + video_url.hashCode()
      result = result * 37 + (receive_gift_user?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """call_strategy=$call_strategy"""
    result += """fake_video_sid=${sanitize(fake_video_sid)}"""
    result += """video_id=$video_id"""
    result += """video_url=${sanitize(video_url)}"""
    // Only the nullable field is skipped when absent; the other four are always printed, even at
    // their defaults.
    if (receive_gift_user != null) result += """receive_gift_user=$receive_gift_user"""
    return result.joinToString(
      prefix = "GetCallStrategyResp{",
      separator = ", ",
      postfix = "}",
    )
  }

  /**
   * Keeps unknownFields unless overridden, so a copy re-encodes any unrecognised bytes the
   * original carried; redact passes ByteString.EMPTY to drop them.
   */
  fun copy(
    call_strategy: CallStrategy = this.call_strategy,
    fake_video_sid: String = this.fake_video_sid,
    video_id: Long = this.video_id,
    video_url: String = this.video_url,
    receive_gift_user: BizUserInfo2? = this.receive_gift_user,
    unknownFields: ByteString = this.unknownFields,
  ): GetCallStrategyResp2 = GetCallStrategyResp2(call_strategy, fake_video_sid, video_id, video_url,
      receive_gift_user, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetCallStrategyResp2> = object :
        ProtoAdapter<GetCallStrategyResp2>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetCallStrategyResp2::class, 
      "type.googleapis.com/api.darling.GetCallStrategyResp", 
      Syntax.PROTO_3, 
      null, 
      "api/chat_im.proto"
    ) {
      // Must agree byte for byte with both encode overloads, because a caller that nests this
      // message uses it as the length prefix. Example: video_id = 150 with everything else at its
      // default gives 3, one byte for the tag-3 varint key and two for the varint 150; a negative
      // id needs 10 bytes for the value alone.
      override fun encodedSize(value: GetCallStrategyResp2): Int {
        var size = value.unknownFields.size
        if (value.call_strategy != CallStrategy.CALL_STRATEGY_NONE) size += CallStrategy.ADAPTER.encodedSizeWithTag(1, value.call_strategy)
        if (value.fake_video_sid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.fake_video_sid)
        if (value.video_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.video_id)
        if (value.video_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.video_url)
        if (value.receive_gift_user != null) size += BizUserInfo2.ADAPTER.encodedSizeWithTag(5, value.receive_gift_user)
        return size
      }

      // Writes known fields in ascending tag order, then the unknown bytes unchanged.
      override fun encode(writer: ProtoWriter, value: GetCallStrategyResp2) {
        if (value.call_strategy != CallStrategy.CALL_STRATEGY_NONE) CallStrategy.ADAPTER.encodeWithTag(writer, 1, value.call_strategy)
        if (value.fake_video_sid != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.fake_video_sid)
        if (value.video_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.video_id)
        if (value.video_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.video_url)
        if (value.receive_gift_user != null) BizUserInfo2.ADAPTER.encodeWithTag(writer, 5, value.receive_gift_user)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds the output from the end backwards, so the steps run opposite to
      // the forward encode to give the same layout: known fields by ascending tag, unknown bytes
      // last.
      override fun encode(writer: ReverseProtoWriter, value: GetCallStrategyResp2) {
        writer.writeBytes(value.unknownFields)
        if (value.receive_gift_user != null) BizUserInfo2.ADAPTER.encodeWithTag(writer, 5, value.receive_gift_user)
        if (value.video_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.video_url)
        if (value.video_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.video_id)
        if (value.fake_video_sid != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.fake_video_sid)
        if (value.call_strategy != CallStrategy.CALL_STRATEGY_NONE) CallStrategy.ADAPTER.encodeWithTag(writer, 1, value.call_strategy)
      }

      // Locals begin at the same defaults the encoder omits, so a missing field decodes to its
      // default. A tag seen more than once is simply reassigned, so its last occurrence wins, the
      // nested user at tag 5 included.
      override fun decode(reader: ProtoReader): GetCallStrategyResp2 {
        var callStrategy: CallStrategy = CallStrategy.CALL_STRATEGY_NONE
        var fakeVideoSid: String = ""
        var videoId: Long = 0L
        var videoUrl: String = ""
        var receiveGiftUser: BizUserInfo2? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number CallStrategy does not know leaves callStrategy at CALL_STRATEGY_NONE
            // and is stored as an unknown varint under tag 1, so re-encoding still emits the
            // original number.
            1 -> try {
              callStrategy = CallStrategy.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> fakeVideoSid = ProtoAdapter.STRING.decode(reader)
            3 -> videoId = ProtoAdapter.INT64.decode(reader)
            4 -> videoUrl = ProtoAdapter.STRING.decode(reader)
            5 -> receiveGiftUser = BizUserInfo2.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetCallStrategyResp2(
          call_strategy = callStrategy,
          fake_video_sid = fakeVideoSid,
          video_id = videoId,
          video_url = videoUrl,
          receive_gift_user = receiveGiftUser,
          unknownFields = unknownFields
        )
      }

      // Keeps the scalar fields as they are, passes the nested user through its own adapter's
      // redact, and discards every unknown byte.
      override fun redact(value: GetCallStrategyResp2): GetCallStrategyResp2 = value.copy(
        receive_gift_user = value.receive_gift_user?.let(BizUserInfo2.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

package com.dalrarel.biz.proto

import proto.CountryDetail
import proto.Payment
import proto.RechargeDetail
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import com.squareup.wire.internal.countNonNull
import okio.ByteString

/**
 * All 29 fields share the one-of group "msg", and each has its own wire tag. Tag numbers are what
 * goes on the wire, so changing or reusing one breaks decoding of existing payloads. The property
 * names and JSON names differ in places (im_consume_Income maps to "imConsumeIncome"), so match on
 * the jsonName value, not the property name.
 */
class CustomMessageContent(
  @field:WireField(
    tag = 1,
    adapter = "com.dalrarel.biz.proto.CustomMessageContent${'$'}MessageTypeHello#ADAPTER",
    jsonName = "helloMsg",
    oneofName = "msg"
  )
  val hello_msg: MessageTypeHello? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.dalrarel.biz.proto.CustomMessageContent${'$'}ProfileUpdateReply#ADAPTER",
    jsonName = "profileUpdate",
    oneofName = "msg"
  )
  val profile_update: ProfileUpdateReply? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.dalrarel.biz.proto.CustomMessageContent${'$'}AudioResultReplay#ADAPTER",
    jsonName = "audioOauth",
    oneofName = "msg"
  )
  val audio_oauth: AudioResultReplay? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.dalrarel.biz.proto.CustomMessageContent${'$'}AudioMatchIcebreaking#ADAPTER",
    jsonName = "audioMatchIcebreaking",
    oneofName = "msg"
  )
  val audio_match_icebreaking: AudioMatchIcebreaking? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.dalrarel.biz.proto.CustomMessageContent${'$'}AudioMatchReport#ADAPTER",
    jsonName = "audioMatchReport",
    oneofName = "msg"
  )
  val audio_match_report: AudioMatchReport? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.dalrarel.biz.proto.CustomMessageContent${'$'}AudioShortcut#ADAPTER",
    jsonName = "audioShortcut",
    oneofName = "msg"
  )
  val audio_shortcut: AudioShortcut? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.dalrarel.biz.proto.CustomMessageContent${'$'}GiftReply#ADAPTER",
    oneofName = "msg"
  )
  val gift: GiftReply? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.dalrarel.biz.proto.CustomMessageContent${'$'}UserBanned#ADAPTER",
    jsonName = "userBanned",
    oneofName = "msg"
  )
  val user_banned: UserBanned? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.dalrarel.biz.proto.CustomMessageContent${'$'}DelRecentListReply#ADAPTER",
    jsonName = "delRecentList",
    oneofName = "msg"
  )
  val del_recent_list: DelRecentListReply? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.dalrarel.biz.proto.CustomMessageContent${'$'}AnchorCallReply#ADAPTER",
    jsonName = "anchorCallDuration",
    oneofName = "msg"
  )
  val anchor_call_duration: AnchorCallReply? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.dalrarel.biz.proto.CustomMessageContent${'$'}LiveResultReplay#ADAPTER",
    jsonName = "liveOauth",
    oneofName = "msg"
  )
  val live_oauth: LiveResultReplay? = null,
  @field:WireField(
    tag = 12,
    adapter = "com.dalrarel.biz.proto.CustomMessageContent${'$'}ImCoinsIncome#ADAPTER",
    jsonName = "imConsumeIncome",
    oneofName = "msg"
  )
  val im_consume_Income: ImCoinsIncome? = null,
  @field:WireField(
    tag = 13,
    adapter = "com.dalrarel.biz.proto.CustomMessageContent${'$'}ImCoinsExpireIncome#ADAPTER",
    jsonName = "imConsumeExpireIncome",
    oneofName = "msg"
  )
  val im_consume_expire_Income: ImCoinsExpireIncome? = null,
  @field:WireField(
    tag = 14,
    adapter = "com.dalrarel.biz.proto.CustomMessageContent${'$'}ImGiftNoEnoughCoin#ADAPTER",
    jsonName = "imGiftNoEnoughCoin",
    oneofName = "msg"
  )
  val im_gift_not_enough_coin: ImGiftNoEnoughCoin? = null,
  @field:WireField(
    tag = 15,
    adapter = "com.dalrarel.biz.proto.CustomMessageContent${'$'}AudioMatchTopicReply#ADAPTER",
    jsonName = "audioMatchTopicReply",
    oneofName = "msg"
  )
  val audio_match_topic_reply: AudioMatchTopicReply? = null,
  @field:WireField(
    tag = 16,
    adapter = "com.dalrarel.biz.proto.CustomMessageContent${'$'}AudioMatchGuideTopicDescriptionReply#ADAPTER",
    jsonName = "audioMatchGuideTopicDescriptionReply",
    oneofName = "msg"
  )
  val audio_match_guide_topic_description_reply: AudioMatchGuideTopicDescriptionReply? = null,
  @field:WireField(
    tag = 17,
    adapter = "com.dalrarel.biz.proto.CustomMessageContent${'$'}AudioMatchExamineTopicReply#ADAPTER",
    jsonName = "audioMatchExamineTopicReply",
    oneofName = "msg"
  )
  val audio_match_examine_topic_reply: AudioMatchExamineTopicReply? = null,
  @field:WireField(
    tag = 18,
    adapter = "com.dalrarel.biz.proto.CustomMessageContent${'$'}AudioPriChatDenyReply#ADAPTER",
    jsonName = "audioPrivateChatDenyReply",
    oneofName = "msg"
  )
  val audio_pri_chat_deny_reply: AudioPriChatDenyReply? = null,
  @field:WireField(
    tag = 19,
    adapter = "com.dalrarel.biz.proto.CustomMessageContent${'$'}AudioPriChatRecharge#ADAPTER",
    jsonName = "audioPrivateChatRecharge",
    oneofName = "msg"
  )
  val audio_pri_chat_recharge: AudioPriChatRecharge? = null,
  @field:WireField(
    tag = 20,
    adapter = "com.dalrarel.biz.proto.CustomMessageContent${'$'}AudioLiveUserAdminJoinCode#ADAPTER",
    jsonName = "audioLiveUserAdminJoinCode",
    oneofName = "msg"
  )
  val audio_live_user_admin_join_code: AudioLiveUserAdminJoinCode? = null,
  @field:WireField(
    tag = 21,
    adapter = "com.dalrarel.biz.proto.CustomMessageContent${'$'}AudioPriChatAnchorNoAccept#ADAPTER",
    jsonName = "audioPriChatAnchorNoAccept",
    oneofName = "msg"
  )
  val audio_pri_chat_anchor_no_accept: AudioPriChatAnchorNoAccept? = null,
  @field:WireField(
    tag = 22,
    adapter = "com.dalrarel.biz.proto.CustomMessageContent${'$'}AudioPriChatIncome#ADAPTER",
    jsonName = "audioPrivateChatIncome",
    oneofName = "msg"
  )
  val audio_pri_chat_income: AudioPriChatIncome? = null,

  @field:WireField(
    tag = 23,
    adapter = "com.dalrarel.biz.proto.CustomMessageContent${'$'}AudioMatchedPrivateIncome#ADAPTER",
    jsonName = "audioMatchedPrivateIncome",
    oneofName = "msg"
  )
  val audio_private_income: AudioMatchedPrivateIncome? = null, //随机匹配收益卡片

  @field:WireField(
    tag = 24,
    adapter = "com.dalrarel.biz.proto.CustomMessageContent${'$'}ChatImageLimitReply#ADAPTER",
    jsonName = "chatImageLimitReply",
    oneofName = "msg"
  )
  val chatImageLimitReply: ChatImageLimitReply? = null,

  @field:WireField(
    tag = 25,
    adapter = "com.dalrarel.biz.proto.CustomMessageContent${'$'}AudioLiveIncome#ADAPTER",
    jsonName = "audioLiveIncome",
    oneofName = "msg"
  )
  val audioLiveIncome: AudioLiveIncome? = null,

  @field:WireField(
    tag = 26,
    adapter = "com.dalrarel.biz.proto.CustomMessageContent${'$'}MessageTypeCommonTextReply#ADAPTER",
    jsonName = "common_text",
    oneofName = "msg"
  )
  val commonTextReply: MessageTypeCommonTextReply? = null,

  @field:WireField(
    tag = 27,
    adapter = "com.dalrarel.biz.proto.CustomMessageContent${'$'}PostPointLiveReply#ADAPTER",
    jsonName = "post_point_live",
    oneofName = "msg"
  )
  val postPointLive: PostPointLiveReply? = null,

  @field:WireField(
    tag = 28,
    adapter = "com.dalrarel.biz.proto.CustomMessageContent${'$'}AnchorCloseLiveReply#ADAPTER",
    jsonName = "anchor_close_live",
    oneofName = "msg"
  )
  val anchorCloseLive: AnchorCloseLiveReply? = null,

  @field:WireField(
    tag = 29,
    adapter = "com.dalrarel.biz.proto.CustomMessageContent${'$'}GoldenAgencyTopupReply#ADAPTER",
    jsonName = "agency_top_up",
    oneofName = "msg"
  )
  val agencyTopUp: GoldenAgencyTopupReply? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<CustomMessageContent, Nothing>(ADAPTER, unknownFields) {
  // One-of group "TopupReply": at most one of the three selections is set, and the init block
  // enforces this.
  class GoldenAgencyTopupReply(
    @field:WireField(
      tag = 1,
      adapter = "com.dalrarel.biz.proto.RechargeDetail#ADAPTER",
      jsonName = "selectedRecharge",
      oneofName = "TopupReply",
      schemaIndex = 0
    )
    val selected_recharge: RechargeDetail? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.dalrarel.biz.proto.Payment#ADAPTER",
      jsonName = "selectedPayment",
      oneofName = "TopupReply",
      schemaIndex = 1
    )
    val selected_payment: Payment? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.dalrarel.biz.proto.CountryDetail#ADAPTER",
      jsonName = "selectedCountry",
      oneofName = "TopupReply",
      schemaIndex = 2
    )
    val selected_country: CountryDetail? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<GoldenAgencyTopupReply, Nothing>(ADAPTER, unknownFields) {
    init {
      // A payload that carries more than one of tags 1, 2 and 3 reaches this check through decode
      // and fails with IllegalArgumentException, so a sender must set at most one of them. All
      // three null is allowed.
      require(countNonNull(selected_recharge, selected_payment, selected_country) <= 1) {
        "At most one of selected_recharge, selected_payment, selected_country may be non-null"
      }
    }

    /**
     * This always throws. The constructor with named arguments is the only way to build a value.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is GoldenAgencyTopupReply) return false
      // Unknown fields take part in equality, so two values with the same known fields but
      // different unknown bytes are not equal.
      if (unknownFields != other.unknownFields) return false
      if (selected_recharge != other.selected_recharge) return false
      if (selected_payment != other.selected_payment) return false
      if (selected_country != other.selected_country) return false
      return true
    }

    override fun hashCode(): Int {
      // Zero means "not yet computed", so a value whose hash really is 0 is recomputed on every
      // call, which gives the same result. Fields are folded in with a factor of 37.
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (selected_recharge?.hashCode() ?: 0)
        result = result * 37 + (selected_payment?.hashCode() ?: 0)
        result = result * 37 + (selected_country?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // Null fields are left out, so a value with none set prints as "GoldenAgencyTopupReply{}".
      if (selected_recharge != null) result += """selected_recharge=$selected_recharge"""
      if (selected_payment != null) result += """selected_payment=$selected_payment"""
      if (selected_country != null) result += """selected_country=$selected_country"""
      return result.joinToString(prefix = "GoldenAgencyTopupReply{", separator = ", ", postfix = "}")
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<GoldenAgencyTopupReply> = object : ProtoAdapter<GoldenAgencyTopupReply>(
        FieldEncoding.LENGTH_DELIMITED, 
        GoldenAgencyTopupReply::class, 
        "type.googleapis.com/api.darling.CustomMessageContent.GoldenAgencyTopupReply", 
        PROTO_3, 
        null, 
        "api/message.proto"
      ) {
        // A null field adds nothing here and writes nothing in encode. This sum must match what
        // encode writes, because callers use it as the length prefix.
        override fun encodedSize(value: GoldenAgencyTopupReply): Int {
          var size = value.unknownFields.size
          size += RechargeDetail.ADAPTER.encodedSizeWithTag(1, value.selected_recharge)
          size += Payment.ADAPTER.encodedSizeWithTag(2, value.selected_payment)
          size += CountryDetail.ADAPTER.encodedSizeWithTag(3, value.selected_country)
          return size
        }

        override fun encode(writer: ProtoWriter, value: GoldenAgencyTopupReply) {
          RechargeDetail.ADAPTER.encodeWithTag(writer, 1, value.selected_recharge)
          Payment.ADAPTER.encodeWithTag(writer, 2, value.selected_payment)
          CountryDetail.ADAPTER.encodeWithTag(writer, 3, value.selected_country)
          writer.writeBytes(value.unknownFields)
        }

        // This must stay the exact mirror of the forward encode above, or the two writers would
        // produce different bytes for the same value.
        override fun encode(writer: ReverseProtoWriter, value: GoldenAgencyTopupReply) {
          writer.writeBytes(value.unknownFields)
          CountryDetail.ADAPTER.encodeWithTag(writer, 3, value.selected_country)
          Payment.ADAPTER.encodeWithTag(writer, 2, value.selected_payment)
          // The reverse writer fills the buffer from the end, so unknown fields go first and tags
          // go in descending order. The bytes come out the same as the forward encode: tags 1, 2,
          // 3, then unknown fields.
          RechargeDetail.ADAPTER.encodeWithTag(writer, 1, value.selected_recharge)
        }

        override fun decode(reader: ProtoReader): GoldenAgencyTopupReply {
          var selected_recharge: RechargeDetail? = null
          var selected_payment: Payment? = null
          var selected_country: CountryDetail? = null
          // If a tag repeats, the later value replaces the earlier one instead of merging with it.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> selected_recharge = RechargeDetail.ADAPTER.decode(reader)
              2 -> selected_payment = Payment.ADAPTER.decode(reader)
              3 -> selected_country = CountryDetail.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return GoldenAgencyTopupReply(
            selected_recharge = selected_recharge,
            selected_payment = selected_payment,
            selected_country = selected_country,
            unknownFields = unknownFields
          )
        }

        // Nested messages go through their own adapters' redact. Unknown fields are always
        // dropped, because their contents cannot be inspected.
        override fun redact(value: GoldenAgencyTopupReply): GoldenAgencyTopupReply = GoldenAgencyTopupReply(
          selected_recharge = value.selected_recharge?.let(RechargeDetail.ADAPTER::redact),
          selected_payment = value.selected_payment?.let(Payment.ADAPTER::redact),
          selected_country = value.selected_country?.let(CountryDetail.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * This is kept fixed so serialized instances stay readable across builds.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  // Both fields are int64 with proto3 defaults of 0, and the constructor checks neither one.
  class ImCoinsExpireIncome(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = OMIT_IDENTITY,
      schemaIndex = 0
    )
    val income: Long = 0L,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      jsonName = "chatIncomeExpireSecs",
      label = OMIT_IDENTITY,
      schemaIndex = 1
    )
    val chat_income_expire_secs: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<ImCoinsExpireIncome, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Keeps the known fields and swaps only the unknown bytes. Redact relies on it.
     */
    fun copy(unknownFields: ByteString): ImCoinsExpireIncome =
        ImCoinsExpireIncome(income, chat_income_expire_secs, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ImCoinsExpireIncome) return false
      if (unknownFields != other.unknownFields) return false
      if (income != other.income) return false
      if (chat_income_expire_secs != other.chat_income_expire_secs) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        // Long.hashCode folds the high 32 bits into the low ones. For income = 5 the hash is 5, so
        // this step gives u * 37 + 5, where u is the unknown-fields hash.
        result = result * 37 + income.hashCode()
        result = result * 37 + chat_income_expire_secs.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // Zero values are still printed, unlike the one-of fields in GoldenAgencyTopupReply.
      result += """income=$income"""
      result += """chat_income_expire_secs=$chat_income_expire_secs"""
      return result.joinToString(prefix = "ImCoinsExpireIncome{", separator = ", ", postfix = "}")
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ImCoinsExpireIncome> = object : ProtoAdapter<ImCoinsExpireIncome>(
        FieldEncoding.LENGTH_DELIMITED, 
        ImCoinsExpireIncome::class, 
        "type.googleapis.com/api.darling.CustomMessageContent.ImCoinsExpireIncome", 
        PROTO_3, 
        null, 
        "api/message.proto"
      ) {
        override fun encodedSize(value: ImCoinsExpireIncome): Int {
          var size = value.unknownFields.size
          // A zero value is never written (OMIT_IDENTITY), so an absent field and an explicit 0
          // decode the same way. INT64 is a plain varint: 300 takes 2 bytes plus a 1-byte tag,
          // while any negative value takes 10 bytes plus the tag, 11 in all.
          if (value.income != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.income)
          // This zero check must match the one in both encode methods, or the size and the written
          // bytes disagree.
          if (value.chat_income_expire_secs != 0L) size +=
              ProtoAdapter.INT64.encodedSizeWithTag(2, value.chat_income_expire_secs)
          return size
        }

        override fun encode(writer: ProtoWriter, value: ImCoinsExpireIncome) {
          if (value.income != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.income)
          if (value.chat_income_expire_secs != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
              value.chat_income_expire_secs)
          writer.writeBytes(value.unknownFields)
        }

        // The fields are written in reverse, tag 2 before tag 1, so the final bytes read tag 1,
        // tag 2, then unknown fields.
        override fun encode(writer: ReverseProtoWriter, value: ImCoinsExpireIncome) {
          writer.writeBytes(value.unknownFields)
          if (value.chat_income_expire_secs != 0L)
              ProtoAdapter.INT64.encodeWithTag(writer, 2, value.chat_income_expire_secs)
          if (value.income != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.income)
        }

        override fun decode(reader: ProtoReader): ImCoinsExpireIncome {
          // A field missing from the input stays 0, the proto3 default.
          var income: Long = 0L
          var chat_income_expire_secs: Long = 0L
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> income = ProtoAdapter.INT64.decode(reader)
              2 -> chat_income_expire_secs = ProtoAdapter.INT64.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return ImCoinsExpireIncome(
            income = income,
            chat_income_expire_secs = chat_income_expire_secs,
            unknownFields = unknownFields
          )
        }

        // There are no redacted fields, so only the unknown bytes are cleared and both counts stay
        // as they are.
        override fun redact(value: ImCoinsExpireIncome): ImCoinsExpireIncome = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  // A single int64 income field. 0 is never written on the wire.
  class ImCoinsIncome(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = OMIT_IDENTITY,
      schemaIndex = 0
    )
    val income: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<ImCoinsIncome, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    fun copy(unknownFields: ByteString): ImCoinsIncome = ImCoinsIncome(income, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ImCoinsIncome) return false
      if (unknownFields != other.unknownFields) return false
      if (income != other.income) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + income.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """income=$income"""
      return result.joinToString(prefix = "ImCoinsIncome{", separator = ", ", postfix = "}")
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ImCoinsIncome> = object : ProtoAdapter<ImCoinsIncome>(
        FieldEncoding.LENGTH_DELIMITED, 
        ImCoinsIncome::class, 
        "type.googleapis.com/api.darling.CustomMessageContent.ImCoinsIncome", 
        PROTO_3, 
        null, 
        "api/message.proto"
      ) {
        override fun encodedSize(value: ImCoinsIncome): Int {
          var size = value.unknownFields.size
          // When income is 0 the size is only the unknown bytes, and for a default instance that
          // is nothing at all.
          if (value.income != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.income)
          return size
        }

        override fun encode(writer: ProtoWriter, value: ImCoinsIncome) {
          if (value.income != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.income)
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, value: ImCoinsIncome) {
          writer.writeBytes(value.unknownFields)
          if (value.income != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.income)
        }

        override fun decode(reader: ProtoReader): ImCoinsIncome {
          var income: Long = 0L
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> income = ProtoAdapter.INT64.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return ImCoinsIncome(
            income = income,
            unknownFields = unknownFields
          )
        }

        // Only the unknown bytes are cleared. The income field is kept.
        override fun redact(value: ImCoinsIncome): ImCoinsIncome = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  // This message has no known fields, so every tag read is kept as unknown bytes and written back
  // on encode.
  class ImGiftNoEnoughCoin(
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<ImGiftNoEnoughCoin, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ImGiftNoEnoughCoin) return false
      return unknownFields == other.unknownFields
    }

    /**
     * This hash is not cached, since it depends only on the unknown bytes.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    /**
     * The unknown bytes are never printed, so the output is the same for every instance.
     */
    override fun toString(): String = "ImGiftNoEnoughCoin{}"

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ImGiftNoEnoughCoin> = object : ProtoAdapter<ImGiftNoEnoughCoin>(
        FieldEncoding.LENGTH_DELIMITED, 
        ImGiftNoEnoughCoin::class, 
        "type.googleapis.com/api.darling.CustomMessageContent.ImGiftNoEnoughCoin", 
        PROTO_3, 
        null, 
        "api/message.proto"
      ) {
        override fun encodedSize(value: ImGiftNoEnoughCoin): Int {
          var size = value.unknownFields.size
          return size
        }

        override fun encode(writer: ProtoWriter, value: ImGiftNoEnoughCoin) {
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, value: ImGiftNoEnoughCoin) {
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): ImGiftNoEnoughCoin {
          // Every tag is routed to readUnknownField, so no input is rejected here.
          val unknownFields = reader.forEachTag(reader::readUnknownField)
          return ImGiftNoEnoughCoin(
            unknownFields = unknownFields
          )
        }

        override fun redact(value: ImGiftNoEnoughCoin): ImGiftNoEnoughCoin = ImGiftNoEnoughCoin(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

}

/*
 * Models a proto3 message that carries at most one of 23 content kinds in a oneof named Content,
 * plus the nested messages and the enum those kinds use, and converts them to and from protobuf
 * bytes with Wire. Decoding starts at the companion ADAPTER. It hands each known field number to
 * the matching nested ADAPTER, keeps other fields as raw unknown bytes, and then calls the
 * constructor, whose init check rejects more than one content kind. For encoding, encodedSize must
 * equal what encode writes, and the reverse-writer variants emit fields in descending tag order.
 * Instances are immutable apart from a cached hash code, and newBuilder always throws.
 */
package com.dalrarel.biz.proto

import app.proto.AgencyCountryList
import app.proto.BizUserInfo2
import app.proto.AgencyPayInfo
import app.proto.AgencyPaymentList
import app.proto.AgencyRechargeList
import app.gift4.GiftPb
import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString
import okio.ByteString.Companion.EMPTY
import app.proto.CountryDetail
import app.proto.Payment
import app.proto.RechargeDetail

/**
 * Holds one message body. Each constructor parameter is one member of the Content oneof, stored
 * under its own field number (4 to 16, then 20 to 29), and a null parameter means that kind is
 * absent. Every parameter defaults to null, so leaving them all out gives an empty body, which the
 * init check accepts. unknownFields keeps the bytes of field numbers this class does not know, so
 * they survive a decode-then-encode round trip.
 */
class CustomMessageContent(
  @field:WireField(
    tag = 4,
    adapter = "com.dalrarel.biz.proto.CustomMessageContent${'$'}Activity#ADAPTER",
    oneofName = "Content",
    schemaIndex = 0
  )
  val activity: Activity? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.dalrarel.biz.proto.CustomMessageContent${'$'}Gift#ADAPTER",
    oneofName = "Content",
    schemaIndex = 1
  )
  val gift: Gift? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.dalrarel.biz.proto.CustomMessageContent${'$'}VideoHistory#ADAPTER",
    oneofName = "Content",
    jsonName = "videoHistory",
    schemaIndex = 2
  )
  val video_history: VideoHistory? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.dalrarel.biz.proto.CustomMessageContent${'$'}ImCoinsIncome#ADAPTER",
    oneofName = "Content",
    jsonName = "imIncome",
    schemaIndex = 3
  )
  val im_income: ImCoinsIncome? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.dalrarel.biz.proto.CustomMessageContent${'$'}ImNoEnoughCoin#ADAPTER",
    oneofName = "Content",
    jsonName = "imNoCoins",
    schemaIndex = 4
  )
  val im_no_coins: ImNoEnoughCoin? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.dalrarel.biz.proto.CustomMessageContent${'$'}AskGift#ADAPTER",
    oneofName = "Content",
    jsonName = "askGift",
    schemaIndex = 5
  )
  val ask_gift: AskGift? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.dalrarel.biz.proto.CustomMessageContent${'$'}MatchLine#ADAPTER",
    oneofName = "Content",
    jsonName = "matchLine",
    schemaIndex = 6
  )
  val match_line: MatchLine? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.dalrarel.biz.proto.CustomMessageContent${'$'}NewChatCostTips#ADAPTER",
    oneofName = "Content",
    jsonName = "newChatCostTips",
    schemaIndex = 7
  )
  val new_chat_cost_tips: NewChatCostTips? = null,
  @field:WireField(
    tag = 12,
    adapter = "com.dalrarel.biz.proto.CustomMessageContent${'$'}NewChatIncomeTips#ADAPTER",
    oneofName = "Content",
    jsonName = "newChatIncomeTips",
    schemaIndex = 8
  )
  val new_chat_income_tips: NewChatIncomeTips? = null,
  @field:WireField(
    tag = 13,
    adapter = "com.dalrarel.biz.proto.CustomMessageContent${'$'}ImGiftNoEnoughCoin#ADAPTER",
    oneofName = "Content",
    jsonName = "imGiftNoCoins",
    schemaIndex = 9
  )
  val im_gift_no_coins: ImGiftNoEnoughCoin? = null,
  @field:WireField(
    tag = 14,
    adapter = "com.dalrarel.biz.proto.CustomMessageContent${'$'}ImCoinsExpireIncome#ADAPTER",
    oneofName = "Content",
    jsonName = "imExpireIncome",
    schemaIndex = 10
  )
  val im_expire_income: ImCoinsExpireIncome? = null,
  @field:WireField(
    tag = 15,
    adapter = "com.dalrarel.biz.proto.CustomMessageContent${'$'}AnchorMatchLine#ADAPTER",
    oneofName = "Content",
    jsonName = "anchorMatchLine",
    schemaIndex = 11
  )
  val anchor_match_line: AnchorMatchLine? = null,
  @field:WireField(
    tag = 16,
    adapter = "com.dalrarel.biz.proto.CustomMessageContent${'$'}NormalMatchLine#ADAPTER",
    oneofName = "Content",
    jsonName = "normalMatchLine",
    schemaIndex = 12
  )
  val normal_match_line: NormalMatchLine? = null,
  @field:WireField(
    tag = 20,
    adapter = "com.dalrarel.biz.proto.CustomMessageContent${'$'}ShareRoom#ADAPTER",
    oneofName = "Content",
    jsonName = "shareRoom",
    schemaIndex = 13
  )
  val share_room: ShareRoom? = null,
  @field:WireField(
    tag = 21,
    adapter = "com.dalrarel.biz.proto.CustomMessageContent${'$'}CommonTips#ADAPTER",
    oneofName = "Content",
    jsonName = "commonTips",
    schemaIndex = 14
  )
  val common_tips: CommonTips? = null,
  @field:WireField(
    tag = 22,
    adapter = "com.dalrarel.biz.proto.CustomMessageContent${'$'}UserFreeChatRemainNum#ADAPTER",
    oneofName = "Content",
    jsonName = "remainNum",
    schemaIndex = 15
  )
  val remain_num: UserFreeChatRemainNum? = null,
  @field:WireField(
    tag = 23,
    adapter = "com.dalrarel.biz.proto.AgencyRechargeList#ADAPTER",
    oneofName = "Content",
    jsonName = "agencyRechargeList",
    schemaIndex = 16
  )
  val agency_recharge_list: AgencyRechargeList? = null,
  @field:WireField(
    tag = 24,
    adapter = "com.dalrarel.biz.proto.AgencyPaymentList#ADAPTER",
    oneofName = "Content",
    jsonName = "agencyPaymentList",
    schemaIndex = 17
  )
  val agency_payment_list: AgencyPaymentList? = null,
  @field:WireField(
    tag = 25,
    adapter = "com.dalrarel.biz.proto.AgencyPayInfo#ADAPTER",
    oneofName = "Content",
    jsonName = "agencyPayInfo",
    schemaIndex = 18
  )
  val agency_pay_info: AgencyPayInfo? = null,
  @field:WireField(
    tag = 26,
    adapter = "com.dalrarel.biz.proto.AgencyCountryList#ADAPTER",
    oneofName = "Content",
    jsonName = "agencyCountryList",
    schemaIndex = 19
  )
  val agency_country_list: AgencyCountryList? = null,
  @field:WireField(
    tag = 27,
    adapter = "com.dalrarel.biz.proto.CustomMessageContent${'$'}GoldenAgencyTopupReply#ADAPTER",
    oneofName = "Content",
    jsonName = "topupReply",
    schemaIndex = 20
  )
  val topup_reply: GoldenAgencyTopupReply? = null,
  @field:WireField(
    tag = 28,
    adapter = "com.dalrarel.biz.proto.CustomMessageContent${'$'}ChatBeFollowTip#ADAPTER",
    oneofName = "Content",
    jsonName = "chatBeFollowTip",
    schemaIndex = 21
  )
  val chat_be_follow_tip: ChatBeFollowTip? = null,
  @field:WireField(
    tag = 29,
    adapter = "com.dalrarel.biz.proto.CustomMessageContent${'$'}FakeRelationBand#ADAPTER",
    oneofName = "Content",
    jsonName = "relationBand",
    schemaIndex = 22
  )
  val relation_band: FakeRelationBand? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<CustomMessageContent, Nothing>(ADAPTER, unknownFields) {
  // Enforces the oneof rule when an instance is built, both for direct callers and for the
  // decoder. If two members are non-null, for example gift and share_room, countNonNull returns 2
  // and require throws IllegalArgumentException with the text below, so no instance can hold two
  // content kinds.
  init {
      require(countNonNull(activity, gift, video_history, im_income, im_no_coins, ask_gift, match_line,
              new_chat_cost_tips, new_chat_income_tips, im_gift_no_coins, im_expire_income, anchor_match_line,
              normal_match_line, share_room, common_tips, remain_num, agency_recharge_list, agency_payment_list,
              agency_pay_info, agency_country_list, topup_reply, chat_be_follow_tip, relation_band) <= 1) {
          "At most one of activity, gift, video_history, im_income, im_no_coins, ask_gift, match_line, new_chat_cost_tips, new_chat_income_tips, im_gift_no_coins, im_expire_income, anchor_match_line, normal_match_line, share_room, common_tips, remain_num, agency_recharge_list, agency_payment_list, agency_pay_info, agency_country_list, topup_reply, chat_be_follow_tip, relation_band may be non-null"
      }
  }

  // A call with no arguments resolves to this constructor. It passes null for every content member
  // and leaves unknownFields at its empty default, giving a body with nothing set.
  constructor() : this(
    activity = null,
    gift = null,
    video_history = null,
    im_income = null,
    im_no_coins = null,
    ask_gift = null,
    match_line = null,
    new_chat_cost_tips = null,
    new_chat_income_tips = null,
    im_gift_no_coins = null,
    im_expire_income = null,
    anchor_match_line = null,
    normal_match_line = null,
    share_room = null,
    common_tips = null,
    remain_num = null,
    agency_recharge_list = null,
    agency_payment_list = null,
    agency_pay_info = null,
    agency_country_list = null,
    topup_reply = null,
    chat_be_follow_tip = null,
    relation_band = null
  )

  // Two bodies are equal only when their unknown bytes and every content member match. Members are
  // compared with their own equals, so nested messages are compared by value rather than by
  // identity.
  override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is CustomMessageContent) return false
      if (unknownFields != other.unknownFields) return false
      if (activity != other.activity) return false
      if (gift != other.gift) return false
      if (video_history != other.video_history) return false
      if (im_income != other.im_income) return false
      if (im_no_coins != other.im_no_coins) return false
      if (ask_gift != other.ask_gift) return false
      if (match_line != other.match_line) return false
      if (new_chat_cost_tips != other.new_chat_cost_tips) return false
      if (new_chat_income_tips != other.new_chat_income_tips) return false
      if (im_gift_no_coins != other.im_gift_no_coins) return false
      if (im_expire_income != other.im_expire_income) return false
      if (anchor_match_line != other.anchor_match_line) return false
      if (normal_match_line != other.normal_match_line) return false
      if (share_room != other.share_room) return false
      if (common_tips != other.common_tips) return false
      if (remain_num != other.remain_num) return false
      if (agency_recharge_list != other.agency_recharge_list) return false
      if (agency_payment_list != other.agency_payment_list) return false
      if (agency_pay_info != other.agency_pay_info) return false
      if (agency_country_list != other.agency_country_list) return false
      if (topup_reply != other.topup_reply) return false
      if (chat_be_follow_tip != other.chat_be_follow_tip) return false
      if (relation_band != other.relation_band) return false
      return true
  }

  // Computes the hash once and caches it in the base class's hashCode field. It starts from the
  // unknown-field hash and folds in each member with the multiplier 37, where an absent member
  // adds 0.
  override fun hashCode(): Int {
      var result = hashCode
      // Zero means the hash has not been computed yet, so a body whose hash really is 0 is
      // recomputed on every call. Worked case: with unknown-field hash h and only relation_band
      // set, with hash r, every earlier step adds 0. The result is h multiplied by 37 twenty-three
      // times, plus r, with Int overflow wrapping silently.
      if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (activity?.hashCode() ?: 0)
          result = result * 37 + (gift?.hashCode() ?: 0)
          result = result * 37 + (video_history?.hashCode() ?: 0)
          result = result * 37 + (im_income?.hashCode() ?: 0)
          result = result * 37 + (im_no_coins?.hashCode() ?: 0)
          result = result * 37 + (ask_gift?.hashCode() ?: 0)
          result = result * 37 + (match_line?.hashCode() ?: 0)
          result = result * 37 + (new_chat_cost_tips?.hashCode() ?: 0)
          result = result * 37 + (new_chat_income_tips?.hashCode() ?: 0)
          result = result * 37 + (im_gift_no_coins?.hashCode() ?: 0)
          result = result * 37 + (im_expire_income?.hashCode() ?: 0)
          result = result * 37 + (anchor_match_line?.hashCode() ?: 0)
          result = result * 37 + (normal_match_line?.hashCode() ?: 0)
          result = result * 37 + (share_room?.hashCode() ?: 0)
          result = result * 37 + (common_tips?.hashCode() ?: 0)
          result = result * 37 + (remain_num?.hashCode() ?: 0)
          result = result * 37 + (agency_recharge_list?.hashCode() ?: 0)
          result = result * 37 + (agency_payment_list?.hashCode() ?: 0)
          result = result * 37 + (agency_pay_info?.hashCode() ?: 0)
          result = result * 37 + (agency_country_list?.hashCode() ?: 0)
          result = result * 37 + (topup_reply?.hashCode() ?: 0)
          result = result * 37 + (chat_be_follow_tip?.hashCode() ?: 0)
          result = result * 37 + (relation_band?.hashCode() ?: 0)
          hashCode = result
      }
      return result
  }

  // Always throws AssertionError, because no builder type exists here; make a new instance with
  // the constructor instead. The Nothing return type tells callers the call never returns
  // normally.
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Lists only non-null members, so an empty body prints as CustomMessageContent{}. Because the
  // init check allows no more than one member, a valid body prints at most one entry, such as
  // CustomMessageContent{gift=Gift{...}}. Unknown fields are never printed.
  override fun toString(): String {
      val result = mutableListOf<String>()
      if (activity != null) result += """activity=$activity"""
      if (gift != null) result += """gift=$gift"""
      if (video_history != null) result += """video_history=$video_history"""
      if (im_income != null) result += """im_income=$im_income"""
      if (im_no_coins != null) result += """im_no_coins=$im_no_coins"""
      if (ask_gift != null) result += """ask_gift=$ask_gift"""
      if (match_line != null) result += """match_line=$match_line"""
      if (new_chat_cost_tips != null) result += """new_chat_cost_tips=$new_chat_cost_tips"""
      if (new_chat_income_tips != null) result += """new_chat_income_tips=$new_chat_income_tips"""
      if (im_gift_no_coins != null) result += """im_gift_no_coins=$im_gift_no_coins"""
      if (im_expire_income != null) result += """im_expire_income=$im_expire_income"""
      if (anchor_match_line != null) result += """anchor_match_line=$anchor_match_line"""
      if (normal_match_line != null) result += """normal_match_line=$normal_match_line"""
      if (share_room != null) result += """share_room=$share_room"""
      if (common_tips != null) result += """common_tips=$common_tips"""
      if (remain_num != null) result += """remain_num=$remain_num"""
      if (agency_recharge_list != null) result += """agency_recharge_list=$agency_recharge_list"""
      if (agency_payment_list != null) result += """agency_payment_list=$agency_payment_list"""
      if (agency_pay_info != null) result += """agency_pay_info=$agency_pay_info"""
      if (agency_country_list != null) result += """agency_country_list=$agency_country_list"""
      if (topup_reply != null) result += """topup_reply=$topup_reply"""
      if (chat_be_follow_tip != null) result += """chat_be_follow_tip=$chat_be_follow_tip"""
      if (relation_band != null) result += """relation_band=$relation_band"""
      return result.joinToString(prefix = "CustomMessageContent{", separator = ", ", postfix = "}")
  }

  // Content kind at field 4 of the oneof: five proto3 strings at tags 1 to 5, each defaulting to
  // the empty string. OMIT_IDENTITY marks the empty string as the identity value, which is left
  // out when encoding. A sender's empty value and a missing field therefore decode to the same
  // thing.
  class Activity(
          @field:WireField(
                  tag = 1,
                  adapter = "com.squareup.wire.ProtoAdapter#STRING",
                  label = WireField.Label.OMIT_IDENTITY,
                  schemaIndex = 0
          )
          val title: String = "",
          @field:WireField(
                  tag = 2,
                  adapter = "com.squareup.wire.ProtoAdapter#STRING",
                  label = WireField.Label.OMIT_IDENTITY,
                  schemaIndex = 1
          )
          val content: String = "",
          @field:WireField(
                  tag = 3,
                  adapter = "com.squareup.wire.ProtoAdapter#STRING",
                  label = WireField.Label.OMIT_IDENTITY,
                  schemaIndex = 2
          )
          val imageUrl: String = "",
          @field:WireField(
                  tag = 4,
                  adapter = "com.squareup.wire.ProtoAdapter#STRING",
                  label = WireField.Label.OMIT_IDENTITY,
                  schemaIndex = 3
          )
          val action: String = "",
          @field:WireField(
                  tag = 5,
                  adapter = "com.squareup.wire.ProtoAdapter#STRING",
                  label = WireField.Label.OMIT_IDENTITY,
                  schemaIndex = 4
          )
          val deepLink: String = "",
          unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Activity, Nothing>(ADAPTER, unknownFields) {
      /**
       * Always throws; use the constructor or copy to make a changed instance.
       */
      override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      override fun equals(other: Any?): Boolean {
          if (other === this) return true
          if (other !is Activity) return false
          if (unknownFields != other.unknownFields) return false
          if (title != other.title) return false
          if (content != other.content) return false
          if (imageUrl != other.imageUrl) return false
          if (action != other.action) return false
          if (deepLink != other.deepLink) return false
          return true
      }

      /**
       * Uses the same cache-in-base-class scheme as the outer message. The hash starts from the
       * unknown-field hash, and the five strings are folded in with multiplier 37 in declaration
       * order, so swapping the values of two fields normally changes the result.
       */
      override fun hashCode(): Int {
          var result = super.hashCode
          if (result == 0) {
              result = unknownFields.hashCode()
              result = result * 37 + title.hashCode()
              result = result * 37 + content.hashCode()
              result = result * 37 + imageUrl.hashCode()
              result = result * 37 + action.hashCode()
              result = result * 37 + deepLink.hashCode()
              super.hashCode = result
          }
          return result
      }

      /**
       * Unlike the outer message, prints all five fields even when they are empty. Each string is
       * passed through sanitize before it goes into the braces-and-commas layout.
       */
      override fun toString(): String {
          val result = mutableListOf<String>()
          result += "title=" + sanitize(title)
          result += "content=" + sanitize(content)
          result += "imageUrl=" + sanitize(imageUrl)
          result += "action=" + sanitize(action)
          result += "deepLink=" + sanitize(deepLink)
          return result.joinToString(prefix = "Activity{", separator = ", ", postfix = "}")
      }

      /**
       * Returns a new Activity with any subset of fields replaced. Parameters left out default to
       * this instance's values, including its unknown bytes, which is what lets redact swap only
       * unknownFields.
       */
      fun copy(
              title: String = this.title,
              content: String = this.content,
              imageUrl: String = this.imageUrl,
              action: String = this.action,
              deepLink: String = this.deepLink,
              unknownFields: ByteString = this.unknownFields
      ): Activity = Activity(title, content, imageUrl, action, deepLink, unknownFields)

      companion object {
          // Fixed serialization version for the Serializable Message base. Changing it makes
          // instances serialized earlier unreadable.
          private const val serialVersionUID: Long = 0L

          // Wire adapter for Activity. @JvmField exposes it as a static field, so Java callers and
          // the adapter strings of the form ...#ADAPTER can reach it. The constructor arguments
          // declare length-delimited encoding, the type URL, proto3 syntax and the source proto
          // path.
          @JvmField
          val ADAPTER: ProtoAdapter<Activity> = object : ProtoAdapter<Activity>(
                  FieldEncoding.LENGTH_DELIMITED,
                  Activity::class,
                  "type.googleapis.com/api.darling.CustomMessageContent.Activity",
                  Syntax.PROTO_3,
                  null,
                  "api/message.proto"
          ) {
              // Sums the bytes encode will write. It starts from the raw unknown bytes, then adds
              // each non-empty string's tag key, length prefix and UTF-8 bytes. For title "abc"
              // that is 1 key byte, 1 length byte and 3 data bytes, so 5. The skip conditions must
              // match encode exactly, since a wrong size corrupts any length prefix written from
              // it.
              override fun encodedSize(value: Activity): Int {
                  var size = value.unknownFields.size
                  if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
                  if (value.content != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.content)
                  if (value.imageUrl != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.imageUrl)
                  if (value.action != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.action)
                  if (value.deepLink != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.deepLink)
                  return size
              }

              // Writes fields in ascending tag order and skips empty strings. It then appends the
              // unknown bytes unchanged, so fields this code does not understand are passed on.
              override fun encode(writer: ProtoWriter, value: Activity) {
                  if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
                  if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.content)
                  if (value.imageUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.imageUrl)
                  if (value.action != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.action)
                  if (value.deepLink != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.deepLink)
                  writer.writeBytes(value.unknownFields)
              }

              // ReverseProtoWriter fills its buffer from the end backwards. The unknown bytes are
              // written first, then tags 5 down to 1. The finished output therefore reads tags 1
              // to 5 followed by the unknown bytes, the same layout as the forward encode.
              override fun encode(writer: ReverseProtoWriter, value: Activity) {
                  writer.writeBytes(value.unknownFields)
                  if (value.deepLink != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.deepLink)
                  if (value.action != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.action)
                  if (value.imageUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.imageUrl)
                  if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.content)
                  if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
              }

              // Starts every field at its proto3 default and overwrites it as tags arrive. A field
              // missing from the input keeps the empty string, and a field repeated in the input
              // keeps its last value.
              override fun decode(reader: ProtoReader): Activity {
                  var title: String = ""
                  var content: String = ""
                  var imageUrl: String = ""
                  var action: String = ""
                  var deepLink: String = ""
                  // forEachTag runs the block for each tag inside this message and returns the
                  // bytes collected by readUnknownField. Tags outside 1 to 5 are therefore kept
                  // rather than dropped.
                  val unknownFields = reader.forEachTag { tag ->
                      when (tag) {
                          1 -> title = ProtoAdapter.STRING.decode(reader)
                          2 -> content = ProtoAdapter.STRING.decode(reader)
                          3 -> imageUrl = ProtoAdapter.STRING.decode(reader)
                          4 -> action = ProtoAdapter.STRING.decode(reader)
                          5 -> deepLink = ProtoAdapter.STRING.decode(reader)
                          else -> reader.readUnknownField(tag)
                      }
                  }
                  return Activity(
                          title = title,
                          content = content,
                          imageUrl = imageUrl,
                          action = action,
                          deepLink = deepLink,
                          unknownFields = unknownFields
                  )
              }

              // Keeps every string field and clears only the unknown bytes, so redacted output
              // still contains all five strings.
              override fun redact(value: Activity): Activity = value.copy(
                      unknownFields = ByteString.EMPTY
              )
          }
      }
  }

  // Content kind at field 15: a single greeting string at tag 1, omitted from the wire when empty.
  // Its adapter walks the input by hand with beginMessage and nextTag rather than through
  // forEachTag.
  class AnchorMatchLine(
      @field:WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#STRING",
          schemaIndex = 0,
          label = WireField.Label.OMIT_IDENTITY,
      )
      val greeting: String = "",
      unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<AnchorMatchLine, Nothing>(ADAPTER, unknownFields) {
      override fun newBuilder(): Nothing = throw
          AssertionError("Builders are deprecated and only available in a javaInterop build; " +
                  "see https://square.github.io/wire/wire_compiler/#kotlin")

      override fun equals(other: Any?): Boolean {
          if (other === this) return true
          if (other !is AnchorMatchLine) return false
          if (unknownFields != other.unknownFields) return false
          if (greeting != other.greeting) return false
          return true
      }

      override fun hashCode(): Int {
          // The local hashCode shadows the inherited cache field. this.hashCode reads and writes
          // the cached value in the base class, while the local holds the value being computed,
          // and zero means not yet computed.
          var hashCode = this.hashCode
          if (hashCode == 0) {
              // Single-field case of the usual formula: the unknown-field hash times 37, plus the
              // greeting's hash.
              hashCode = unknownFields.hashCode() * 37 + greeting.hashCode()

              this.hashCode = hashCode
          }
          return hashCode
      }
      override fun toString(): String {
          val result = mutableListOf<String>()
          result += "greeting=${sanitize(greeting)}"
          return result.joinToString(", ", "AnchorMatchLine{", "}")
      }

      /**
       * Only unknownFields can be replaced; greeting is always carried over from this instance.
       */
      fun copy(unknownFields: ByteString): AnchorMatchLine = AnchorMatchLine(greeting, unknownFields)

      companion object {
          private const val serialVersionUID: Long = 0L

          @JvmField
          val ADAPTER: ProtoAdapter<AnchorMatchLine> = object : ProtoAdapter<AnchorMatchLine>(
              FieldEncoding.LENGTH_DELIMITED,
              AnchorMatchLine::class,
              "type.googleapis.com/api.darling.CustomMessageContent.AnchorMatchLine",
              Syntax.PROTO_3,
              null,
              "api/message.proto"
          ) {
              // Reads tags until nextTag returns -1, the end of this message. Tag 1 is stored as
              // the greeting, and any other tag goes to readUnknownField.
              override fun decode(reader: ProtoReader): AnchorMatchLine {
                  val token = reader.beginMessage()
                  var foo: String= ""
                  while (true) {
                      val tag = reader.nextTag()
                      if (tag == -1) break
                      when (tag) {
                          1 -> foo = STRING.decode(reader)
                          else -> reader.readUnknownField(tag)
                      }
                  }
                  // Must come after the loop. It hands back the token from beginMessage to close
                  // the nested read and returns every unknown field gathered since then, so the
                  // two calls have to stay paired.
                  val unknownFields = reader.endMessageAndGetUnknownFields(token)
                  return AnchorMatchLine(foo, unknownFields)
              }

              override fun encode(writer: ProtoWriter, value: AnchorMatchLine) {
                  if (value.greeting != "") STRING.encodeWithTag(writer, 1, value.greeting)
                  writer.writeBytes(value.unknownFields)
              }

              override fun encodedSize(value: AnchorMatchLine): Int {
                  var size = value.unknownFields.size
                  if (value.greeting != "") size += STRING.encodedSizeWithTag(1, value.greeting)
                  return size
              }

              // Drops the unknown bytes and keeps the greeting.
              override fun redact(value: AnchorMatchLine): AnchorMatchLine = value.copy(

                  unknownFields = ByteString.EMPTY
              )

              // With only one known field, the reverse writer puts the unknown bytes in first and
              // the greeting after, so the output reads greeting first, then the unknown bytes.
              override fun encode(writer: ReverseProtoWriter, value: AnchorMatchLine) {
                  writer.writeBytes(value.unknownFields)
                  if (value.greeting != "") STRING.encodeWithTag(writer, 1, value.greeting)
              }
          }
      }
  }

  // Proto3 enum for the scene of a ChatBeFollowTip, carried on the wire as its Int value. Value 0
  // is the default, so a message whose scene is Get_ChatBeFollowTip_NONE writes nothing for that
  // field.
  enum class ChatBeFollowTipScene(
      override val value: Int,
  ) : WireEnum {
      Get_ChatBeFollowTip_NONE(0),
      Get_ChatBeFollowTip_BeFollowed(1),
      Get_ChatBeFollowTip_FollowPrompt(2),
      ;

      companion object {
          /**
           * EnumAdapter writes the value as a varint and decodes through fromValue, with
           * Get_ChatBeFollowTip_NONE passed as the proto3 identity value. When fromValue returns
           * null, the decode throws EnumConstantNotFoundException, which ChatBeFollowTip's decoder
           * catches.
           */
          @JvmField
          val ADAPTER: ProtoAdapter<ChatBeFollowTipScene> = object :
              EnumAdapter<ChatBeFollowTipScene>(
                  ChatBeFollowTipScene::class,
                  Syntax.PROTO_3,
                  Get_ChatBeFollowTip_NONE
              ) {
              // Delegates to the companion's fromValue, so the adapter and Kotlin callers share
              // one mapping.
              override fun fromValue(value: Int): ChatBeFollowTipScene? = ChatBeFollowTipScene.fromValue(value)
          }

          /**
           * Maps a wire number to a constant: 0, 1 and 2 give the three constants. Any other
           * number, such as 3 or -1, gives null rather than an exception, leaving the caller to
           * decide what to do.
           */
          @JvmStatic
          fun fromValue(value: Int): ChatBeFollowTipScene? = when (value) {
              0 -> Get_ChatBeFollowTip_NONE
              1 -> Get_ChatBeFollowTip_BeFollowed
              2 -> Get_ChatBeFollowTip_FollowPrompt
              else -> null
          }
      }
  }

  // Content kind at field 9: an optional GiftPb at tag 1 and an Int32 quantity at tag 2. giftInfo
  // is written only when non-null and quantity only when non-zero, so AskGift(null, 0) encodes to
  // just its unknown bytes.
  class AskGift(
      @field:WireField(
          tag = 1,
          adapter = "com.live.darling.libs.pbrevenue.GiftInfo#ADAPTER",
          schemaIndex = 0,
          label = WireField.Label.OMIT_IDENTITY,
      )
      val giftInfo: GiftPb? = null,
      @field:WireField(
          tag = 2,
          adapter = "com.squareup.wire.ProtoAdapter#INT32",
          schemaIndex = 1,
          label = WireField.Label.OMIT_IDENTITY,
      )
      val quantity: Int = 0,
      unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<AskGift, Nothing>(ADAPTER, unknownFields) {
      override fun newBuilder(): Nothing = throw
          AssertionError("Builders are deprecated and only available in a javaInterop build; " +
                  "see https://square.github.io/wire/wire_compiler/#kotlin")

      override fun equals(other: Any?): Boolean {
          if (other === this) return true
          if (other !is AskGift) return false
          if (unknownFields != other.unknownFields) return false
          if (giftInfo != other.giftInfo) return false
          // The last comparison is returned directly, so unknown bytes, giftInfo and quantity must
          // all match for equality.
          return quantity == other.quantity
      }

      override fun hashCode(): Int {
          var hashCode = this.hashCode
          if (hashCode == 0) {
              hashCode = unknownFields.hashCode() * 37 + (giftInfo?.hashCode() ?: 0)
              // quantity is already an Int, so it is added as it is rather than through
              // hashCode(). With unknown hash h, giftInfo hash g and quantity 3, the value is
              // (h*37+g)*37+3.
              hashCode = hashCode * 37 + quantity

              this.hashCode = hashCode
          }
          return hashCode
      }
      override fun toString(): String {
          val result = mutableListOf<String>()
          if (giftInfo != null) result += "giftInfo=$giftInfo"
          result += "quantity=$quantity"
          return result.joinToString(", ", "AskGift{", "}")
      }

      /**
       * Only giftInfo and unknownFields can be replaced, and quantity is always kept. Neither
       * parameter has a default, so callers must pass a giftInfo even when it should stay the
       * same.
       */
      fun copy(giftInfo: GiftPb?, unknownFields: ByteString): AskGift =
          AskGift(giftInfo, quantity, unknownFields)

      companion object {
          private const val serialVersionUID: Long = 0L

          @JvmField
          val ADAPTER: ProtoAdapter<AskGift> = object : ProtoAdapter<AskGift>(
              FieldEncoding.LENGTH_DELIMITED,
              AskGift::class,
              "type.googleapis.com/api.darling.CustomMessageContent.AskGift",
              Syntax.PROTO_3,
              null,
              "api/message.proto"
          ) {
              // Manual tag loop like AnchorMatchLine's, with giftInfo decoded by GiftPb's own
              // adapter. A quantity sent as a negative number decodes to a negative Int.
              override fun decode(reader: ProtoReader): AskGift {
                  val token = reader.beginMessage()
                  var foo: GiftPb?= null
                  var quantity: Int = 0
                  while (true) {
                      val tag = reader.nextTag()
                      if (tag == -1) break
                      when (tag) {
                          1 -> foo = GiftPb.ADAPTER.decode(reader)
                          2 -> quantity = INT32.decode(reader)
                          else -> reader.readUnknownField(tag)
                      }
                  }
                  val unknownFields = reader.endMessageAndGetUnknownFields(token)
                  return AskGift(foo, quantity, unknownFields)
              }

              override fun encode(writer: ProtoWriter, value: AskGift) {
                  if (value.giftInfo != null) GiftPb.ADAPTER.encodeWithTag(writer, 1, value.giftInfo)
                  // A non-zero quantity is written as a varint. A quantity of 3 costs 1 key byte
                  // plus 1 value byte, while a negative value such as -1 is sign-extended to ten
                  // varint bytes.
                  if (value.quantity != 0) INT32.encodeWithTag(writer, 2, value.quantity)
                  writer.writeBytes(value.unknownFields)
              }

              override fun encodedSize(value: AskGift): Int {
                  var size = value.unknownFields.size
                  if (value.giftInfo != null) size += GiftPb.ADAPTER.encodedSizeWithTag(1, value.giftInfo)
                  if (value.quantity != 0) size += INT32.encodedSizeWithTag(2, value.quantity)
                  return size
              }

              // Redacts giftInfo through GiftPb's adapter, leaving a null giftInfo null. It keeps
              // quantity and clears the unknown bytes.
              override fun redact(value: AskGift): AskGift = value.copy(
                  giftInfo = value.giftInfo?.let(GiftPb.ADAPTER::redact),
                  unknownFields = ByteString.EMPTY
              )

              // Reverse order: the unknown bytes, then tag 2, then tag 1, so the output reads
              // giftInfo, quantity, then the unknown bytes.
              override fun encode(writer: ReverseProtoWriter, value: AskGift) {
                  writer.writeBytes(value.unknownFields)
                  if (value.quantity != 0) INT32.encodeWithTag(writer, 2, value.quantity)
                  if (value.giftInfo != null) GiftPb.ADAPTER.encodeWithTag(writer, 1, value.giftInfo)
              }
          }
      }
  }

  // Content kind at field 28: a string property named Content at tag 1 and a ChatBeFollowTipScene
  // at tag 2, each omitted when it equals its default.
  class ChatBeFollowTip(
      @field:WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#STRING",
          schemaIndex = 0,
          label = WireField.Label.OMIT_IDENTITY,
      )
      val Content: String = "",
      @field:WireField(
          tag = 2,
          adapter = "com.dalrarel.biz.proto.CustomMessageContent\$ChatBeFollowTipScene#ADAPTER",
          schemaIndex = 1,
          label = WireField.Label.OMIT_IDENTITY,
      )
      val scene: ChatBeFollowTipScene = ChatBeFollowTipScene.Get_ChatBeFollowTip_NONE,
      unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<ChatBeFollowTip, Nothing>(ADAPTER, unknownFields) {
      override fun newBuilder(): Nothing = throw
          AssertionError("Builders are deprecated and only available in a javaInterop build; " +
                  "see https://square.github.io/wire/wire_compiler/#kotlin")

      override fun equals(other: Any?): Boolean {
          if (other === this) return true
          if (other !is ChatBeFollowTip) return false
          if (unknownFields != other.unknownFields) return false
          if (Content != other.Content) return false
          return scene == other.scene
      }

      override fun hashCode(): Int {
          var hashCode = this.hashCode
          if (hashCode == 0) {
              hashCode = unknownFields.hashCode() * 37 + Content.hashCode()
              hashCode = hashCode * 37 + scene.hashCode()

              this.hashCode = hashCode
          }
          return hashCode
      }
      override fun toString(): String {
          val result = mutableListOf<String>()
          result += "Content=${sanitize(Content)}"
          result += "scene=$scene"
          return result.joinToString(", ", "ChatBeFollowTip{", "}")
      }

      fun copy(unknownFields: ByteString): ChatBeFollowTip = ChatBeFollowTip(Content, scene, unknownFields)

      companion object {
          private const val serialVersionUID: Long = 0L

          @JvmField
          val ADAPTER: ProtoAdapter<ChatBeFollowTip> = object : ProtoAdapter<ChatBeFollowTip>(
              FieldEncoding.LENGTH_DELIMITED,
              ChatBeFollowTip::class,
              "type.googleapis.com/api.darling.CustomMessageContent.ChatBeFollowTip",
              Syntax.PROTO_3,
              null,
              "api/message.proto"
          ) {
              override fun decode(reader: ProtoReader): ChatBeFollowTip {
                  // The scene starts as Get_ChatBeFollowTip_NONE. When the input's scene number is
                  // rejected, the catch below leaves scene at whatever it held before, normally
                  // NONE. The number then lives only in the unknown bytes, and re-encoding writes
                  // it back from there.
                  var foo: ChatBeFollowTipScene= ChatBeFollowTipScene.Get_ChatBeFollowTip_NONE
                  val token = reader.beginMessage()
                  var bar: String= ""
                  while (true) {
                      val tag = reader.nextTag()
                      if (tag == -1) break
                      when (tag) {
                          1 -> bar = STRING.decode(reader)
                          2 -> try {
                              foo = ChatBeFollowTipScene.ADAPTER.decode(reader)
                          } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                              // Unknown enum values are kept as unknown varint fields
                              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                          }
                          else -> reader.readUnknownField(tag)
                      }
                  }
                  val unknownFields = reader.endMessageAndGetUnknownFields(token)
                  return ChatBeFollowTip(bar, foo, unknownFields)
              }

              override fun encode(writer: ProtoWriter, value: ChatBeFollowTip) {
                  if (value.Content != "") STRING.encodeWithTag(writer, 1, value.Content)
                  // Skipping NONE keeps the proto3 rule that the identity value is never written;
                  // any other scene goes out as a varint at tag 2.
                  if (value.scene != ChatBeFollowTipScene.Get_ChatBeFollowTip_NONE) ChatBeFollowTipScene.ADAPTER.encodeWithTag(writer, 2, value.scene)
                  writer.writeBytes(value.unknownFields)
              }

              override fun encodedSize(value: ChatBeFollowTip): Int {
                  var size = value.unknownFields.size
                  if (value.Content != "") size += STRING.encodedSizeWithTag(1, value.Content)
                  if (value.scene != ChatBeFollowTipScene.Get_ChatBeFollowTip_NONE) size += ChatBeFollowTipScene.ADAPTER.encodedSizeWithTag(2, value.scene)
                  return size
              }

              // Keeps the text and the scene and clears the unknown bytes. This also discards any
              // scene number that was not recognised at decode time.
              override fun redact(value: ChatBeFollowTip): ChatBeFollowTip = value.copy(

                  unknownFields = ByteString.EMPTY
              )

              override fun encode(writer: ReverseProtoWriter, value: ChatBeFollowTip) {
                  writer.writeBytes(value.unknownFields)
                  if (value.scene != ChatBeFollowTipScene.Get_ChatBeFollowTip_NONE) ChatBeFollowTipScene.ADAPTER.encodeWithTag(writer, 2, value.scene)
                  if (value.Content != "") STRING.encodeWithTag(writer, 1, value.Content)
              }
          }
      }
  }

  // Content kind at field 21: a string-to-string map at tag 1. On the wire a map is a repeated
  // field of key/value entry records, one per entry, so an empty map writes nothing.
  class CommonTips(
    content_map: Map<String, String> = emptyMap(),
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<CommonTips, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "contentMap",
      keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 0
    )
    /**
     * Stores a read-only copy of the constructor argument, so the mutable map built by decode, or
     * a caller's map, can change later without altering this message.
     */
    @JvmField
    val content_map: Map<String, String> = immutableCopyOf("content_map", content_map)

    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is CommonTips) return false
      if (unknownFields != other.unknownFields) return false
      if (content_map != other.content_map) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + content_map.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // An empty map is left out of the text entirely, so CommonTips() prints as CommonTips{}.
      if (content_map.isNotEmpty()) result += "content_map=$content_map"
      return result.joinToString(prefix = "CommonTips{", separator = ", ", postfix = "}")
    }

    /**
     * Either the map or the unknown bytes can be replaced; a new map goes through the same
     * read-only copy in the constructor.
     */
    fun copy(content_map: Map<String, String> = this.content_map, unknownFields: ByteString =
        this.unknownFields): CommonTips = CommonTips(content_map, unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<CommonTips> = object : ProtoAdapter<CommonTips>(
        FieldEncoding.LENGTH_DELIMITED,
        CommonTips::class,
        "type.googleapis.com/api.darling.CustomMessageContent.CommonTips",
        Syntax.PROTO_3,
        null,
        "api/message.proto"
      ) {
        // Built on first use and then reused for every message this adapter handles. It encodes
        // each map entry as one tag-1 record holding the key and the value.
        private val content_mapAdapter: ProtoAdapter<Map<String, String>> by lazy {
          ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
        }

        override fun encodedSize(value: CommonTips): Int {
          var size = value.unknownFields.size
          // The map adapter's size already includes one key and one length prefix per entry, so no
          // empty check is needed here: an empty map adds 0.
          size += content_mapAdapter.encodedSizeWithTag(1, value.content_map)
          return size
        }

        override fun encode(writer: ProtoWriter, value: CommonTips) {
          content_mapAdapter.encodeWithTag(writer, 1, value.content_map)
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, value: CommonTips) {
          writer.writeBytes(value.unknownFields)
          content_mapAdapter.encodeWithTag(writer, 1, value.content_map)
        }

        override fun decode(reader: ProtoReader): CommonTips {
          val content_map = mutableMapOf<String, String>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // Each tag-1 occurrence decodes a single entry, which putAll merges into the map
              // built so far. If the same key arrives twice, the later value replaces the earlier
              // one.
              1 -> content_map.putAll(content_mapAdapter.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          return CommonTips(
            content_map = content_map,
            unknownFields = unknownFields
          )
        }

        // Keeps the map as it is and clears only the unknown bytes.
        override fun redact(value: CommonTips): CommonTips = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * A string map at tag 1 plus an optional BizUserInfo2 at tag 2. Both are omitted from the output
   * when empty or null.
   */
  class FakeRelationBand(
    content_map: Map<String, String> = emptyMap(),
    user_info: BizUserInfo2? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<FakeRelationBand, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "contentMap",
      keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 0
    )
    @JvmField
    val content_map: Map<String, String> = immutableCopyOf("content_map", content_map)

    @field:WireField(
      tag = 2,
      adapter = "com.dalrarel.biz.proto.BizUserInfo#ADAPTER",
      jsonName = "userInfo",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1
    )
    /**
     * Exposed as a plain JVM field; null means no tag 2 was present on the wire.
     */
    @JvmField
    val user_info: BizUserInfo2? = user_info

    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is FakeRelationBand) return false
      if (unknownFields != other.unknownFields) return false
      if (content_map != other.content_map) return false
      if (user_info != other.user_info) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + content_map.hashCode()
        result = result * 37 + (user_info?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (content_map.isNotEmpty()) result += "content_map=$content_map"
      if (user_info != null) result += "user_info=$user_info"
      return result.joinToString(prefix = "FakeRelationBand{", separator = ", ", postfix = "}")
    }

    fun copy(
      content_map: Map<String, String> = this.content_map,
      user_info: BizUserInfo2? = this.user_info,
      unknownFields: ByteString = this.unknownFields
    ): FakeRelationBand = FakeRelationBand(content_map, user_info, unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<FakeRelationBand> = object : ProtoAdapter<FakeRelationBand>(
        FieldEncoding.LENGTH_DELIMITED,
        FakeRelationBand::class,
        "type.googleapis.com/api.darling.CustomMessageContent.FakeRelationBand",
        Syntax.PROTO_3,
        null,
        "api/message.proto"
      ) {
        private val content_mapAdapter: ProtoAdapter<Map<String, String>> by lazy {
          ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
        }

        override fun encodedSize(value: FakeRelationBand): Int {
          var size = value.unknownFields.size
          size += content_mapAdapter.encodedSizeWithTag(1, value.content_map)
          // encodedSizeWithTag returns 0 for a null user_info, so no explicit null check is
          // needed. The same holds for the encode calls below, which write nothing for null.
          size += BizUserInfo2.ADAPTER.encodedSizeWithTag(2, value.user_info)
          return size
        }

        override fun encode(writer: ProtoWriter, value: FakeRelationBand) {
          content_mapAdapter.encodeWithTag(writer, 1, value.content_map)
          BizUserInfo2.ADAPTER.encodeWithTag(writer, 2, value.user_info)
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, value: FakeRelationBand) {
          writer.writeBytes(value.unknownFields)
          // Reverse order: the unknown bytes, then user_info, then the map entries, so the output
          // starts with the map entries.
          BizUserInfo2.ADAPTER.encodeWithTag(writer, 2, value.user_info)
          content_mapAdapter.encodeWithTag(writer, 1, value.content_map)
        }

        override fun decode(reader: ProtoReader): FakeRelationBand {
          // A repeated tag 2 makes user_info hold only the last decoded message.
          val content_map = mutableMapOf<String, String>()
          var user_info: BizUserInfo2? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> content_map.putAll(content_mapAdapter.decode(reader))
              2 -> user_info = BizUserInfo2.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return FakeRelationBand(
            content_map = content_map,
            user_info = user_info,
            unknownFields = unknownFields
          )
        }

        // Keeps the map, redacts a present user_info through its own adapter and clears the
        // unknown bytes.
        override fun redact(value: FakeRelationBand): FakeRelationBand = value.copy(
          user_info = value.user_info?.let(BizUserInfo2.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  // Content kind at field 5: optional gift info at tag 1, an Int32 quantity at tag 2 and a referer
  // string at tag 3. The fields are declared in the class body with @JvmField, so Java code reads
  // them as plain fields.
  class Gift(
    giftInfo: GiftPb? = null,
    quantity: Int = 0,
    referer: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Gift, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 1,
      adapter = "com.live.darling.libs.pbrevenue.GiftInfo#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0
    )
    @JvmField
    val giftInfo: GiftPb? = giftInfo

    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1
    )
    @JvmField
    val quantity: Int = quantity

    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2
    )
    @JvmField
    val referer: String = referer

    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Gift) return false
      if (unknownFields != other.unknownFields) return false
      if (giftInfo != other.giftInfo) return false
      if (quantity != other.quantity) return false
      if (referer != other.referer) return false
      return true
    }

    /**
     * Folds unknown bytes, giftInfo (0 when null), quantity as a raw Int and referer's hash with
     * multiplier 37, caching the result when it is non-zero.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (giftInfo?.hashCode() ?: 0)
        result = result * 37 + quantity
        result = result * 37 + referer.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (giftInfo != null) result += "giftInfo=$giftInfo"
      // quantity is always printed, even when 0, and referer always appears after sanitize;
      // giftInfo is printed only when present.
      result += "quantity=$quantity"
      result += "referer=${sanitize(referer)}"
      return result.joinToString(prefix = "Gift{", separator = ", ", postfix = "}")
    }

    /**
     * Any field may be replaced, and arguments left out keep this instance's values.
     */
    fun copy(
      giftInfo: GiftPb? = this.giftInfo,
      quantity: Int = this.quantity,
      referer: String = this.referer,
      unknownFields: ByteString = this.unknownFields
    ): Gift = Gift(giftInfo, quantity, referer, unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Gift> = object : ProtoAdapter<Gift>(
        FieldEncoding.LENGTH_DELIMITED,
        Gift::class,
        "type.googleapis.com/api.darling.CustomMessageContent.Gift",
        Syntax.PROTO_3,
        null,
        "api/message.proto"
      ) {
        override fun encodedSize(value: Gift): Int {
          var size = value.unknownFields.size
          // No null check: a null giftInfo adds 0 bytes here and writes nothing in encode, giving
          // the same output as AskGift's explicit checks.
          size += GiftPb.ADAPTER.encodedSizeWithTag(1, value.giftInfo)
          if (value.quantity != 0) {
            size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.quantity)
          }
          if (value.referer != "") {
            size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.referer)
          }
          return size
        }

        override fun encode(writer: ProtoWriter, value: Gift) {
          GiftPb.ADAPTER.encodeWithTag(writer, 1, value.giftInfo)
          if (value.quantity != 0) {
            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.quantity)
          }
          if (value.referer != "") {
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.referer)
          }
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, value: Gift) {
          writer.writeBytes(value.unknownFields)
          if (value.referer != "") {
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.referer)
          }
          if (value.quantity != 0) {
            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.quantity)
          }
          // giftInfo is written last because the reverse writer fills from the end, which leaves
          // it first in the output.
          GiftPb.ADAPTER.encodeWithTag(writer, 1, value.giftInfo)
        }

        // Tags may arrive in any order. Each known tag overwrites its variable, and the rest go to
        // the unknown bytes through forEachTag.
        override fun decode(reader: ProtoReader): Gift {
          var giftInfo: GiftPb? = null
          var quantity: Int = 0
          var referer: String = ""
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> giftInfo = GiftPb.ADAPTER.decode(reader)
              2 -> quantity = ProtoAdapter.INT32.decode(reader)
              3 -> referer = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Gift(
            giftInfo = giftInfo,
            quantity = quantity,
            referer = referer,
            unknownFields = unknownFields
          )
        }

        // Redacts giftInfo, keeps quantity and referer, and clears the unknown bytes.
        override fun redact(value: Gift): Gift = value.copy(
          giftInfo = value.giftInfo?.let(GiftPb.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  // Content kind at field 27, built around a second oneof named TopupReply. It holds at most one
  // of selected_recharge (tag 1), selected_payment (tag 2) or selected_country (tag 3). All three
  // default to null, and the class has no copy method.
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
    /**
     * Same at-most-one rule as the outer message. Input carrying both tag 1 and tag 3 sets two
     * variables in decode, so building the result throws IllegalArgumentException and the
     * enclosing decode fails with it.
     */
    init {
      require(countNonNull(selected_recharge, selected_payment, selected_country) <= 1) {
        "At most one of selected_recharge, selected_payment, selected_country may be non-null"
      }
    }

    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is GoldenAgencyTopupReply) return false
      if (unknownFields != other.unknownFields) return false
      if (selected_recharge != other.selected_recharge) return false
      if (selected_payment != other.selected_payment) return false
      if (selected_country != other.selected_country) return false
      return true
    }

    override fun hashCode(): Int {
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

    /**
     * Prints only the non-null choice, so a valid instance shows at most one entry.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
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
        // Each nested adapter returns 0 for a null member, so the total is the unknown bytes plus
        // the one chosen member, if any.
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

        override fun encode(writer: ReverseProtoWriter, value: GoldenAgencyTopupReply) {
          writer.writeBytes(value.unknownFields)
          CountryDetail.ADAPTER.encodeWithTag(writer, 3, value.selected_country)
          Payment.ADAPTER.encodeWithTag(writer, 2, value.selected_payment)
          RechargeDetail.ADAPTER.encodeWithTag(writer, 1, value.selected_recharge)
        }

        // A later occurrence of the same tag replaces the earlier one. Different tags accumulate,
        // and the init check then judges them.
        override fun decode(reader: ProtoReader): GoldenAgencyTopupReply {
          var selected_recharge: RechargeDetail? = null
          var selected_payment: Payment? = null
          var selected_country: CountryDetail? = null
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

        // Builds a new instance directly rather than through copy, redacting whichever member is
        // set through that member's adapter. Since the input already passed init, the result also
        // holds at most one member.
        override fun redact(value: GoldenAgencyTopupReply): GoldenAgencyTopupReply = GoldenAgencyTopupReply(
          selected_recharge = value.selected_recharge?.let(RechargeDetail.ADAPTER::redact),
          selected_payment = value.selected_payment?.let(Payment.ADAPTER::redact),
          selected_country = value.selected_country?.let(CountryDetail.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  // Content kind at field 14: two Int64 values, income at tag 1 and chat_income_expire_secs at tag
  // 2, each left off the wire when 0.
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
     * Only the unknown bytes can be replaced, and the parameter has no default; both numbers are
     * always carried over.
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
        result = result * 37 + income.hashCode()
        result = result * 37 + chat_income_expire_secs.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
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
        // An Int64 varint takes one byte per 7 bits of value. Income 100 needs 1 key byte and 1
        // value byte, 300 needs 1 plus 2, and any negative value takes 10 value bytes.
        override fun encodedSize(value: ImCoinsExpireIncome): Int {
          var size = value.unknownFields.size
          if (value.income != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.income)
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

        // Tag 2 goes into the reverse writer before tag 1, so the output reads income, then the
        // expiry value, then the unknown bytes.
        override fun encode(writer: ReverseProtoWriter, value: ImCoinsExpireIncome) {
          writer.writeBytes(value.unknownFields)
          if (value.chat_income_expire_secs != 0L)
              ProtoAdapter.INT64.encodeWithTag(writer, 2, value.chat_income_expire_secs)
          if (value.income != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.income)
        }

        // A missing field stays 0, which cannot be told apart from a sender that sent 0, since
        // zeros are never written.
        override fun decode(reader: ProtoReader): ImCoinsExpireIncome {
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

        // Keeps both numbers and clears the unknown bytes.
        override fun redact(value: ImCoinsExpireIncome): ImCoinsExpireIncome = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  // Content kind at field 7: a single Int64 income at tag 1, omitted when 0.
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

    /**
     * Replaces only the unknown bytes; income is carried over.
     */
    fun copy(unknownFields: ByteString): ImCoinsIncome = ImCoinsIncome(income, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ImCoinsIncome) return false
      if (unknownFields != other.unknownFields) return false
      if (income != other.income) return false
      return true
    }

    /**
     * With unknown-field hash h and income 5, Long.hashCode gives 5, so the cached result is
     * h*37+5. Zero still means not yet computed.
     */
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

        // Reads tag 1 as an Int64; a repeated tag keeps the last value.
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

        override fun redact(value: ImCoinsIncome): ImCoinsIncome = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  // Content kind at field 13 with no fields of its own; only unknown bytes are stored. Its
  // presence in the outer oneof is the information it carries.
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
     * Not cached: it returns the unknown-field hash on every call, so two instances with equal
     * unknown bytes hash the same, as equals requires.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    /**
     * Constant text; the unknown bytes are never shown.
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
        // The size is just the unknown bytes, so an instance with none encodes to 0 bytes. The
        // outer adapter still writes 2 bytes for it: one key byte for field 13 and one length byte
        // holding 0.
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
          // Passes every tag straight to readUnknownField, so the whole input is kept as unknown
          // bytes.
          val unknownFields = reader.forEachTag(reader::readUnknownField)
          return ImGiftNoEnoughCoin(
            unknownFields = unknownFields
          )
        }

        // Returns a fresh empty instance, dropping all unknown bytes.
        override fun redact(value: ImGiftNoEnoughCoin): ImGiftNoEnoughCoin = ImGiftNoEnoughCoin(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  // Content kind at field 8: an Int64 cost_coins at tag 1, omitted when 0.
  class ImNoEnoughCoin(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "costCoins",
      schemaIndex = 0,
    )
    val cost_coins: Long = 0,
    unknownFields: ByteString = EMPTY
  ) : Message<ImNoEnoughCoin, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ImNoEnoughCoin) return false
      if (unknownFields != other.unknownFields) return false
      if (cost_coins != other.cost_coins) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + cost_coins.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """cost_coins=$cost_coins"""
      return result.joinToString(prefix = "ImNoEnoughCoin{", separator = ", ", postfix = "}")
    }

    /**
     * Only the unknown bytes can change. The default keeps the current ones, so copy() with no
     * arguments gives an equal instance.
     */
    fun copy(unknownFields: ByteString = this.unknownFields): ImNoEnoughCoin = ImNoEnoughCoin(
      cost_coins = cost_coins,
      unknownFields = unknownFields
    )

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ImNoEnoughCoin> = object :
          ProtoAdapter<ImNoEnoughCoin>(
        FieldEncoding.LENGTH_DELIMITED, 
        ImNoEnoughCoin::class, 
        "type.googleapis.com/api.darling.CustomMessageContent.ImNoEnoughCoin", 
        PROTO_3, 
        null, 
        "api/message.proto"
      ) {
        override fun encodedSize(value: ImNoEnoughCoin): Int {
          var size = value.unknownFields.size
          // cost_coins of 300 adds 1 key byte and 2 varint bytes, so 3 bytes on top of the unknown
          // bytes.
          if (value.cost_coins != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.cost_coins)
          return size
        }

        override fun encode(writer: ProtoWriter, value: ImNoEnoughCoin) {
          if (value.cost_coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.cost_coins)
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, value: ImNoEnoughCoin) {
          writer.writeBytes(value.unknownFields)
          if (value.cost_coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.cost_coins)
        }

        override fun decode(reader: ProtoReader): ImNoEnoughCoin {
          var cost_coins: Long = 0
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> cost_coins = ProtoAdapter.INT64.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return ImNoEnoughCoin(
            cost_coins = cost_coins,
            unknownFields = unknownFields
          )
        }

        override fun redact(value: ImNoEnoughCoin): ImNoEnoughCoin = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  // Content kind at field 10: a greeting string at tag 1, omitted when empty. It has the same
  // shape as AnchorMatchLine, but equals rejects any other type, so the two are never equal to
  // each other.
  class MatchLine(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    val greeting: String = "",
    unknownFields: ByteString = EMPTY
  ) : Message<MatchLine, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is MatchLine) return false
      if (unknownFields != other.unknownFields) return false
      if (greeting != other.greeting) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + greeting.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // The greeting is always printed after sanitize, even when it is empty.
      result += """greeting=${sanitize(greeting)}"""
      return result.joinToString(prefix = "MatchLine{", separator = ", ", postfix = "}")
    }

    fun copy(unknownFields: ByteString = this.unknownFields): MatchLine = MatchLine(
      greeting = greeting,
      unknownFields = unknownFields
    )

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<MatchLine> = object : ProtoAdapter<MatchLine>(
        FieldEncoding.LENGTH_DELIMITED, 
        MatchLine::class, 
        "type.googleapis.com/api.darling.CustomMessageContent.MatchLine", 
        PROTO_3, 
        null, 
        "api/message.proto"
      ) {
        override fun encodedSize(value: MatchLine): Int {
          var size = value.unknownFields.size
          if (value.greeting != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.greeting)
          return size
        }

        override fun encode(writer: ProtoWriter, value: MatchLine) {
          if (value.greeting != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.greeting)
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, value: MatchLine) {
          writer.writeBytes(value.unknownFields)
          if (value.greeting != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.greeting)
        }

        // Tag 1 sets the greeting; a repeated tag 1 keeps the last string.
        override fun decode(reader: ProtoReader): MatchLine {
          var greeting: String = ""
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> greeting = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return MatchLine(
            greeting = greeting,
            unknownFields = unknownFields
          )
        }

        override fun redact(value: MatchLine): MatchLine = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  // Content kind at field 11: an Int64 coin amount at tag 1, omitted when 0.
  class NewChatCostTips(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    val coins: Long = 0,
    unknownFields: ByteString = EMPTY
  ) : Message<NewChatCostTips, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      // Equality needs both the same unknown bytes and the same coins; anything that is not a
      // NewChatCostTips is unequal.
      if (other is NewChatCostTips){
        return unknownFields == other.unknownFields&& coins == other.coins
      }
      return false
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + coins.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """coins=$coins"""
      return result.joinToString(prefix = "NewChatCostTips{", separator = ", ", postfix = "}")
    }

    fun copy(unknownFields: ByteString = this.unknownFields): NewChatCostTips = NewChatCostTips(
      coins = coins,
      unknownFields = unknownFields
    )

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<NewChatCostTips> = object :
          ProtoAdapter<NewChatCostTips>(
        FieldEncoding.LENGTH_DELIMITED, 
        NewChatCostTips::class, 
        "type.googleapis.com/api.darling.CustomMessageContent.NewChatCostTips", 
        PROTO_3, 
        null, 
        "api/message.proto"
      ) {
        override fun encodedSize(value: NewChatCostTips): Int {
          var size = value.unknownFields.size
          if (value.coins != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.coins)
          return size
        }

        // Any non-zero coins value is written, so -1 goes out as a 10-byte varint after the key;
        // only exactly 0 is skipped.
        override fun encode(writer: ProtoWriter, value: NewChatCostTips) {
          if (value.coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.coins)
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, value: NewChatCostTips) {
          writer.writeBytes(value.unknownFields)
          if (value.coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.coins)
        }

        override fun decode(reader: ProtoReader): NewChatCostTips {
          var coins: Long = 0
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> coins = ProtoAdapter.INT64.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return NewChatCostTips(
            coins = coins,
            unknownFields = unknownFields
          )
        }

        override fun redact(value: NewChatCostTips): NewChatCostTips = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  // Content kind at field 12: coins at tag 1 and expireSec at tag 2, both Int64 and omitted when
  // 0. unknownFields is the first constructor parameter here, so a positional call must pass the
  // ByteString first; the calls in this class use named arguments.
  class NewChatIncomeTips(
    unknownFields: ByteString = EMPTY,
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    val coins: Long = 0,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    val expireSec: Long = 0
  ) : Message<NewChatIncomeTips, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is NewChatIncomeTips) return false
      if (unknownFields != other.unknownFields) return false
      if (coins != other.coins) return false
      if (expireSec != other.expireSec) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + coins.hashCode()
        result = result * 37 + expireSec.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """coins=$coins"""
      result += """expireSec=$expireSec"""
      return result.joinToString(prefix = "NewChatIncomeTips{", separator = ", ", postfix = "}")
    }

    /**
     * Replaces only the unknown bytes; coins and expireSec are carried over by name.
     */
    fun copy(
      unknownFields: ByteString = this.unknownFields
    ): NewChatIncomeTips = NewChatIncomeTips(
      unknownFields = unknownFields,
      coins = coins,
      expireSec = expireSec
    )

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<NewChatIncomeTips> = object :
          ProtoAdapter<NewChatIncomeTips>(
        FieldEncoding.LENGTH_DELIMITED, 
        NewChatIncomeTips::class, 
        "type.googleapis.com/api.darling.CustomMessageContent.NewChatIncomeTips", 
        PROTO_3, 
        null, 
        "api/message.proto"
      ) {
        override fun encodedSize(value: NewChatIncomeTips): Int {
          var size = value.unknownFields.size
          if (value.coins != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.coins)
          if (value.expireSec != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2,
              value.expireSec)
          return size
        }

        override fun encode(writer: ProtoWriter, value: NewChatIncomeTips) {
          if (value.coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.coins)
          if (value.expireSec != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.expireSec)
          writer.writeBytes(value.unknownFields)
        }

        // Tag 2 is written before tag 1, so the finished output is in ascending tag order.
        override fun encode(writer: ReverseProtoWriter, value: NewChatIncomeTips) {
          writer.writeBytes(value.unknownFields)
          if (value.expireSec != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.expireSec)
          if (value.coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.coins)
        }

        override fun decode(reader: ProtoReader): NewChatIncomeTips {
          var coins: Long = 0
          var expireSec: Long = 0
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> coins = ProtoAdapter.INT64.decode(reader)
              2 -> expireSec = ProtoAdapter.INT64.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // Named arguments put each value in its slot despite the unusual parameter order.
          return NewChatIncomeTips(
            unknownFields = unknownFields,
            coins = coins,
            expireSec = expireSec
          )
        }

        override fun redact(value: NewChatIncomeTips): NewChatIncomeTips = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  // Content kind at field 16: a greeting string stored at tag 2, not at tag 1 as in MatchLine and
  // AnchorMatchLine. Input that puts the greeting at tag 1 therefore ends up in the unknown bytes
  // and leaves greeting empty.
  public class NormalMatchLine(
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    public val greeting: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<NormalMatchLine, Nothing>(ADAPTER, unknownFields) {
    public override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is NormalMatchLine) return false
      if (unknownFields != other.unknownFields) return false
      if (greeting != other.greeting) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + greeting.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * Builds the same single-entry text as MatchLine, for example NormalMatchLine{greeting=hi}.
     */
    public override fun toString(): String =
        "NormalMatchLine{${arrayListOf("greeting=${sanitize(greeting)}").joinToString(", ")}}"

    public fun copy(unknownFields: ByteString = this.unknownFields): NormalMatchLine =
        NormalMatchLine(
      greeting = greeting,
      unknownFields = unknownFields,
    )

    public companion object {
      private const val serialVersionUID: Long = 0L

      @JvmField
      public val ADAPTER: ProtoAdapter<NormalMatchLine> = object :
          ProtoAdapter<NormalMatchLine>(
        FieldEncoding.LENGTH_DELIMITED, 
        NormalMatchLine::class, 
        "type.googleapis.com/api.darling.CustomMessageContent.NormalMatchLine", 
        PROTO_3, 
        null, 
        "api/message.proto"
      ) {
        // For greeting "hi" at tag 2, the size is 1 key byte, 1 length byte and 2 data bytes, 4 in
        // total, plus any unknown bytes.
        public override fun encodedSize(value: NormalMatchLine): Int {
          var size = value.unknownFields.size
          if (value.greeting != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.greeting)
          return size
        }

        public override fun encode(writer: ProtoWriter, value: NormalMatchLine) {
          if (value.greeting != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.greeting)
          writer.writeBytes(value.unknownFields)
        }

        public override fun encode(writer: ReverseProtoWriter, value: NormalMatchLine) {
          writer.writeBytes(value.unknownFields)
          if (value.greeting != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.greeting)
        }

        public override fun decode(reader: ProtoReader): NormalMatchLine {
          var greeting: String = ""
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              2 -> greeting = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return NormalMatchLine(
            greeting = greeting,
            unknownFields = unknownFields
          )
        }

        public override fun redact(value: NormalMatchLine): NormalMatchLine = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }

  // Content kind at field 20 with eight fields: two Int64 ids, five strings and a RoomType enum at
  // tag 7. Each field is omitted from the wire at its default: 0, the empty string or
  // ROOM_TYPE_NONE.
  public class ShareRoom(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      jsonName = "roomId",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    public val room_id: Long = 0L,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    public val cover: String = "",
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2,
    )
    public val name: String = "",
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      jsonName = "ownerUid",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 3,
    )
    public val owner_uid: Long = 0L,
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "ownerNick",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 4,
    )
    public val owner_nick: String = "",
    @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "inviteToken",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 5,
    )
    public val invite_token: String = "",
    @field:WireField(
      tag = 7,
      adapter = "com.dalrarel.biz.proto.RoomType#ADAPTER",
      jsonName = "roomType",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 6,
    )
    public val room_type: RoomType = RoomType.ROOM_TYPE_NONE,
    @field:WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "gameCode",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 7,
    )
    public val game_code: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<ShareRoom, Nothing>(ADAPTER, unknownFields) {
    public override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ShareRoom) return false
      if (unknownFields != other.unknownFields) return false
      if (room_id != other.room_id) return false
      if (cover != other.cover) return false
      if (name != other.name) return false
      if (owner_uid != other.owner_uid) return false
      if (owner_nick != other.owner_nick) return false
      if (invite_token != other.invite_token) return false
      if (room_type != other.room_type) return false
      if (game_code != other.game_code) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + room_id.hashCode()
        result = result * 37 + cover.hashCode()
        result = result * 37 + name.hashCode()
        result = result * 37 + owner_uid.hashCode()
        result = result * 37 + owner_nick.hashCode()
        result = result * 37 + invite_token.hashCode()
        result = result * 37 + room_type.hashCode()
        result = result * 37 + game_code.hashCode()
        super.hashCode = result
      }
      return result
    }

    // Prints all eight fields in tag order, strings through sanitize, even when they hold
    // defaults.
    public override fun toString(): String =
        "ShareRoom{${arrayListOf("room_id=$room_id", "cover=${sanitize(cover)}",
        "name=${sanitize(name)}", "owner_uid=$owner_uid", "owner_nick=${sanitize(owner_nick)}",
        "invite_token=${sanitize(invite_token)}", "room_type=$room_type",
        "game_code=${sanitize(game_code)}").joinToString(", ")}}"

    // Only the unknown bytes can be replaced; every other field is copied from this instance.
    public fun copy(
      unknownFields: ByteString = this.unknownFields,
    ): ShareRoom = ShareRoom(
      room_id = room_id,
      cover = cover,
      name = name,
      owner_uid = owner_uid,
      owner_nick = owner_nick,
      invite_token = invite_token,
      room_type = room_type,
      game_code = game_code,
      unknownFields = unknownFields,
    )

    public companion object {
      private const val serialVersionUID: Long = 0L

      @JvmField
      public val ADAPTER: ProtoAdapter<ShareRoom> = object : ProtoAdapter<ShareRoom>(
        FieldEncoding.LENGTH_DELIMITED, 
        ShareRoom::class, 
        "type.googleapis.com/api.darling.CustomMessageContent.ShareRoom", 
        PROTO_3, 
        null, 
        "api/message.proto"
      ) {
        public override fun encodedSize(value: ShareRoom): Int {
          var size = value.unknownFields.size
          if (value.room_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.room_id)
          if (value.cover != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.cover)
          if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.name)
          if (value.owner_uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.owner_uid)
          if (value.owner_nick != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.owner_nick)
          if (value.invite_token != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.invite_token)
          // A RoomType other than ROOM_TYPE_NONE is sized and written through RoomType's adapter
          // at tag 7.
          if (value.room_type != RoomType.ROOM_TYPE_NONE) size += RoomType.ADAPTER.encodedSizeWithTag(7, value.room_type)
          if (value.game_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.game_code)
          return size
        }

        public override fun encode(writer: ProtoWriter, value: ShareRoom) {
          if (value.room_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.room_id)
          if (value.cover != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.cover)
          if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name)
          if (value.owner_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.owner_uid)
          if (value.owner_nick != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.owner_nick)
          if (value.invite_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.invite_token)
          if (value.room_type != RoomType.ROOM_TYPE_NONE) RoomType.ADAPTER.encodeWithTag(writer, 7,
              value.room_type)
          if (value.game_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.game_code)
          writer.writeBytes(value.unknownFields)
        }

        // Reverse-writer order: the unknown bytes, then tags 8 down to 1. The bytes therefore read
        // tags 1 to 8, then the unknown bytes.
        public override fun encode(writer: ReverseProtoWriter, value: ShareRoom) {
          writer.writeBytes(value.unknownFields)
          if (value.game_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.game_code)
          if (value.room_type != RoomType.ROOM_TYPE_NONE) RoomType.ADAPTER.encodeWithTag(writer, 7,
              value.room_type)
          if (value.invite_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
              value.invite_token)
          if (value.owner_nick != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.owner_nick)
          if (value.owner_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.owner_uid)
          if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name)
          if (value.cover != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.cover)
          if (value.room_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.room_id)
        }

        public override fun decode(reader: ProtoReader): ShareRoom {
          var room_id: Long = 0L
          var cover: String = ""
          var name: String = ""
          var owner_uid: Long = 0L
          var owner_nick: String = ""
          var invite_token: String = ""
          var room_type: RoomType = RoomType.ROOM_TYPE_NONE
          var game_code: String = ""
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> room_id = ProtoAdapter.INT64.decode(reader)
              2 -> cover = ProtoAdapter.STRING.decode(reader)
              3 -> name = ProtoAdapter.STRING.decode(reader)
              4 -> owner_uid = ProtoAdapter.INT64.decode(reader)
              5 -> owner_nick = ProtoAdapter.STRING.decode(reader)
              6 -> invite_token = ProtoAdapter.STRING.decode(reader)
              // If RoomType's adapter rejects the number, room_type keeps its earlier value,
              // normally ROOM_TYPE_NONE. The number then survives only among the unknown bytes,
              // which redact discards.
              7 -> try {
                room_type = RoomType.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                // Unrecognised enum values are kept as unknown varint fields.
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              8 -> game_code = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return ShareRoom(
            room_id = room_id,
            cover = cover,
            name = name,
            owner_uid = owner_uid,
            owner_nick = owner_nick,
            invite_token = invite_token,
            room_type = room_type,
            game_code = game_code,
            unknownFields = unknownFields
          )
        }

        // Keeps every field and clears the unknown bytes.
        public override fun redact(value: ShareRoom): ShareRoom = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }

  // Content kind at field 22: an Int32 count at tag 1, omitted when 0. Neither constructor
  // parameter has a default, so callers must always pass both the count and the unknown bytes.
  class UserFreeChatRemainNum(
      @field:WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#INT32",
          label = WireField.Label.OMIT_IDENTITY,
          jsonName = "remainChatNum",
          schemaIndex = 0
      )
      val remain_chat_num: Int,
      unknownFields: ByteString
  ) : Message<UserFreeChatRemainNum, Nothing>(ADAPTER, unknownFields) {

      override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      override fun equals(other: Any?): Boolean {
          if (other === this) return true
          if (other !is UserFreeChatRemainNum) return false
          if (unknownFields != other.unknownFields) return false

          if (remain_chat_num != other.remain_chat_num) return false
          return true
      }

      override fun hashCode(): Int {
          val result = super.hashCode
          // Returns the cached value when it is non-zero. Otherwise an inner result variable,
          // shadowing the outer one, computes the unknown hash times 37 plus the count, stores it
          // in the base-class cache and becomes the value of the if expression.
          return if (result != 0) result else {
              var result = unknownFields.hashCode()
              result = result * 37 + remain_chat_num.hashCode()
              super.hashCode = result
              result
          }
      }

      override fun toString(): String {
          val result = mutableListOf<String>()
          result += """remain_chat_num=${remain_chat_num}"""
          return result.joinToString(prefix = "UserFreeChatRemainNum{", separator = ", ", postfix = "}")
      }

      companion object {
          /**
           * Copies the known fields and replaces the unknown fields with the given ones.
           */
          fun copyWithUnknownFields(value: UserFreeChatRemainNum, unknownFields: ByteString): UserFreeChatRemainNum {
              return UserFreeChatRemainNum(value.remain_chat_num, unknownFields)
          }

          private const val serialVersionUID = 0L

          @JvmField
          val ADAPTER: ProtoAdapter<UserFreeChatRemainNum> = object : ProtoAdapter<UserFreeChatRemainNum>(
              com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, 
              UserFreeChatRemainNum::class, 
              "type.googleapis.com/api.darling.CustomMessageContent.UserFreeChatRemainNum", 
              com.squareup.wire.Syntax.PROTO_3,
              null, 
              "api/message.proto"
          ) {
              override fun encodedSize(value: UserFreeChatRemainNum): Int {
                  // With a count of 5 and no unknown bytes, the total is 1 key byte plus 1 varint
                  // byte, so 2.
                  var size = value.unknownFields.size ?: 0
                  if (value.remain_chat_num != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.remain_chat_num) ?: 0
                  return size
              }

              override fun encode(writer: ProtoWriter, value: UserFreeChatRemainNum) {
                  if (value.remain_chat_num != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.remain_chat_num)
                  writer.writeBytes(value.unknownFields)
              }

              override fun encode(writer: ReverseProtoWriter, value: UserFreeChatRemainNum) {
                  writer.writeBytes(value.unknownFields)
                  if (value.remain_chat_num != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.remain_chat_num)
              }

              // A missing tag 1 decodes as 0, the same as an explicit 0.
              override fun decode(reader: ProtoReader): UserFreeChatRemainNum {
                  var remain_chat_num: Int = 0
                  val unknownFields = reader.forEachTag { tag ->
                      when (tag) {
                          1 -> remain_chat_num = ProtoAdapter.INT32.decode(reader)
                          else -> reader.readUnknownField(tag)
                      }
                  }
                  return UserFreeChatRemainNum(remain_chat_num, unknownFields)
              }

              // Delegates to copyWithUnknownFields with empty bytes, keeping the count.
              override fun redact(value: UserFreeChatRemainNum): UserFreeChatRemainNum = UserFreeChatRemainNum.copyWithUnknownFields(value, ByteString.EMPTY)
          }
      }
  }

  // Content kind at field 6 with six fields: a string at tag 1, three Int64 values at tags 2 to 4,
  // a Bool at tag 5 and a CallOverReason at tag 6. Every constructor parameter is required, and
  // the decoder supplies defaults for fields it does not see. Each field is omitted on the wire at
  // its default.
  class VideoHistory(
      @field:WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#STRING",
          label = WireField.Label.OMIT_IDENTITY,
          schemaIndex = 0
      )
      val sid: String,
      @field:WireField(
          tag = 2,
          adapter = "com.squareup.wire.ProtoAdapter#INT64",
          label = WireField.Label.OMIT_IDENTITY,
          jsonName = "callerUid",
          schemaIndex = 1
      )
      val caller_uid: Long,
      @field:WireField(
          tag = 3,
          adapter = "com.squareup.wire.ProtoAdapter#INT64",
          label = WireField.Label.OMIT_IDENTITY,
          jsonName = "calleeUid",
          schemaIndex = 2
      )
      val callee_uid: Long,
      @field:WireField(
          tag = 4,
          adapter = "com.squareup.wire.ProtoAdapter#INT64",
          label = WireField.Label.OMIT_IDENTITY,
          jsonName = "videoDuration",
          schemaIndex = 3
      )
      val video_duration: Long,
      @field:WireField(
          tag = 5,
          adapter = "com.squareup.wire.ProtoAdapter#BOOL",
          label = WireField.Label.OMIT_IDENTITY,
          jsonName = "callSuccess",
          schemaIndex = 4
      )
      val call_success: Boolean,
      @field:WireField(
          tag = 6,
          adapter = "com.dalrarel.biz.proto.CallOverReason#ADAPTER",
          label = WireField.Label.OMIT_IDENTITY,
          jsonName = "overReason",
          schemaIndex = 5
      )
      val over_reason: CallOverReason,
      unknownFields: ByteString
  ) : Message<VideoHistory, Nothing>(ADAPTER, unknownFields) {

      override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      override fun equals(other: Any?): Boolean {
          if (other === this) return true
          if (other !is VideoHistory) return false
          if (unknownFields != other.unknownFields) return false

          if (sid != other.sid) return false
          if (caller_uid != other.caller_uid) return false
          if (callee_uid != other.callee_uid) return false
          if (video_duration != other.video_duration) return false
          if (call_success != other.call_success) return false
          if (over_reason != other.over_reason) return false
          return true
      }

      override fun hashCode(): Int {
          val result = super.hashCode
          // Same cached-hash pattern as UserFreeChatRemainNum, folding the six fields in
          // declaration order; the Boolean contributes its own hashCode.
          return if (result != 0) result else {
              var result = unknownFields.hashCode()
              result = result * 37 + sid.hashCode()
              result = result * 37 + caller_uid.hashCode()
              result = result * 37 + callee_uid.hashCode()
              result = result * 37 + video_duration.hashCode()
              result = result * 37 + call_success.hashCode()
              result = result * 37 + over_reason.hashCode()
              super.hashCode = result
              result
          }
      }

      override fun toString(): String {
          val result = mutableListOf<String>()
          result += """sid=${sanitize(sid)}"""
          result += """caller_uid=${caller_uid}"""
          result += """callee_uid=${callee_uid}"""
          result += """video_duration=${video_duration}"""
          result += """call_success=${call_success}"""
          result += """over_reason=${over_reason}"""
          return result.joinToString(prefix = "VideoHistory{", separator = ", ", postfix = "}")
      }

      companion object {
          /**
           * Copies the known fields and replaces the unknown fields with the given ones.
           */
          fun copyWithUnknownFields(value: VideoHistory, unknownFields: ByteString): VideoHistory {
              return VideoHistory(value.sid, value.caller_uid, value.callee_uid, value.video_duration, value.call_success, value.over_reason, unknownFields)
          }

          private const val serialVersionUID = 0L

          @JvmField
          val ADAPTER: ProtoAdapter<VideoHistory> = object : ProtoAdapter<VideoHistory>(
              com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, 
              VideoHistory::class, 
              "type.googleapis.com/api.darling.CustomMessageContent.VideoHistory", 
              com.squareup.wire.Syntax.PROTO_3,
              null, 
              "api/message.proto"
          ) {
              override fun encodedSize(value: VideoHistory): Int {
                  var size = value.unknownFields.size ?: 0
                  if (value.sid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.sid) ?: 0
                  if (value.caller_uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.caller_uid) ?: 0
                  if (value.callee_uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.callee_uid) ?: 0
                  if (value.video_duration != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.video_duration) ?: 0
                  // Only true is written, costing 1 key byte and 1 value byte.
                  if (value.call_success != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.call_success) ?: 0
                  if (value.over_reason != CallOverReason.CALL_OVER_REASON_NONE) size += CallOverReason.ADAPTER.encodedSizeWithTag(6, value.over_reason) ?: 0
                  return size
              }

              override fun encode(writer: ProtoWriter, value: VideoHistory) {
                  if (value.sid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.sid)
                  if (value.caller_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.caller_uid)
                  if (value.callee_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.callee_uid)
                  if (value.video_duration != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.video_duration)
                  if (value.call_success != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.call_success)
                  if (value.over_reason != CallOverReason.CALL_OVER_REASON_NONE) CallOverReason.ADAPTER.encodeWithTag(writer, 6, value.over_reason)
                  writer.writeBytes(value.unknownFields)
              }

              // The unknown bytes go in first, then tags 6 down to 1, so the output is in
              // ascending order with the unknown bytes last.
              override fun encode(writer: ReverseProtoWriter, value: VideoHistory) {
                  writer.writeBytes(value.unknownFields)
                  if (value.over_reason != CallOverReason.CALL_OVER_REASON_NONE) CallOverReason.ADAPTER.encodeWithTag(writer, 6, value.over_reason)
                  if (value.call_success != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.call_success)
                  if (value.video_duration != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.video_duration)
                  if (value.callee_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.callee_uid)
                  if (value.caller_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.caller_uid)
                  if (value.sid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.sid)
              }

              override fun decode(reader: ProtoReader): VideoHistory {
                  var sid: String = ""
                  var caller_uid: Long = 0L
                  var callee_uid: Long = 0L
                  var video_duration: Long = 0L
                  var call_success: Boolean = false
                  var over_reason: CallOverReason = CallOverReason.CALL_OVER_REASON_NONE
                  val unknownFields = reader.forEachTag { tag ->
                      when (tag) {
                          1 -> sid = ProtoAdapter.STRING.decode(reader)
                          2 -> caller_uid = ProtoAdapter.INT64.decode(reader)
                          3 -> callee_uid = ProtoAdapter.INT64.decode(reader)
                          4 -> video_duration = ProtoAdapter.INT64.decode(reader)
                          5 -> call_success = ProtoAdapter.BOOL.decode(reader)
                          // A rejected over_reason number leaves over_reason at
                          // CALL_OVER_REASON_NONE, or at its earlier value, and is kept as an
                          // unknown varint field instead.
                          6 -> try { over_reason = CallOverReason.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                              reader.addUnknownField(tag, com.squareup.wire.FieldEncoding.VARINT, e.value.toLong())
                          }
                          else -> reader.readUnknownField(tag)
                      }
                  }
                  // Positional arguments follow the constructor's order: sid, caller_uid,
                  // callee_uid, video_duration, call_success, over_reason, then the unknown bytes.
                  return VideoHistory(sid, caller_uid, callee_uid, video_duration, call_success, over_reason, unknownFields)
              }

              // Keeps all six fields and replaces the unknown bytes with empty ones through
              // copyWithUnknownFields.
              override fun redact(value: VideoHistory): VideoHistory = VideoHistory.copyWithUnknownFields(value, ByteString.EMPTY)
          }
      }
  }

  // Holds the adapter for the outer message, which calls each nested type's companion adapter by
  // field number.
  companion object {
    private const val serialVersionUID: Long = 0L

    /**
     * Entry point for converting whole bodies. Wire's ProtoAdapter base methods for bytes and
     * streams work through the overrides below.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<CustomMessageContent> = object : ProtoAdapter<CustomMessageContent>(
      FieldEncoding.LENGTH_DELIMITED, 
      CustomMessageContent::class, 
      "type.googleapis.com/api.darling.CustomMessageContent", 
      Syntax.PROTO_3, 
      null, 
      "api/message.proto"
    ) {
      // At most one member is non-null and null members add 0, so the size is the unknown bytes
      // plus one nested message with its key and length prefix. Tags 4 to 15 take a one-byte key
      // and tags 16 and up take two. The key is the tag shifted left by 3 plus the wire type, so
      // tag 20 gives 162, above the 127 that one varint byte holds.
      override fun encodedSize(`value`: CustomMessageContent): Int {
        var size = value.unknownFields.size
        size += Activity.ADAPTER.encodedSizeWithTag(4, value.activity)
        size += Gift.ADAPTER.encodedSizeWithTag(5, value.gift)
        size += VideoHistory.ADAPTER.encodedSizeWithTag(6, value.video_history)
        size += ImCoinsIncome.ADAPTER.encodedSizeWithTag(7, value.im_income)
        size += ImNoEnoughCoin.ADAPTER.encodedSizeWithTag(8, value.im_no_coins)
        size += AskGift.ADAPTER.encodedSizeWithTag(9, value.ask_gift)
        size += MatchLine.ADAPTER.encodedSizeWithTag(10, value.match_line)
        size += NewChatCostTips.ADAPTER.encodedSizeWithTag(11, value.new_chat_cost_tips)
        size += NewChatIncomeTips.ADAPTER.encodedSizeWithTag(12, value.new_chat_income_tips)
        size += ImGiftNoEnoughCoin.ADAPTER.encodedSizeWithTag(13, value.im_gift_no_coins)
        size += ImCoinsExpireIncome.ADAPTER.encodedSizeWithTag(14, value.im_expire_income)
        size += AnchorMatchLine.ADAPTER.encodedSizeWithTag(15, value.anchor_match_line)
        size += NormalMatchLine.ADAPTER.encodedSizeWithTag(16, value.normal_match_line)
        size += ShareRoom.ADAPTER.encodedSizeWithTag(20, value.share_room)
        size += CommonTips.ADAPTER.encodedSizeWithTag(21, value.common_tips)
        size += UserFreeChatRemainNum.ADAPTER.encodedSizeWithTag(22, value.remain_num)
        size += AgencyRechargeList.ADAPTER.encodedSizeWithTag(23, value.agency_recharge_list)
        size += AgencyPaymentList.ADAPTER.encodedSizeWithTag(24, value.agency_payment_list)
        size += AgencyPayInfo.ADAPTER.encodedSizeWithTag(25, value.agency_pay_info)
        size += AgencyCountryList.ADAPTER.encodedSizeWithTag(26, value.agency_country_list)
        size += GoldenAgencyTopupReply.ADAPTER.encodedSizeWithTag(27, value.topup_reply)
        size += ChatBeFollowTip.ADAPTER.encodedSizeWithTag(28, value.chat_be_follow_tip)
        size += FakeRelationBand.ADAPTER.encodedSizeWithTag(29, value.relation_band)
        return size
      }

      // Writes the chosen member, if any, under its field number, then appends the unknown bytes.
      // An empty body with no unknown bytes encodes to zero bytes.
      override fun encode(writer: ProtoWriter, `value`: CustomMessageContent) {
        Activity.ADAPTER.encodeWithTag(writer, 4, value.activity)
        Gift.ADAPTER.encodeWithTag(writer, 5, value.gift)
        VideoHistory.ADAPTER.encodeWithTag(writer, 6, value.video_history)
        ImCoinsIncome.ADAPTER.encodeWithTag(writer, 7, value.im_income)
        ImNoEnoughCoin.ADAPTER.encodeWithTag(writer, 8, value.im_no_coins)
        AskGift.ADAPTER.encodeWithTag(writer, 9, value.ask_gift)
        MatchLine.ADAPTER.encodeWithTag(writer, 10, value.match_line)
        NewChatCostTips.ADAPTER.encodeWithTag(writer, 11, value.new_chat_cost_tips)
        NewChatIncomeTips.ADAPTER.encodeWithTag(writer, 12, value.new_chat_income_tips)
        ImGiftNoEnoughCoin.ADAPTER.encodeWithTag(writer, 13, value.im_gift_no_coins)
        ImCoinsExpireIncome.ADAPTER.encodeWithTag(writer, 14, value.im_expire_income)
        AnchorMatchLine.ADAPTER.encodeWithTag(writer, 15, value.anchor_match_line)
        NormalMatchLine.ADAPTER.encodeWithTag(writer, 16, value.normal_match_line)
        ShareRoom.ADAPTER.encodeWithTag(writer, 20, value.share_room)
        CommonTips.ADAPTER.encodeWithTag(writer, 21, value.common_tips)
        UserFreeChatRemainNum.ADAPTER.encodeWithTag(writer, 22, value.remain_num)
        AgencyRechargeList.ADAPTER.encodeWithTag(writer, 23, value.agency_recharge_list)
        AgencyPaymentList.ADAPTER.encodeWithTag(writer, 24, value.agency_payment_list)
        AgencyPayInfo.ADAPTER.encodeWithTag(writer, 25, value.agency_pay_info)
        AgencyCountryList.ADAPTER.encodeWithTag(writer, 26, value.agency_country_list)
        GoldenAgencyTopupReply.ADAPTER.encodeWithTag(writer, 27, value.topup_reply)
        ChatBeFollowTip.ADAPTER.encodeWithTag(writer, 28, value.chat_be_follow_tip)
        FakeRelationBand.ADAPTER.encodeWithTag(writer, 29, value.relation_band)
        writer.writeBytes(value.unknownFields)
      }

      // Mirror of encode for the reverse writer: the unknown bytes first, then tags 29 down to 4,
      // so the final bytes match the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: CustomMessageContent) {
        writer.writeBytes(value.unknownFields)
        FakeRelationBand.ADAPTER.encodeWithTag(writer, 29, value.relation_band)
        ChatBeFollowTip.ADAPTER.encodeWithTag(writer, 28, value.chat_be_follow_tip)
        GoldenAgencyTopupReply.ADAPTER.encodeWithTag(writer, 27, value.topup_reply)
        AgencyCountryList.ADAPTER.encodeWithTag(writer, 26, value.agency_country_list)
        AgencyPayInfo.ADAPTER.encodeWithTag(writer, 25, value.agency_pay_info)
        AgencyPaymentList.ADAPTER.encodeWithTag(writer, 24, value.agency_payment_list)
        AgencyRechargeList.ADAPTER.encodeWithTag(writer, 23, value.agency_recharge_list)
        UserFreeChatRemainNum.ADAPTER.encodeWithTag(writer, 22, value.remain_num)
        CommonTips.ADAPTER.encodeWithTag(writer, 21, value.common_tips)
        ShareRoom.ADAPTER.encodeWithTag(writer, 20, value.share_room)
        NormalMatchLine.ADAPTER.encodeWithTag(writer, 16, value.normal_match_line)
        AnchorMatchLine.ADAPTER.encodeWithTag(writer, 15, value.anchor_match_line)
        ImCoinsExpireIncome.ADAPTER.encodeWithTag(writer, 14, value.im_expire_income)
        ImGiftNoEnoughCoin.ADAPTER.encodeWithTag(writer, 13, value.im_gift_no_coins)
        NewChatIncomeTips.ADAPTER.encodeWithTag(writer, 12, value.new_chat_income_tips)
        NewChatCostTips.ADAPTER.encodeWithTag(writer, 11, value.new_chat_cost_tips)
        MatchLine.ADAPTER.encodeWithTag(writer, 10, value.match_line)
        AskGift.ADAPTER.encodeWithTag(writer, 9, value.ask_gift)
        ImNoEnoughCoin.ADAPTER.encodeWithTag(writer, 8, value.im_no_coins)
        ImCoinsIncome.ADAPTER.encodeWithTag(writer, 7, value.im_income)
        VideoHistory.ADAPTER.encodeWithTag(writer, 6, value.video_history)
        Gift.ADAPTER.encodeWithTag(writer, 5, value.gift)
        Activity.ADAPTER.encodeWithTag(writer, 4, value.activity)
      }

      // Each local starts as null, and only members whose field number appears receive a value.
      override fun decode(reader: ProtoReader): CustomMessageContent {
        var activity: Activity? = null
        var gift: Gift? = null
        var videoHistory: VideoHistory? = null
        var imIncome: ImCoinsIncome? = null
        var imNoCoins: ImNoEnoughCoin? = null
        var askGift: AskGift? = null
        var matchLine: MatchLine? = null
        var newChatCostTips: NewChatCostTips? = null
        var newChatIncomeTips: NewChatIncomeTips? = null
        var imGiftNoCoins: ImGiftNoEnoughCoin? = null
        var imExpireIncome: ImCoinsExpireIncome? = null
        var anchorMatchLine: AnchorMatchLine? = null
        var normalMatchLine: NormalMatchLine? = null
        var shareRoom: ShareRoom? = null
        var commonTips: CommonTips? = null
        var remainNum: UserFreeChatRemainNum? = null
        var agencyRechargeList: AgencyRechargeList? = null
        var agencyPaymentList: AgencyPaymentList? = null
        var agencyPayInfo: AgencyPayInfo? = null
        var agencyCountryList: AgencyCountryList? = null
        var topupReply: GoldenAgencyTopupReply? = null
        var chatBeFollowTip: ChatBeFollowTip? = null
        var relationBand: FakeRelationBand? = null
        // beginMessage opens the bounds of this message. Its token goes to
        // endMessageAndGetUnknownFields, called as the last constructor argument after the loop
        // has read every tag.
        val token = reader.beginMessage()
        while (true) {
          // nextTag returns -1 once this message's bytes are used up, which ends the loop.
          when (val tag = reader.nextTag()) {
            -1 -> break
            // Each field number sets only its own variable. If the same number appears twice, the
            // later value replaces the earlier one. If different content numbers appear, all of
            // them are kept, and the constructor's at-most-one check then refuses the result.
            4 -> activity = Activity.ADAPTER.decode(reader)
            5 -> gift = Gift.ADAPTER.decode(reader)
            6 -> videoHistory = VideoHistory.ADAPTER.decode(reader)
            7 -> imIncome = ImCoinsIncome.ADAPTER.decode(reader)
            8 -> imNoCoins = ImNoEnoughCoin.ADAPTER.decode(reader)
            9 -> askGift = AskGift.ADAPTER.decode(reader)
            10 -> matchLine = MatchLine.ADAPTER.decode(reader)
            11 -> newChatCostTips = NewChatCostTips.ADAPTER.decode(reader)
            12 -> newChatIncomeTips = NewChatIncomeTips.ADAPTER.decode(reader)
            13 -> imGiftNoCoins = ImGiftNoEnoughCoin.ADAPTER.decode(reader)
            14 -> imExpireIncome = ImCoinsExpireIncome.ADAPTER.decode(reader)
            15 -> anchorMatchLine = AnchorMatchLine.ADAPTER.decode(reader)
            16 -> normalMatchLine = NormalMatchLine.ADAPTER.decode(reader)
            20 -> shareRoom = ShareRoom.ADAPTER.decode(reader)
            21 -> commonTips = CommonTips.ADAPTER.decode(reader)
            22 -> remainNum = UserFreeChatRemainNum.ADAPTER.decode(reader)
            23 -> agencyRechargeList = AgencyRechargeList.ADAPTER.decode(reader)
            24 -> agencyPaymentList = AgencyPaymentList.ADAPTER.decode(reader)
            25 -> agencyPayInfo = AgencyPayInfo.ADAPTER.decode(reader)
            26 -> agencyCountryList = AgencyCountryList.ADAPTER.decode(reader)
            27 -> topupReply = GoldenAgencyTopupReply.ADAPTER.decode(reader)
            28 -> chatBeFollowTip = ChatBeFollowTip.ADAPTER.decode(reader)
            29 -> relationBand = FakeRelationBand.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Kotlin evaluates the named arguments in the order written, so unknownFields is collected
        // last, closing the message before the constructor's check runs.
        return CustomMessageContent(
          activity = activity,
          gift = gift,
          video_history = videoHistory,
          im_income = imIncome,
          im_no_coins = imNoCoins,
          ask_gift = askGift,
          match_line = matchLine,
          new_chat_cost_tips = newChatCostTips,
          new_chat_income_tips = newChatIncomeTips,
          im_gift_no_coins = imGiftNoCoins,
          im_expire_income = imExpireIncome,
          anchor_match_line = anchorMatchLine,
          normal_match_line = normalMatchLine,
          share_room = shareRoom,
          common_tips = commonTips,
          remain_num = remainNum,
          agency_recharge_list = agencyRechargeList,
          agency_payment_list = agencyPaymentList,
          agency_pay_info = agencyPayInfo,
          agency_country_list = agencyCountryList,
          topup_reply = topupReply,
          chat_be_follow_tip = chatBeFollowTip,
          relation_band = relationBand,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Builds a new body in which the one present member is redacted through its own adapter and
      // every absent member stays null, then clears the unknown bytes. The result therefore passes
      // the at-most-one check whenever the input did.
      override fun redact(`value`: CustomMessageContent): CustomMessageContent = CustomMessageContent(
        activity = value.activity?.let(Activity.ADAPTER::redact),
        gift = value.gift?.let(Gift.ADAPTER::redact),
        video_history = value.video_history?.let(VideoHistory.ADAPTER::redact),
        im_income = value.im_income?.let(ImCoinsIncome.ADAPTER::redact),
        im_no_coins = value.im_no_coins?.let(ImNoEnoughCoin.ADAPTER::redact),
        ask_gift = value.ask_gift?.let(AskGift.ADAPTER::redact),
        match_line = value.match_line?.let(MatchLine.ADAPTER::redact),
        new_chat_cost_tips = value.new_chat_cost_tips?.let(NewChatCostTips.ADAPTER::redact),
        new_chat_income_tips = value.new_chat_income_tips?.let(NewChatIncomeTips.ADAPTER::redact),
        im_gift_no_coins = value.im_gift_no_coins?.let(ImGiftNoEnoughCoin.ADAPTER::redact),
        im_expire_income = value.im_expire_income?.let(ImCoinsExpireIncome.ADAPTER::redact),
        anchor_match_line = value.anchor_match_line?.let(AnchorMatchLine.ADAPTER::redact),
        normal_match_line = value.normal_match_line?.let(NormalMatchLine.ADAPTER::redact),
        share_room = value.share_room?.let(ShareRoom.ADAPTER::redact),
        common_tips = value.common_tips?.let(CommonTips.ADAPTER::redact),
        remain_num = value.remain_num?.let(UserFreeChatRemainNum.ADAPTER::redact),
        agency_recharge_list = value.agency_recharge_list?.let(AgencyRechargeList.ADAPTER::redact),
        agency_payment_list = value.agency_payment_list?.let(AgencyPaymentList.ADAPTER::redact),
        agency_pay_info = value.agency_pay_info?.let(AgencyPayInfo.ADAPTER::redact),
        agency_country_list = value.agency_country_list?.let(AgencyCountryList.ADAPTER::redact),
        topup_reply = value.topup_reply?.let(GoldenAgencyTopupReply.ADAPTER::redact),
        chat_be_follow_tip = value.chat_be_follow_tip?.let(ChatBeFollowTip.ADAPTER::redact),
        relation_band = value.relation_band?.let(FakeRelationBand.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}

package com.dalrarel.biz.proto

import app.proto.AgencyCountryList
import app.proto.AgencyPayInfo
import app.proto.AgencyPaymentList
import app.proto.AgencyRechargeList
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
 * Protobuf message whose fields all belong to the oneof "Content", so a sender is expected to fill
 * at most one. Field numbers run 4–16 and 20–29. Numbers 1–3 and 17–19 are not declared, so any
 * such field received ends up in unknownFields rather than being dropped. The builder type is
 * Nothing, so instances are made only through the constructors.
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
  // Yields a message with no content field set and empty unknownFields. It encodes to zero bytes,
  // and decoding zero bytes gives back an equal value.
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

  companion object {
    // Message is Java-serializable. Changing this value makes instances serialized under the old
    // value fail to deserialize.
    private const val serialVersionUID: Long = 0L

    // Single shared adapter, also handed to the Message superclass. It writes the message as a
    // length-delimited field under the type URL
    // "type.googleapis.com/api.darling.CustomMessageContent". The null identity means no value of
    // this type is treated as a default that can be skipped.
    @JvmField
    val ADAPTER: ProtoAdapter<CustomMessageContent> = object : ProtoAdapter<CustomMessageContent>(
      FieldEncoding.LENGTH_DELIMITED, 
      CustomMessageContent::class, 
      "type.googleapis.com/api.darling.CustomMessageContent", 
      Syntax.PROTO_3, 
      null, 
      "api/message.proto"
    ) {
      // Must equal the byte count written by both encode overloads, since the length prefix of an
      // enclosing message is taken from it. Each null field adds 0.
      override fun encodedSize(`value`: CustomMessageContent): Int {
        // Unknown fields are written back as raw bytes, so their size counts one for one.
        var size = value.unknownFields.size
        // A set field costs key plus length varint plus body. With a 10-byte Activity this is 1 +
        // 1 + 10 = 12 bytes.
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
        // From field 16 on, the key needs two bytes, because 16 << 3 | 2 = 130 exceeds 127. A
        // 10-byte NormalMatchLine therefore costs 2 + 1 + 10 = 13 bytes.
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

      // Writes fields in ascending field number with unknown fields last. The reverse overload
      // must produce the same bytes, so any field added here needs its mirror there and a matching
      // term in encodedSize.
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
        // Retained unknown fields always follow the known ones. Their original position in the
        // input is not kept.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end. Every step here is therefore the exact
      // reverse of the forward encode: unknown fields first, then fields from 29 down to 4. The
      // resulting byte order is then the same.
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

      // Reads until the end of this message's bounds. A field that is never seen stays null.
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
        // The token ties this message's bounds to the unknown fields buffered while reading. It
        // must be passed back to endMessageAndGetUnknownFields after the loop and not reused for
        // another message.
        val token = reader.beginMessage()
        while (true) {
          // nextTag returns -1 once the message's bytes are used up. Any number not listed below,
          // including the undeclared 1–3 and 17–19, is read by readUnknownField and kept for the
          // unknownFields of the result.
          when (val tag = reader.nextTag()) {
            -1 -> break
            // Each field number sets only its own variable. If the same number appears twice, the
            // later value replaces the earlier one. If different content numbers appear, all of
            // them are kept in the result, because nothing here clears the other fields.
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
        // Unknown fields can only be collected after the loop has consumed every tag. Calling
        // endMessageAndGetUnknownFields earlier would lose later unknown fields.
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

      // Builds a copy where every non-null field is passed through its own adapter's redact, and
      // null fields stay null. Unknown fields are always replaced with an empty ByteString, so
      // redacting and then encoding drops any data carried under undeclared numbers.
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

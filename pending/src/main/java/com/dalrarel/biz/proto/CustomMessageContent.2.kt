package com.dalrarel.biz.proto

import app.proto.AgencyCountryList
import app.proto.AgencyPayInfo
import app.proto.AgencyPaymentList
import app.proto.AgencyRechargeList
import com.squareup.wire.Message
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Protobuf message whose fields all belong to the oneof "Content", so a well-formed message
 * carries at most one payload. Each tag is the wire field number and must not be reused or
 * renumbered, or stored and received bytes will decode into the wrong field. jsonName sets the
 * camelCase key used in JSON. Bytes for tags this class does not declare are kept in
 * unknownFields. The builder type is Nothing, so instances are made only through the constructor.
 */
@Suppress("NewApi", "REDUNDANT_PROJECTION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
class CustomMessageContent(
    @field:WireField(
        tag = 4,
        adapter = "com.dalrarel.biz.proto.CustomMessageContent\$Activity#ADAPTER",
        oneofName = "Content",
        schemaIndex = 0
    )
    val activity: Activity? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.dalrarel.biz.proto.CustomMessageContent\$Gift#ADAPTER",
        oneofName = "Content",
        schemaIndex = 1
    )
    val gift: Gift? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.dalrarel.biz.proto.CustomMessageContent\$VideoHistory#ADAPTER",
        jsonName = "videoHistory",
        oneofName = "Content",
        schemaIndex = 2
    )
    val video_history: VideoHistory? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.dalrarel.biz.proto.CustomMessageContent\$ImCoinsIncome#ADAPTER",
        jsonName = "imIncome",
        oneofName = "Content",
        schemaIndex = 3
    )
    val im_income: ImCoinsIncome? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.dalrarel.biz.proto.CustomMessageContent\$ImNoEnoughCoin#ADAPTER",
        jsonName = "imNoCoins",
        oneofName = "Content",
        schemaIndex = 4
    )
    val im_no_coins: ImNoEnoughCoin? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.dalrarel.biz.proto.CustomMessageContent\$AskGift#ADAPTER",
        jsonName = "askGift",
        oneofName = "Content",
        schemaIndex = 5
    )
    val ask_gift: AskGift? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.dalrarel.biz.proto.CustomMessageContent\$MatchLine#ADAPTER",
        jsonName = "matchLine",
        oneofName = "Content",
        schemaIndex = 6
    )
    val match_line: MatchLine? = null,
    @field:WireField(
        tag = 11,
        adapter = "com.dalrarel.biz.proto.CustomMessageContent\$NewChatCostTips#ADAPTER",
        jsonName = "newChatCostTips",
        oneofName = "Content",
        schemaIndex = 7
    )
    val new_chat_cost_tips: NewChatCostTips? = null,
    @field:WireField(
        tag = 12,
        adapter = "com.dalrarel.biz.proto.CustomMessageContent\$NewChatIncomeTips#ADAPTER",
        jsonName = "newChatIncomeTips",
        oneofName = "Content",
        schemaIndex = 8
    )
    val new_chat_income_tips: NewChatIncomeTips? = null,
    @field:WireField(
        tag = 13,
        adapter = "com.dalrarel.biz.proto.CustomMessageContent\$ImGiftNoEnoughCoin#ADAPTER",
        jsonName = "imGiftNoCoins",
        oneofName = "Content",
        schemaIndex = 9
    )
    val im_gift_no_coins: ImGiftNoEnoughCoin? = null,
    @field:WireField(
        tag = 14,
        adapter = "com.dalrarel.biz.proto.CustomMessageContent\$ImCoinsExpireIncome#ADAPTER",
        jsonName = "imExpireIncome",
        oneofName = "Content",
        schemaIndex = 10
    )
    val im_expire_income: ImCoinsExpireIncome? = null,
    @field:WireField(
        tag = 15,
        adapter = "com.dalrarel.biz.proto.CustomMessageContent\$AnchorMatchLine#ADAPTER",
        jsonName = "anchorMatchLine",
        oneofName = "Content",
        schemaIndex = 11
    )
    val anchor_match_line: AnchorMatchLine? = null,
    @field:WireField(
        tag = 16,
        adapter = "com.dalrarel.biz.proto.CustomMessageContent\$NormalMatchLine#ADAPTER",
        jsonName = "normalMatchLine",
        oneofName = "Content",
        schemaIndex = 12
    )
    val normal_match_line: NormalMatchLine? = null,
    @field:WireField(
        tag = 20,
        adapter = "com.dalrarel.biz.proto.CustomMessageContent\$ShareRoom#ADAPTER",
        jsonName = "shareRoom",
        oneofName = "Content",
        schemaIndex = 13
    )
    val share_room: ShareRoom? = null,
    @field:WireField(
        tag = 22,
        adapter = "com.dalrarel.biz.proto.CustomMessageContent\$UserFreeChatRemainNum#ADAPTER",
        jsonName = "remainNum",
        oneofName = "Content",
        schemaIndex = 15
    )
    val remain_num: UserFreeChatRemainNum? = null,
    @field:WireField(
        tag = 24,
        adapter = "com.dalrarel.biz.proto.AgencyPaymentList#ADAPTER",
        jsonName = "agencyPaymentList",
        oneofName = "Content",
        schemaIndex = 17
    )
    val agency_payment_list: AgencyPaymentList? = null,
    @field:WireField(
        tag = 25,
        adapter = "com.dalrarel.biz.proto.AgencyPayInfo#ADAPTER",
        jsonName = "agencyPayInfo",
        oneofName = "Content",
        schemaIndex = 18
    )
    val agency_pay_info: AgencyPayInfo? = null,
    @field:WireField(
        tag = 26,
        adapter = "com.dalrarel.biz.proto.AgencyCountryList#ADAPTER",
        jsonName = "agencyCountryList",
        oneofName = "Content",
        schemaIndex = 19
    )
    val agency_country_list: AgencyCountryList? = null,
    @field:WireField(
        tag = 27,
        adapter = "com.dalrarel.biz.proto.CustomMessageContent\$GoldenAgencyTopupReply#ADAPTER",
        jsonName = "topupReply",
        oneofName = "Content",
        schemaIndex = 20
    )
    val topup_reply: GoldenAgencyTopupReply? = null,
    @field:WireField(
        tag = 29,
        adapter = "com.dalrarel.biz.proto.CustomMessageContent\$FakeRelationBand#ADAPTER",
        jsonName = "relationBand",
        oneofName = "Content",
        schemaIndex = 22
    )
    val relation_band: FakeRelationBand? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<CustomMessageContent, Nothing>(ADAPTER, unknownFields) {
    // The identity check short-circuits. Otherwise every payload and unknownFields must match, so
    // two messages with the same payload but different unknown bytes are not equal. A null field
    // only equals null.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CustomMessageContent) return false
        // unknownFields is compared first because it takes part in equality just like a declared
        // field.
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

    // The hash is cached in the inherited hashCode field. That is possible because every property
    // is a val and cannot change after construction.
    override fun hashCode(): Int {
        var result = hashCode
        // Zero means "not yet computed". A message whose hash really comes out as 0 is recomputed
        // on each call, which is slower but still returns the same value.
        if (result == 0) {
            // Each step is result * 37 + fieldHash, and an unset field adds 0. For example, with
            // unknownFields hash u and only gift set with hash g, the value ends as ((u * 37^5) +
            // g) * 37^20, wrapping on Int overflow. Reordering these lines changes the hash values
            // but not which messages are equal.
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
            // The result is stored only after all fields are folded in, so a partly built value is
            // never cached.
            hashCode = result
        }
        return result
    }

    // This always throws AssertionError, because the builder type is Nothing. Build a new instance
    // with the constructor instead of calling this.
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Only non-null fields are listed, in declaration order, joined by ", ". An empty message
    // prints "CustomMessageContent{}". One with only gift set prints
    // "CustomMessageContent{gift=…}", using the payload's own toString. unknownFields is never
    // printed, so two unequal messages can print the same text.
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
        // Prefix and postfix are added even when the list is empty, so the output always has the
        // braces.
        return result.joinToString(prefix = "CustomMessageContent{", separator = ", ", postfix = "}")
    }

}

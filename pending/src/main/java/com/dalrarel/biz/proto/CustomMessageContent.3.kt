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
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.sanitize
import okio.ByteString

class CustomMessageContent(
        @field:WireField(tag = 4, adapter = "com.dalrarel.biz.proto.CustomMessageContent\$Activity#ADAPTER", oneofName = "Content", schemaIndex = 0)
        val activity: Activity? = null,
        @field:WireField(tag = 5, adapter = "com.dalrarel.biz.proto.CustomMessageContent\$Gift#ADAPTER", oneofName = "Content", schemaIndex = 1)
        val gift: Gift? = null,
        @field:WireField(tag = 6, adapter = "com.dalrarel.biz.proto.CustomMessageContent\$VideoHistory#ADAPTER", oneofName = "Content", jsonName = "videoHistory", schemaIndex = 2)
        val video_history: VideoHistory? = null,
        @field:WireField(tag = 7, adapter = "com.dalrarel.biz.proto.CustomMessageContent\$ImCoinsIncome#ADAPTER", oneofName = "Content", jsonName = "imIncome", schemaIndex = 3)
        val im_income: ImCoinsIncome? = null,
        @field:WireField(tag = 8, adapter = "com.dalrarel.biz.proto.CustomMessageContent\$ImNoEnoughCoin#ADAPTER", oneofName = "Content", jsonName = "imNoCoins", schemaIndex = 4)
        val im_no_coins: ImNoEnoughCoin? = null,
        @field:WireField(tag = 9, adapter = "com.dalrarel.biz.proto.CustomMessageContent\$AskGift#ADAPTER", oneofName = "Content", jsonName = "askGift", schemaIndex = 5)
        val ask_gift: AskGift? = null,
        @field:WireField(tag = 10, adapter = "com.dalrarel.biz.proto.CustomMessageContent\$MatchLine#ADAPTER", oneofName = "Content", jsonName = "matchLine", schemaIndex = 6)
        val match_line: MatchLine? = null,
        @field:WireField(tag = 11, adapter = "com.dalrarel.biz.proto.CustomMessageContent\$NewChatCostTips#ADAPTER", oneofName = "Content", jsonName = "newChatCostTips", schemaIndex = 7)
        val new_chat_cost_tips: NewChatCostTips? = null,
        @field:WireField(tag = 12, adapter = "com.dalrarel.biz.proto.CustomMessageContent\$NewChatIncomeTips#ADAPTER", oneofName = "Content", jsonName = "newChatIncomeTips", schemaIndex = 8)
        val new_chat_income_tips: NewChatIncomeTips? = null,
        @field:WireField(tag = 13, adapter = "com.dalrarel.biz.proto.CustomMessageContent\$ImGiftNoEnoughCoin#ADAPTER", oneofName = "Content", jsonName = "imGiftNoCoins", schemaIndex = 9)
        val im_gift_no_coins: ImGiftNoEnoughCoin? = null,
        @field:WireField(tag = 14, adapter = "com.dalrarel.biz.proto.CustomMessageContent\$ImCoinsExpireIncome#ADAPTER", oneofName = "Content", jsonName = "imExpireIncome", schemaIndex = 10)
        val im_expire_income: ImCoinsExpireIncome? = null,
        @field:WireField(tag = 15, adapter = "com.dalrarel.biz.proto.CustomMessageContent\$AnchorMatchLine#ADAPTER", oneofName = "Content", jsonName = "anchorMatchLine", schemaIndex = 11)
        val anchor_match_line: AnchorMatchLine? = null,
        @field:WireField(tag = 16, adapter = "com.dalrarel.biz.proto.CustomMessageContent\$NormalMatchLine#ADAPTER", oneofName = "Content", jsonName = "normalMatchLine", schemaIndex = 12)
        val normal_match_line: NormalMatchLine? = null,
        @field:WireField(tag = 20, adapter = "com.dalrarel.biz.proto.CustomMessageContent\$ShareRoom#ADAPTER", oneofName = "Content", jsonName = "shareRoom", schemaIndex = 13)
        val share_room: ShareRoom? = null,
        @field:WireField(tag = 21, adapter = "com.dalrarel.biz.proto.CustomMessageContent\$CommonTips#ADAPTER", oneofName = "Content", jsonName = "commonTips", schemaIndex = 14)
        val common_tips: CommonTips? = null,
        @field:WireField(tag = 22, adapter = "com.dalrarel.biz.proto.CustomMessageContent\$UserFreeChatRemainNum#ADAPTER", oneofName = "Content", jsonName = "remainNum", schemaIndex = 15)
        val remain_num: UserFreeChatRemainNum? = null,
        @field:WireField(tag = 23, adapter = "com.dalrarel.biz.proto.AgencyRechargeList#ADAPTER", oneofName = "Content", jsonName = "agencyRechargeList", schemaIndex = 16)
        val agency_recharge_list: AgencyRechargeList? = null,
        @field:WireField(tag = 24, adapter = "com.dalrarel.biz.proto.AgencyPaymentList#ADAPTER", oneofName = "Content", jsonName = "agencyPaymentList", schemaIndex = 17)
        val agency_payment_list: AgencyPaymentList? = null,
        @field:WireField(tag = 25, adapter = "com.dalrarel.biz.proto.AgencyPayInfo#ADAPTER", oneofName = "Content", jsonName = "agencyPayInfo", schemaIndex = 18)
        val agency_pay_info: AgencyPayInfo? = null,
        @field:WireField(tag = 26, adapter = "com.dalrarel.biz.proto.AgencyCountryList#ADAPTER", oneofName = "Content", jsonName = "agencyCountryList", schemaIndex = 19)
        val agency_country_list: AgencyCountryList? = null,
        @field:WireField(tag = 27, adapter = "com.dalrarel.biz.proto.CustomMessageContent\$GoldenAgencyTopupReply#ADAPTER", oneofName = "Content", jsonName = "topupReply", schemaIndex = 20)
        val topup_reply: GoldenAgencyTopupReply? = null,
        @field:WireField(tag = 28, adapter = "com.dalrarel.biz.proto.CustomMessageContent\$ChatBeFollowTip#ADAPTER", oneofName = "Content", jsonName = "chatBeFollowTip", schemaIndex = 21)
        val chat_be_follow_tip: ChatBeFollowTip? = null,
        @field:WireField(tag = 29, adapter = "com.dalrarel.biz.proto.CustomMessageContent\$FakeRelationBand#ADAPTER", oneofName = "Content", jsonName = "relationBand", schemaIndex = 22)
        val relation_band: FakeRelationBand? = null,
        unknownFields: ByteString = ByteString.EMPTY
) : Message<CustomMessageContent, Nothing>(ADAPTER, unknownFields) {
    // Only one member of the Content oneof may be set.
    init {
        // Zero set members are allowed. A second non-null value throws IllegalArgumentException
        // while the object is being built, so a bad message fails before it can be used. Any new
        // Content member must be added both to this count and to the message.
        require(countNonNull(activity, gift, video_history, im_income, im_no_coins, ask_gift, match_line,
                new_chat_cost_tips, new_chat_income_tips, im_gift_no_coins, im_expire_income, anchor_match_line,
                normal_match_line, share_room, common_tips, remain_num, agency_recharge_list, agency_payment_list,
                agency_pay_info, agency_country_list, topup_reply, chat_be_follow_tip, relation_band) <= 1) {
            "At most one of activity, gift, video_history, im_income, im_no_coins, ask_gift, match_line, new_chat_cost_tips, new_chat_income_tips, im_gift_no_coins, im_expire_income, anchor_match_line, normal_match_line, share_room, common_tips, remain_num, agency_recharge_list, agency_payment_list, agency_pay_info, agency_country_list, topup_reply, chat_be_follow_tip, relation_band may be non-null"
        }
    }

    // This always throws. Build a new instance through the constructor instead of using a builder.
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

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
        // This always throws. Use copy() to derive a changed instance.
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Activity) return false
            // Unknown fields take part in equality, so two messages whose known fields match but
            // whose unrecognised bytes differ are not equal.
            if (unknownFields != other.unknownFields) return false
            if (title != other.title) return false
            if (content != other.content) return false
            if (imageUrl != other.imageUrl) return false
            if (action != other.action) return false
            if (deepLink != other.deepLink) return false
            return true
        }

        override fun hashCode(): Int {
            // A cached value of 0 means the hash has not been computed yet. If the real hash
            // happens to be 0, it is recomputed on every call, which is slower but still correct.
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

        override fun toString(): String {
            val result = mutableListOf<String>()
            // Every field is printed, even an empty one. sanitize escapes separator characters
            // such as commas and braces so the joined text stays unambiguous.
            result += "title=" + sanitize(title)
            result += "content=" + sanitize(content)
            result += "imageUrl=" + sanitize(imageUrl)
            result += "action=" + sanitize(action)
            result += "deepLink=" + sanitize(deepLink)
            return result.joinToString(prefix = "Activity{", separator = ", ", postfix = "}")
        }

        // By default the copy keeps unknownFields, so fields this schema cannot read are still
        // written when the copy is encoded.
        fun copy(
                title: String = this.title,
                content: String = this.content,
                imageUrl: String = this.imageUrl,
                action: String = this.action,
                deepLink: String = this.deepLink,
                unknownFields: ByteString = this.unknownFields
        ): Activity = Activity(title, content, imageUrl, action, deepLink, unknownFields)

        companion object {
            private const val serialVersionUID: Long = 0L

            // @JvmField exposes ADAPTER as a static field. The "...#ADAPTER" strings in the
            // WireField annotations look the adapter up by that name, so it must not be renamed or
            // made private.
            @JvmField
            val ADAPTER: ProtoAdapter<Activity> = object : ProtoAdapter<Activity>(
                    FieldEncoding.LENGTH_DELIMITED,
                    Activity::class,
                    "type.googleapis.com/api.darling.CustomMessageContent.Activity",
                    Syntax.PROTO_3,
                    null,
                    "api/message.proto"
            ) {
                override fun encodedSize(value: Activity): Int {
                    var size = value.unknownFields.size
                    // Each check here must match the one in both encode methods. If a field counts
                    // toward the size but is not written, or the reverse, the length prefix
                    // written by an enclosing message will be wrong. Empty strings are the proto3
                    // default, so they are left out.
                    if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
                    if (value.content != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.content)
                    if (value.imageUrl != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.imageUrl)
                    if (value.action != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.action)
                    if (value.deepLink != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.deepLink)
                    return size
                }

                // Known tags are written in ascending order, and the preserved unknown bytes go
                // last.
                override fun encode(writer: ProtoWriter, value: Activity) {
                    if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
                    if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.content)
                    if (value.imageUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.imageUrl)
                    if (value.action != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.action)
                    if (value.deepLink != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.deepLink)
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter fills its buffer from the end backwards. Writing unknown
                // fields first and the tags from 5 down to 1 therefore produces the same bytes as
                // the forward encode: tags ascending, unknown fields last.
                override fun encode(writer: ReverseProtoWriter, value: Activity) {
                    writer.writeBytes(value.unknownFields)
                    if (value.deepLink != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.deepLink)
                    if (value.action != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.action)
                    if (value.imageUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.imageUrl)
                    if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.content)
                    if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
                }

                // A field that is missing stays "". If a tag repeats, the last value read wins.
                override fun decode(reader: ProtoReader): Activity {
                    var title: String = ""
                    var content: String = ""
                    var imageUrl: String = ""
                    var action: String = ""
                    var deepLink: String = ""
                    // forEachTag collects every tag this schema does not know, through
                    // readUnknownField, and returns those bytes. This keeps newer fields through a
                    // decode and re-encode round trip.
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

                // Only the unknown bytes are dropped here. None of the five strings is marked as
                // redacted, so all of them stay in the redacted copy.
                override fun redact(value: Activity): Activity = value.copy(
                        unknownFields = ByteString.EMPTY
                )
            }
        }
    }

}

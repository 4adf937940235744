/*
 * Translates message content between the app's IM model and RongCloud message types in both
 * directions, and picks the uploader for outgoing media. Outgoing text, image and video map to
 * Rong's built-in messages, and signal content is wrapped as raw payload tagged
 * "scommon.RtmPayload". Chat content is encoded into a CustomMessageContent protobuf,
 * Base64-encoded and built by a counted or persisted creator. Incoming messages are matched by
 * Rong class and, for protobuf messages, by their package tag. Unrecognised types become a
 * placeholder in either direction: UnknownMessage going out, UndefinedMessageContent coming in.
 */
package app.im2

import android.util.Base64
import androidx.compose.material3.o0_2
import app.gift.GiftConverter
import app.im.listener.MediaUploadHandler as MediaUploader
import app.logging.AppLogger
import app.rongcloud.MessageConverter
import app.misc2.EventTracker
import app.user2.UserMappingKt.bizUserToProto
import com.dalrarel.biz.proto.CustomMessageContent
import com.dalrarel.biz.proto.RoomType
import com.google.android.gms.internal.location.c_2
import com.live.darling.data.model.im.AgencyRechargeReplyContent
import com.live.darling.data.model.im.AskGiftMessageContent
import com.live.darling.data.model.im.ChatMessageContent
import com.live.darling.data.model.im.CommandSignalMessageContent
import com.live.darling.data.model.im.GeneralMessageContent
import com.live.darling.data.model.im.GiftMessageContent
import com.live.darling.data.model.im.ImageMessageContent
import com.live.darling.data.model.im.MediaUploadContent
import com.live.darling.data.model.im.NewChatCostTipsMessageContent
import com.live.darling.data.model.im.NewChatIncomeTipsMessageContent
import com.live.darling.data.model.im.OnlineSignalMessageContent
import com.live.darling.data.model.im.RelationBanContent
import com.live.darling.data.model.im.ShareRoomMessageContent
import com.live.darling.data.model.im.SignalMessageContent
import com.live.darling.data.model.im.SystemMessageContent
import com.live.darling.data.model.im.TextMessageContent
import com.live.darling.data.model.im.UndefinedMessageContent
import com.live.darling.data.model.im.VideoMessageContent
import com.live.darling.libs.im.core.model.IMMediaMessageContent
import com.live.darling.libs.im.core.model.IMMessageContent
import com.live.darling.libs.im.rongcloud.custom.BasePbMessageContent
import com.live.darling.libs.im.rongcloud.custom.CustomMessageRawData
import com.live.darling.libs.im.rongcloud.custom.RongPbCommandMessage
import com.live.darling.libs.im.rongcloud.custom.RongPbIsCountedMessage
import com.live.darling.libs.im.rongcloud.custom.RongPbIsPersistedMessage
import com.live.darling.libs.im.rongcloud.custom.RongPbSignalMessage
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.imlib.model.UnknownMessage
import io.rong.message.ImageMessage
import io.rong.message.SightMessage
import io.rong.message.TextMessage
import app.proto.CountryDetail
import app.proto.Payment
import app.proto.RechargeDetail
import java.util.MissingFormatArgumentException

class MessageContentConverter : MessageConverter {
    /**
     * Only image or video content that also implements MediaUploadContent gets an uploader from
     * MediaUploadHandler; any other media content returns null.
     */
    override fun toMediaRequest(content: IMMediaMessageContent): MediaUploader? {
        return if (content is MediaUploadContent) {
            when (content) {
                is ImageMessageContent -> MediaUploadHandler.imageUploader
                is VideoMessageContent -> MediaUploadHandler.videoUploader
                else -> null
            }
        } else {
            null
        }
    }

    /**
     * Chooses a Rong message by the content's type family, and undefined, system and unrecognised
     * content all become UnknownMessage. Both signal kinds carry the same payload package tag and
     * differ only in wrapper class: RongPbSignalMessage for online signals and
     * RongPbCommandMessage for command signals. On the way in, fromRongMessage splits them by
     * offlineEnable instead.
     */
    override fun toRongContent(content: IMMessageContent): MessageContent {
        return when (content) {
            is GeneralMessageContent -> when (content) {
                is TextMessageContent -> TextMessage(content.text)
                is ImageMessageContent -> ImageMessage.obtain(content.localUri)
                is VideoMessageContent -> SightMessage.obtain(
                    o0_2.i,
                    content.localUri,
                    content.duration
                )
                is UndefinedMessageContent -> UnknownMessage()
                else -> UnknownMessage()
            }

            is ChatMessageContent -> toChatMessage(content)
            is SignalMessageContent -> when (content) {
                is OnlineSignalMessageContent -> RongPbSignalMessage(
                    CustomMessageRawData(
                        "scommon.RtmPayload",
                        content.payloadData
                    )
                )

                is CommandSignalMessageContent -> RongPbCommandMessage(
                    CustomMessageRawData(
                        "scommon.RtmPayload",
                        content.payloadData
                    )
                )
                else -> UnknownMessage()
            }

            is SystemMessageContent -> UnknownMessage()
            else -> UnknownMessage()
        }
    }

    /**
     * Each supported chat content type fills exactly one field of a CustomMessageContent, and any
     * other chat type returns UnknownMessage at once, skipping encoding. Absent optional parts
     * (gift info, recharge, payment, country, user) stay null in the protobuf. A null referer or
     * game type becomes an empty string, and an unknown room type id falls back to ROOM_TYPE_NONE.
     */
    private fun toChatMessage(content: ChatMessageContent): MessageContent {
        val customContent = when (content) {
            is GiftMessageContent -> CustomMessageContent(
                gift = CustomMessageContent.Gift(
                    giftInfo = content.giftInfo?.let { GiftConverter.toProto(it) },
                    quantity = content.quantity,
                    referer = content.referer.orEmpty()
                )
            )
            is AskGiftMessageContent -> CustomMessageContent(
                ask_gift = CustomMessageContent.AskGift(
                    giftInfo = content.giftInfo?.let { GiftConverter.toProto(it) },
                    quantity = content.quantity
                )
            )
            is NewChatCostTipsMessageContent -> CustomMessageContent(
                new_chat_cost_tips = CustomMessageContent.NewChatCostTips(
                    coins = content.coins
                )
            )
            is NewChatIncomeTipsMessageContent -> CustomMessageContent(
                new_chat_income_tips = CustomMessageContent.NewChatIncomeTips(
                    coins = content.coins,
                    expireSec = content.expireSec
                )
            )
            is ShareRoomMessageContent -> CustomMessageContent(
                share_room = CustomMessageContent.ShareRoom(
                    room_id = content.roomId,
                    cover = content.roomCoverUrl,
                    name = content.roomName,
                    owner_uid = content.ownerUid,
                    owner_nick = content.ownerNickname,
                    invite_token = content.inviteToken,
                    room_type = RoomType.fromValue(content.roomType.pbId) ?: RoomType.ROOM_TYPE_NONE,
                    game_code = content.gameType?.gameCode ?: ""
                )
            )
            is AgencyRechargeReplyContent -> CustomMessageContent(
                topup_reply = CustomMessageContent.GoldenAgencyTopupReply(
                    selected_recharge = content.recharge?.let {
                        // The selected recharge, payment and country are copied into their proto
                        // types field by field. The country's abbreviation and image become
                        // countryCode and countryIcon.
                        RechargeDetail(
                            coins = it.coins,
                            amount = it.amount,
                            amount_name = it.amountName,
                            usd_amount = it.usdAmount
                        )
                    },
                    selected_payment = content.payment?.let {
                        Payment(id = it.id, name = it.name)
                    },
                    selected_country = content.country?.let {
                        CountryDetail(countryCode = it.abbreviation, countryIcon = it.image)
                    }
                )
            )
            is RelationBanContent -> CustomMessageContent(
                relation_band = CustomMessageContent.FakeRelationBand(
                    content_map = content.contentMap,
                    user_info = content.user?.let { bizUserToProto(it) }
                )
            )
            else -> return UnknownMessage()
        }

        // The content's isCounted flag alone decides the Rong message class: counted content goes
        // through RongPbIsCountedMessage, everything else through RongPbIsPersistedMessage.
        val pbMessageContent = when {
            content.isCounted() -> RongPbIsCountedMessage.CREATOR
            else -> RongPbIsPersistedMessage.CREATOR
        }

        // The encoded protobuf bytes reach the creator as a Base64 string with DEFAULT flags; a
        // null from createFromString falls back to UnknownMessage.
        return pbMessageContent.createFromString(
            android.util.Base64.encodeToString(
                customContent.encode(),
                android.util.Base64.DEFAULT
            )
        ) ?: UnknownMessage()
    }


    /**
     * message may be null, in which case a null expansion map goes to c_2.applyExpansion along
     * with the built text, image or video content. Built-in Rong types map back to general
     * content, while protobuf messages are routed by rawData.msgPbPkg.
     */
    override fun fromRongMessage(message: Message?, content: MessageContent): IMMessageContent {
        val messageContent: IMMessageContent? = when (content) {
            is TextMessage -> c_2.applyExpansion(TextMessageContent(content.content ?: ""), message?.expansion)
            is ImageMessage -> c_2.applyExpansion(
                ImageMessageContent(
                    content.localUri,
                    content.remoteUri,
                    content.thumUri
                ), message?.expansion
            )
            is SightMessage -> c_2.applyExpansion(
                VideoMessageContent(
                    content.localPath,
                    content.mediaUrl,
                    content.thumbUri,
                    content.duration,
                    content.size
                ), message?.expansion
            )
            is BasePbMessageContent -> {
                // RTM payloads keep their raw content string without decoding: offlineEnable()
                // true yields command signal content, false yields online signal content. A
                // missing content string gives an empty payload.
                if (content.rawData?.msgPbPkg == "scommon.RtmPayload") {
                    val pbContent = content.rawData?.msgPbContent ?: ""
                    if (content.offlineEnable()) {
                        CommandSignalMessageContent(pbContent)
                    } else {
                        OnlineSignalMessageContent(pbContent)
                    }
                } else if (content.rawData?.msgPbPkg == "api.darling.CustomMessageContent") {
                    // Custom chat messages carry Base64 protobuf bytes; an absent content string
                    // decodes to empty bytes before CustomMessageContent.ADAPTER parses them.
                    val pbData = Base64.decode(content.rawData?.msgPbContent ?: "", Base64.DEFAULT)
                    val customMessageContent = CustomMessageContent.ADAPTER.decode(pbData)
                    // Only MissingFormatArgumentException from CustomMessageConverter is caught.
                    // It is logged and reported as a local_content_convertor_error event carrying
                    // the error message and both decoded forms, and the branch yields null so the
                    // placeholder is returned.
                    try {
                        CustomMessageConverter.toIMMessageContent(customMessageContent, message)
                    } catch (error: MissingFormatArgumentException) {
                        AppLogger.instance.errorWithThrowable(
                            "LocalContentConvertor",
                            "parsePbFieldToContent MissingFormatArgumentException pbData:$pbData customMessageContent:$customMessageContent",
                            error
                        )
                        val tracker = EventTracker("local_content_convertor_error")
                        tracker.put("error", error.message ?: "")
                        tracker.put("pbData", pbData.toString())
                        tracker.put("customMessageContent", customMessageContent.toString())
                        tracker.send()
                        null
                    }
                } else {
                    // Protobuf messages with any other package tag yield null, like unmatched Rong
                    // classes.
                    null
                }
            }
            else -> null
        }
        // Null from any branch becomes UndefinedMessageContent.INSTANCE, so callers always receive
        // non-null content.
        return messageContent ?: UndefinedMessageContent.INSTANCE
    }

    /**
     * Delegates to the same c_2.applyExpansion call used for incoming messages, passing the map
     * through as given, null included.
     */
    override fun withExpansions(
        content: IMMessageContent,
        map: Map<String, String?>?
    ): IMMessageContent {
        return c_2.applyExpansion(content, map)
    }
}

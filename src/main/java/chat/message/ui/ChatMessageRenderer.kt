/*
 * Dispatches an IM message to the composable that draws its content type. renderMessage publishes
 * the sender info, its chat bubble and five callbacks as composition locals, then splits content
 * into general, chat and system kinds. renderGeneralContent and renderChatContent then pick the
 * concrete renderer by subtype. Nested renderers read callbacks from those locals rather than
 * parameters, so they only see these values when composed inside renderMessage's provider. Leaf
 * renderers are wrapped either in MessageItem, which receives the message, or in MessageContainer,
 * which does not; RelationBanItem alone is drawn bare.
 */
package chat.message.ui

import agency.recharge.ui.RelationBanItem
import androidx.compose.material3.o0_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.message.ui.MessageContainer
import app.message.ui.MessageRow as MessageItem
import com.live.darling.data.model.im.ActivityMessageContent
import com.live.darling.data.model.im.AgencyRechargeOption
import com.live.darling.data.model.im.AgencyRechargeReplyContent
import com.live.darling.data.model.im.AskGiftMessageContent
import com.live.darling.data.model.im.CallRecordMessageContent
import com.live.darling.data.model.im.ChatFollowTipContent
import com.live.darling.data.model.im.ChatMessageContent
import com.live.darling.data.model.im.CoinsIncomeExpireContent
import com.live.darling.data.model.im.CommonTipsMessageContent
import com.live.darling.data.model.im.EmptyShareMessageContent
import com.live.darling.data.model.im.GeneralMessageContent
import com.live.darling.data.model.im.GiftMessageContent
import com.live.darling.data.model.im.ImageMessageContent
import com.live.darling.data.model.im.MatchMessageContent
import com.live.darling.data.model.im.NewChatCostTipsMessageContent
import com.live.darling.data.model.im.NewChatIncomeTipsMessageContent
import com.live.darling.data.model.im.RelationBanContent
import com.live.darling.data.model.im.ShareMessageContent
import com.live.darling.data.model.im.ShareRoomMessageContent
import com.live.darling.data.model.im.SystemMessageContent
import com.live.darling.data.model.im.TextMessageContent
import com.live.darling.data.model.im.UndefinedMessageContent
import com.live.darling.data.model.im.UserFreeChatRemainNumMessageContent
import com.live.darling.data.model.im.VideoMessageContent
import com.live.darling.data.model.revenue.GiftInfo
import com.live.darling.data.model.user.BizUserInfo
import com.live.darling.libs.im.core.model.IMMessage

// Exposes the sender and the message callbacks to the nested message items.
@Composable
fun renderMessage(
    message: IMMessage,
    info: BizUserInfo?,
    onClick: () -> Unit,
    onGiftClick: (GiftInfo?, Int) -> Unit,
    onAction: () -> Unit,
    onAction2: () -> Unit,
) {
    // Null when info or its privilege is null; bubbleBackground later reads this value through
    // nullValueState.
    val chatBubble = info?.privilege?.chatBubble
    CompositionLocalProvider(
        ChatMessageDefaults.nullActionState provides info,
        ChatMessageDefaults.nullValueState provides chatBubble,
        ChatMessageDefaults.noOpUnitState provides onClick,
        ChatMessageDefaults.giftInfoState provides onGiftClick,
        ChatMessageDefaults.noOpActionState provides onAction,
        ChatMessageDefaults.noOpAction2State provides onAction2
    ) {
        // Content of none of these three kinds draws nothing, as the when has no else branch.
        when (val body = message.content) {
            is GeneralMessageContent -> {
                renderGeneralContent(message, body)
            }

            is ChatMessageContent -> {
                renderChatContent(message, body)
            }

            is SystemMessageContent -> {
                // Unlike the chat branches, the system renderer gets onAction as a direct
                // argument; systemMessageLambda returns a composable lambda that is invoked at
                // once, as many renderers here do.
                MessageContainer { systemMessageLambda(body, onAction)() }
            }
        }
    }
}

@Composable
fun renderGeneralContent(
    message: IMMessage,
    body: GeneralMessageContent
) {
    // Any other GeneralMessageContent subtype renders nothing; every handled subtype is wrapped in
    // MessageItem with the message.
    when (body) {
        is TextMessageContent -> MessageItem(message) {
            textMessageLambda(body, message)()
        }

        is ImageMessageContent -> MessageItem(message) {
            imageMessageContainer(body, message)()
        }

        is VideoMessageContent -> MessageItem(message) {
            videoMessageContainer(body, message)()
        }

        is UndefinedMessageContent -> MessageItem(message) {
            UndefinedMessageContainer(message)
        }
    }
}

@Composable
fun renderChatContent(
    message: IMMessage,
    body: ChatMessageContent
) {
    // The local names are shifted: noOpUnitState holds renderMessage's onClick, so this onAction
    // is that click handler.
    val onAction = ChatMessageDefaults.noOpUnitState.current
    // Holds renderMessage's onAction; the cost, income and coins-expire tips receive it.
    val onAction2 = ChatMessageDefaults.noOpActionState.current
    // renderMessage does not provide noOpLongState, so this value comes from an enclosing provider
    // or the local's default.
    val onLongClick = ChatMessageDefaults.noOpLongState.current
    when (body) {
        is GiftMessageContent -> MessageItem(message) {
            // giftMessageLambda returns Column content, so it is passed as the Column's content
            // instead of being invoked; it gets the click handler read above.
            androidx.compose.foundation.layout.Column(content = giftMessageLambda(body, message, onAction))
        }

        is AskGiftMessageContent -> MessageItem(message) {
            AskGiftMessageItem(body, message)()
        }

        is CallRecordMessageContent -> MessageItem(message) {
            CallRecordMessageItem(body, message)()
        }

        is ActivityMessageContent -> MessageItem(message) {
            ActivityMessageRenderer(body)()
        }

        is NewChatCostTipsMessageContent -> MessageContainer {
            CostTipsMessageRenderer(body, onAction2)()
        }

        is NewChatIncomeTipsMessageContent -> MessageContainer {
            IncomeTipsMessageRenderer(body, onAction2)()
        }

        is MatchMessageContent -> if (body.toAnchor) MessageContainer {
            MatchIncomeRow(body, message)
        } else MessageItem(message) {
            MessageBodyLambda(message, body)
        }

        is CoinsIncomeExpireContent -> MessageContainer {
            CoinsIncomeExpireMessage(body, onAction2)()
        }

        is ShareMessageContent -> when (body) {
            is ShareRoomMessageContent -> MessageItem(message) {
                // Only ShareRoomMessageContent and EmptyShareMessageContent are handled; any other
                // share subtype draws nothing.
                shareRoomMessageContainer(body)()
            }

            is EmptyShareMessageContent -> MessageItem(message) {
                EmptyShareMessageItem(message)
            }
        }

        is CommonTipsMessageContent -> MessageContainer {
            commonTipsMessageLambda(body)()
        }

        is UserFreeChatRemainNumMessageContent -> MessageContainer {
            // Receives the value read from noOpLongState and the message as well as the body.
            freeChatRemainNumLambda(body, onLongClick, message)()
        }

        is ChatFollowTipContent -> MessageContainer {
            followTipMessageLambda(body)()
        }

        is AgencyRechargeOption -> MessageItem(message) {
            agencyRechargeOptionLambda(body, message)()
        }

        is AgencyRechargeReplyContent -> MessageItem(message) {
            // The Boolean computed from message is passed as isSelf, so it selects which
            // placeholder drawable bubbleBackground uses; the reply content fills a Column inside
            // it.
            bubbleBackground(o0_2.n2(message)) {
                androidx.compose.foundation.layout.Column(content = agencyRechargeReplyLambda(body))
            }
        }

        is RelationBanContent -> {
            // Drawn without MessageItem or MessageContainer, unlike every other branch here.
            RelationBanItem(body)
        }
    }
}

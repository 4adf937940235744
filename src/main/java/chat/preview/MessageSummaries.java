/*
 * Turns a chat message content object into a short preview string for a conversation list.
 * getMessageSummary tests the content's runtime type in a fixed order. It returns text taken from
 * the message, a localized string resource, or a resource formatted with message fields. Types it
 * does not recognise yield null.
 */
package chat.preview;

import android.content.Context;

import app.storage.LanguageStore;

import com.live.darling.R;
import com.live.darling.data.model.im.ActivityMessageContent;
import com.live.darling.data.model.im.AgencyRechargeCoinListContent;
import com.live.darling.data.model.im.AgencyRechargeCountryListContent;
import com.live.darling.data.model.im.AgencyRechargePaymentInfoContent;
import com.live.darling.data.model.im.AgencyRechargePaymentListContent;
import com.live.darling.data.model.im.AgencyRechargeReplyContent;
import com.live.darling.data.model.im.AskGiftMessageContent;
import com.live.darling.data.model.im.CallRecordMessageContent;
import com.live.darling.data.model.im.CallType;
import com.live.darling.data.model.im.ChatFollowTipContent;
import com.live.darling.data.model.im.CoinsIncomeExpireContent;
import com.live.darling.data.model.im.CommonTipsMessageContent;
import com.live.darling.data.model.im.GiftMessageContent;
import com.live.darling.data.model.im.ImageMessageContent;
import com.live.darling.data.model.im.MatchMessageContent;
import com.live.darling.data.model.im.NewChatCostTipsMessageContent;
import com.live.darling.data.model.im.NewChatIncomeTipsMessageContent;
import com.live.darling.data.model.im.RelationBanContent;
import com.live.darling.data.model.im.ShareRoomMessageContent;
import com.live.darling.data.model.im.SystemMessageContent;
import com.live.darling.data.model.im.TextMessageContent;
import com.live.darling.data.model.im.UndefinedMessageContent;
import com.live.darling.data.model.im.UserFreeChatRemainNumMessageContent;
import com.live.darling.data.model.im.VideoMessageContent;
import com.live.darling.libs.im.core.model.ConversationType;
import com.live.darling.libs.im.core.model.IMMessageContent;

import kotlin.NoWhenBranchMatchedException;

public final class MessageSummaries {
    /**
     * Public two-element constant holding PRIVATE then SYSTEM.
     */
    public static final ConversationType[] conversationTypes = new ConversationType[]{
            ConversationType.PRIVATE, ConversationType.SYSTEM
    };

    /**
     * The checks form an instanceof chain, so the first matching branch wins. A null message fails
     * every check and reaches the final null.
     */
    public static String getMessageSummary(Context context, IMMessageContent message) {
        if (message instanceof TextMessageContent) {
            // Plain text is returned as is, with no truncation or resource lookup.
            return ((TextMessageContent) message).getText();
        } else if (message instanceof ImageMessageContent) {
            return context.getString(R.string.fv);
        } else if (message instanceof VideoMessageContent) {
            return context.getString(R.string.tx);
        } else if (message instanceof GiftMessageContent) {
            return context.getString(R.string.kp);
        } else if (message instanceof AskGiftMessageContent) {
            return context.getString(R.string.lv);
        } else if (message instanceof ActivityMessageContent) {
            ActivityMessageContent activityMessageContent = (ActivityMessageContent) message;

            // Falls back from title to content to resource t8. A title of "" with content "Sale"
            // previews as "Sale", and if both are empty the preview is t8's text.
            String title = activityMessageContent.getTitle();
            if (title.length() == 0) {
                title = activityMessageContent.getContent();
            }

            if (title.length() == 0) {
                title = context.getString(R.string.t8);
            }
            return title;
        } else if (message instanceof CallRecordMessageContent) {
            CallType callType = ((CallRecordMessageContent) message).getCallType();
            switch (callType) {
                case VIDEO:
                    return context.getString(R.string.bw);
                default:
                    throw new NoWhenBranchMatchedException();
            }
        } else if ((message instanceof SystemMessageContent) ||
                (message instanceof NewChatCostTipsMessageContent) ||
                (message instanceof NewChatIncomeTipsMessageContent) ||
                (message instanceof CoinsIncomeExpireContent)) {
            // These four content types share resource t8, the same text used as the last activity
            // fallback.
            return context.getString(R.string.t8);
        } else if (message instanceof MatchMessageContent) {
            MatchMessageContent messageContent = (MatchMessageContent) message;
            // When getToAnchor is true a fixed resource replaces the message text; otherwise the
            // text is shown directly.
            if (messageContent.getToAnchor()) {
                return context.getString(R.string.cb);
            }
            return messageContent.getText();
        } else if (message instanceof UndefinedMessageContent) {
            return context.getString(R.string.n1);
        } else if (message instanceof CommonTipsMessageContent) {
            CommonTipsMessageContent messageContent = (CommonTipsMessageContent) message;
            // The text is looked up by the current language code, so a map with no entry for that
            // code makes this method return null.
            String lang = LanguageStore.getCurrentLanguageCode();
            return messageContent.getContentMap().get(lang);
        } else if (message instanceof UserFreeChatRemainNumMessageContent) {
            UserFreeChatRemainNumMessageContent messageContent = (UserFreeChatRemainNumMessageContent) message;
            // Resource ye is formatted with the remaining free chat count as its only argument.
            return context.getString(R.string.ye, messageContent.getRemainChatNum());
        } else if (message instanceof ShareRoomMessageContent) {
            return context.getString(R.string.hn);
        } else if(message instanceof AgencyRechargeCountryListContent){
            return context.getString(R.string.g7);
        }else if(message instanceof AgencyRechargeCoinListContent){
            return context.getString(R.string.k6);
        }else if(message instanceof AgencyRechargePaymentListContent){
            AgencyRechargePaymentListContent agencyRechargePaymentListContent = (AgencyRechargePaymentListContent) message;

            // Each field falls back to "" when getInfo is null, so resource im always gets three
            // arguments. Amounts pass through Float.toString, so an amount of 5 shows as "5.0".
            String amount = agencyRechargePaymentListContent.getInfo() != null ? Float.valueOf(agencyRechargePaymentListContent.getInfo().getAmount()).toString() :"";
            String amountName = agencyRechargePaymentListContent.getInfo() != null ? agencyRechargePaymentListContent.getInfo().getAmountName() :"";
            String usdAmount = agencyRechargePaymentListContent.getInfo() != null ? Float.valueOf(agencyRechargePaymentListContent.getInfo().getUsdAmount()).toString() :"";


            return context.getString(R.string.im,amount,amountName,usdAmount);
        }else if(message instanceof AgencyRechargePaymentInfoContent){

            // A missing payment type becomes "" before being formatted into resource qx.
            String type = ((AgencyRechargePaymentInfoContent) message).getType() != null ?((AgencyRechargePaymentInfoContent) message).getType().getName():"";

            return context.getString(R.string.qx,type);

        }else if(message instanceof AgencyRechargeReplyContent){
            // Reply fields are checked in the order country, payment, recharge, and the first
            // non-null one decides the preview. A reply with both a country and a payment shows
            // the country abbreviation; coins are shown as their decimal string.
            if(((AgencyRechargeReplyContent) message).getCountry() != null){
                return ((AgencyRechargeReplyContent) message).getCountry().getAbbreviation();
            }else if(((AgencyRechargeReplyContent) message).getPayment() != null){
                return ((AgencyRechargeReplyContent) message).getPayment().getName();
            }else if(((AgencyRechargeReplyContent) message).getRecharge() != null){
                return String.valueOf(((AgencyRechargeReplyContent) message).getRecharge().getCoins());
            }else {
                return null;
            }
        }else if(message instanceof ChatFollowTipContent){
            return ((ChatFollowTipContent) message).getContent();
        } else if(message instanceof RelationBanContent) {
            String lang = LanguageStore.getCurrentLanguageCode();
            // Same language-keyed lookup as common tips, giving null when the current code has no
            // entry.
            return ((RelationBanContent) message).getContentMap().get(lang);
        }else {
            // Any other content type has no preview and yields null.
            return null;
        }
    }
}

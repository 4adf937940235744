package app.im2;

import android.content.Context;

import androidx.compose.material3.o0_2;

import app.call2.CallMapper;
import app.gift.GiftConverter;
import app.gift4.GiftPb;
import app.proto.BizUserInfo2;
import app.proto.CountryDetail;
import app.proto.Payment;
import app.proto.RechargeDetail;
import app.user2.UserMappingKt;

import com.dalrarel.biz.proto.CallOverReason;
import com.dalrarel.biz.proto.CustomMessageContent;
import com.live.darling.R;
import com.live.darling.data.model.call.CallEndReason;
import com.live.darling.data.model.common.Country;
import com.live.darling.data.model.game.CasualGameType;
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
import com.live.darling.data.model.im.MatchMessageContent;
import com.live.darling.data.model.im.NewChatCostTipsMessageContent;
import com.live.darling.data.model.im.NewChatIncomeTipsMessageContent;
import com.live.darling.data.model.im.RelationBanContent;
import com.live.darling.data.model.im.ShareRoomMessageContent;
import com.live.darling.data.model.im.SystemMessageContent;
import com.live.darling.data.model.im.SystemMessageType;
import com.live.darling.data.model.im.UserFreeChatRemainNumMessageContent;
import com.live.darling.data.model.revenue.GiftInfo;
import com.live.darling.data.model.room.RoomType;
import com.live.darling.data.model.user.BizUserInfo;
import com.live.darling.data.model.wallet.AgencyPaymentType;
import com.live.darling.data.model.wallet.AgencyRechargeInfo;
import com.live.darling.libs.im.core.model.IMMessageContent;

import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import textutil.StringIndexHelper;

public final class CustomMessageConverter {

    /**
     * Maps a protobuf custom message to app content. Sub-messages are checked in the order below
     * and the first non-null one wins, so order matters if several are set. Returns null when none
     * is set. rcMessage may be null; it is used only to carry its expansion onto gift and match
     * content.
     */
    static public final IMMessageContent toIMMessageContent(
            CustomMessageContent pbContent,
            Message rcMessage
    ) {
        if (pbContent.getActivityMessage() != null) {
            String strTitle = pbContent.getActivityMessage().getTitle();
            String strContent = pbContent.getActivityMessage().getContent();
            String strImageUrl = pbContent.getActivityMessage().getImageUrl();
            String strLinkUrl = pbContent.getActivityMessage().getLinkUrl();
            String strActionText = pbContent.getActivityMessage().getActionText();
            return new ActivityMessageContent(
                    strTitle, strContent, strImageUrl, strLinkUrl, strActionText);
        }

        {
            CustomMessageContent.GiftMessage pbMessage = pbContent.getGiftMessage();
            if (pbMessage != null) {
                GiftPb pbGiftInfo = pbContent.getGiftMessage().getGift();
                // A gift message without a gift still converts, with null gift info.
                GiftInfo giftInfo = pbGiftInfo != null ? GiftConverter.toGiftInfo(pbGiftInfo) : null;
                int nGiftCount = pbContent.getGiftMessage().getCount();
                String strGiftMessageId = pbContent.getGiftMessage().getGiftMessageId();
                GiftMessageContent giftContent = new GiftMessageContent(
                        giftInfo,
                        nGiftCount,
                        strGiftMessageId,
                        false,
                        null,
                        null,
                        null,
                        120,
                        null);
                // Gift content takes the incoming message's expansion; with no rcMessage, as on
                // the push path, null is passed.
                return com.google.android.gms.internal.location.c_2.x(giftContent,
                        rcMessage != null ? rcMessage.getExpansion() : null);
            }
        }

        if (pbContent.getAskGiftMessage() != null) {
            GiftPb pbGiftInfo = pbContent.getAskGiftMessage().getGift();
            // Unlike the gift branch, ask-gift content carries no expansion.
            GiftInfo giftItem = pbGiftInfo != null ? GiftConverter.toGiftInfo(pbGiftInfo) : null;
            int nGiftCount = pbContent.getAskGiftMessage().getCount();
            return new AskGiftMessageContent(giftItem, nGiftCount);
        }

        if (pbContent.getMatchMessage() != null) {
            String strUserName = pbContent.getMatchMessage().getUserName();
            // Differs from the match-tip branch only by passing true instead of false and by
            // taking the expansion.
            MatchMessageContent matchContent = new MatchMessageContent(
                strUserName,
                null,
                true,
                2,
                null);
            return com.google.android.gms.internal.location.c_2.x(matchContent,
                    rcMessage != null ? rcMessage.getExpansion() : null);
        }

        if (pbContent.getMatchTipMessage() != null) {
            String strUserName = pbContent.getMatchTipMessage().getUserName();
            return new MatchMessageContent(
                strUserName,
                null,
                false,
                2,
                null);
        }

        {
            CustomMessageContent.SystemTipMessage pbMessage = pbContent.getSystemTipMessage();
            if (pbMessage != null) {
                Context context = o0_2.i;
                Object[] formatArgs = new Object[1];
                CustomMessageContent.SystemTipMessage obj = pbContent.getSystemTipMessage();
                // The value is boxed as a Long for the format argument; a null tip would pass
                // null.
                formatArgs[0] = obj != null ? Long.valueOf(obj.getValue()) : null;
                String strMessage = context.getString(R.string.jyy, formatArgs);

                return new SystemMessageContent(
                        strMessage,
                        null,
                        2,
                        null);
            }
        }

        // Insufficient-balance and empty-balance messages both map to INSUFFICIENT_BALANCE; only
        // this one formats a value into the text.
        if (pbContent.getInsufficientBalanceMessage() != null) {
            String strMessage = o0_2.i.getString(R.string.v4c,
                    Long.valueOf(pbContent.getInsufficientBalanceMessage().getValue()));
            return new SystemMessageContent(
                strMessage,
                SystemMessageType.INSUFFICIENT_BALANCE);
        }

        if (pbContent.getBalanceEmptyMessage() != null) {
            String strMessage = o0_2.i.getString(R.string.tff);
            return new SystemMessageContent(
                    strMessage,
                    SystemMessageType.INSUFFICIENT_BALANCE);
        }

        if (pbContent.getNewChatCostTips() != null) {
            long chatCost = pbContent.getNewChatCostTips().getCost();
            return new NewChatCostTipsMessageContent(
                chatCost);
        }

        if (pbContent.getNewChatIncomeTips() != null) {
            long incomeCoins = pbContent.getNewChatIncomeTips().getIncomeCoins();
            long firstBonusCoin = pbContent.getNewChatIncomeTips().getFirstBonusCoins();
            return new NewChatIncomeTipsMessageContent(
                incomeCoins,
                firstBonusCoin);
        }

        if (pbContent.getCoinsIncomeExpire() != null) {
            long expireCoins = pbContent.getCoinsIncomeExpire().getExpireCoins();
            long expireAt = pbContent.getCoinsIncomeExpire().getExpireAt();
            return new CoinsIncomeExpireContent(
                expireCoins,
                expireAt);
        }

        if (pbContent.getCallRecord() != null) {
            String strTitle = pbContent.getCallRecord().getTitle();
            long lDuration = pbContent.getCallRecord().getDuration();
            long lTotalCoin = pbContent.getCallRecord().getTotalCoin();
            long lStartTime = pbContent.getCallRecord().getStartTime();
            CallOverReason overReason = pbContent.getCallRecord().getOverReason();
            CallEndReason callRes;
            // The switch runs over CallMapper's lookup table indexed by ordinal, so case numbers
            // are positions in that table, not the ordinals. overReason must be non-null.
            switch (CallMapper.WhenMappings.$SwitchMap$com$darling$biz$proto$CallOverReason[overReason.ordinal()]) {
                case 1:
                    callRes = CallEndReason.NONE;
                    break;
                case 2:
                    callRes = CallEndReason.INCALL_CALLING_HANG_UP;
                    break;
                case 3:
                    callRes = CallEndReason.INCALL_CALLEE_HANG_UP;
                    break;
                case 4:
                    callRes = CallEndReason.INCALL_CALLING_NOT_COIN;
                    break;
                case 5:
                    callRes = CallEndReason.INCALL_CALLEE_NOT_COIN;
                    break;
                case 6:
                    callRes = CallEndReason.INCALL_CALLING_RTC_ERR;
                    break;
                case 7:
                    callRes = CallEndReason.INCALL_CALLEE_RTC_ERR;
                    break;
                case 8:
                    callRes = CallEndReason.INCALL_CALLING_LOGOUT;
                    break;
                case 9:
                    callRes = CallEndReason.INCALL_CALLEE_LOGOUT;
                    break;
                case 10:
                    callRes = CallEndReason.PRECALL_CALLING_HANG_UP;
                    break;
                case 11:
                    callRes = CallEndReason.PRECALL_CALLEE_HANG_UP;
                    break;
                case 12:
                    callRes = CallEndReason.PRECALL_CALLING_WAIT_TIMEOUT;
                    break;
                case 13:
                    callRes = CallEndReason.PRECALL_CALLEE_WAIT_TIMEOUT;
                    break;
                case 14:
                    callRes = CallEndReason.PRECALL_CALLING_BUSY;
                    break;
                case 15:
                    callRes = CallEndReason.PRECALL_CALLEE_BUSY;
                    break;
                case 16:
                    callRes = CallEndReason.PRECALL_CALLING_NOT_COIN;
                    break;
                case 17:
                    callRes = CallEndReason.PRECALL_CALLEE_NOT_COIN;
                    break;
                case 18:
                    callRes = CallEndReason.PRECALL_CALLING_LOGOUT;
                    break;
                case 19:
                    callRes = CallEndReason.PRECALL_CALLEE_LOGOUT;
                    break;
                case 20:
                    callRes = CallEndReason.PRECALL_CALLEE_IN_ROOM_LIMIT;
                    break;
                case 21:
                    callRes = CallEndReason.PRECALL_CALLEE_LIMIT;
                    break;
                case 22:
                    callRes = CallEndReason.SYSTEM_HANG_UP;
                    break;
                // A reason with no table entry reads as 0 and lands here, giving NONE as case 1
                // does.
                default:
                    callRes = CallEndReason.NONE;
                    break;
            }
            // Call records are always typed VIDEO in this conversion.
            return new CallRecordMessageContent(
                strTitle,
                lDuration,
                lTotalCoin,
                lStartTime,
                callRes,
                CallType.VIDEO
                );
        }

        if (pbContent.getShareRoom() != null) {
            long roomId = pbContent.getShareRoom().getRoomId();
            String strUrl = pbContent.getShareRoom().getUrl();
            String strName = pbContent.getShareRoom().getName();
            long lCount = pbContent.getShareRoom().getCount();
            String strNotice = pbContent.getShareRoom().getNotice();
            String strTopic = pbContent.getShareRoom().getTopic();
            // Room type comes from the proto enum's numeric value and game mode from the game
            // code; getRoomType must be non-null.
            RoomType enoRoomType = RoomType.Companion.fromPb(pbContent.getShareRoom().getRoomType().getValue());
            CasualGameType enuGameMode = CasualGameType.Companion.codeWith(pbContent.getShareRoom().getGameCode());
            // Constructor order is id, type, game mode, name, url, count, notice, topic, not the
            // order the values are read above.
            return new ShareRoomMessageContent(
                roomId,
                enoRoomType,
                enuGameMode,
                strName,
                strUrl,
                lCount,
                strNotice,
                strTopic);
        }

        if (pbContent.getCommonTips() != null) {
            Map<String, String> extra = pbContent.getCommonTips().getExtra();
            return new CommonTipsMessageContent(extra);
        }

        if (pbContent.getFreeChatRemain() != null) {
            int numIntervals = pbContent.getFreeChatRemain().getRemainNum();
            return new UserFreeChatRemainNumMessageContent(numIntervals);
        }

        if (pbContent.getChatFollowTip() != null) {
            String msgTip = pbContent.getChatFollowTip().getContent();
            ChatFollowTipContent.Scene scene;
            // Any scene other than BeFollowed and FollowPrompt, including unrecognised ones, maps
            // to None.
            switch (pbContent.getChatFollowTip().getScene()) {
                case Get_ChatBeFollowTip_BeFollowed:
                    scene = ChatFollowTipContent.Scene.BeFollowed;
                    break;
                case Get_ChatBeFollowTip_FollowPrompt:
                    scene = ChatFollowTipContent.Scene.FollowPrompt;
                    break;
                default:
                    scene = ChatFollowTipContent.Scene.None;
                    break;
            }
            return new ChatFollowTipContent(
                msgTip,
                scene);
        }

        if (pbContent.getAgencyCountryList() != null) {
            List<CountryDetail> list = pbContent.getAgencyCountryList().getCountries();
            // Pre-sized from the source list; an empty list gives empty content, not null.
            ArrayList<Country> transList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
            Iterator<CountryDetail> it = list.iterator();
            while (it.hasNext()) {
                CountryDetail pbInfo = it.next();

                // The proto name fills both name arguments, with -1 as the last argument.
                Country country = new Country(
                    pbInfo.getCode(),
                    pbInfo.getName(),
                    pbInfo.getName(),
                    -1);

                transList.add(country);
            }

            return new AgencyRechargeCountryListContent(
                transList);
        }

        if (pbContent.getAgencyCoinList() != null) {
            List<RechargeDetail> list = pbContent.getAgencyCoinList().getRecharges();

            // Same pre-sizing as the country list; each entry goes through toAgencyRechargeInfo.
            ArrayList<AgencyRechargeInfo> listTrans = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
            Iterator<RechargeDetail> it = list.iterator();
            while (it.hasNext()) {
                RechargeDetail pbInfo = it.next();

                listTrans.add(toAgencyRechargeInfo(pbInfo));
            }

            return new AgencyRechargeCoinListContent(
                listTrans);
        }

        if (pbContent.getAgencyPaymentList() != null) {
            RechargeDetail pbInfo = pbContent.getAgencyPaymentList().getRecharge();
            // A missing recharge gives null info while the payment list is still converted.
            AgencyRechargeInfo rechargeInfo = pbInfo != null ? toAgencyRechargeInfo(pbInfo) : null;
            List<Payment> payments = pbContent.getAgencyPaymentList().getPayments();

            ArrayList<AgencyPaymentType> list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(payments, 10));
            Iterator<Payment> it = payments.iterator();
            while (it.hasNext()) {
                Payment pbInfo1 = it.next();

                long id = pbInfo1.getId();
                String name = pbInfo1.getName();
                AgencyPaymentType payment = new AgencyPaymentType(id, name);
                list.add(payment);
            }

            return new AgencyRechargePaymentListContent(
                rechargeInfo,
                list);
        }

        if (pbContent.getAgencyPaymentInfo() != null) {
            long lAmount = pbContent.getAgencyPaymentInfo().getAmount();
            Payment pbPayment = pbContent.getAgencyPaymentInfo().getPayment();
            AgencyPaymentType payment = null;
            if (pbPayment != null) {
                long id = pbPayment.getId();
                String name = pbPayment.getName();
                payment = new AgencyPaymentType(id, name);
            }

            // The detail text is split on newline, one entry per line, for display as separate
            // lines.
            List<String> lines = StringIndexHelper.split(
                    pbContent.getAgencyPaymentInfo().getDetail(),
                    new String[]{"\n"},
                    0,
                    6);
            return new AgencyRechargePaymentInfoContent(lAmount, payment, lines);
        }

        if (pbContent.getAgencyReply() != null) {
            RechargeDetail pbInfo = pbContent.getAgencyReply().getRecharge();
            // Recharge, payment and country are each null when their proto field is absent; the
            // reply is still built.
            AgencyRechargeInfo agencyInfo = pbInfo != null ? toAgencyRechargeInfo(pbInfo) : null;

            Payment pbPayment = pbContent.getAgencyReply().getPayment();
            AgencyPaymentType payment = null;
            if (pbPayment != null) {
                long id = pbPayment.getId();
                String name = pbPayment.getName();
                payment = new AgencyPaymentType(id, name);
            }

            CountryDetail pbCountry = pbContent.getAgencyReply().getCountry();
            Country country = null;
            if (pbCountry != null) {
                // Built the same way as in the country-list branch, with the name used twice and
                // -1 last.
                Country country1 = new Country(
                    pbCountry.getCode(),
                    pbCountry.getName(),
                    pbCountry.getName(),
                    -1);
                country = country1;
            }

            return new AgencyRechargeReplyContent(
                agencyInfo,
                payment,
                country);
        }

        if (pbContent.getRelationBan() != null) {
            Map<String, String> extra = pbContent.getRelationBan().getExtra();

            BizUserInfo2 pbSender = pbContent.getRelationBan().getUser();
            // Sender is null when the proto carries no user.
            BizUserInfo sender = pbSender != null ? UserMappingKt.toBizUserInfo(pbSender, null) : null;
            return new RelationBanContent(
                extra,
                sender);
        }

        // No known sub-message is set; callers get null, as the push path does for unknown
        // packages.
        return null;
    }

    /**
     * Copies id, coins, price and currency in that order; pbActivity must be non-null.
     */
    static public final AgencyRechargeInfo toAgencyRechargeInfo(RechargeDetail pbActivity) {
        return new AgencyRechargeInfo(
                pbActivity.getRechargeId(),
                pbActivity.getCoins(),
                pbActivity.getPrice(),
                pbActivity.getCurrency());
    }

}

/*
 * Turns a decoded protobuf CustomMessageContent into the app's IMMessageContent model.
 * toIMMessageContent tests the payload fields one by one in a fixed order, converts the first that
 * is non-null and returns null when none is set. Text-only notices are formatted here from string
 * resources through the Context at o0_2.i. The gift and anchor match results are passed, with the
 * Rong message's expansion, to c_2.applyExpansion. toAgencyRechargeInfo is the recharge detail
 * mapping shared by three agency branches.
 */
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


public final class CustomMessageConverter {

    /**
     * pbContent must be non-null, as its getters are called straight away; rcMessage may be null,
     * and then the expansion handed to applyExpansion is null too. Each check returns, so a
     * message with several fields set yields only the first in this order, for example activity
     * over gift.
     */
    static public final IMMessageContent toIMMessageContent(
            CustomMessageContent pbContent,
            Message rcMessage
    ) {
        // The constructor gets title, content and image URL, then the action field, then the deep
        // link field, in that positional order whatever the local names say.
        if (pbContent.getActivity() != null) {
            String strTitle = pbContent.getActivity().getTitle();
            String strContent = pbContent.getActivity().getContent();
            String strImageUrl = pbContent.getActivity().getImageUrl();
            String strLinkUrl = pbContent.getActivity().getAction();
            String strActionText = pbContent.getActivity().getDeepLink();
            return new ActivityMessageContent(
                    strTitle, strContent, strImageUrl, strLinkUrl, strActionText);
        }

        {
            CustomMessageContent.Gift pbMessage = pbContent.getGift();
            if (pbMessage != null) {
                // A gift without giftInfo still converts, with a null GiftInfo.
                GiftPb pbGiftInfo = pbContent.getGift().giftInfo;
                GiftInfo giftInfo = pbGiftInfo != null ? GiftConverter.toGiftInfo(pbGiftInfo) : null;
                int nGiftCount = pbContent.getGift().quantity;
                String strGiftMessageId = pbContent.getGift().referer;
                // Only giftInfo, quantity and referer come from the payload; the other four
                // arguments are fixed at false, an empty string, null and null.
                GiftMessageContent giftContent = new GiftMessageContent(
                        giftInfo,
                        nGiftCount,
                        strGiftMessageId,
                        false,
                        "",
                        null,
                        null);
                // The built gift content goes through applyExpansion with the message expansion,
                // or with null when no Rong message was given.
                return com.google.android.gms.internal.location.c_2.applyExpansion(giftContent,
                        rcMessage != null ? rcMessage.getExpansion() : null);
            }
        }

        // Same gift mapping as above but without referer, defaults or expansion; the result is
        // returned directly.
        if (pbContent.getAsk_gift() != null) {
            GiftPb pbGiftInfo = pbContent.getAsk_gift().getGiftInfo();
            GiftInfo giftItem = pbGiftInfo != null ? GiftConverter.toGiftInfo(pbGiftInfo) : null;
            int nGiftCount = pbContent.getAsk_gift().getQuantity();
            return new AskGiftMessageContent(giftItem, nGiftCount);
        }

        // The anchor and normal match lines differ in two ways: the anchor one passes true as the
        // third argument and runs through applyExpansion, while the normal one passes false and is
        // returned directly.
        if (pbContent.getAnchor_match_line() != null) {
            String strUserName = pbContent.getAnchor_match_line().getGreeting();
            MatchMessageContent matchContent = new MatchMessageContent(
                strUserName,
                null,
                true);
            return com.google.android.gms.internal.location.c_2.applyExpansion(matchContent,
                    rcMessage != null ? rcMessage.getExpansion() : null);
        }

        if (pbContent.getNormal_match_line() != null) {
            String strUserName = pbContent.getNormal_match_line().getGreeting();
            return new MatchMessageContent(
                strUserName,
                null,
                false);
        }

        {
            CustomMessageContent.ImCoinsIncome pbMessage = pbContent.getIm_income();
            if (pbMessage != null) {
                // The income is boxed as a Long and formatted into R.string.jyy; the notice is
                // tagged DEFAULT, unlike the two no-coins branches below.
                Context context = o0_2.i;
                Object[] formatArgs = new Object[1];
                formatArgs[0] = pbMessage != null ? Long.valueOf(pbMessage.getIncome()) : null;
                String strMessage = context.getString(R.string.jyy, formatArgs);

                return new SystemMessageContent(
                        strMessage,
                        SystemMessageType.DEFAULT);
            }
        }

        // Cost coins fill the R.string.v4c format; this and the gift variant after it are both
        // tagged INSUFFICIENT_BALANCE, the gift one using R.string.tff with no arguments.
        if (pbContent.getIm_no_coins() != null) {
            String strMessage = o0_2.i.getString(R.string.v4c,
                    Long.valueOf(pbContent.getIm_no_coins().getCost_coins()));
            return new SystemMessageContent(
                strMessage,
                SystemMessageType.INSUFFICIENT_BALANCE);
        }

        if (pbContent.getIm_gift_no_coins() != null) {
            String strMessage = o0_2.i.getString(R.string.tff);
            return new SystemMessageContent(
                    strMessage,
                    SystemMessageType.INSUFFICIENT_BALANCE);
        }

        if (pbContent.getNew_chat_cost_tips() != null) {
            long chatCost = pbContent.getNew_chat_cost_tips().getCoins();
            return new NewChatCostTipsMessageContent(
                chatCost);
        }

        if (pbContent.getNew_chat_income_tips() != null) {
            long incomeCoins = pbContent.getNew_chat_income_tips().getCoins();
            // The second constructor value comes from the expire_sec field.
            long firstBonusCoin = pbContent.getNew_chat_income_tips().getExpireSec();
            return new NewChatIncomeTipsMessageContent(
                incomeCoins,
                firstBonusCoin);
        }

        if (pbContent.getIm_expire_income() != null) {
            long expireCoins = pbContent.getIm_expire_income().getIncome();
            // Income and chat_income_expire_secs are passed through as longs, unchanged.
            long expireAt = pbContent.getIm_expire_income().getChat_income_expire_secs();
            return new CoinsIncomeExpireContent(
                expireCoins,
                expireAt);
        }

        // The four locals are filled from sid, caller uid, callee uid and video duration, in that
        // order, and passed to CallRecordMessageContent in that same order.
        if (pbContent.getVideo_history() != null) {
            String strTitle = pbContent.getVideo_history().getSid();
            long lDuration = pbContent.getVideo_history().getCaller_uid();
            long lTotalCoin = pbContent.getVideo_history().getCallee_uid();
            long lStartTime = pbContent.getVideo_history().getVideo_duration();
            CallOverReason overReason = pbContent.getVideo_history().getOver_reason();
            CallEndReason callRes;
            // overReason must be non-null since ordinal() is read from it. CallMapper's
            // WhenMappings table turns the ordinal into a case number: a table value of 3, for
            // example, gives INCALL_CALLEE_HANG_UP, and any value outside 1 to 22 falls to NONE.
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
                default:
                    callRes = CallEndReason.NONE;
                    break;
            }
            // Every call record built here is typed VIDEO.
            return new CallRecordMessageContent(
                strTitle,
                lDuration,
                lTotalCoin,
                lStartTime,
                callRes,
                CallType.VIDEO
                );
        }

        if (pbContent.getShare_room() != null) {
            long roomId = pbContent.getShare_room().getRoom_id();
            String strUrl = pbContent.getShare_room().getCover();
            String strName = pbContent.getShare_room().getName();
            long lCount = pbContent.getShare_room().getOwner_uid();
            String strNotice = pbContent.getShare_room().getOwner_nick();
            String strTopic = pbContent.getShare_room().getInvite_token();
            // room_type must be non-null, as its integer value picks the RoomType; the game mode
            // comes from game_code through CasualGameType.
            RoomType enoRoomType = RoomType.Companion.fromPb(pbContent.getShare_room().getRoom_type().getValue());
            CasualGameType enuGameMode = CasualGameType.Companion.codeWith(pbContent.getShare_room().getGame_code());
            // Arguments go in as room id, room type, game type, name, cover, owner uid, owner
            // nickname and invite token; the locals named url, count, notice and topic hold cover,
            // owner uid, owner nickname and invite token.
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

        if (pbContent.getCommon_tips() != null) {
            // content_map is handed to the constructor without conversion.
            Map<String, String> extra = pbContent.getCommon_tips().content_map;
            return new CommonTipsMessageContent(extra);
        }

        if (pbContent.getRemain_num() != null) {
            int numIntervals = pbContent.getRemain_num().getRemain_chat_num();
            return new UserFreeChatRemainNumMessageContent(numIntervals);
        }

        if (pbContent.getChat_be_follow_tip() != null) {
            String msgTip = pbContent.getChat_be_follow_tip().getContent();
            ChatFollowTipContent.Scene scene;
            // Only the two known scenes map across; any other value becomes Scene.None.
            switch (pbContent.getChat_be_follow_tip().getScene()) {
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

        if (pbContent.getAgency_country_list() != null) {
            List<CountryDetail> list = pbContent.getAgency_country_list().getList();
            // collectionSizeOrDefault yields the list's own size here since it is a Collection, so
            // the list is sized once; an empty payload list gives empty content.
            ArrayList<Country> transList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
            Iterator<CountryDetail> it = list.iterator();
            while (it.hasNext()) {
                CountryDetail pbInfo = it.next();

                // The country code fills both the second and third arguments, and -1 is passed as
                // the fourth.
                Country country = new Country(
                    pbInfo.getCountryIcon(),
                    pbInfo.getCountryCode(),
                    pbInfo.getCountryCode(),
                    -1);

                transList.add(country);
            }

            return new AgencyRechargeCountryListContent(
                transList);
        }

        if (pbContent.getAgency_recharge_list() != null) {
            List<RechargeDetail> list = pbContent.getAgency_recharge_list().getList();

            ArrayList<AgencyRechargeInfo> listTrans = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
            Iterator<RechargeDetail> it = list.iterator();
            while (it.hasNext()) {
                RechargeDetail pbInfo = it.next();

                // Each detail goes through toAgencyRechargeInfo, keeping the payload order.
                listTrans.add(toAgencyRechargeInfo(pbInfo));
            }

            return new AgencyRechargeCoinListContent(
                listTrans);
        }

        if (pbContent.getAgency_payment_list() != null) {
            RechargeDetail pbInfo = pbContent.getAgency_payment_list().getSelected_detail();
            // selected_detail is optional and becomes null when absent; payments are converted to
            // AgencyPaymentType from id and name only.
            AgencyRechargeInfo rechargeInfo = pbInfo != null ? toAgencyRechargeInfo(pbInfo) : null;
            List<Payment> payments = pbContent.getAgency_payment_list().getList();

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

        if (pbContent.getAgency_pay_info() != null) {
            // The first constructor value is agency_uid, whatever the local's name.
            long lAmount = pbContent.getAgency_pay_info().getAgency_uid();
            Payment pbPayment = pbContent.getAgency_pay_info().getSelected_payment();
            AgencyPaymentType payment = null;
            if (pbPayment != null) {
                long id = pbPayment.getId();
                String name = pbPayment.getName();
                payment = new AgencyPaymentType(id, name);
            }

            // Splits pay_info on newlines with no limit and keeps empty pieces: "A\n\nB" gives
            // ["A", "", "B"], and an empty pay_info gives a one-element list holding an empty
            // string.
            List<String> lines = kotlin.text.StringsKt.split(
                    pbContent.getAgency_pay_info().getPay_info(),
                    new String[]{"\n"},
                    false,
                    0);
            return new AgencyRechargePaymentInfoContent(lAmount, payment, lines);
        }

        // The recharge, payment and country selections are each optional and come out null when
        // absent; the country is built the same way as in the country list branch.
        if (pbContent.getTopup_reply() != null) {
            RechargeDetail pbInfo = pbContent.getTopup_reply().getSelected_recharge();
            AgencyRechargeInfo agencyInfo = pbInfo != null ? toAgencyRechargeInfo(pbInfo) : null;

            Payment pbPayment = pbContent.getTopup_reply().getSelected_payment();
            AgencyPaymentType payment = null;
            if (pbPayment != null) {
                long id = pbPayment.getId();
                String name = pbPayment.getName();
                payment = new AgencyPaymentType(id, name);
            }

            CountryDetail pbCountry = pbContent.getTopup_reply().getSelected_country();
            Country country = null;
            if (pbCountry != null) {
                Country country1 = new Country(
                    pbCountry.getCountryIcon(),
                    pbCountry.getCountryCode(),
                    pbCountry.getCountryCode(),
                    -1);
                country = country1;
            }

            return new AgencyRechargeReplyContent(
                agencyInfo,
                payment,
                country);
        }

        if (pbContent.getRelation_band() != null) {
            Map<String, String> extra = pbContent.getRelation_band().content_map;

            BizUserInfo2 pbSender = pbContent.getRelation_band().user_info;
            // The sender is converted with a null second argument and is null when user_info is
            // absent.
            BizUserInfo sender = pbSender != null ? UserMappingKt.toBizUserInfo(pbSender, null) : null;
            return new RelationBanContent(
                extra,
                sender);
        }

        // Reached when no known payload field is set; ImPushMapper passes this null on to its own
        // caller.
        return null;
    }

    /**
     * Maps coins, amount, amount_name and usd_amount positionally into AgencyRechargeInfo for the
     * recharge list, payment list and top-up reply branches; pbActivity must be non-null.
     */
    static public final AgencyRechargeInfo toAgencyRechargeInfo(RechargeDetail pbActivity) {
        return new AgencyRechargeInfo(
                pbActivity.getCoins(),
                pbActivity.getAmount(),
                pbActivity.getAmount_name(),
                pbActivity.getUsd_amount());
    }

}

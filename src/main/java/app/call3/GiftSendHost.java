/*
 * Lets a gift-sending host expose its FragmentManager so that GiftSendHelper can show a recharge
 * dialog. It also bundles two static helpers: a balance check and a send-click report.
 */
package app.call3;

import androidx.compose.material3.o0_2;
import androidx.fragment.app.FragmentManager;

import com.dalrarel.live.wallet.ui.RechargeDialog;
import com.live.darling.data.model.revenue.GiftInfo;
import com.live.darling.data.model.revenue.SendGiftReq;

import app.call.CallDataCenter;
import gift.GiftSendCallback;
import app.wallet.WalletRepository;

/**
 * 送礼宿主实现此接口，提供显示充值弹窗所需的 FragmentManager。
 */
public interface GiftSendHost extends GiftSendCallback {

    /** 返回宿主的 FragmentManager，用于显示充值弹窗。*/
    FragmentManager getHostFragmentManager();

    // 余额校验与送礼上报
    final class GiftSendHelper {

        /**
         * The required amount is the unit price times quantity, with a missing price counting as
         * 0. For example, price 50 and quantity 3 need 150, so a cached balance of 120 opens
         * RechargeDialog in the VIDEO_GIFT scene and returns false. A null gift passes without any
         * check.
         */
        public static boolean ensureBalance(GiftSendHost host, GiftInfo gift, int quantity) {
            if (gift == null) return true;
            int unit = gift.getPrice() != null ? gift.getPrice().getPrice() : 0;
            int required = unit * quantity;
            if (WalletRepository.INSTANCE.getCachedBalance() < required) {
                RechargeDialog.Companion.showGift(
                        host.getHostFragmentManager(),
                        RechargeDialog.RechargeScene.VIDEO_GIFT,
                        gift,
                        quantity
                );
                return false;
            }
            return true;
        }

        public static void reportGiftSend(SendGiftReq req) {
            CallDataCenter callDataCenter = CallDataCenter.Companion.getInstance();
            // True only when a CallDataCenter instance exists and has call info. In that case
            // reportGiftSendClick is used; otherwise reportRoomGiftSendClick is called.
            boolean hasCallInfo = (
                    callDataCenter != null ? callDataCenter.getCallInfo() : null) != null;
            // The first receiver uid as text, or an empty string when firstOrNull gives null, as
            // it does for an empty list.
            String receiverId = kotlin.collections.CollectionsKt.firstOrNull(req.getReceiverUids()) != null
                    ? kotlin.collections.CollectionsKt.firstOrNull(req.getReceiverUids()).toString()
                    : "";
            String giftId = String.valueOf(req.getGiftId());
            GiftInfo giftInfo = req.getGiftInfo();
            // Price falls back to an empty string when the gift info or its price is missing.
            // giftId and count are always stringified, and both report calls pass video_call as
            // the last argument.
            String price = giftInfo != null && giftInfo.getPrice() != null
                    ? Integer.valueOf(giftInfo.getPrice().getPrice()).toString()
                    : "";
            String count = String.valueOf(req.getQuantity());
            if (hasCallInfo) {
                o0_2.reportGiftSendClick(receiverId, giftId, price, count, "video_call");
            } else {
                o0_2.reportRoomGiftSendClick(receiverId, giftId, price, count, "video_call");
            }
        }
    }
}

/*
 * Turns each gift-sent event into a "gift_send_success" statistic. Events from the 1v1 video call
 * and room scenes are logged and tracked, and every other scene is ignored. invoke builds a new
 * instance per event, stores the event in receiver, and runs invokeSuspend at once. The run never
 * suspends.
 */
package app.startup;

import app.events2.SendGiftEvent;
import app.logging.AppLogger;
import app.misc2.EventTracker;
import com.live.darling.data.model.revenue.GiftInfo;
import com.live.darling.data.model.revenue.GiftPrice;
import com.live.darling.data.model.revenue.GiftScene;
import com.live.darling.data.model.user.CoreUserInfo;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class GiftSendReporter extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create; invokeSuspend casts it to SendGiftEvent.
     */
    public Object receiver;

    public GiftSendReporter(Continuation<? super GiftSendReporter> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        GiftSendReporter giftSendReporter = new GiftSendReporter((Continuation) continuation);
        giftSendReporter.receiver = obj;
        return (Continuation<Unit>) (Continuation) giftSendReporter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A non-SendGiftEvent argument fails here with ClassCastException.
        return ((GiftSendReporter) (Object) create((SendGiftEvent) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String toUserId;
        String giftPrice;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        SendGiftEvent sendGiftEvent = (SendGiftEvent) this.receiver;
        Iterable<CoreUserInfo> iterable = (Iterable) sendGiftEvent.getReceivers();
        // The list is presized to the receiver collection's size, or to 10 when the iterable
        // reports no size.
        ArrayList receiverUids = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (CoreUserInfo coreUserInfo : iterable) {
            long uid = coreUserInfo.getUid();
            receiverUids.add(new Long(uid));
        }
        // Any other scene skips all reporting, so the collected receiver ids go unused.
        if (sendGiftEvent.getScene() == GiftScene.GIFT_SCENE_VIDEO_CALL_1V1 || sendGiftEvent.getScene() == GiftScene.GIFT_SCENE_ROOM) {
            // ALL_ON_MIC gives "all_in_mic" and ALL_IN_ROOM gives "all_in_room". Any other batch
            // type lists the receiver uids, so receivers 101 and 202 give "[101, 202]".
            switch (sendGiftEvent.getBatchType()) {
                case GIFT_BATCH_TYPE_ALL_ON_MIC:
                    toUserId = "all_in_mic";
                    break;
                case GIFT_BATCH_TYPE_ALL_IN_ROOM:
                    toUserId = "all_in_room";
                    break;
                default:
                    toUserId = receiverUids.toString();
                    break;
            }
            GiftInfo giftInfo = sendGiftEvent.getGiftInfo();
            // A missing gift info is reported as gift id "0".
            String giftId = String.valueOf(giftInfo != null ? giftInfo.getId() : 0L);
            GiftInfo giftInfo2 = sendGiftEvent.getGiftInfo();
            GiftPrice price;
            if (giftInfo2 != null && (price = giftInfo2.getPrice()) != null) {
                int price2 = price.getPrice();
                giftPrice = new Integer(price2).toString();
            } else {
                giftPrice = null;
            }
            // A missing gift info or price is reported as an empty string, while a price of 50
            // becomes "50".
            if (giftPrice == null) {
                giftPrice = "";
            }
            String quantity = String.valueOf(sendGiftEvent.getQuantity());
            String referer = sendGiftEvent.getReferer();
            String roomId = sendGiftEvent.getRoomId();
            AppLogger appLogger = AppLogger.instance;
            // Produces text such as
            // "action:gift_send_success,to_user_id:[7],gift_id:12,gift_price:50,gift_number:1,referer:x,room_id:9".
            // A null referer or room id appears in it as the text "null".
            StringBuilder sb = new StringBuilder("action:gift_send_success,to_user_id:");
            sb.append(toUserId);
            sb.append(",gift_id:");
            sb.append(giftId);
            sb.append(",gift_price:");
            sb.append(giftPrice);
            sb.append(",gift_number:");
            sb.append(quantity);
            sb.append(",referer:");
            sb.append(referer);
            sb.append(",room_id:");
            sb.append(roomId);
            EventTracker bizId = androidx.compose.ui.layout.j0_2.g(appLogger, "StatisticUtil", sb.toString(), "gift_send_success");
            // The returned tracker receives the same six values as separate fields.
            bizId.put("to_user_id", toUserId);
            bizId.put("gift_id", giftId);
            bizId.put("gift_price", giftPrice);
            bizId.put("gift_number", quantity);
            bizId.put("referer", referer);
            bizId.put("room_id", roomId);
            bizId.priority = 0;
            bizId.send();
        }
        return Unit.INSTANCE;
    }
}

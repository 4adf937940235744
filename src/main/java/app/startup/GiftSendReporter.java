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

/**
 * Logs and tracks gift_send_success for 1v1 video-call and room scenes only; events from other
 * scenes produce no output.
 */
public final class GiftSendReporter extends SuspendLambda implements Function2<Object, Object, Object> {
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
        return ((GiftSendReporter) (Object) create((SendGiftEvent) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str;
        String str2;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        SendGiftEvent sendGiftEvent = (SendGiftEvent) this.receiver;
        // Receiver uids are collected for every event, though only used when the batch type names
        // no fixed group.
        Iterable<CoreUserInfo> iterable = (Iterable) sendGiftEvent.getReceivers();
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (CoreUserInfo coreUserInfo : iterable) {
            long uid = coreUserInfo.getUid();
            arrayList.add(new Long(uid));
        }
        if (sendGiftEvent.getScene() == GiftScene.GIFT_SCENE_VIDEO_CALL_1V1 || sendGiftEvent.getScene() == GiftScene.GIFT_SCENE_ROOM) {
            // Whole-mic and whole-room batches log a fixed label; any other batch type logs the
            // uid list, e.g. uids 101 and 202 give "[101, 202]".
            switch (sendGiftEvent.getBatchType()) {
                case GIFT_BATCH_TYPE_ALL_ON_MIC:
                    str = "all_in_mic";
                    break;
                case GIFT_BATCH_TYPE_ALL_IN_ROOM:
                    str = "all_in_room";
                    break;
                default:
                    str = arrayList.toString();
                    break;
            }
            GiftInfo giftInfo = sendGiftEvent.getGiftInfo();
            // A missing gift logs id "0".
            String valueOf = String.valueOf(giftInfo != null ? giftInfo.getId() : 0L);
            GiftInfo giftInfo2 = sendGiftEvent.getGiftInfo();
            GiftPrice price;
            if (giftInfo2 != null && (price = giftInfo2.getPrice()) != null) {
                int price2 = price.getPrice();
                str2 = new Integer(price2).toString();
            } else {
                str2 = null;
            }
            // A missing gift or price logs an empty price rather than null.
            if (str2 == null) {
                str2 = "";
            }
            String quantity = String.valueOf(sendGiftEvent.getQuantity());
            String referer = sendGiftEvent.getReferer();
            String roomId = sendGiftEvent.getRoomId();
            AppLogger appLogger = AppLogger.instance;
            // A null referer or roomId is appended as the text "null" in the log line.
            StringBuilder sb = new StringBuilder("action:gift_send_success,to_user_id:");
            sb.append(str);
            sb.append(",gift_id:");
            sb.append(valueOf);
            sb.append(",gift_price:");
            sb.append(str2);
            sb.append(",gift_number:");
            sb.append(quantity);
            sb.append(",referer:");
            sb.append(referer);
            sb.append(",room_id:");
            sb.append(roomId);
            // The tracker gets the same six values as the log line; priority 0 is set before
            // sending.
            EventTracker bizId = androidx.compose.ui.layout.j0_2.g(appLogger, "StatisticUtil", sb.toString(), "gift_send_success");
            bizId.put("to_user_id", str);
            bizId.put("gift_id", valueOf);
            bizId.put("gift_price", str2);
            bizId.put("gift_number", quantity);
            bizId.put("referer", referer);
            bizId.put("room_id", roomId);
            bizId.priority = 0;
            bizId.send();
        }
        return Unit.INSTANCE;
    }
}

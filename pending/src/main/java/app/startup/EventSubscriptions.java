package app.startup;

import android.app.Application;

import app.pagecache.NotifyFlows;
import app.pagecache.RoomPushChannels;
import event.flow.EventFlowKt;

public final class EventSubscriptions {
    public static final kotlinx.coroutines.CoroutineScope scope = r20.f0_2.b();

    /**
     * Every call builds new collector objects and hands them off again; nothing here guards
     * against a second call.
     */
    public static void initEventSubscriptions(Application application) {
        BecomeAnchorCollector becomeAnchorCollector = new BecomeAnchorCollector(NotifyFlows.AnchorNotifyFlows.becomeAnchorFlow, null, application);
        kotlinx.coroutines.CoroutineScope coroutineScope = scope;
        r20.f_2.c(coroutineScope, null, null, becomeAnchorCollector, 3);
        r20.f_2.c(coroutineScope, null, null, new InitFlowCollector(NotifyFlows.AnchorNotifyFlows.nobilityModifyFlow, null), 3);
        // The gift flows go through collectEach rather than this scope.
        EventFlowKt.collectEach(NotifyFlows.GiftNotifyFlows.sendGiftFlow, new GiftSendReporter(null));
        EventFlowKt.collectEach(NotifyFlows.GiftNotifyFlows.giftResultFlow, new GiftSendHandler(application, null));
        r20.f_2.c(coroutineScope, null, null, new RoomPunishWatcher(RoomPushChannels.roomPunish, null), 3);
    }
}

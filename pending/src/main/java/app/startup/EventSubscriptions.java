package app.startup;

import android.app.Application;

import app.pagecache.NotifyFlows;
import app.pagecache.RoomPushChannels;
import event.flow.EventFlowKt;

public final class EventSubscriptions {
    public static final kotlinx.coroutines.CoroutineScope scope = kotlinx.coroutines.CoroutineScopeKt.MainScope();

    /**
     * Every call builds new collector objects and hands them off again; nothing here guards
     * against a second call.
     */
    public static void initEventSubscriptions(Application application) {
        // The two collectors are top-level suspend funs (BecomeAnchorCollector.kt, InitFlowCollector.kt).
        kotlinx.coroutines.CoroutineScope coroutineScope = scope;
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> BecomeAnchorCollectorKt.BecomeAnchorCollector(NotifyFlows.AnchorNotifyFlows.becomeAnchorFlow, application, c));
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> InitFlowCollectorKt.InitFlowCollector(NotifyFlows.AnchorNotifyFlows.nobilityModifyFlow, c));
        // The gift flows go through collectEach rather than this scope.
        EventFlowKt.collectEach(NotifyFlows.GiftNotifyFlows.sendGiftFlow, new GiftSendReporter(null));
        EventFlowKt.collectEach(NotifyFlows.GiftNotifyFlows.giftResultFlow, new GiftSendHandler(application, null));
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RoomPunishWatcher(RoomPushChannels.roomPunish, null));
    }
}

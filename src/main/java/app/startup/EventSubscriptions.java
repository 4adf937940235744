/*
 * Wires app-wide notification flows to their handlers once at startup. Four collectors run as
 * coroutines launched in a single shared MainScope. The two gift flows are handed to
 * EventFlowKt.collectEach together with a handler. The Application passed in reaches only the
 * become-anchor collector and the gift result handler.
 */
package app.startup;

import android.app.Application;

import app.pagecache.NotifyFlows;
import app.pagecache.RoomPushChannels;
import event.flow.EventFlowKt;

public final class EventSubscriptions {
    /**
     * kotlinx MainScope runs its coroutines on the main dispatcher under a SupervisorJob, so one
     * failing collector does not cancel the others.
     */
    public static final kotlinx.coroutines.CoroutineScope scope = kotlinx.coroutines.CoroutineScopeKt.MainScope();

    /**
     * Each call launches a new set of collectors in the same scope, so calling this twice would
     * collect each launched flow twice.
     */
    public static void initEventSubscriptions(Application application) {
        // The collectors are top-level suspend funs (BecomeAnchorCollector.kt, InitFlowCollector.kt)
        // or suspend members (GiftSendHandler.handle, RoomPunishWatcher.run).
        kotlinx.coroutines.CoroutineScope coroutineScope = scope;
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> BecomeAnchorCollectorKt.BecomeAnchorCollector(NotifyFlows.AnchorNotifyFlows.INSTANCE.getBecomeAnchorFlow(), application, c));
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> InitFlowCollectorKt.InitFlowCollector(NotifyFlows.AnchorNotifyFlows.INSTANCE.getNobilityModifyFlow(), c));
        // The null-continuation instance serves as a template; its invoke creates a fresh reporter
        // for each event it is called with.
        EventFlowKt.collectEach(NotifyFlows.GiftNotifyFlows.INSTANCE.getSendGiftFlow(), new GiftSendReporter(null));
        // One handler instance is shared by every gift result event.
        GiftSendHandler giftSendHandler = new GiftSendHandler(application);
        EventFlowKt.collectEach(NotifyFlows.GiftNotifyFlows.INSTANCE.getGiftResultFlow(), (event, c) -> giftSendHandler.handle(event, c));
        // The watcher is built inside the coroutine, so it is created only when the launched
        // coroutine starts running.
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> new RoomPunishWatcher(RoomPushChannels.INSTANCE.getRoomPunish()).run(c));
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> app.call.IncomingCallCollectorKt.IncomingCallCollector(NotifyFlows.VideoCallNotifyFlows.INSTANCE.getVideoCallFlow(), c));
    }
}

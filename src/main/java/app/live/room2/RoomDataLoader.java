/*
 * Subscribes to fifteen per-room event streams: for each channel it narrows the stream to roomId
 * with forRoom and launches a separate collector coroutine in the lifecycle's scope. The jobs run
 * independently, so a collector that suspends while waiting for events never holds up the others,
 * and all of them are cancelled together when the lifecycle is destroyed. Nothing is kept in
 * fields; the lifecycle scope owns every job.
 */
package app.live.room2;

import app.pagecache.NotifyFlows;
import app.pagecache.RoomPushChannels;

public final class RoomDataLoader {

    /**
     * Each stream is resolved eagerly in the constructor, so an exception from forRoom surfaces
     * here rather than inside a coroutine.
     */
    public RoomDataLoader(androidx.lifecycle.Lifecycle lifecycleOwner, long roomId) {
        // Gift sends come from NotifyFlows; the other fourteen streams come from RoomPushChannels.
        kotlinx.coroutines.flow.Flow sendGiftFlow = NotifyFlows.GiftNotifyFlows.INSTANCE.getSendGiftStream().forRoom(roomId);
        // An empty context leaves the lifecycle scope's dispatcher in place, and DEFAULT start
        // schedules the collector at once.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleKt.getCoroutineScope(lifecycleOwner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, c) -> new InviteCollector().collect(sendGiftFlow, c));
        kotlinx.coroutines.flow.Flow roomMessageFlow = RoomPushChannels.INSTANCE.getRoomMessage().forRoom(roomId);
        // Room messages, seat list changes and mic mute state each get their own collector object
        // wrapping the filtered flow.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleKt.getCoroutineScope(lifecycleOwner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, c) -> new MessageCollector(roomMessageFlow).collectMessages(c));
        kotlinx.coroutines.flow.Flow seatListChangeFlow = RoomPushChannels.INSTANCE.getSeatListChange().forRoom(roomId);
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleKt.getCoroutineScope(lifecycleOwner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, c) -> new SeatListCollector(seatListChangeFlow).collectSeatList(c));
        kotlinx.coroutines.flow.Flow muteMicFlow = RoomPushChannels.INSTANCE.getMuteMic().forRoom(roomId);
        // Each collector is built inside the lambda, so an instance exists only once its coroutine
        // starts.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleKt.getCoroutineScope(lifecycleOwner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, c) -> new MuteStateCollector(muteMicFlow).watch(c));
        kotlinx.coroutines.flow.Flow kickSeatFlow = RoomPushChannels.INSTANCE.getKickSeat().forRoom(roomId);
        // The kick-seat stream goes to KickUserWatcher and the kick-user stream goes to
        // SelfKickWatcher.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleKt.getCoroutineScope(lifecycleOwner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, c) -> new KickUserWatcher(kickSeatFlow).watch(c));
        kotlinx.coroutines.flow.Flow kickUserFlow = RoomPushChannels.INSTANCE.getKickUser().forRoom(roomId);
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleKt.getCoroutineScope(lifecycleOwner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, c) -> new SelfKickWatcher(kickUserFlow).watch(c));
        // The online-users stream is read from a static field of RoomPushChannels rather than
        // through INSTANCE.
        kotlinx.coroutines.flow.Flow onlineUsersFlow = RoomPushChannels.onlineUsers.forRoom(roomId);
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleKt.getCoroutineScope(lifecycleOwner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, c) -> new RoomStateWatcher(onlineUsersFlow).watch(c));
        kotlinx.coroutines.flow.Flow roomInfoModifyFlow = RoomPushChannels.INSTANCE.getRoomInfoModify().forRoom(roomId);
        // Room info edits and room settings edits are watched separately, each by its own watcher
        // instance.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleKt.getCoroutineScope(lifecycleOwner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, c) -> new RoomInfoWatcher(roomInfoModifyFlow).watch(c));
        kotlinx.coroutines.flow.Flow roomSettingsModifyFlow = RoomPushChannels.INSTANCE.getRoomSettingsModify().forRoom(roomId);
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleKt.getCoroutineScope(lifecycleOwner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, c) -> new RoomSettingsWatcher(roomSettingsModifyFlow).watch(c));
        kotlinx.coroutines.flow.Flow seatInvitationFlow = RoomPushChannels.INSTANCE.getSeatInvitation().forRoom(roomId);
        // Unlike the other collectors, the seat invitation job also receives this loader and the
        // lifecycle.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleKt.getCoroutineScope(lifecycleOwner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, c) -> ObserveRoomJobKt.observeRoom(seatInvitationFlow, this, lifecycleOwner, c));
        kotlinx.coroutines.flow.Flow userRoleModifyFlow = RoomPushChannels.INSTANCE.getUserRoleModify().forRoom(roomId);
        // These four streams go to top-level job functions rather than to collector instances.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleKt.getCoroutineScope(lifecycleOwner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, c) -> RoomStateSyncJobKt.roomStateSyncJob(userRoleModifyFlow, c));
        kotlinx.coroutines.flow.Flow userScoreSwitchFlow = RoomPushChannels.INSTANCE.getUserScoreSwitch().forRoom(roomId);
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleKt.getCoroutineScope(lifecycleOwner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, c) -> RoomSettingsUpdateJobKt.roomSettingsUpdateJob(userScoreSwitchFlow, c));
        kotlinx.coroutines.flow.Flow userScoreListChangeFlow = RoomPushChannels.INSTANCE.getUserScoreListChange().forRoom(roomId);
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleKt.getCoroutineScope(lifecycleOwner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, c) -> UserScoreUploadJobKt.userScoreUploadJob(userScoreListChangeFlow, c));
        kotlinx.coroutines.flow.Flow roomModeModifyFlow = RoomPushChannels.INSTANCE.getRoomModeModify().forRoom(roomId);
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleKt.getCoroutineScope(lifecycleOwner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, c) -> RoomStateInfoJobKt.roomStateInfoJob(roomModeModifyFlow, c));
        kotlinx.coroutines.flow.Flow roomPunishFlow = RoomPushChannels.INSTANCE.getRoomPunish().forRoom(roomId);
        // Punish events are the last subscription; lifecycleScope is backed by a SupervisorJob, so
        // one collector failing does not cancel the rest.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleKt.getCoroutineScope(lifecycleOwner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, c) -> new PunishEventCollector(roomPunishFlow).collectPunishEvents(c));
    }
}

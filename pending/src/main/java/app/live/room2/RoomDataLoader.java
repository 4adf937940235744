package app.live.room2;

import app.pagecache.NotifyFlows;
import app.pagecache.RoomPushChannels;

/**
 * Subscribes to every per-room push channel for roomId on construction. All collectors share one
 * lifecycle owner, and the loader keeps no state.
 */
public final class RoomDataLoader {

    public RoomDataLoader(androidx.lifecycle.Lifecycle lifecycleOwner, long roomId) {
        // The gift stream comes from NotifyFlows; every other stream comes from RoomPushChannels.
        u20.g0_2 sendGiftFlow = NotifyFlows.GiftNotifyFlows.sendGiftStream.forRoom(roomId);
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleKt.getCoroutineScope(lifecycleOwner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new InviteCollector(sendGiftFlow, null));
        // Each channel is looked up by roomId, so the loader only sees events for the room it was
        // built for.
        u20.g0_2 roomMessageFlow = RoomPushChannels.roomMessage.forRoom(roomId);
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleKt.getCoroutineScope(lifecycleOwner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MessageCollector(roomMessageFlow, null));
        u20.g0_2 seatListChangeFlow = RoomPushChannels.seatListChange.forRoom(roomId);
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleKt.getCoroutineScope(lifecycleOwner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SeatListCollector(seatListChangeFlow, null));
        u20.g0_2 muteMicFlow = RoomPushChannels.muteMic.forRoom(roomId);
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleKt.getCoroutineScope(lifecycleOwner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MuteStateCollector(muteMicFlow, null));
        u20.g0_2 kickSeatFlow = RoomPushChannels.kickSeat.forRoom(roomId);
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleKt.getCoroutineScope(lifecycleOwner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new KickUserWatcher(kickSeatFlow, null));
        u20.g0_2 kickUserFlow = RoomPushChannels.kickUser.forRoom(roomId);
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleKt.getCoroutineScope(lifecycleOwner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SelfKickWatcher(kickUserFlow, null));
        u20.g0_2 onlineUsersFlow = RoomPushChannels.onlineUsers.forRoom(roomId);
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleKt.getCoroutineScope(lifecycleOwner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RoomStateWatcher(onlineUsersFlow, null));
        u20.g0_2 roomInfoModifyFlow = RoomPushChannels.roomInfoModify.forRoom(roomId);
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleKt.getCoroutineScope(lifecycleOwner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RoomInfoWatcher(roomInfoModifyFlow, null));
        u20.g0_2 roomSettingsModifyFlow = RoomPushChannels.roomSettingsModify.forRoom(roomId);
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleKt.getCoroutineScope(lifecycleOwner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RoomSettingsWatcher(roomSettingsModifyFlow, null));
        u20.g0_2 seatInvitationFlow = RoomPushChannels.seatInvitation.forRoom(roomId);
        // Only the seat-invitation collector also receives this loader and the lifecycle owner.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleKt.getCoroutineScope(lifecycleOwner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ObserveRoomJob(seatInvitationFlow, null, this, lifecycleOwner));
        u20.g0_2 userRoleModifyFlow = RoomPushChannels.userRoleModify.forRoom(roomId);
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleKt.getCoroutineScope(lifecycleOwner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RoomStateSyncJob(userRoleModifyFlow, null));
        u20.g0_2 userScoreSwitchFlow = RoomPushChannels.userScoreSwitch.forRoom(roomId);
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleKt.getCoroutineScope(lifecycleOwner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RoomSettingsUpdateJob(userScoreSwitchFlow, null));
        u20.g0_2 userScoreListChangeFlow = RoomPushChannels.userScoreListChange.forRoom(roomId);
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleKt.getCoroutineScope(lifecycleOwner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new UserScoreUploadJob(userScoreListChangeFlow, null));
        u20.g0_2 roomModeModifyFlow = RoomPushChannels.roomModeModify.forRoom(roomId);
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleKt.getCoroutineScope(lifecycleOwner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RoomStateInfoJob(roomModeModifyFlow, null));
        u20.g0_2 roomPunishFlow = RoomPushChannels.roomPunish.forRoom(roomId);
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleKt.getCoroutineScope(lifecycleOwner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PunishEventCollector(roomPunishFlow, null));
    }
}

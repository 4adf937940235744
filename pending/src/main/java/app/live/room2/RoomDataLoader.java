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
        r20.f_2.c(androidx.lifecycle.LifecycleKt.getCoroutineScope(lifecycleOwner), null, null, new InviteCollector(sendGiftFlow, null), 3);
        // Each channel is looked up by roomId, so the loader only sees events for the room it was
        // built for.
        u20.g0_2 roomMessageFlow = RoomPushChannels.roomMessage.forRoom(roomId);
        r20.f_2.c(androidx.lifecycle.LifecycleKt.getCoroutineScope(lifecycleOwner), null, null, new MessageCollector(roomMessageFlow, null), 3);
        u20.g0_2 seatListChangeFlow = RoomPushChannels.seatListChange.forRoom(roomId);
        r20.f_2.c(androidx.lifecycle.LifecycleKt.getCoroutineScope(lifecycleOwner), null, null, new SeatListCollector(seatListChangeFlow, null), 3);
        u20.g0_2 muteMicFlow = RoomPushChannels.muteMic.forRoom(roomId);
        r20.f_2.c(androidx.lifecycle.LifecycleKt.getCoroutineScope(lifecycleOwner), null, null, new MuteStateCollector(muteMicFlow, null), 3);
        u20.g0_2 kickSeatFlow = RoomPushChannels.kickSeat.forRoom(roomId);
        r20.f_2.c(androidx.lifecycle.LifecycleKt.getCoroutineScope(lifecycleOwner), null, null, new KickUserWatcher(kickSeatFlow, null), 3);
        u20.g0_2 kickUserFlow = RoomPushChannels.kickUser.forRoom(roomId);
        r20.f_2.c(androidx.lifecycle.LifecycleKt.getCoroutineScope(lifecycleOwner), null, null, new SelfKickWatcher(kickUserFlow, null), 3);
        u20.g0_2 onlineUsersFlow = RoomPushChannels.onlineUsers.forRoom(roomId);
        r20.f_2.c(androidx.lifecycle.LifecycleKt.getCoroutineScope(lifecycleOwner), null, null, new RoomStateWatcher(onlineUsersFlow, null), 3);
        u20.g0_2 roomInfoModifyFlow = RoomPushChannels.roomInfoModify.forRoom(roomId);
        r20.f_2.c(androidx.lifecycle.LifecycleKt.getCoroutineScope(lifecycleOwner), null, null, new RoomInfoWatcher(roomInfoModifyFlow, null), 3);
        u20.g0_2 roomSettingsModifyFlow = RoomPushChannels.roomSettingsModify.forRoom(roomId);
        r20.f_2.c(androidx.lifecycle.LifecycleKt.getCoroutineScope(lifecycleOwner), null, null, new RoomSettingsWatcher(roomSettingsModifyFlow, null), 3);
        u20.g0_2 seatInvitationFlow = RoomPushChannels.seatInvitation.forRoom(roomId);
        // Only the seat-invitation collector also receives this loader and the lifecycle owner.
        r20.f_2.c(androidx.lifecycle.LifecycleKt.getCoroutineScope(lifecycleOwner), null, null, new ObserveRoomJob(seatInvitationFlow, null, this, lifecycleOwner), 3);
        u20.g0_2 userRoleModifyFlow = RoomPushChannels.userRoleModify.forRoom(roomId);
        r20.f_2.c(androidx.lifecycle.LifecycleKt.getCoroutineScope(lifecycleOwner), null, null, new RoomStateSyncJob(userRoleModifyFlow, null), 3);
        u20.g0_2 userScoreSwitchFlow = RoomPushChannels.userScoreSwitch.forRoom(roomId);
        r20.f_2.c(androidx.lifecycle.LifecycleKt.getCoroutineScope(lifecycleOwner), null, null, new RoomSettingsUpdateJob(userScoreSwitchFlow, null), 3);
        u20.g0_2 userScoreListChangeFlow = RoomPushChannels.userScoreListChange.forRoom(roomId);
        r20.f_2.c(androidx.lifecycle.LifecycleKt.getCoroutineScope(lifecycleOwner), null, null, new UserScoreUploadJob(userScoreListChangeFlow, null), 3);
        u20.g0_2 roomModeModifyFlow = RoomPushChannels.roomModeModify.forRoom(roomId);
        r20.f_2.c(androidx.lifecycle.LifecycleKt.getCoroutineScope(lifecycleOwner), null, null, new RoomStateInfoJob(roomModeModifyFlow, null), 3);
        u20.g0_2 roomPunishFlow = RoomPushChannels.roomPunish.forRoom(roomId);
        r20.f_2.c(androidx.lifecycle.LifecycleKt.getCoroutineScope(lifecycleOwner), null, null, new PunishEventCollector(roomPunishFlow, null), 3);
    }
}

/*
 * One click listener is shared by several screens: clickType picks a branch and target is cast to
 * that branch's owner, so the pair must match or the click throws ClassCastException. Branch 0
 * mutes or unmutes game background music from a checkbox and reports the change with the room id;
 * 1 opens the exit-room sheet; 2 goes to profile editing; 3 launches the avatar picker with the
 * current avatar URL; 4 tracks and ends a random match and closes its activity. Any other value
 * dismisses a device-auth dialog.
 */
package app.game.casual;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;

import androidx.compose.material.v1_2;
import androidx.compose.material3.o0_2;

import app.chat2.CheckBoxRowBinding;
import app.call.CallLifeController;
import app.call.VideoCallViewModel;
import app.logging.AppLogger;
import app.call.dialog.VideoCallStatistics;
import app.room.ui4.ExitSheetFragment;
import call.ui.MatchingFragment;
import call.control.MatchManager;
import app.home.UserProfileFragment;
import app.room.RoomManager;
import app.room.RoomSession;
import app.room3.RoomDataProvider;
import app.viewmodel.ExtendedViewModelHost;
import app.live.gift.RoomInfoFragment;
import animation.core.AppUtils;
import app.misc2.EventTracker;

import com.dalrarel.feature.live.chat.viewmodel.game.GameAction;
import com.dalrarel.live.app.ui.me.EditProfileActivity;
import com.facebook.login.DeviceAuthDialog;
import com.live.darling.data.model.call.CallEndReason;
import com.live.darling.data.model.user.BizUserInfo;
import com.live.darling.data.model.user.UserAvatar;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 4 have their own handlers, and every other value,
     * including negatives, falls to the default dialog dismissal.
     */
    public final int clickType;
    public final Object target;

    public ClickHandler(final Object target, final int clickType) {
        this.clickType = clickType;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        // Branches 3 and 4 both use this for a nullable lookup result. It starts null, so a
        // missing avatar URL or session id falls back to an empty string.
        String value = null;
        long roomIdNumber;
        switch(this.clickType) {
            case 0:
                CasualGamePopup popup = (CasualGamePopup)this.target;
                CheckBoxRowBinding binding = popup.binding2;
                if (binding == null) {
                    binding = null;
                }

                String state;
                // A checked box means muted: checked dispatches MuteGameBg(true) and reports
                // "off", while unchecked dispatches MuteGameBg(false) and reports "on".
                if (binding.firstCheckBox.isChecked()) {
                    popup.getGameViewModel().dispatchEvent(new GameAction.MuteGameBg(true));
                    state = "off";
                } else {
                    popup.getGameViewModel().dispatchEvent(new GameAction.MuteGameBg(false));
                    state = "on";
                }

                // The room id is read only when the current session is an ExtendedViewModelHost
                // with a room-info view model and a non-null id. Any missing step yields 0, so the
                // report carries "0".
                RoomSession rooms = RoomManager.getInstance().getCurrentSession();
                ExtendedViewModelHost extendedRoom;
                if (rooms instanceof ExtendedViewModelHost) {
                    extendedRoom = (ExtendedViewModelHost)rooms;
                } else {
                    extendedRoom = null;
                }

                Long roomIdValue;
                if (extendedRoom != null) {
                    RoomDataProvider roomDataProvider = extendedRoom.getRoomInfoViewModel();
                    if (roomDataProvider != null) {
                        roomIdValue = roomDataProvider.getRoomId();
                        if (roomIdValue != null) {
                            roomIdNumber = roomIdValue.longValue();
                        } else {
                            roomIdNumber = 0L;
                        }
                    } else {
                        roomIdNumber = 0L;
                    }
                } else {
                    roomIdNumber = 0L;
                }

                String roomId = String.valueOf(roomIdNumber);
                o0_2.reportGameMusicSwitch(popup.gameCode, roomId, state);
                return;
            case 1:
                RoomInfoFragment sheet = (RoomInfoFragment)this.target;
                // The sheet is shown on this fragment's child fragment manager under the tag
                // ExitRoomDialog.
                new ExitSheetFragment().show(sheet.getChildFragmentManager(), "ExitRoomDialog");
                return;
            case 2:
                UserProfileFragment fragment = (UserProfileFragment)this.target;
                int zero = UserProfileFragment.ZERO;
                fragment.navigateTo("edit_profile");
                // navigateTo always runs, but the openPage call follows only when the fragment's
                // userInfo has been set.
                if (fragment.userInfo != null) {
                    v1_2.openPage("user_info_edit");
                }

                return;
            case 3:
                EditProfileActivity editActivity = (EditProfileActivity)this.target;
                int unsetIndex = EditProfileActivity.UNSET_INDEX;
                // A null user info, avatar or URL leaves value null, so the launcher receives an
                // empty string instead.
                BizUserInfo userInfo = editActivity.getViewModel().userInfo;
                if (userInfo != null) {
                    UserAvatar avatar = userInfo.getAvatar();
                    if (avatar != null) {
                        value = avatar.getUrl();
                    }
                }

                String avatarValue;
                if (value != null) {
                    avatarValue = value;
                } else {
                    avatarValue = "";
                }

                editActivity.avatarLauncher.launch(avatarValue);
                return;
            case 4:
                MatchingFragment matchFragment = (MatchingFragment)this.target;
                int defaultFlags = MatchingFragment.DEFAULT_FLAGS;
                VideoCallViewModel callState = matchFragment.getCallState();
                if (callState != null) {
                    value = callState.getSessionId();
                }

                String sessionId;
                if (value != null) {
                    sessionId = value;
                } else {
                    sessionId = "";
                }

                // The exit runs in this order: track the click, end the match, tell the call
                // lifecycle it ended with reason NONE, report the exit with elapsed seconds, then
                // finish the host activity.
                EventTracker tracker = AppUtils.prepareRequest("action:random_match_page_exit_click,session_id:", sessionId, AppLogger.instance, "StatisticUtil", "random_match_page_exit_click");
                tracker.put("session_id", sessionId);
                tracker.priority = 0;
                tracker.send();
                MatchManager.INSTANCE.endMatch();
                CallLifeController.INSTANCE.onCallEnded(CallEndReason.NONE);
                // Elapsed time uses integer division of milliseconds: startTime 10000 and now
                // 72500 give 62500 / 1000 = 62 seconds.
                VideoCallStatistics.reportRandomMatchPageExit("manual_exit", matchFragment.getCallState(), (SystemClock.elapsedRealtime() - matchFragment.startTime) / 1000L);
                Activity activity = matchFragment.getActivity();
                // getActivity is null when the fragment is no longer attached, and finishing is
                // then skipped.
                if (activity != null) {
                    activity.finish();
                }

                return;
            default:
                DeviceAuthDialog dialog = (DeviceAuthDialog)this.target;
                // The library's own cancel: its onDismiss cancels the device login.
                dialog.dismiss();
        }
    }
}

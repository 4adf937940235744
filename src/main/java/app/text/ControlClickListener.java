/*
 * Routes a click to one of six handlers picked by the action code, casting the stored target to
 * the type that branch expects. The branches cover player-control clicks, hiding a game-room
 * binding's root view, opening a share dialog and logging an invite event, copying a profile's
 * user id with a toast, launching the avatar launcher with the current avatar URL, and finishing
 * the matching screen's activity and logging a collapse event.
 */
package app.text;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.compose.material3.o0_2;

import app.call.VideoCallViewModel;
import call.ui.MatchingFragment;
import app.chat2.GameRoomBinding;
import app.home.UserProfileFragment;
import app.live.room3.GameRoomFragment;
import app.logging.AppLogger;
import app.misc2.ClipboardHelper;
import app.misc2.EventTracker;
import app.room.RoomManager;
import app.room.RoomSession;
import app.room3.RoomDataProvider;
import app.security.AuthUtils;
import app.viewmodel.ExtendedViewModelHost;
import com.dalrarel.live.app.ui.me.EditProfileActivity;
import com.live.darling.R;
import com.live.darling.data.model.user.BizUserInfo;
import com.live.darling.data.model.user.UserAvatar;
import com.live.darling.design.dialog.share.ShareDialogFragment;

public final class ControlClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ControlClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Any action outside 0 to 4, negatives included, falls to the default branch and casts
        // target to MatchingFragment.
        switch (this.action) {
            case 0:
                // Same entry point as ControlActionListener action 0; the PlayerControlsHelper
                // constructor attaches this listener to its play button.
                PlayerControlsHelper.handleControlClick((PlayerControlsHelper) this.target, view);
                return;
            case 1: {
                GameRoomBinding gameRoomBinding = (GameRoomBinding) this.target;
                AuthUtils.setInvisible(gameRoomBinding.rootView);
                return;
            }
            case 2: {
                GameRoomFragment fragment = (GameRoomFragment) this.target;
                RoomSession currentSession = RoomManager.getInstance().getCurrentSession();
                ExtendedViewModelHost host = null;
                if (currentSession instanceof ExtendedViewModelHost) {
                    host = (ExtendedViewModelHost) currentSession;
                }
                RoomDataProvider roomViewModel;
                Long roomId;
                String targetId;
                // Any missing host, room view model or room id leaves targetId at "0"; a room id
                // of 42 gives "42".
                if (host == null || (roomViewModel = host.getRoomInfoViewModel()) == null
                        || (roomId = roomViewModel.getRoomId()) == null || (targetId = roomId.toString()) == null) {
                    targetId = "0";
                }
                Bundle bundle = new Bundle();
                bundle.putString("scene", "GameRoom");
                bundle.putString("target_id", targetId);
                ShareDialogFragment shareDialogFragment = new ShareDialogFragment();
                shareDialogFragment.setArguments(bundle);
                shareDialogFragment.show(fragment.getChildFragmentManager(), "Dialog");
                // This id comes from the fragment's enter info, not from the session used for
                // target_id; with no enter info it is "0".
                String roomIdText = String.valueOf(fragment.getEnterInfo() == null ? 0L : fragment.getEnterInfo().getRoomId());
                // The helper gets a log tag, a readable message and the event name; room_id is
                // then added as a field and the event is sent with priority 0.
                EventTracker tracker = androidx.compose.ui.layout.j0_2.g(AppLogger.instance, "StatisticUtil",
                        "action:fun_invite_button_click,room_id:" + roomIdText, "fun_invite_button_click");
                tracker.put("room_id", roomIdText);
                tracker.priority = 0;
                tracker.send();
                return;
            }
            case 3: {
                UserProfileFragment userProfileFragment = (UserProfileFragment) this.target;
                // The user id is copied as its decimal text before the confirming toast is shown.
                ClipboardHelper.copyToClipboard("copyUid", String.valueOf(userProfileFragment.getUserId()));
                o0_2.showToast(o0_2.i.getString(R.string.zz));
                return;
            }
            case 4: {
                EditProfileActivity activity = (EditProfileActivity) this.target;
                BizUserInfo bizUserInfo = activity.getViewModel().userInfo;
                // Stays null unless user info and avatar both exist and the avatar has a URL; null
                // is passed to the launcher as an empty string.
                String avatarUrl = null;
                if (bizUserInfo != null) {
                    UserAvatar avatar = bizUserInfo.getAvatar();
                    if (avatar != null) {
                        avatarUrl = avatar.getUrl();
                    }
                }
                activity.avatarLauncher.launch(avatarUrl != null ? avatarUrl : "");
                return;
            }
            default: {
                MatchingFragment matchFragment = (MatchingFragment) this.target;
                // A detached fragment has no activity, so finish is skipped, yet the event below
                // is still sent.
                Activity activity = matchFragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                VideoCallViewModel matchSession = matchFragment.getCallState();
                // A missing call state or session id gives an empty session_id in both the message
                // and the field.
                String sessionId = matchSession != null ? matchSession.getSessionId() : null;
                if (sessionId == null) {
                    sessionId = "";
                }
                EventTracker tracker = androidx.compose.ui.layout.j0_2.g(AppLogger.instance, "StatisticUtil",
                        "action:random_match_page_collapse_click,session_id:" + sessionId, "random_match_page_collapse_click");
                tracker.put("session_id", sessionId);
                tracker.priority = 0;
                tracker.send();
                return;
            }
        }
    }
}

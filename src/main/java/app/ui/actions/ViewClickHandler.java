/*
 * One click listener serves several screens: the action code picks how the stored target is cast
 * and what the click does. The target's type must match its code, or the cast throws
 * ClassCastException.
 */
package app.ui.actions;

import android.view.View;

import androidx.compose.material.v1_2;
import androidx.compose.ui.layout.j0_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.route.RouteRequest;

import animation.core.AppUtils;

import com.dalrarel.feature.live.chat.ui.activity.BackgroundActivity;
import com.dalrarel.feature.live.chat.viewmodel.BackgroundEvent;
import com.dalrarel.live.app.ui.me.EditProfileActivity;
import com.live.darling.data.model.call.VideoCallSource;
import com.live.darling.data.model.user.BizUserInfo;
import com.live.darling.data.model.user.VerificationStatus;
import com.live.darling.data.network.WebUrls;

import app.room.RoomManager;
import app.room.RoomSession;

import app.viewmodel.ExtendedViewModelHost;

import app.room3.RoomDataProvider;

import app.logging.AppLogger;

import app.locator.Services;

import app.chat4.TimeObject;

import app.live.game.LiveRoomFragment;

import app.room.ui4.OnlineInviteDialogs;
import app.room.ui4.RoomOnlineListFragment;

import app.game.casual.CasualGamePopup;

import app.home.UserProfileFragment;

import app.misc2.EventTracker;

public final class ViewClickHandler implements android.view.View.OnClickListener {
    public final int action;
    public final Object target;

    public ViewClickHandler(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        Object obj = this.target;
        switch (i) {
            // Code 0 asks the background activity's view model to retry.
            case 0:
                BackgroundActivity backgroundActivity = (BackgroundActivity) obj;
                backgroundActivity.getViewModel().dispatchEvent(BackgroundEvent.Retry.INSTANCE);
                return;
            // Code 1 opens the game rule page as a "web_dialog" in the popup's child fragment
            // manager. The URL is the GAME_RULE address plus "?game_code=" and the popup's
            // gameCode. It then logs a how_to_play_popup_exposure event carrying the same code as
            // game_id.
            case 1:
                CasualGamePopup casualGamePopup = (CasualGamePopup) obj;
                FragmentManager supportFragmentManager = casualGamePopup.fragment.getChildFragmentManager();
                StringBuilder sb = new StringBuilder().append(WebUrls.GAME_RULE.getUrl()).append("?game_code=");
                String string = casualGamePopup.gameCode;
                String string2 = sb.append(string).toString();
                RouteRequest binding2 = Services.getBinding().dialogRequest(supportFragmentManager, "web_dialog", "WebDialog", false);
                binding2.putString("web_url", string2);
                binding2.start();
                EventTracker event = AppUtils.prepareRequest("action:how_to_play_popup_exposure,game_id:", string,
                        AppLogger.INSTANCE, "StatisticUtil", "how_to_play_popup_exposure");
                event.put("game_id", string);
                event.priority = 0;
                event.send();
                return;
            // Code 2 shows the online invite dialog under the tag "RoomOnLine", then logs the
            // viewer-count click when a room is active.
            case 2:
                LiveRoomFragment liveRoomFragment = (LiveRoomFragment) obj;
                int i4 = LiveRoomFragment.DEFAULT_INDEX;
                int i5 = RoomOnlineListFragment.DEFAULT_VALUE;
                Fragment fragment = liveRoomFragment;
                OnlineInviteDialogs.newInstance(Boolean.FALSE, null).show(fragment.getChildFragmentManager(), "RoomOnLine");
                RoomSession r = RoomManager.getInstance().getCurrentSession();
                // Logging happens only when the current session is an ExtendedViewModelHost with a
                // room info view model; otherwise the dialog still shows and nothing is logged.
                ExtendedViewModelHost host = r instanceof ExtendedViewModelHost ? (ExtendedViewModelHost) r : null;
                if (host != null) {
                    RoomDataProvider roomData = host.getRoomInfoViewModel();
                    if (roomData != null) {
                        String roomId = String.valueOf(roomData.getRoomId());
                        // The online-count flow's current value must be a TimeObject whose data is
                        // a Number. Its long value is sent as text beside the room id.
                        String viewerCount = String.valueOf(((Number) ((TimeObject) roomData.getOnlineNumFlow().getValue()).getData()).longValue());
                        EventTracker countEvent = j0_2.g(AppLogger.INSTANCE, "StatisticUtil",
                                "action:fun_room_viewer_count_click,room_id:" + roomId + ",viewer_count:" + viewerCount,
                                "fun_room_viewer_count_click");
                        countEvent.put("room_id", roomId);
                        countEvent.put("viewer_count", viewerCount);
                        countEvent.priority = 0;
                        countEvent.send();
                    }
                }
                return;
            // Code 3 starts a video call from the profile window.
            case 3:
                UserProfileFragment userProfileFragment = (UserProfileFragment) obj;
                int i12 = UserProfileFragment.ZERO;
                userProfileFragment.startVideoCall(VideoCallSource.CALL_FROM_PROFILE_WINDOW);
                return;
            // Any other code treats the target as an EditProfileActivity. Missing user info counts
            // as unverified, and an unverified user gets the anchor verification web page.
            default:
                EditProfileActivity editProfileActivity = (EditProfileActivity) obj;
                int i14 = EditProfileActivity.UNSET_INDEX;
                BizUserInfo userInfo = editProfileActivity.getViewModel().userInfo;
                if ((userInfo != null ? userInfo.getVerificationStatus() : null) != VerificationStatus.VERIFICATION_STATUS_PASS) {
                    v1_2.c.openWebPage(WebUrls.AnchorProfileVerify.getUrl(), true);
                    return;
                }
                return;
        }
    }
}

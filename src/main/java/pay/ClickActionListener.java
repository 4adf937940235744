/*
 * One click listener shared by several screens, where the action code fixed at construction
 * decides what a click does and how target is cast. Code 0 presses back on a pay activity, 1 opens
 * a casual game popup at a live room's recharge button, and 2 stops a profile animation and hides
 * the clicked view. Code 3 opens the video verification page, and any other code shows a call's
 * end-call dialog. A target of the wrong type throws ClassCastException.
 */
package pay;

import android.net.Uri;
import android.view.View;

import androidx.compose.material.v1_2;

import analytics.DimensionUtils;

import app.chat2.CoinBarBinding;
import app.game.casual.CasualGamePopup;
import app.helpers.CommonHelper;
import app.home.UserProfileFragment;
import app.live.game.LiveRoomFragment;

import call.ui.CallFragment;

import com.dalrarel.basic.ui.anim.CustomAnimView;
import com.dalrarel.live.app.ui.me.EditProfileActivity;
import com.dalrarel.live.gift.ui.dialog.Depend;
import com.live.darling.data.model.user.BizUserInfo;
import com.live.darling.data.network.WebUrls;

import com.tencent.qgame.animplayer.AnimView;

import kotlinx.coroutines.Job;

public final class ClickActionListener implements View.OnClickListener
{
    /**
     * Cast to a different type for each action, so it has to match the action code.
     */
    public final Object target;
    
    public final int action;
    
    public ClickActionListener(final Object target, final int action) {
        this.action = action;
        this.target = target;
    }
    
    @Override
    public final void onClick(final View view) {
        final int action = this.action;
        // Any code not listed falls to default, which treats target as a CallFragment.
        switch (action) {
            default: {
                final CallFragment callFragment = (CallFragment)this.target;
                int defaultIndex = CallFragment.DEFAULT_INDEX;
                callFragment.showEndCallDialog();
                return;
            }
            case 3: {
                final EditProfileActivity editProfileActivity = (EditProfileActivity)this.target;
                final int unsetIndex = EditProfileActivity.UNSET_INDEX;
                String str2 = WebUrls.AnchorVideoVerify.getUrl();
                final BizUserInfo userInfo = editProfileActivity.getViewModel().userInfo;
                String latestVideoUrl;
                if(userInfo != null) {
                    latestVideoUrl = userInfo.getLatestVideoUrl();
                }
                else {
                    latestVideoUrl = null;
                }
                int n4;
                // n4 is 1 when there is no video URL, and then the base verify URL is opened
                // without a query.
                if (latestVideoUrl == null || latestVideoUrl.length() == 0) {
                    n4 = 1;
                }
                else {
                    n4 = 0;
                }
                if (n4 == 0) {
                    final BizUserInfo userInfo2 = editProfileActivity.getViewModel().userInfo;
                    // With a video URL present, the verify URL, "?&video_url=" and that URL, encoded,
                    // are combined into str2.
                    str2 = str2 + "?&video_url=" + Uri.encode(userInfo2 != null ? userInfo2.getLatestVideoUrl() : null);
                }
                v1_2.c.openWebPage(str2, true);
                return;
            }
            case 2: {
                final UserProfileFragment animHost = (UserProfileFragment)this.target;
                final int zero = UserProfileFragment.ZERO;
                final CustomAnimView animView = animHost.animView;
                // Cancels the play job if there is one, calls the player's d() if a player exists,
                // then removes the child views; each null step is skipped.
                final Job playJob = animView.getPlayJob();
                if (playJob != null) {
                    playJob.cancel(null);
                }
                final AnimView player = animView.getPlayer();
                if (player != null) {
                    player.d();
                }
                animView.removeAllViews();
                CommonHelper.hideView(view);
                return;
            }
            case 1: {
                final LiveRoomFragment liveRoomFragment = (LiveRoomFragment)this.target;
                final int defaultIndex2 = LiveRoomFragment.DEFAULT_INDEX;
                final CasualGamePopup casualGamePopup = new CasualGamePopup(liveRoomFragment.requireContext(), liveRoomFragment);
                // The offsets are 11dp and 3dp, converted to pixels and truncated to int.
                casualGamePopup.showAtAnchor(((CoinBarBinding)liveRoomFragment.getBinding()).rechargeButton, Depend.B_BASIC_R, (int)DimensionUtils.dpToPx(11), (int)DimensionUtils.dpToPx(3));
                return;
            }
            // Takes the same path as the back key; bindViews wires it to the pay screen's close
            // button.
            case 0: {
                ((AbstractBasePayActivity)this.target).onBackPressed();
                return;
            }
        }
    }
}

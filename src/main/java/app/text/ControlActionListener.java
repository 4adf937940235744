/*
 * Routes a click to one of six handlers picked by the action code given at construction, casting
 * the stored target to the type that branch expects. The branches cover player-control clicks,
 * muting or unmuting game effects with a report, back navigation, a video call from a profile,
 * opening the nickname editor and swapping two views in a call screen. A target whose type does
 * not match its code fails only at click time, with a ClassCastException.
 */
package app.text;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.material3.o0_2;

import app.avatar.EditTextProperty;
import app.call.CallLifeController;
import app.call.CallRoom;
import call.ui.CallHostFragment;
import databinding.CallHostFragmentBinding;
import app.game.casual.CasualGamePopup;
import app.chat2.CheckBoxRowBinding;
import app.home.UserProfileFragment;
import app.live.game.LiveRoomFragment;
import app.result.ResultLauncher;
import app.room.RoomManager;
import app.room.RoomSession;
import app.room3.RoomDataProvider;
import app.viewmodel.ExtendedViewModelHost;
import input.ViewClickHolder;
import com.dalrarel.feature.live.chat.viewmodel.game.GameAction;
import com.dalrarel.live.app.ui.me.EditProfileActivity;
import com.dalrarel.live.call.model.CallState;
import com.live.darling.R;
import com.live.darling.data.model.call.CallStrategy;
import com.live.darling.data.model.call.GetCallStrategyRespKt;
import com.live.darling.data.model.call.VideoCallSource;
import com.live.darling.data.model.user.BizUserInfo;

public final class ControlActionListener implements View.OnClickListener {
    /**
     * Fixed at construction: action selects the branch in onClick, and target must have the
     * runtime type that branch casts to.
     */
    public final int action;
    public final Object target;

    public ControlActionListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Shares PlayerControlsHelper.handleControlClick with ControlClickListener action
                // 0, so both listener types can serve the same player controls.
                PlayerControlsHelper.handleControlClick((PlayerControlsHelper) this.target, view);
                return;
            case 1: {
                CasualGamePopup gamePopup = (CasualGamePopup) this.target;
                CheckBoxRowBinding checkBoxRow = gamePopup.binding2;
                String gameInfo;
                // A checked second box mutes game effects and reports "off"; an unchecked one
                // unmutes and reports "on". The reported word names the sound state after the
                // click.
                if (checkBoxRow.secondCheckBox.isChecked()) {
                    gamePopup.getGameViewModel().dispatchEvent(new GameAction.MuteGameEffects(true));
                    gameInfo = "off";
                } else {
                    gamePopup.getGameViewModel().dispatchEvent(new GameAction.MuteGameEffects(false));
                    gameInfo = "on";
                }
                RoomSession currentSession = RoomManager.getInstance().getCurrentSession();
                ExtendedViewModelHost host = currentSession instanceof ExtendedViewModelHost ? (ExtendedViewModelHost) currentSession : null;
                RoomDataProvider roomViewModel;
                Long roomId;
                long roomIdValue;
                // Short-circuits to 0 when the current session is not an ExtendedViewModelHost,
                // has no room view model or has no room id, so with no active room the report gets
                // the text "0".
                if (host != null && (roomViewModel = host.getRoomInfoViewModel()) != null
                        && (roomId = roomViewModel.getRoomId()) != null) {
                    roomIdValue = roomId;
                } else {
                    roomIdValue = 0L;
                }
                String roomIdText = String.valueOf(roomIdValue);
                o0_2.reportGameSoundSwitch(gamePopup.gameCode, roomIdText, gameInfo);
                return;
            }
            case 2: {
                LiveRoomFragment panelFragment = (LiveRoomFragment) this.target;
                // Going through the activity's back dispatcher lets registered back callbacks run
                // before the default back behaviour.
                panelFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 3: {
                UserProfileFragment userProfileFragment = (UserProfileFragment) this.target;
                userProfileFragment.startVideoCall(VideoCallSource.CALL_FROM_PROFILE_WINDOW);
                return;
            }
            case 4: {
                EditProfileActivity activity = (EditProfileActivity) this.target;
                ResultLauncher nicknameLauncher = activity.nicknameLauncher;
                String string = activity.getString(R.string.wv);
                BizUserInfo bizUserInfo = activity.getViewModel().userInfo;
                String nickname;
                // A missing user info or nickname becomes an empty string, so the editor never
                // opens with null initial text.
                if (bizUserInfo == null || (nickname = bizUserInfo.getNickname()) == null) {
                    nickname = "";
                }
                nicknameLauncher.launch(new EditTextProperty(string, 24L, nickname, false));
                return;
            }
            case 5: {
                CallHostFragment callFragment = (CallHostFragment) this.target;
                // The swap runs while the call state is STATE_CALLING, or else only when the
                // session's call strategy counts as fake video. A null session passes a null
                // strategy to isFakeVideo.
                if (CallLifeController.INSTANCE.getCallState() != CallState.STATE_CALLING) {
                    CallRoom config = callFragment.getCallSession();
                    CallStrategy strategy = config != null ? config.getCallStrategy() : null;
                    if (!GetCallStrategyRespKt.isFakeVideo(strategy)) {
                        return;
                    }
                }
                // Swap the local and remote video views between their containers.
                ViewGroup viewGroup = (ViewGroup) ((CallHostFragmentBinding) callFragment.getBinding()).e.getParent();
                // Each parent is read before its child is removed, and both views are detached
                // before either is added, because Android rejects adding a view that still has a
                // parent.
                viewGroup.removeView(((CallHostFragmentBinding) callFragment.getBinding()).e);
                ViewGroup viewGroup2 = (ViewGroup) ((CallHostFragmentBinding) callFragment.getBinding()).g.getParent();
                viewGroup2.removeView(((CallHostFragmentBinding) callFragment.getBinding()).g);
                viewGroup.addView(((CallHostFragmentBinding) callFragment.getBinding()).g);
                viewGroup2.addView(((CallHostFragmentBinding) callFragment.getBinding()).e);
                return;
            }
            // Any code outside 0 to 5, negatives included, lands here and hands the clicked view
            // to the holder's onViewClick function.
            default:
                ((ViewClickHolder) this.target).onViewClick.invoke(view);
                return;
        }
    }
}

/*
 * Routes one click handler to four different screens. The int chosen at construction picks the
 * branch, and the Object target is cast to the type that branch expects, so a mismatched pair
 * fails with a ClassCastException on click. The two room branches read the current session from
 * RoomManager each time they run instead of keeping it. They only act through the session when it
 * implements the host interface they need. Besides opening or dismissing dialogs, two branches
 * send analytics: one for the gift panel, one for the share button of a game room.
 */
package app.live.gift;

import android.os.Bundle;
import android.view.View;

import androidx.compose.material3.o0_2;
import androidx.compose.ui.layout.j0_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.bag.detail.BagPropsPreviewDialog;
import app.datepicker.OrientationFragment;
import gift.BaseDialogFragment;
import app.live.game.LiveRoomFragment;
import app.live.room.FragmentState;
import app.logging.AppLogger;
import app.misc2.EventTracker;
import app.room.RoomManager;
import app.room.RoomSession;
import app.room3.CasualGameViewModel;
import app.room3.RoomDataProvider;
import app.viewmodel.ExtendedViewModelHost;
import app.viewmodel.ViewModelHost;
import com.dalrarel.feature.live.chat.viewmodel.GiftPanelViewModel;
import com.dalrarel.live.app.ui.me.EditProfileActivity;
import com.live.darling.data.model.game.CasualGameType;
import com.live.darling.design.dialog.share.ShareDialogFragment;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Cases 0, 1 and 2 are handled, and every other value, negative
     * ones included, falls to the profile activity branch.
     */
    public final int actionType;
    public final Object target;

    public ActionClickListener(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0: {
                BottomBarComponent bottomBarComponent = (BottomBarComponent) this.target;
                // The panel event carries this component's child fragment manager and is
                // dispatched before the report below is sent.
                bottomBarComponent.getGiftPanelViewModel().dispatchEvent(new FragmentState.NoFragmentState(bottomBarComponent.getChildFragmentManager()));
                RoomSession session = RoomManager.getInstance().getCurrentSession();
                ViewModelHost host;
                if (session instanceof ViewModelHost) {
                    host = (ViewModelHost) session;
                } else {
                    host = null;
                }
                RoomDataProvider roomData;
                Long roomId;
                if (host != null && (roomData = host.getRoomInfoViewModel()) != null) {
                    roomId = roomData.getRoomId();
                } else {
                    roomId = null;
                }
                // roomId stays null when the session is not a ViewModelHost or has no room view
                // model. String.valueOf then yields the text "null", so the report is sent either
                // way.
                o0_2.reportGiftPanelShow(null, null, "room", String.valueOf(roomId));
                return;
            }
            case 1: {
                Fragment fragment = (LiveRoomFragment) this.target;
                RoomSession session = RoomManager.getInstance().getCurrentSession();
                ViewModelHost host;
                if (session instanceof ExtendedViewModelHost) {
                    host = (ExtendedViewModelHost) session;
                } else {
                    host = null;
                }
                if (host != null) {
                    RoomDataProvider roomData = host.getRoomInfoViewModel();
                    if (roomData != null) {
                        Number roomId = roomData.getRoomId();
                        // Without a room id no share dialog opens, but the tracking below still
                        // runs while roomData exists and then reports room_id as "null". For id
                        // 12345 the dialog receives target_id "12345".
                        if (roomId != null) {
                            String targetId = String.valueOf(roomId.longValue());
                            Bundle bundle = new Bundle();
                            bundle.putString("scene", "GameRoom");
                            bundle.putString("target_id", targetId);
                            ShareDialogFragment shareDialog = new ShareDialogFragment();
                            shareDialog.setArguments(bundle);
                            shareDialog.show(fragment.getChildFragmentManager(), "shareDialog");
                        }
                        // Report the share click together with the casual game of the room
                        ExtendedViewModelHost gameHost = null;
                        // The session is looked up again for tracking. Nothing is reported unless
                        // it has a casual game view model whose game type is set.
                        RoomSession currentSession = RoomManager.getInstance().getCurrentSession();
                        if (currentSession instanceof ExtendedViewModelHost) {
                            gameHost = (ExtendedViewModelHost) currentSession;
                        }
                        if (gameHost != null) {
                            CasualGameViewModel gameViewModel = gameHost.getCasualGameViewModel();
                            if (gameViewModel != null) {
                                CasualGameType gameType = gameViewModel.gameType;
                                if (gameType != null) {
                                    String gameCode = gameType.getGameCode();
                                    String roomIdText = String.valueOf(roomData.getRoomId());
                                    EventTracker tracker = j0_2.g(AppLogger.instance, "StatisticUtil",
                                            "action:fun_share_button_click,room_id:" + roomIdText + ",game_id:"
                                            + gameCode, "fun_share_button_click");
                                    // The same room id text and game code appear both in the
                                    // logged message string and as separate tracker fields.
                                    tracker.put("room_id", roomIdText);
                                    tracker.put("game_id", gameCode);
                                    tracker.priority = 0;
                                    tracker.send();
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 2: {
                BaseDialogFragment dialog = (BagPropsPreviewDialog) this.target;
                dialog.dismissWithAnimation();
                return;
            }
            // Every actionType other than 0 to 2 lands here, so such listeners must wrap an
            // EditProfileActivity or the cast fails.
            default: {
                FragmentActivity activity = (EditProfileActivity) this.target;
                new OrientationFragment().show(activity.getSupportFragmentManager(), "SexSelectDialog");
                return;
            }
        }
    }
}

/*
 * Dispatches one click handler by action code to a room follow, a match stop, a list item click or
 * a dialog cancel. The stored target is cast to the type each code needs. The follow branch reads
 * the room view model twice: once to build the follow event and once for the report.
 */
package app.live.gift;

import android.view.View;

import androidx.compose.material3.o0_2;

import app.adapter.RecyclerItemHost;
import app.base2.BaseViewModel;
import android.content.DialogInterface;
import app.room3.RoomDataProvider;
import call.ui.MatchFragment;
import com.dalrarel.feature.live.chat.viewmodel.FollowAction;
import com.dalrarel.feature.live.chat.viewmodel.RoomFollowersViewModel;
import com.live.darling.design.dialog.LoadingDialogManager;
import kotlin.jvm.functions.Function2;

/**
 * action 0 expects a RoomInfoFragment, 1 a MatchFragment and 2 a RecyclerItemHost. Any other value
 * expects a DialogInterface (cancelled).
 */
public final class RoomClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public RoomClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                RoomInfoFragment roomInfoFragment = (RoomInfoFragment) this.target;
                BaseViewModel followersViewModel = roomInfoFragment.getFollowersViewModel();
                RoomDataProvider roomData = roomInfoFragment.getRoomViewModel();
                // When the room view model or its id is null, nothing happens at all, not even the
                // dialog.
                if (roomData != null) {
                    Long roomId = roomData.getRoomId();
                    if (roomId != null) {
                        long roomIdValue = roomId;
                        // The follow event goes to the followers view model before the follow
                        // dialog is shown and the report is sent.
                        followersViewModel.dispatchEvent(new FollowAction.FollowRoom(roomIdValue));
                        roomInfoFragment.getFollowDialog().show();
                        RoomDataProvider currentRoomData = roomInfoFragment.getRoomViewModel();
                        // The view model is fetched again here; if it has become null, the report
                        // carries the text "null" as room id.
                        o0_2.reportRoomFollow(String.valueOf(currentRoomData != null ? currentRoomData.getRoomId() : null), "follow", "room");
                    }
                }
                return;
            }
            case 1: {
                MatchFragment matchFragment = (MatchFragment) this.target;
                matchFragment.stopMatching();
                return;
            }
            case 2: {
                RecyclerItemHost itemHost = (RecyclerItemHost) this.target;
                Function2 itemClickListener = itemHost.itemClickListener;
                // With no listener set the click is ignored. Otherwise the listener gets the
                // clicked view and its layout position in the host's RecyclerView, for example 3
                // for the fourth laid-out row.
                if (itemClickListener != null) {
                    itemClickListener.invoke(view, itemHost.recyclerView.getChildLayoutPosition(view));
                }
                return;
            }
            default: {
                DialogInterface cancellable = (DialogInterface) this.target;
                cancellable.cancel();
                return;
            }
        }
    }
}

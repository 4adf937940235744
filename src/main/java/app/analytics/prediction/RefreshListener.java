/*
 * Turns a swipe-to-refresh gesture into a room-list reload request on the fragment's view model.
 */
package app.analytics.prediction;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalrarel.live.app.ui.room.viewmodel.RoomListViewModel;

import app.room.mine.RoomListFragment;
import app.room.action.LoadRoomList;

/**
 * source is the RoomListFragment whose list a swipe refreshes.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final Object source;

    public RefreshListener(Object obj) {
        this.source = obj;
    }

    @Override
    public final void onRefresh() {
        // Passes true plus the fragment's current page index and keyword, so the reload keeps the
        // active search term.
        RoomListFragment room = (RoomListFragment) source;
        int i = RoomListFragment.initialPosition;
        ((RoomListViewModel) room.getViewModelDelegate().getValue()).handleEvent(new LoadRoomList(true, room.getPageIndex(), room.getKeyword()));
    }
}

package app.analytics.prediction;

import android.os.RemoteException;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalrarel.live.app.ui.room.viewmodel.RoomListViewModel;

import app.room.mine.RoomListFragment;
import app.room.action.LoadRoomList;

/**
 * source is a RoomListFragment for b and a SessionTask for run, so each instance serves one role.
 */
public final class RefreshListener implements BatchGetUserClientStatusResponse.ControllerTask, DeleteRoomCustomTagRsp.SessionTask, SwipeRefreshLayout.f_2 {
    public final Object source;

    public RefreshListener(Object obj) {
        this.source = obj;
    }

    @Override
    public final void b() {
        // A swipe refresh reloads the fragment's current page and keyword with the flag set to
        // true.
        RoomListFragment room = (RoomListFragment) source;
        int i = RoomListFragment.initialPosition;
        ((RoomListViewModel) room.viewModelDelegate.getValue()).handleIntent(new LoadRoomList(room.pageIndex, room.keyword, true));
    }

    @Override
    public final void dispatch(PlayerSession.ControllerCallback callback, int i) throws RemoteException {
        callback.onDisconnected();
    }

    @Override
    public final Object run(BatchGetUserClientStatusResponse mediaSession, PlayerSession.ControllerDetails controller, int i) {
        DeleteRoomCustomTagRsp.SessionTask task = (DeleteRoomCustomTagRsp.SessionTask) source;
        AskGiftComponent askGift = (AskGiftComponent) mediaSession;
        // The result goes to a new handler bound to this controller and sequence number i.
        return DeleteRoomCustomTagRsp.runLibraryTask(askGift, controller, i, task, new ControllerResultHandler(i, controller));
    }
}

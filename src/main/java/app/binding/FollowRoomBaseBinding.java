/*
 * Abstract data-binding base for a followed-rooms list. It holds a root LinearLayout, two
 * RecyclerViews and a swipe-refresh layout as final fields, plus a settable activity reference
 * that subclasses fill through setFollowRoomListActivity.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalrarel.live.app.ui.me.FollowRoomListActivity;

public abstract class FollowRoomBaseBinding
        extends androidx.databinding.ViewDataBinding {
  public static final int ROOT_INDEX = 0;
  public final RecyclerView listView;
  public final SwipeRefreshLayout refreshLayout;
  public final RecyclerView roomListView;
  public final LinearLayout rootLayout;
  public FollowRoomListActivity followRoomListActivity;

  /**
   * The parameters come in a different order from the field declarations; the second RecyclerView
   * argument becomes roomListView.
   */
  public FollowRoomBaseBinding(Object obj, View view, LinearLayout linearLayout, RecyclerView recyclerView, RecyclerView recyclerView2, SwipeRefreshLayout swipeRefreshLayout) {
    super(obj, view, 0);

    this.rootLayout = linearLayout;
    this.listView = recyclerView;
    this.roomListView = recyclerView2;
    this.refreshLayout = swipeRefreshLayout;
  }

  public abstract void setFollowRoomListActivity(FollowRoomListActivity followRoomListActivity);
}

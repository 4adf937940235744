/*
 * Binds a layout whose root is the refresh layout and whose only other mapped view is the
 * RecyclerView, with no binding expressions. The public constructor maps both views into a
 * two-slot array. The private constructor passes them to the base, clears the root's tag and
 * schedules a rebind. executeBindings just clears dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrarel.basic.ui.views.FixHorizontalScrollSwipeRefreshLayout;
import com.live.darling.R;
import app.room.mine.RoomListFragment;

public final class RefreshListBinding
  extends RefreshListBaseBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long dirtyFlags = -1L;

  // Maps view ids to their index in the bindings array.
  static {
    sViewsWithIds.put(R.id.xa, 1);
  }

  public RefreshListBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View rootComposeView) {
    this(dataBindingComponent, rootComposeView, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, rootComposeView, 2, null, sViewsWithIds));
  }

  private RefreshListBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View rootComposeView, Object[] objectsWithIds) {

    // The arguments follow the base's order: the view, the recycler from slot 1, the refresh
    // layout from slot 0, then the binding component.
    super(
        rootComposeView,
        (RecyclerView) objectsWithIds[1],
        (FixHorizontalScrollSwipeRefreshLayout) objectsWithIds[0],
        dataBindingComponent);

    refreshLayout.setTag(null);
    setRootTag(rootComposeView);
    invalidateAll();
  }

  @Override
  protected final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int fieldIndex, Object fieldWrapper, int viewInstanceId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variableValue) {
    // Id 14 is the only variable accepted. Its value must be a RoomListFragment or the cast
    // throws, and any other id returns false.
    if (variableId == 14) {
      // The fragment variable is type-checked but not bound to any view.
      RoomListFragment roomListFragment = (RoomListFragment) variableValue;

      return true;
    }
    return false;
  }
}

/*
 * Binds a coordinator-based tab layout into the TabPagerBaseBinding fields and has no binding
 * expressions. The public constructor maps six views: the CustomCoordinatorLayout root from its
 * tag and five others by id. The private constructor passes four of them to the base, clears the
 * root's tag and schedules a rebind. executeBindings only clears dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.dalrarel.basic.ui.views.CustomCoordinatorLayout;
import com.dalrarel.basic.ui.views.CustomViewPager2;
import com.dalrarel.basic.ui.views.tablayout.CustomTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.live.darling.R;
import app.room.mine.RoomCategoryFragment;

public final class CoordinatorTabBinding
  extends TabPagerBaseBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long dirtyFlags = -1L;

  // Maps view ids to their index in the bindings array.
  static {
    sViewsWithIds.put(R.id.g1, 1);
    sViewsWithIds.put(R.id.aa, 2);
    sViewsWithIds.put(R.id.nl, 3);
    sViewsWithIds.put(R.id.wyy, 4);
    sViewsWithIds.put(R.id.k9, 5);
  }

  public CoordinatorTabBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View rootComposeView) {
    this(dataBindingComponent, rootComposeView, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, rootComposeView, 6, null, sViewsWithIds));
  }

  private CoordinatorTabBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View rootComposeView, Object[] objectsWithIds) {

    // The base receives the FrameLayout from slot 2, the LinearLayoutCompat from slot 5, the tab
    // layout from slot 3 and the pager from slot 4.
    super(
        dataBindingComponent,
        rootComposeView,
        (FrameLayout) objectsWithIds[2],
        (LinearLayoutCompat) objectsWithIds[5],
        (CustomTabLayout) objectsWithIds[3],
        (CustomViewPager2) objectsWithIds[4]);
    AppBarLayout appBarLayout = (AppBarLayout) objectsWithIds[1];
    ((CustomCoordinatorLayout) objectsWithIds[0]).setTag(null);
    setRootTag(rootComposeView);
    // Sets dirtyFlags to 2 and requests a rebind; hasPendingBindings returns true until that
    // rebind runs.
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
  protected final boolean onFieldChange(int viewFieldId, Object fieldWrapper, int viewInstanceId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variableValue) {
    // Only id 14 is accepted. A value of any other type throws ClassCastException on the cast
    // below, and any other id returns false.
    if (variableId == 14) {
      // The fragment variable is type-checked but not bound to any view.
      RoomCategoryFragment fragment = (RoomCategoryFragment) variableValue;

      return true;
    }
    return false;
  }
}

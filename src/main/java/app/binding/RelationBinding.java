/*
 * Binds the relation-screen layout and applies two values taken from the activity: the root's
 * group visibility and the icon's click handler. setRelationActivity stores the activity, marks
 * bit 1 dirty and requests a rebind, while invalidateAll sets bit 2. executeBindings takes a
 * snapshot of dirtyFlags and clears it under the lock. If either bit is set, it reads both values
 * from the activity and pushes them to the views through ViewActions.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalrarel.basic.ui.views.CustomViewPager2;
import com.dalrarel.basic.ui.views.tablayout.CustomTabLayout;
import com.dalrarel.live.app.ui.relation.RelationActivity;
import com.live.darling.R;
import input.ViewClickHolder;
import app.webview.ViewActions;

public final class RelationBinding
  extends RelationBaseBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public final ImageView iconView;
  public long dirtyFlags = -1L;
  public final LinearLayout rootLayout;

  // Maps view ids to their index in the bindings array.
  static {
    // Slots 0 and 1 (the root and the icon) are not listed here, so mapBindings fills them from
    // the views' binding tags.
    sViewsWithIds.put(R.id.nl, 2);
    sViewsWithIds.put(R.id.wyy, 3);
  }

  public RelationBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View rootLayoutView) {
    this(dataBindingComponent, rootLayoutView, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, rootLayoutView, 4, null, sViewsWithIds));
  }

  private RelationBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View rootLayoutView, Object[] objectsWithIds) {
    super(
        dataBindingComponent,
        rootLayoutView,
        (CustomTabLayout) objectsWithIds[2],
        (CustomViewPager2) objectsWithIds[3]);
    rootLayout = (LinearLayout) objectsWithIds[0];
    rootLayout.setTag(null);
    iconView = (ImageView) objectsWithIds[1];
    iconView.setTag(null);

    setRootTag(rootLayoutView);
    invalidateAll();
  }

  @Override
  protected final void executeBindings() {
    long localFieldFlags;
    // These defaults are still applied when no activity is set: group state 0 and a null click
    // handler.
    int groupState = 0;
    ViewClickHolder backClickHandler = null;
    // Copying and zeroing the flags under one lock means a bit set by a change during the view
    // updates survives for the next pass instead of being wiped.
    synchronized (this) {
      localFieldFlags = dirtyFlags;
      dirtyFlags = 0L;
    }
    RelationActivity relationActivity = this.relationActivity;
    // The mask 0x3 covers both the activity setter (bit 1) and invalidateAll (bit 2). For example,
    // the flags value of 2 left after construction still passes this test.
    if ((localFieldFlags & 0x3L) != 0L) {
      if (relationActivity != null) {
        backClickHandler = relationActivity.getBackClickHandler();
        groupState = relationActivity.getGroupState();
      }
    }
    if ((localFieldFlags & 0x3L) != 0L) {
      ViewActions.showInGroup(groupState, rootLayout);
      ViewActions.setClickAction(iconView, backClickHandler);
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
    if (variableId == 14) {
      setRelationActivity((RelationActivity) variableValue);
      return true;
    }
    return false;
  }

  @Override
  public final void setRelationActivity(RelationActivity relationActivity) {
    this.relationActivity = relationActivity;
    synchronized (this) {
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(14);
    requestRebind();
  }
}

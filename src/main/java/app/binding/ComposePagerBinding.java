/*
 * Binds a layout made of a root LinearLayout, an XComposeView and a pager, with no binding
 * expressions. The public constructor maps the tree into a three-slot array. The private
 * constructor casts the slots to the base fields, clears the root's binding tag and schedules a
 * first rebind. After that, executeBindings only clears dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.dalrarel.basic.ui.compose.XComposeView;
import com.dalrarel.basic.ui.views.CustomViewPager2;
import com.live.darling.R;
import app.room.mine.RoomCategoryFragment;

public final class ComposePagerBinding
  extends ComposeBaseBinding {
  /**
   * Slot 0 is the root, which mapBindings finds by its binding tag; the ids listed here fill slots
   * 1 and 2.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long dirtyFlags = -1L;

  // Maps view ids to their index in the bindings array.
  static {
    sViewsWithIds.put(R.id.nl, 1);
    sViewsWithIds.put(R.id.wyy, 2);
  }

  public ComposePagerBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View rootComposeView) {
    this(dataBindingComponent, rootComposeView, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, rootComposeView, 3, null, sViewsWithIds));
  }

  private ComposePagerBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View rootComposeView, Object[] objectsWithIds) {

    super(dataBindingComponent, rootComposeView, (XComposeView) objectsWithIds[1], (CustomViewPager2) objectsWithIds[2]);
    ((LinearLayout) objectsWithIds[0]).setTag(null);
    setRootTag(rootComposeView);
    // Sets dirtyFlags to 2, so hasPendingBindings reports true until the scheduled rebind clears
    // it.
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
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variableValue) {
    // Only variable id 14 is accepted; any other id returns false, which tells the caller this
    // layout does not declare it.
    if (variableId == 14) {
      // The fragment variable is type-checked but not bound to any view.
      RoomCategoryFragment fragment = (RoomCategoryFragment) variableValue;

      return true;
    }
    return false;
  }
}

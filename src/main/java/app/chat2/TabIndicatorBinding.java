/*
 * Binds a LinearLayout holding an icon, a CustomTabLayout and a CustomViewPager2, and gives the
 * icon a gradient background after each full invalidation. The static map puts the tab layout and
 * pager in slots 2 and 3 for the base class; the icon sits in slot 1 and the root in slot 0.
 * invalidateAll() sets bit 0x1, and executeBindings() clears all bits under the lock, then applies
 * the gradient only if that bit was set. There are no variables or observed fields.
 */
package app.chat2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.live.darling.R;

import app.ui.drawable.GradientBackgrounds;

public final class TabIndicatorBinding extends TabPagerBaseBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.nl, 2);
    sViewsWithIds.put(R.id.wyy, 3);
  }
  @NonNull
  public final android.widget.ImageView iconImage;

  public TabIndicatorBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: 0 is the root, 1 the icon (found by its tag, so absent from the map), 2 the tab
    // layout and 3 the pager.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private TabIndicatorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (com.dalrarel.basic.ui.views.tablayout.CustomTabLayout) bindings[2]
        , (com.dalrarel.basic.ui.views.CustomViewPager2) bindings[3]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    this.iconImage = (android.widget.ImageView) bindings[1];
    this.iconImage.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      // The icon gets 2 as the first value and the R.color.ls color; every other parameter is
      // null.
      GradientBackgrounds.applyGradient(this.iconImage, 2, null, null, null, androidx.databinding.ViewDataBinding.getColorFromResource(this.iconImage, R.color.ls),
          null, null, null, null, null, null, null, null, null);
    }
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  // dirty flag
  public long mDirtyFlags = -1L;

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }
}

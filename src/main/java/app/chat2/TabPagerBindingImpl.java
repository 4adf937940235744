/*
 * Finds the views of a RelativeLayout that holds an image, a tab layout, a compose view, a text
 * view and a pager, and hands them to TabPagerBinding in that constructor's parameter order. There
 * are no expressions: invalidateAll() sets bit 1 and the scheduled executeBindings() just clears
 * it, so hasPendingBindings() is true only in between.
 */
package app.chat2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.live.darling.R;

public final class TabPagerBindingImpl extends TabPagerBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.cqq, 1);
    sViewsWithIds.put(R.id.ul, 2);
    sViewsWithIds.put(R.id.nl, 3);
    sViewsWithIds.put(R.id.wyy, 4);
    sViewsWithIds.put(R.id.tmm, 5);
  }

  public TabPagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: 0 is the root and 1 to 5 come from the map. Unlike the other public constructors
    // shown, this one accepts a null component.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private TabPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, so the slots are read out of order: 2, 3,
    // 1, 5, 4.
    super(bindingComponent, root
        , (com.dalrarel.basic.ui.image.NImageView) bindings[2]
        , (com.dalrarel.basic.ui.views.tablayout.CustomTabLayout) bindings[3]
        , (com.dalrarel.basic.ui.compose.XComposeView) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (com.dalrarel.basic.ui.views.CustomViewPager2) bindings[4]
        );
    ((android.widget.RelativeLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0;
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

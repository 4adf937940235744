/*
 * Binds a ConstraintLayout root and gives it a gradient background after each full invalidation.
 * The constructor maps the root, clears its tag, records this binding on it and calls
 * invalidateAll(). invalidateAll() sets dirty bit 0x1 and asks for a rebind. executeBindings()
 * later takes and clears the flags under the lock and applies the gradient only if 0x1 was set. No
 * variables or observed fields feed the view.
 */
package app.chat2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.live.darling.R;

import app.ui.drawable.GradientBackgrounds;

public final class BadgeBinding extends BaseContentBinding {
  /**
   * Gives one view id slot 1 in the array that mapBindings fills; slot 0 holds the root.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.mp, 1);
  }
  @NonNull
  public final ConstraintLayout layout;

  public BadgeBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots are requested: the root and the one mapped id.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private BadgeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    this.layout = (ConstraintLayout) bindings[0];
    this.layout.setTag(null);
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
    // Only invalidateAll() sets bit 0x1, so the gradient is applied only after construction or an
    // explicit full invalidation.
    if ((dirtyFlags & 0x1L) != 0) {
      GradientBackgrounds.applyGradient(this.layout, 8, null, null, null, getColorFromResource(this.layout, R.color.tw),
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
    // Stores nothing and reports every variable id as accepted.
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
      // Assigns rather than ORs, since 1 is the only bit this class reads.
      mDirtyFlags = 1;
    }
    requestRebind();
  }
}

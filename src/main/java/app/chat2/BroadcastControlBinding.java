/*
 * Concrete binding for a layout whose root is the BroadcastViewControlView itself. mapBindings
 * fills a single slot, which is cast and handed to the base constructor. There is no expression to
 * evaluate, so executeBindings() only clears the flags that invalidateAll() set, and setVariable()
 * and onFieldChange() change nothing.
 */
package app.chat2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.live.darling.R;
import com.live.darling.design.view.broadcastview.BroadcastViewControlView;

public final class BroadcastControlBinding extends BroadcastControlBaseBinding {

  public BroadcastControlBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    super(bindingComponent, root,
        (BroadcastViewControlView) androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
    this.controlView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public final void executeBindings() {
    // Clearing the flags is the whole rebind, and it turns hasPendingBindings() false again.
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
    // Bit 1 keeps hasPendingBindings() true until the next executeBindings() clears it.
    synchronized (this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }
}

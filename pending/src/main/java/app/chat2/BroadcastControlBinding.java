package app.chat2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.live.darling.R;
import com.live.darling.design.view.broadcastview.BroadcastViewControlView;

public final class BroadcastControlBinding extends BroadcastControlBaseBinding {

  public BroadcastControlBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The bindings array has one slot, 0. The cast sits inside super() because no statement may
    // come before that call.
    super(bindingComponent, root,
        (BroadcastViewControlView) androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
    this.controlView.setTag(null);
    root.setTag(R.id.ao, this);
    l();
  }
  @Override
  public final void e() {
    synchronized (this) {
      this.mDirtyFlags = 0;
    }
  }
  @Override
  public final boolean j() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public final boolean t(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  public final boolean o(int localFieldId, int fieldId, Object object) {
    return false;
  }
  // dirty flag
  public long mDirtyFlags = -1L;

  @Override
  public final void l() {
    // Bit 1 keeps j() true until the next e() clears it.
    synchronized (this) {
      mDirtyFlags = 1;
    }
    q();
  }
}

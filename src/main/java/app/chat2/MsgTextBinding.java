/*
 * Binds a RoomMessage into a PublicMsgContent inside a ConstraintLayout that also gets a gradient
 * background. Two dirty bits drive executeBindings(): 0x1 comes from setVariable with the message
 * id and 0x2 from invalidateAll(). Both bits are read and cleared together under the lock, then
 * the gradient step and the message step each test their own mask.
 */
package app.chat2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalrarel.feature.live.chat.ui.view.PublicMsgContent;
import com.live.darling.R;

import app.ui.drawable.GradientBackgrounds;
import app.events2.RoomMessage;

public final class MsgTextBinding extends MsgBaseBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  public MsgTextBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: 0 is the root layout and 1 the content view, both found by their tags, so no id
    // map is passed.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
  }

  private MsgTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (PublicMsgContent) bindings[1]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentView.setTag(null);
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
    RoomMessage message = this.message;

    // Bit 0x2 is set only by invalidateAll(); a new message (bit 0x1) does not reapply the gradient.
    if ((dirtyFlags & 0x2L) != 0) {

      GradientBackgrounds.applyGradient(this.rootLayout,
        8,
        null,
        null,
        null,
        getColorFromResource(this.rootLayout, R.color.tw),
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null
        );
    }
    // 0x3 matches either bit. A new message alone (flags 0x1) reaches setMsg and skips the
    // gradient, while the first pass after construction (0x2) runs both steps.
    if ((dirtyFlags & 0x3L) != 0) {

        // A null message leaves whatever the content view already shows.
        if (message != null) {
          this.contentView.setMsg(message);
        }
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
    boolean variableSet = true;
    // Only variable id 10 is accepted; it stores the message, marks 0x1 and schedules a rebind,
    // and every other id returns false.
    if (10 == variableId) {
      this.message = (RoomMessage) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(10);
      requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }
  // dirty flag
  public long mDirtyFlags = -1L;
}

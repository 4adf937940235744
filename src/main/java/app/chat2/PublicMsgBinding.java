/*
 * Binds a RoomMessage row: the content view shows the message, and an icon's drawable follows the
 * message's sendingState StateFlow, observed as local field 0. Setters and the flow each mark
 * their own dirty bit: 0x1 flow change, 0x2 count, 0x4 message, 0x8 view model, 0x10 full
 * invalidation. executeBindings() snapshots and clears the bits, then updates only the views whose
 * masks match. Count and view model update no view; they are read when the icon is clicked,
 * through PositionClickListener and onPositionSelected().
 */
package app.chat2;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalrarel.feature.live.chat.ui.view.PublicMsgContent;
import com.live.darling.R;

import ui.view.PositionClickListener;
import app.events2.RoomMessage;
import adapter.RoomUserHost;

public final class PublicMsgBinding extends PublicMsgBaseBinding implements PositionClickListener.OnPositionSelectedCallback {

  @NonNull
  public final PositionClickListener callback;

  public PublicMsgBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: 0 is the root ConstraintLayout, 1 the content view and 2 the icon ImageView.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private PublicMsgBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (android.widget.ImageView) bindings[2]
        , (PublicMsgContent) bindings[1]);
    this.imageView.setTag(null);
    this.contentView.setTag(null);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // The listener must exist before the first executeBindings() attaches it under bit 0x10;
    // invalidateAll() below only schedules that pass.
    callback = new PositionClickListener(this, 1);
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
    Boolean noValue = null;
    Drawable iconDrawable = null;

    // 0x15 covers a flow value change, a new message or a full invalidation, and each case
    // re-registers the observer so it follows the current message's flow.
    if ((dirtyFlags & 0x15L) != 0) {
        kotlinx.coroutines.flow.MutableStateFlow sendingState = null;

        if (message != null) {
          // read message.sendingState
          sendingState = message.sendingState;
        }

        // observe message.sendingState as local field 0
        mInStateFlowRegisterObserver = true;
        // The register flag is held only during registration, and finally clears it even if
        // registration throws.
        try {
          androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, sendingState);
        } finally {
          mInStateFlowRegisterObserver = false;
        }

        // safeUnbox turns a missing message, a missing flow or a null value into false; a
        // non-Boolean flow value fails the cast.
        boolean sendingStateValue = androidx.databinding.ViewDataBinding.safeUnbox(sendingState != null ? (Boolean) sendingState.getValue() : noValue);
        if((dirtyFlags & 0x15L) != 0) {
          if(sendingStateValue) {
                  dirtyFlags |= 0x40L;
          }
          else {
                  dirtyFlags |= 0x20L;
          }
        }
        // true selects the first drawable id and false the second, so a null message shows the
        // second.
        iconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageView.getContext(), sendingStateValue ? 2131231254 : 2131231255);
    }
    if ((dirtyFlags & 0x15L) != 0) {

        this.imageView.setImageDrawable(iconDrawable);
    }
    // Only a full invalidation reattaches the click listener, because callback never changes after
    // construction.
    if ((dirtyFlags & 0x10L) != 0) {

      this.imageView.setOnClickListener(callback);
    }
    // 0x14 means a new message or a full invalidation; a null message leaves the content view
    // unchanged.
    if ((dirtyFlags & 0x14L) != 0) {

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
    // Id 15 stores count and marks 0x2, but no executeBindings() mask includes 0x2, so the value
    // is only seen at the next click.
    if (15 == variableId) {
      this.count = (Integer) variable;
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(15);
      requestRebind();
    }
    else if (10 == variableId) {
      setMessage((RoomMessage) variable);
    }
    else if (1 == variableId) {
      setViewModel((RoomUserHost) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Field 0 is the sendingState flow registered in executeBindings().
            return onChangeMessageSendingState((kotlinx.coroutines.flow.StateFlow) object, fieldId);
    }
    return false;
  }
  private boolean onChangeMessageSendingState(kotlinx.coroutines.flow.StateFlow MessageSendingState, int fieldId) {
    // Only field id 0 marks bit 0x1; returning true lets the base class schedule the rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final void setViewModel(@Nullable RoomUserHost ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(1);
    requestRebind();
  }
  public final void setMessage(@Nullable RoomMessage Message) {
    this.message = Message;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(10);
    requestRebind();
  }
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }
  @Override
  public final void onPositionSelected(int callbackArg_0) {
    // localize variables for thread safety
    Integer count = this.count;
    RoomUserHost viewModel = this.viewModel;
    RoomMessage message = this.message;
    // is viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // The int argument is ignored. The click reaches the view model only when one is set, and it
    // passes count and message as they are at click time; either may be null.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {


        viewModel.onIconClick(count, message);
    }
  }
  // dirty flag
  public long mDirtyFlags = -1L;
}

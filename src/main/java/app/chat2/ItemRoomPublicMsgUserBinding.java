/*
 * Concrete binding for a public room gift message. It maps the inflated views and records which
 * inputs changed in a dirty bit mask. executeBindings derives sender, gift and receiver display
 * values from the SendGiftEvent and writes them to the views and to the included
 * UserProfileBinding. setVariable and setPresenter set bits and request a rebind, and changes in
 * the included binding arrive through onFieldChange.
 */
package app.chat2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.events2.SendGiftEvent;
import adapter.RoomUserHost;
import app.ui.drawable.ImageBindingAdapter;

import com.dalrarel.basic.ui.image.NImageView;
import com.live.darling.R;
import com.live.darling.data.model.revenue.GiftAssets;
import com.live.darling.data.model.revenue.GiftBatchType;
import com.live.darling.data.model.revenue.GiftInfo;
import com.live.darling.data.model.user.CoreUserInfo;
import com.live.darling.data.model.user.MessageBubble;
import com.live.darling.data.model.user.UserAvatar;
import com.live.darling.data.model.user.UserPrivilege;
import com.live.darling.design.view.BubbleConstraintLayout;
import com.live.darling.design.view.PicNumView;

import java.util.Arrays;

public final class ItemRoomPublicMsgUserBinding extends ItemGiftMsgBinding {
  /**
   * Nine slots in total; slot 6 is the included profile layout registered in the static block.
   */
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);

  public static final SparseIntArray sViewsWithIds;

  /**
   * Dirty bits: 0x1 is a change in the included profile binding, 0x2 the view model, 0x4 the
   * presenter and 0x8 a full invalidate. Starting at -1 marks everything dirty until the
   * constructor's invalidateAll sets the mask to 8.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final BubbleConstraintLayout mboundView1;

  @NonNull
  public final TextView nickname;

  static {
    String[] layouts = {"item_room_public_msg_user"};
    // Root slot 0 includes R.layout.xc at slot 6, which is why bindings[6] is cast to
    // UserProfileBinding.
    sIncludes.setIncludes(0, layouts, new int[] {6}, new int[] {R.layout.xc});
    sViewsWithIds = new SparseIntArray();
    // Views that have ids but no binding expressions take slots 7 and 8, giving the 9 entries
    // mapBindings fills.
    sViewsWithIds.put(R.id.icon, 7);
    sViewsWithIds.put(R.id.f6, 8);
  }

  public ItemRoomPublicMsgUserBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ItemRoomPublicMsgUserBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (PicNumView) bindings[5], (TextView) bindings[4],
        (NImageView) bindings[3], (UserProfileBinding) bindings[6]);
    this.picNumView.setTag(null);
    this.contentText.setTag(null);
    this.avatarImage.setTag(null);
    final ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
    constraintLayout.setTag(null);
    this.mboundView1 = (BubbleConstraintLayout) bindings[1];
    mboundView1.setTag(null);
    this.nickname = (TextView) bindings[2];
    this.nickname.setTag(null);
    androidx.databinding.ViewDataBinding holder = this.viewModelHolder;
    if (holder != null) {
      // Links the included binding to this one, so it is managed as part of this binding.
      setContainedBinding(holder);
    }
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    // Pending work in the included profile binding also counts, because executeBindings ends by
    // running it.
    if (this.viewModelHolder.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs. 0x8 alone matches all three masks used in executeBindings (0xa,
      // 0xe, 0xc), so every section rebinds.
      mDirtyFlags = 8L;
    }
    this.viewModelHolder.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0: {
        return onChangeViewModelHolder((UserProfileBinding) object, fieldId);
      }
    }
    return false;
  }

  private boolean onChangeViewModelHolder(UserProfileBinding object, int fieldId) {
    // Field id 0 is data binding's id for a change to the whole object, so only such a change sets
    // bit 0x1.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    final long flags;
    synchronized (this) {
      // The mask is read and cleared under the lock. A change that arrives during binding sets a
      // fresh bit and schedules another pass instead of being lost.
      flags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    final SendGiftEvent model = this.viewModel;
    final RoomUserHost presenter = this.presenter;
    // modelFlags (0x2 or 0x8) covers a view model change or a full invalidate. receiverFlags (0xe)
    // also includes a presenter change, because the receiver text depends on both. Example: after
    // only setPresenter, flags is 0x4, so modelFlags is 0 and receiverFlags is 4.
    long modelFlags = 0xaL & flags;
    int bubbleDrawable = modelFlags != 0L ? R.drawable.ep : 0;
    long receiverFlags = 0xeL & flags;
    String text = null;
    UserPrivilege privilege;
    long uid;
    String nickname;
    String quantityStr;
    String receiverName;
    String icon;
    String avatarUrl;
    MessageBubble bubble;

    if (receiverFlags != 0L) {
      String comboId;
      // On a presenter-only change, the model-derived values are reset here but never written,
      // because every view write of them is guarded by modelFlags.
      if (modelFlags != 0L) {
        CoreUserInfo sender;
        int quantity;
        GiftInfo giftInfo;
        if (model != null) {
          sender = model.getSender();
          privilege = model.getPrivilege();
          comboId = model.getComboId();
          quantity = model.getQuantity();
          giftInfo = model.getGiftInfo();
        } else {
          quantity = 0;
          sender = null;
          privilege = null;
          comboId = null;
          giftInfo = null;
        }
        UserAvatar avatar;
        if (sender != null) {
          avatar = sender.getAvatar();
          uid = sender.getUid();
          nickname = sender.getNickname();
        } else {
          uid = 0L;
          nickname = null;
          avatar = null;
        }
        bubble = privilege != null ? privilege.getRoomBubble() : null;
        // A null view model still yields the text "0" for the quantity.
        quantityStr = String.valueOf(quantity);
        GiftAssets giftAssets;
        if (giftInfo != null) {
          giftAssets = giftInfo.getAssets();
        } else {
          giftAssets = null;
        }
        avatarUrl = avatar != null ? avatar.getSmallerUrl() : null;
        icon = giftAssets != null ? giftAssets.getIcon() : null;
      } else {
        uid = 0L;
        nickname = null;
        privilege = null;
        comboId = null;
        quantityStr = null;
        icon = null;
        avatarUrl = null;
        bubble = null;
      }
      // Receiver text is computed only with a presenter and a view model; without both, receiverName stays null.
      if (presenter != null && model != null) {
        // 根据赠送范围决定接收方显示文本
        GiftBatchType type = model.getBatchType();
        // getBatchType must not return null here, since switching on a null enum throws
        // NullPointerException.
        switch (type) {
          case GIFT_BATCH_TYPE_ALL_IN_ROOM: {
            Object[] args = new Object[0];
            // The format argument array is empty, so R.string.s0 is used without substitution.
            text = androidx.compose.material3.o0_2.i.getString(R.string.s0, Arrays.copyOf(args, 0));
            break;
          }
          case GIFT_BATCH_TYPE_ALL_ON_MIC: {
            Object[] args = new Object[0];
            text = androidx.compose.material3.o0_2.i.getString(R.string.qo, Arrays.copyOf(args, 0));
            break;
          }
          default: {
            // Only the first receiver is shown. An empty list, a null first entry or a null
            // nickname all fall through to an empty string.
            CoreUserInfo receiver = (CoreUserInfo) kotlin.collections.CollectionsKt.getOrNull(model.getReceivers(), 0);
            if (receiver != null) {
              text = receiver.getNickname();
              if (text != null) {
                break;
              }
            }
            text = "";
            break;
          }
        }
      }
      // text is reused: it held the receiver name until now and from here holds the combo id
      // written to picNumView.
      receiverName = text;
      text = comboId;
    } else {
      bubble = null;
      avatarUrl = null;
      receiverName = null;
      nickname = null;
      privilege = null;
      quantityStr = null;
      icon = null;
      uid = 0L;
    }

    if (modelFlags != 0L) {
      // A null combo id leaves picNumView's previous text in place rather than clearing it.
      if (text != null) {
        this.picNumView.setText(text);
      }
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, quantityStr);
      // The gift icon URL goes into avatarImage, while the sender's avatar URL goes to the
      // included profile binding.
      ImageBindingAdapter.bindImage(this.avatarImage, icon, null, null, null, null, null, null, null, null,
          null, null, null, null, null, null, null, 0, null, null, null);
      BubbleConstraintLayout.updateBubble(this.mboundView1, bubbleDrawable, bubble);
      this.viewModelHolder.setPrivilege(privilege);
      this.viewModelHolder.setAvatarUrl(avatarUrl);
      this.viewModelHolder.setNickname(nickname);
      this.viewModelHolder.setUserId(uid);
    }
    if (receiverFlags != 0L) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickname, receiverName);
    }
    // 0xc means the presenter changed or a full invalidate happened. The presenter is passed on
    // even when it is null.
    if ((flags & 0xcL) != 0L) {
      this.viewModelHolder.setRoomUser(presenter);
    }
    // Runs the included binding's pending work after its setters, so their values apply in this
    // same pass.
    executeBindingsOn(this.viewModelHolder);
  }

  @Override
  public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.viewModelHolder.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Variable id 17 is the view model and id 1 the presenter. Any other id returns false, telling
    // the caller the variable was not accepted.
    if (17 == variableId) {
      this.viewModel = (SendGiftEvent) variable;
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(17);
      requestRebind();
    } else if (1 == variableId) {
      setPresenter((RoomUserHost) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public final void setPresenter(@Nullable RoomUserHost presenter) {
    this.presenter = presenter;
    synchronized (this) {
      // Bit 0x4 reaches both the receiver text and the presenter hand-off in executeBindings.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(1);
    requestRebind();
  }
}

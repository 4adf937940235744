/*
 * Binds a public chat row: an EmojiView plus an included user profile layout filled from the
 * message's sender. Setters mark dirty bits (0x2 userInfo, 0x8 message, 0x10 view model, 0x20 full
 * invalidation) and request a rebind. executeBindings() snapshots and clears them, reads the
 * sender's fields, pushes them into the included binding's setters and then runs that binding's
 * own bindings in the same pass. invalidateAll(), setLifecycleOwner() and hasPendingBindings() all
 * reach the included binding as well.
 */
package app.chat2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.live.darling.R;
import com.live.darling.data.model.room.Message;
import com.live.darling.data.model.user.BizUserInfo;
import com.live.darling.data.model.user.UserAvatar;
import com.live.darling.data.model.user.UserPrivilege;
import com.live.darling.design.emoji.EmojiView;

import cytetra.EmojiDetail;
import app.events2.RoomMessage;
import adapter.RoomUserHost;

public final class RoomPublicMsgBinding extends ChatItemBaseBinding {
  /**
   * Three slots: 0 is the root, 1 the emoji view and 2 the included binding.
   */
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
  static {
    String[] includeNames = {"item_room_public_msg_user"};
    // Places the binding of the include under the root (index 0), inflated from R.layout.xc, in
    // slot 2.
    sIncludes.setIncludes(0, includeNames, new int[] {2}, new int[] {R.layout.xc});
  }
  @NonNull
  public final EmojiView emojiView;

  public RoomPublicMsgBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, null));
  }

  private RoomPublicMsgBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (UserProfileBinding) bindings[2]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.emojiView = (EmojiView) bindings[1];
    this.emojiView.setTag(null);
    if (this.includedLayout != null) {
      setContainedBinding(this.includedLayout);
    }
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
    EmojiDetail userInfo = this.userInfo;
    BizUserInfo user = null;
    long userUid = 0L;
    RoomUserHost viewModel = this.viewModel;
    String userNickname = null;
    UserPrivilege userPrivilege = null;
    // This local holds the inner Message taken from the RoomMessage field, which is read as
    // message1.
    Message message = null;
    UserAvatar userAvatar = null;
    RoomMessage message1 = this.message;
    String userAvatarSmallerUrl = null;

    // 0x28 means a new message or a full invalidation. The chain message1.message.fromUser stops
    // at the first null and leaves the remaining values at their defaults.
    if ((dirtyFlags & 0x28L) != 0) {

        if (message1 != null) {
          message = message1.message;
        }


        if (message != null) {
          // read message.fromUser
          user = message.getFromUser();
        }


        if (user != null) {
          // read message.fromUser.uid
          userUid = user.getUid();
          // read message.fromUser.avatar
          userAvatar = user.getAvatar();
          // read message.fromUser.privilege
          userPrivilege = user.getPrivilege();
          // read message.fromUser.nickname
          userNickname = user.getNickname();
        }


        if (userAvatar != null) {
          // read message.fromUser.avatar.smallerUrl
          userAvatarSmallerUrl = userAvatar.getSmallerUrl();
        }
    }
    if ((dirtyFlags & 0x22L) != 0) {

        // Runs for a new userInfo or a full invalidation, and passes null through as is.
        emojiView.setDetail(userInfo);
    }
    if ((dirtyFlags & 0x30L) != 0) {

        this.includedLayout.setRoomUser(viewModel);
    }
    // Defaults are pushed too: a message with no sender gives a null avatar URL, nickname and
    // privilege and a user id of 0, which clears the profile.
    if ((dirtyFlags & 0x28L) != 0) {

        this.includedLayout.setAvatarUrl(userAvatarSmallerUrl);
        this.includedLayout.setNickname(userNickname);
        this.includedLayout.setPrivilege(userPrivilege);
        this.includedLayout.setUserId(userUid);
    }
    // Runs on every pass, after the setters above, so the child applies the values just set in
    // this same pass.
    executeBindingsOn(this.includedLayout);
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A pending change in the child alone is enough to report pending bindings.
    if (includedLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the included layout, is observed. Its field id 0 sets bit 0x1, which no
    // mask in executeBindings() tests.
    if (localFieldId != 0) {
      return false;
    }
    UserProfileBinding changedLayout = (UserProfileBinding) object;
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  @Override
  public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner owner) {
    super.setLifecycleOwner(owner);
    // Forwards the owner so the included layout's observers follow the same lifecycle.
    includedLayout.setLifecycleOwner(owner);
  }
  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (6 == variableId) {
      this.userInfo = (EmojiDetail) variable;
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(6);
      requestRebind();
    }
    else if (15 == variableId) {
      // accepted without being bound
      Integer unusedValue = (Integer) variable;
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

  public final void setViewModel(@Nullable RoomUserHost ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(1);
    requestRebind();
  }
  public final void setMessage(@Nullable RoomMessage Message) {
    this.message = Message;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(10);
    requestRebind();
  }
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x20L;
    }
    // Invalidating the child as well makes the first pass refresh both layouts fully.
    includedLayout.invalidateAll();
    requestRebind();
  }
  // dirty flag
  public long mDirtyFlags = -1L;
}

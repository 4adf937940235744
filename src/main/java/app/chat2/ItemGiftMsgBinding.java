/*
 * Abstract data-binding base for a gift message row. It holds the views a subclass passes in,
 * including an included UserProfileBinding, and the SendGiftEvent view model and RoomUserHost
 * presenter that the subclass reads when binding.
 */
package app.chat2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalrarel.basic.ui.image.NImageView;
import com.live.darling.design.view.PicNumView;

import app.events2.SendGiftEvent;
import adapter.RoomUserHost;

public abstract class ItemGiftMsgBinding extends androidx.databinding.ViewDataBinding {
  public static final int NONE;

  @NonNull
  public final PicNumView picNumView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final NImageView avatarImage;

  @NonNull
  public final UserProfileBinding viewModelHolder;

  public SendGiftEvent viewModel;

  public RoomUserHost presenter;

  static {
    NONE = 0;
  }

  public ItemGiftMsgBinding(Object _bindingComponent, View _root,
      PicNumView picNumView, TextView contentText, NImageView avatarImage,
      UserProfileBinding viewModelHolder) {
    // The 1 is the local field count: the subclass observes one field, the included
    // viewModelHolder, as field id 0.
    super(_bindingComponent, _root, 1);
    this.picNumView = picNumView;
    this.contentText = contentText;
    this.avatarImage = avatarImage;
    this.viewModelHolder = viewModelHolder;
  }
}

/*
 * Abstract base for chat rows that include a UserProfileBinding. It exposes that child binding and
 * three variable fields for subclasses to fill, and declares one observed local field to
 * ViewDataBinding; RoomPublicMsgBinding uses that field for the included layout.
 */
package app.chat2;

import android.view.View;

import androidx.annotation.NonNull;

import cytetra.EmojiDetail;
import app.events2.RoomMessage;
import adapter.RoomUserHost;

public abstract class ChatItemBaseBinding extends androidx.databinding.ViewDataBinding {

  public static final int ROOT_LAYOUT_ID = 0;
  @NonNull
  public final UserProfileBinding includedLayout;
  public RoomMessage message ;

  public EmojiDetail userInfo ;
  public RoomUserHost viewModel ;

  public ChatItemBaseBinding(Object bindingComponent, @NonNull View root,
      @NonNull UserProfileBinding includedLayout) {
    super(bindingComponent, root, 1);
    this.includedLayout = includedLayout;
  }
}

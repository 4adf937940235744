/*
 * Abstract base for a message row with an icon ImageView and a PublicMsgContent, plus message,
 * viewModel and count fields. Its super call declares one observed local field, which
 * PublicMsgBinding uses for the message's sending state.
 */
package app.chat2;

import android.view.View;

import androidx.annotation.NonNull;

import com.dalrarel.feature.live.chat.ui.view.PublicMsgContent;

import app.events2.RoomMessage;
import adapter.RoomUserHost;

public abstract class PublicMsgBaseBinding extends androidx.databinding.ViewDataBinding {

  public static final int ROOT_LAYOUT_ID = 0;
  @NonNull
  public final android.widget.ImageView imageView;
  @NonNull
  public final PublicMsgContent contentView;
  public RoomMessage message ;
  public RoomUserHost viewModel ;
  public Integer count ;

  public PublicMsgBaseBinding(Object bindingComponent,
      @NonNull View root, @NonNull android.widget.ImageView imageView
      , @NonNull PublicMsgContent contentView) {
    super(bindingComponent, root, 1);
    this.imageView = imageView;
    this.contentView = contentView;
  }
}

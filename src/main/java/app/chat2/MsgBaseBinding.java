/*
 * Abstract base holding a PublicMsgContent view and a message field. It declares no observed
 * fields, so subclasses react only to setter calls and invalidation.
 */
package app.chat2;

import android.view.View;

import androidx.annotation.NonNull;

import com.dalrarel.feature.live.chat.ui.view.PublicMsgContent;

import app.events2.RoomMessage;

public abstract class MsgBaseBinding extends androidx.databinding.ViewDataBinding {

  public static final int ROOT_LAYOUT_ID = 0;
  @NonNull
  public final PublicMsgContent contentView;
  public RoomMessage message ;

  public MsgBaseBinding(Object bindingComponent, @NonNull View root,
      @NonNull PublicMsgContent contentView) {
    super(bindingComponent, root, 0);
    this.contentView = contentView;
  }
}

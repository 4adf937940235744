package app.chat2;

import android.view.View;

import androidx.annotation.NonNull;

import com.live.darling.design.view.broadcastview.BroadcastViewControlView;

/**
 * controlView is the only view and is set once in the constructor.
 */
public abstract class BroadcastControlBaseBinding extends androidx.databinding.ViewDataBinding {

  public static final int ROOT_LAYOUT_ID = 0;
  @NonNull
  public final BroadcastViewControlView controlView;

  public BroadcastControlBaseBinding(Object bindingComponent,
      @NonNull View root, @NonNull BroadcastViewControlView controlView) {
    super(bindingComponent, root, 0);
    this.controlView = controlView;
  }
}

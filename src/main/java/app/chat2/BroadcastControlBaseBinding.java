/*
 * Abstract binding whose only view is a BroadcastViewControlView. Its static inflate() builds the
 * concrete BroadcastControlBinding from a freshly inflated root.
 */
package app.chat2;

import android.view.View;

import androidx.annotation.NonNull;

import com.live.darling.design.view.broadcastview.BroadcastViewControlView;

public abstract class BroadcastControlBaseBinding extends androidx.databinding.ViewDataBinding {

  public static final int ROOT_LAYOUT_ID = 0;
  @NonNull
  public final BroadcastViewControlView controlView;

  public BroadcastControlBaseBinding(Object bindingComponent,
      @NonNull View root, @NonNull BroadcastViewControlView controlView) {
    super(bindingComponent, root, 0);
    this.controlView = controlView;
  }

    /** The room gift broadcast bar (layout fragment_broadcast), bound without a binder mapper. */
    public static BroadcastControlBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the root by hand only when asked, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(com.live.darling.R.layout.vt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new BroadcastControlBinding(null, root);
    }
}

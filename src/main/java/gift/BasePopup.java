/*
 * The anchor, offset and anchorBounds fields stay unset until AnchorLayoutListener fills them
 * during showAtAnchor.
 */
package gift;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

import androidx.lifecycle.LifecycleOwner;

import com.dalrarel.live.gift.ui.dialog.Depend;

import androidx.databinding.ViewDataBinding;

/**
 * Base for gift popups. Subclasses supply content through createBinding and are placed with
 * showAtAnchor.
 */
public abstract class BasePopup extends PopupWindow {

    public Rect anchorBounds;

    public final Context context;

    public Depend anchor;

    public ViewDataBinding binding;

    public Point offset;

    /**
     * Either size may be -2 (wrap-content). AnchorLayoutListener then measures the content to get
     * the real value.
     */
    public final int popupHeight;

    public final int popupWidth;

    public abstract ViewDataBinding createBinding();

    public BasePopup(int width, int height, Context context) {
        super(context);
        this.context = context;
        this.popupWidth = width;
        this.popupHeight = height;
    }

    /**
     * Must run before the popup is shown. It builds the content view once and sets its size, focus
     * and touch behaviour.
     */
    public final void bindLifecycle(LifecycleOwner owner) {
        ViewDataBinding binding = createBinding();
        this.binding = binding;
        ViewDataBinding viewDataBinding = null;
        if (owner != null) {
            if (binding == null) {
                binding = null;
            }
            // With a non-null owner, a null binding from createBinding throws NullPointerException
            // here.
            binding.setLifecycleOwner(owner);
        }
        ViewDataBinding binding2 = this.binding;
        if (binding2 != null) {
            viewDataBinding = binding2;
        }
        // getRoot is called with no null check, so createBinding must not return null.
        setContentView(viewDataBinding.getRoot());
        setWidth(this.popupWidth);
        setHeight(this.popupHeight);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        setAnimationStyle(0);
        // With clipping off, the popup may extend past the screen edges when the offsets push it
        // there.
        setClippingEnabled(false);
    }

    public final void showAtAnchor(View anchorView, Depend anchorType, int offsetX, int offsetY) {
        // Placement waits for the next layout pass. requestLayout forces that pass so the listener
        // fires even if the anchor is already laid out.
        anchorView.getViewTreeObserver().addOnGlobalLayoutListener(new AnchorLayoutListener(anchorView, this, anchorType, offsetX, offsetY));
        anchorView.requestLayout();
    }
}

/*
 * Places a BasePopup next to an anchor view once layout has run. It fires once, then detaches
 * itself. It reads the anchor's screen position and measured size, stores the anchor type, offset
 * and bounds on the popup, and measures the popup's content when a side is wrap-content. It then
 * picks a drop-down offset for each Depend case and mirrors the x offset for right-to-left
 * layouts.
 */
package gift;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.dalrarel.live.gift.ui.dialog.Depend;

public final class AnchorLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View anchorView;

    public final Depend depend;

    public final BasePopup popup;

    public final int offsetX;

    public final int offsetY;

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        View view = this.anchorView;
        // Removed first so later layout passes do not place the popup again.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int measuredWidth = view.getMeasuredWidth();
        int measuredHeight = view.getMeasuredHeight();
        BasePopup basePopup = this.popup;
        basePopup.anchor = this.depend;
        basePopup.offset = new Point(this.offsetX, this.offsetY);
        // The bounds span from the anchor's top-left on screen to that corner plus its measured
        // size, e.g. at (20,300) with size 100x40 they are (20,300)-(120,340).
        basePopup.anchorBounds = new Rect(location[0], location[1], location[0] + measuredWidth, location[1] + measuredHeight);
        int width = basePopup.popupWidth;
        int height = basePopup.popupHeight;
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT; the real size is only known after measuring
        // the content.
        if (width == -2 || height == -2) {
            // Mode 0 is MeasureSpec.UNSPECIFIED, so the content reports its natural size without
            // limits.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
            basePopup.getContentView().measure(widthSpec, heightSpec);
            if (width == -2) {
                width = basePopup.getContentView().getMeasuredWidth();
            }
            if (height == -2) {
                height = basePopup.getContentView().getMeasuredHeight();
            }
        }
        // 0 is View.LAYOUT_DIRECTION_LTR; any other direction takes the mirrored x branches.
        boolean leftToRight = view.getLayoutDirection() == 0;
        Depend depend = basePopup.anchor;
        // An unset anchor falls back to a plain drop-down
        if (depend == null) {
            basePopup.showAsDropDown(view, 0, 0);
            return;
        }
        // Offsets are relative to the anchor's bottom-left, where showAsDropDown puts the popup by
        // default. A y of -anchorHeight - height moves it fully above the anchor. Example, TL in
        // LTR with anchor 100x40, popup 60x30 and zero offset: x = -60 and y = -70, so the popup's
        // bottom-right corner meets the anchor's top-left.
        switch (depend) {
            case T_BASIC_L:
                // Gravity 51 is Gravity.TOP|Gravity.LEFT. In RTL, x = anchorWidth - width -
                // offset.x lines the popup up with the anchor's right edge instead of its left.
                basePopup.showAsDropDown(view, leftToRight ? basePopup.offset.x : (basePopup.anchorBounds.width() - width) - basePopup.offset.x, (-basePopup.anchorBounds.height()) - height + basePopup.offset.y, 51);
                break;
            case B_BASIC_R:
                // Sits directly below the anchor with the right edges lined up; in RTL it lines up
                // with the left edge.
                basePopup.showAsDropDown(view, leftToRight ? (basePopup.anchorBounds.width() - width) + basePopup.offset.x : -basePopup.offset.x, basePopup.offset.y, 51);
                break;
            case TL:
                basePopup.showAsDropDown(view, leftToRight ? (-width) + basePopup.offset.x : basePopup.anchorBounds.width() - basePopup.offset.x, (-basePopup.anchorBounds.height()) - height + basePopup.offset.y, 51);
                break;
            case TR:
                basePopup.showAsDropDown(view, leftToRight ? basePopup.anchorBounds.width() + basePopup.offset.x : (-width) - basePopup.offset.x, (-basePopup.anchorBounds.height()) - height + basePopup.offset.y, 51);
                break;
            case BL:
                basePopup.showAsDropDown(view, leftToRight ? (-width) + basePopup.offset.x : basePopup.anchorBounds.width() - basePopup.offset.x, basePopup.offset.y, 51);
                break;
            case BR:
                basePopup.showAsDropDown(view, leftToRight ? basePopup.anchorBounds.width() + basePopup.offset.x : (-width) - basePopup.offset.x, basePopup.offset.y, 51);
                break;
            case BC:
                basePopup.showAsDropDown(view, leftToRight ? basePopup.offset.x : -basePopup.offset.x, basePopup.offset.y, 1);
                break;
            case BASE_BR:
                // Like B_BASIC_R, but y adds one more anchor height, so the popup sits that much
                // lower.
                basePopup.showAsDropDown(view, leftToRight ? (basePopup.anchorBounds.width() - width) + basePopup.offset.x : -basePopup.offset.x, basePopup.anchorBounds.height() + basePopup.offset.y, 51);
                break;
            default:
                basePopup.showAsDropDown(view, 0, 0);
                break;
        }
    }

    public AnchorLayoutListener(View anchorView, BasePopup basePopup, Depend depend, int offsetX, int offsetY) {
        this.anchorView = anchorView;
        this.popup = basePopup;
        this.depend = depend;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }
}

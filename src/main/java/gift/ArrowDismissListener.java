/*
 * When the popup is dismissed, hands the stored arrow view to GiftPanelFragment.animateTranslation
 * with the values -180 and -360.
 */
package gift;

import android.view.View;
import android.widget.PopupWindow;

public final class ArrowDismissListener implements PopupWindow.OnDismissListener {
    public final View arrow;

    public final GiftPanelFragment owner;

    public ArrowDismissListener(GiftPanelFragment giftPanelFragment, View view) {
        this.owner = giftPanelFragment;
        this.arrow = view;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        int i = GiftPanelFragment.DEFAULT_CODE;
        // getClass throws NullPointerException if owner is null, so a null owner fails here.
        this.owner.getClass();
        GiftPanelFragment.animateTranslation(this.arrow, -180.0f, -360.0f);
    }
}

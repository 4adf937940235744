/*
 * On popup dismissal, unchecks the owner's checkbox. setChecked notifies the checkbox's change
 * listener when the state actually changes.
 */
package gift;

import android.widget.PopupWindow;

public final class UncheckOnDismissListener implements PopupWindow.OnDismissListener {
    public final GiftPanelFragment owner;

    public UncheckOnDismissListener(GiftPanelFragment giftPanelFragment) {
        this.owner = giftPanelFragment;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        int i = GiftPanelFragment.DEFAULT_CODE;
        owner.getBinding().checkbox.setChecked(false);
    }
}

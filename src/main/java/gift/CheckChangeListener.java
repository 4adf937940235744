/*
 * Turns a change to the check state into a click on the owner's count button. The change counts
 * only while the button is pressed, so changes made in code without a touch are ignored.
 */
package gift;

import android.widget.CompoundButton;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final GiftPanelFragment owner;

    public CheckChangeListener(GiftPanelFragment giftPanelFragment) {
        this.owner = giftPanelFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        int i = GiftPanelFragment.DEFAULT_CODE;
        if (compoundButton.isPressed()) {
            owner.getBinding().countButton.performClick();
        }
    }
}

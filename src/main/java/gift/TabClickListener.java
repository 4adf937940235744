/*
 * Click listener that only reads a constant, so a click on it has no effect.
 */
package gift;

import android.view.View;

public final class TabClickListener implements View.OnClickListener {

    public TabClickListener() {
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = GiftPanelFragment.DEFAULT_CODE;
    }
}

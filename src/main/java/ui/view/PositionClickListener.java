/*
 * Click listener that hands every click to the callback with the position fixed at construction,
 * ignoring which View was clicked; callback must be non-null.
 */
package ui.view;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    public interface OnPositionSelectedCallback {
        void onPositionSelected(int position);
    }

    public final OnPositionSelectedCallback callback;
    public final int position;

    public PositionClickListener(OnPositionSelectedCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.callback.onPositionSelected(this.position);
    }
}

/*
 * Handles a tap on one grid image by passing the view and the position captured when the cell was
 * bound to the adapter's onItemClick.
 */
package app.avatar;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    public final ImageGridAdapter listener;

    public final int position;

    public PositionClickListener(ImageGridAdapter listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        listener.onItemClick.invoke(view, Integer.valueOf(this.position));
    }
}

/*
 * Consumes every touch by returning true, so the view's own touch handling never receives those
 * events.
 */
package app.live.room3;

import android.view.MotionEvent;
import android.view.View;

public final class NoOpTouchListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}

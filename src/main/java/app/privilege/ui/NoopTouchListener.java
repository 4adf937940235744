/*
 * Returning true marks events as handled, so an enabled view's own onTouchEvent is skipped.
 */
package app.privilege.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * Consumes every touch event.
 */
public final class NoopTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}

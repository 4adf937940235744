/*
 * Drops clicks that arrive within 500 ms of the last accepted click, then hands the clicked view
 * to the action stored by ActionClickListener.
 */
package app.click;

import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {
    private static final long DELTA_MS = 500L;
    public long lastTime;

    @Override
    public final void onClick(View view) {
        long now = System.currentTimeMillis();
        // The comparison is strict, so a click exactly 500 ms later is dropped; lastTime starts at
        // 0, so the first click always passes.
        if (now - lastTime > DELTA_MS) {
            lastTime = now;
            ((ActionClickListener) this).action.invoke(view);
        }
    }
}

/*
 * FloatingActionButton.a_2 callback that, when a is invoked with a button, shifts the button to
 * the horizontal offset the bar's A returns for the stored alignment mode. It then passes k a new
 * callback whose b does nothing, together with true.
 */
package app.bottomappbar;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class BottomAppBarFabCallback extends FloatingActionButton.a_2 {
    public final int alignmentMode;
    public final BottomAppBar topAppBar;

    public BottomAppBarFabCallback(BottomAppBar topAppBar, int alignmentMode) {
        this.topAppBar = topAppBar;
        this.alignmentMode = alignmentMode;
    }

    @Override
    public final void a(FloatingActionButton floatingActionButton) {
        // translationX is set before k is called, so the button already sits at the new offset
        // when k runs.
        floatingActionButton.setTranslationX(this.topAppBar.A(this.alignmentMode));
        floatingActionButton.k(new FloatingActionButton.a_2() {
            @Override
            public final void b() {
                // Nothing to do once the button is shown again.
            }
        }, true);
    }
}

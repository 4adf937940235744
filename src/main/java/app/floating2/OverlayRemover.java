/*
 * Tears down one overlay recorded in the shared overlayViews map. It detaches the lifecycle
 * observer from a ComponentActivity host, cancels any running animation, removes the view from its
 * window manager and forgets the entry. A layout with no entry is ignored, so repeat calls do
 * nothing.
 */
package app.floating2;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;


import app.floating3.DraggableFrameLayout;
import androidx.activity.ComponentActivity;
import app.overlay.WindowDragState;

import java.util.HashMap;

public final class OverlayRemover {
    public static final HashMap<View, WindowDragState> overlayViews = new HashMap<>();

    public static void removeOverlay(DraggableFrameLayout layout) {
        WindowDragState dragState = overlayViews.get(layout);

        if (dragState != null) {
            Context it = layout.getContext();

            // The observer is detached only when the layout's context is a ComponentActivity;
            // other contexts skip this step.
            ComponentActivity hostActivity = it instanceof ComponentActivity
                    ? ((ComponentActivity) it)
                    : null;

            if (hostActivity != null) {
                androidx.lifecycle.Lifecycle punishActions = hostActivity.getLifecycle();

                if (punishActions != null) {
                    punishActions.removeObserver(dragState.observer);
                }
            }

            ValueAnimator animation = dragState.animation;

            if (animation != null) {
                animation.cancel();
            }

            dragState.animation = null;

            try {
                // Window manager failures are printed and not rethrown, so the map entry below is
                // still removed when the view was not attached.
                dragState.manager.removeViewImmediate(layout);
            } catch (Exception e) {
                e.printStackTrace();
            }

            overlayViews.remove(layout);
        }
    }
}

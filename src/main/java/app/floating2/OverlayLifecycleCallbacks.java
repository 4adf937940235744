/*
 * Keeps the overlays of every registered floating view manager in step with activity lifecycles,
 * through one application-wide instance. When an activity is created, each manager in the shared
 * callbacks list whose isShownIn accepts it gets a view, which is stored in its viewsByActivity
 * map under that activity. On resume, a showing manager's stored view is attached again on a
 * main-scope coroutine. On pause the view is removed through OverlayRemover. On destroy it is
 * removed and also dropped from the map.
 */
package app.floating2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.HashMap;

import app.floating3.DraggableFrameLayout;
import app.floating3.FloatingViewManager;
import app.overlay.WindowDragState;


public final class OverlayLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public static final OverlayLifecycleCallbacks instance = new OverlayLifecycleCallbacks();

    /**
     * Every callback walks this list in order, so a manager gets views only for activities created
     * after it is added here.
     */
    public static final ArrayList<FloatingViewManager<?>> callbacks = new ArrayList<>();

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        for (FloatingViewManager<?> it : callbacks) {
            if (it.isShownIn(activity)) {
                // A repeated create for an activity that already has a view keeps the existing
                // layout instead of building another.
                if (!it.viewsByActivity.containsKey(activity)) {
                    ((FloatingViewManager) it).viewsByActivity.put(activity, it.getOrCreateView(activity));
                }
            }
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {

    }

    @Override
    public final void onActivityResumed(Activity activity) {
        for (FloatingViewManager<?> it : callbacks) {
            if (it.isShowing()) {
                DraggableFrameLayout layout = it.viewsByActivity.get(activity);

                if (layout != null) {
                    HashMap<View, WindowDragState> overlayViews = OverlayRemover.overlayViews;
                    // Params and the position listener are computed from the manager's current
                    // margins before launch, and the coroutine captures those values.
                    WindowManager.LayoutParams params = it.createLayoutParams(it.marginX, it.marginY);
                    Function2 content = it.getPositionListener();
                    // Re-attach the overlay to the resumed activity's window
                    kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.MainScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, c) -> {
                        new OverlayViewAttacher(layout, params, content, true).attach();
                        return kotlin.Unit.INSTANCE;
                    });
                }
            }
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        for (FloatingViewManager<?> it : callbacks) {
            // Pause removes without checking isShowing and keeps the map entry, so the same layout
            // can be attached again on the next resume.
            DraggableFrameLayout layout = it.viewsByActivity.get(activity);

            if (layout != null) {
                OverlayRemover.removeOverlay(layout);
            }
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {

    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        for (FloatingViewManager<?> it : callbacks) {
            DraggableFrameLayout layout = it.viewsByActivity.get(activity);

            if (layout != null) {
                OverlayRemover.removeOverlay(layout);

                // Dropping the entry after removal means a later create for a new activity builds
                // a fresh view.
                it.viewsByActivity.remove(activity);
            }
        }
    }
}

package app.floating3;

import android.app.Activity;
import android.view.WindowManager;

import kotlin.jvm.functions.Function2;

import java.util.HashMap;

/**
 * Holds one view per Activity in viewsByActivity; the map keeps each Activity referenced until its
 * entry is removed.
 */
public abstract class FloatingViewManager<T extends DraggableFrameLayout> {
    public final HashMap<Activity, T> viewsByActivity = new HashMap<>();
    public int marginX;
    public int marginY;


    public abstract void destroy();

    public abstract boolean isShowing();

    public abstract Function2 getPositionListener();

    public abstract T getOrCreateView(Activity activity);

    /**
     * Create layout params with default floating overlay settings.
     */
    public WindowManager.LayoutParams createLayoutParams(int x, int y) {
        // wrap_content size, application panel type, not focusable / not touch modal / layout in screen, RGBA_8888
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                -2,
                -2,
                1000,
                296,
                1
        );
        // START | TOP
        params.gravity = 8388659;
        // x and y are offsets from the start and top edges, because gravity is START | TOP.
        params.x = x;
        params.y = y;
        return params;
    }

    public abstract boolean isShownIn(Activity activity);
}

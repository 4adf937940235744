/*
 * Builds a WindowInsetsAnimation from a type mask, an interpolator and a duration in milliseconds;
 * the class exists only from API 30, so callers must check the version first.
 */
package app.device;

import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

public final class WindowInsetsFactory {
    public static WindowInsetsAnimation createInsetsAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }
}

/*
 * Holds the same tween settings as TabAnimationSpecs: 250 ms, no delay, fast-out-slow-in easing,
 * built once at class load.
 */
package app.tabs2;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.TweenSpec;

public final class TabIndicatorSpecs {
    public static final TweenSpec<Float> tabIndicatorSpec;

    static {
        tabIndicatorSpec = AnimationSpecKt.tween(250, 0, EasingKt.getFastOutSlowInEasing());
    }
}

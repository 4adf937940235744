/*
 * Shared 250 ms tween with no delay and fast-out-slow-in easing, built once when the class loads.
 */
package app.tabs2;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.TweenSpec;

public final class TabAnimationSpecs {
    public static final TweenSpec<Float> tabAnimationSpec;

    static {
        tabAnimationSpec = AnimationSpecKt.tween(250, 0, EasingKt.getFastOutSlowInEasing());
    }
}

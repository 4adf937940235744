/*
 * Suspends while a float Animatable tweens down to zero, then runs a completion callback.
 */
package app.room.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween

/**
 * Coroutine: animates [animatable] to 0 over [duration] seconds,
 * then calls [finished].
 */
suspend fun animateToZero(
    animatable: Animatable<Float, AnimationVector1D>,
    duration: Int,
    finished: () -> Unit,
) {
    // The tween takes milliseconds, so duration is multiplied by 1000: 3 gives 3000 ms, fast at
    // first and slowing near zero.
    animatable.animateTo(
        targetValue = 0f,
        animationSpec = tween(
            durationMillis = duration * 1000,
            easing = LinearOutSlowInEasing,
        )
    )
    // Reached only if animateTo returns normally; an interrupted or cancelled animation throws
    // CancellationException and skips finished.
    finished()
}

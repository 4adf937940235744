/*
 * Pulses a scale value between 1 and 1.06 for as long as the coroutine scope is active, writing
 * every animated frame into the given float state.
 */
package app.privilege.ui

import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.scaleAnimationLoop(scaleState: MutableFloatState) {
    // Each cycle takes 500ms up and 500ms down. isActive is checked only between cycles, and
    // cancellation during animate ends the loop mid-cycle.
    while (isActive) {
        // Scale up
        animate(
            initialValue = 1f,
            targetValue = 1.06f,
            animationSpec = tween(
                durationMillis = 500,
                delayMillis = 0
            )
        ) { value, _ ->
            scaleState.floatValue = value
        }

        // Scale down
        animate(
            initialValue = 1.06f,
            targetValue = 1f,
            animationSpec = tween(
                durationMillis = 500,
                delayMillis = 0
            )
        ) { value, _ ->
            scaleState.floatValue = value
        }
    }
}

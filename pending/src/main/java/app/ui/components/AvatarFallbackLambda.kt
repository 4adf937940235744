/*
 * Wraps RetryView as a (Composer, Int) function: each call renders it with the stored flags and
 * callback, setting the lowest stored changed bit and ignoring the incoming value.
 */
package app.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class AvatarFallbackLambda(
    private val changedFlags: Int,
    private val stateFlags: Int,
    private val onRetry: () -> Unit
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        RetryView(updateChangedFlags(changedFlags or 1), stateFlags, composer, onRetry)
    }
}

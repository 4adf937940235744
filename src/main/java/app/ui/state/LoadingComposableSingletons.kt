package app.ui.state

import androidx.compose.runtime.Composable

internal object LoadingComposableSingletons {
    /**
     * Default for errorMessage, so that it shows only the image and the spacer.
     */
    val emptyLoadingLambda: @Composable () -> Unit = {
        // Intentionally empty default content
    }
}

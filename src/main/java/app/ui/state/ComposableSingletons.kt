/*
 * Holds four fixed composable lambdas that the view factories hand to
 * UnpackEvent.createComposeView, so each factory reuses one shared instance rather than building a
 * new lambda.
 */
package app.ui.state

import androidx.compose.runtime.Composable
import app.ui.components.ErrorPanel
import app.ui.components.MessageText

internal object ComposableSingletons {
    val loadingAnimationLambda: @Composable () -> Unit = {
        loadingAnimation(size = 30f)
    }
    val errorStateLambda: @Composable () -> Unit = {
        ErrorPanel()
    }
    /**
     * Calls errorState with its default message, without the padded wrapper.
     */
    val paddedErrorStateLambda: @Composable () -> Unit = {
        errorState()
    }
    val errorMessageLambda: @Composable () -> Unit = {
        MessageText()
    }
}

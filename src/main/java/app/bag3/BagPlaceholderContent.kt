package app.bag3

import androidx.compose.runtime.Composable
import app.ui.state.errorMessage

object BagPlaceholderContent {

    // Draws the same error message as BagContent under its own composable lambda.
    val BAG_PLACEHOLDER_CONTENT: @Composable () -> Unit = { errorMessage() }
}

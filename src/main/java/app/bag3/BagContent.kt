/*
 * Holds one shared composable lambda that draws the error message.
 */
package app.bag3

import androidx.compose.runtime.Composable
import app.ui.state.errorMessage

object BagContent {

    val BAG_CONTENT: @Composable () -> Unit = { errorMessage() }
}

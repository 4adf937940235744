/*
 * Holds a composable that shows the error state with the R.string.ess message.
 */
package app.relation

import androidx.compose.runtime.Composable
import com.live.darling.R
import app.ui.state.errorState

object EmptyStateComposables {
    val content: @Composable () -> Unit = {
        errorState(R.string.ess)
    }
}

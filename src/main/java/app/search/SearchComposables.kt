/*
 * Compose bodies for the search list: empty results show errorMessage, and load errors show
 * errorState.
 */
package app.search

import androidx.compose.runtime.Composable
import com.live.darling.R
import app.ui.state.errorMessage
import app.ui.state.errorState

val emptyContent: @Composable () -> Unit = {
    errorMessage()
}

val errorContent: @Composable () -> Unit = {
    errorState(R.string.v44)
}

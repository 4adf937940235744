/*
 * Defines four parameterless composables, each rendering one component with fixed arguments, such
 * as a loading animation of size 30.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import app.ui.state.ErrorState
import app.ui.state.LoadingAnimation

@Composable
fun firstContent() {
    ErrorState()
}

@Composable
fun secondContent() {
    LoadingAnimation(size = 30)
}

@Composable
fun thirdContent() {
    ErrorPanel()
}

@Composable
fun fourthContent() {
    ErrorPanelContentTwo()
}

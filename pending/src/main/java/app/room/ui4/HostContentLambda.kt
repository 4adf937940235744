/*
 * Turns a ContentHost into a composable lambda that calls its Content() each time it composes.
 */
package app.room.ui4

import androidx.compose.runtime.Composable

fun HostContentLambda(viewModelOwner: ContentHost): @Composable () -> Unit = {
    viewModelOwner.Content()
}

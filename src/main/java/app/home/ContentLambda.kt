package app.home

import androidx.compose.runtime.Composable

// Empty slot content.
internal val ContentLambda: @Composable () -> Unit = {}

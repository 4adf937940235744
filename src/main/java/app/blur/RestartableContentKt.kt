/*
 * Runs the given composable content in place and adds nothing around it.
 */
package app.blur

import androidx.compose.runtime.Composable

@Composable fun RestartableContent(content: @Composable () -> Unit) = content()

/*
 * Wraps a composable block in CompositionLocal values through the composer's provider calls, and
 * creates locals that are compared structurally.
 */
package app.compose.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.structuralEqualityPolicy

@Composable
@OptIn(InternalComposeApi::class)
fun ComposeContent(
  value: ProvidedValue<*>,
  content: @Composable () -> Unit
) {
  // The end call must follow content so that the value covers only that block.
  currentComposer.startProvider(value)
  content()
  currentComposer.endProvider()
}

@Composable
@OptIn(InternalComposeApi::class)
fun ComposeContentArray(
  vararg value: ProvidedValue<*>,
  content: @Composable () -> Unit
) {
  currentComposer.startProviders(value)
  content()
  currentComposer.endProviders()
}

fun <T : Any> createProvider(defaultValueFactory: () -> T): ProvidableCompositionLocal<T> {
  // Readers recompose only when a newly provided value is not equal to the old one.
  return compositionLocalOf(structuralEqualityPolicy(), defaultValueFactory)
}

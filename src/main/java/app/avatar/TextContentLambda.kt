/*
 * Composable holder that renders its stored text through ChargeTextItem.
 */
package app.avatar

import androidx.compose.runtime.Composable

internal class TextContentLambda(
    private val text: String,
    private val changed: Int
) {
    @Composable
    fun Content() {
        ChargeTextItem(text)
    }
}

/*
 * Composable holder that renders the entry at a given index through TopBarConsumer.renderTopBar,
 * passing both index and text.
 */
package app.avatar

import androidx.compose.runtime.Composable

internal class LazyListItemContent(
    private val list: List<String>
) {
    @Composable
    fun Content(index: Int) {
        val item = list[index]
        TopBarConsumer.renderTopBar(index, item)
    }
}

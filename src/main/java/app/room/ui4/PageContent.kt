/*
 * Composable root for TipFragment's ComposeView that renders owner.TipContent inside a
 * MaterialTheme.
 */
package app.room.ui4

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

class PageContent(
    private val owner: TipFragment,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        MaterialTheme(content = { owner.TipContent() })
    }
}

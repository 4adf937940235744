/*
 * Fills a lazy list item slot with an empty square Spacer, padding dp per side, the same size for
 * every index.
 */
package app.blur

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class PaddedSpacer(private val padding: Float) {
    @Composable
    operator fun invoke(scope: androidx.compose.foundation.lazy.LazyItemScope, index: Int) {
        Spacer(Modifier.size(padding.dp))
    }
}

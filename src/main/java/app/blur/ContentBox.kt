/*
 * Centers the item content in a square Box whose side is padding dp, passing the item index to the
 * content lambda.
 */
package app.blur

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class ContentBox(
    private val padding: Float,
    private val content: @Composable BoxScope.(Int) -> Unit
) {
    @Composable
    operator fun invoke(scope: androidx.compose.foundation.lazy.LazyItemScope, index: Int) {
        Box(Modifier.size(padding.dp), contentAlignment = Alignment.Center) {
            content(index)
        }
    }
}

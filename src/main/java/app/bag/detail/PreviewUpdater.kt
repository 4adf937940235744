/*
 * Invoking this composable wrapper renders the fragment's ComposeTitle.
 */
package app.bag.detail

import androidx.compose.runtime.Composable

class PreviewUpdater(private val f: BagPropDetailFragment) {
    @Composable
    operator fun invoke() {
        f.ComposeTitle()
    }
}

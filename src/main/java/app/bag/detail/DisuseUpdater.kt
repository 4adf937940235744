/*
 * Composable wrapper that renders the fragment's ComposeSubtitle when invoked.
 */
package app.bag.detail

import androidx.compose.runtime.Composable

class DisuseUpdater(private val f: BagPropDetailFragment) {
    @Composable
    operator fun invoke() {
        f.ComposeSubtitle()
    }
}

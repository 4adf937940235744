/*
 * Invoking this composable wrapper renders the fragment's ComposeContainer content.
 */
package app.bag.detail

import androidx.compose.runtime.Composable

class ContentUpdater(private val f: BagPropDetailFragment) {
    @Composable
    operator fun invoke() {
        f.ComposeContainer()
    }
}

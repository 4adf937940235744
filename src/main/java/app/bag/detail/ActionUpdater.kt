/*
 * Composable wrapper whose invocation emits the fragment's ComposeUsageButton content.
 */
package app.bag.detail

import androidx.compose.runtime.Composable

class ActionUpdater(private val f: BagPropDetailFragment) {
    @Composable
    operator fun invoke() {
        f.ComposeUsageButton()
    }
}

/*
 * Calling this composable object draws the fragment's ComposeResourcePreview.
 */
package app.bag.detail

import androidx.compose.runtime.Composable

class BottomUpdaterC(private val f: BagPropDetailFragment) {
    @Composable
    operator fun invoke() {
        f.ComposeResourcePreview()
    }
}

/*
 * Renders the fragment's ComposeSubtitle when invoked; it serves as PropsContentLambda's body
 * slot.
 */
package app.bag.detail

import androidx.compose.runtime.Composable

class BodySlotContent(private val f: BagPropDetailFragment) {
    @Composable
    operator fun invoke() {
        f.ComposeSubtitle()
    }
}

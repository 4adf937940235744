/*
 * Renders the fragment's ComposeTitle when invoked; it serves as PropsContentLambda's title slot.
 */
package app.bag.detail

import androidx.compose.runtime.Composable

class TitleSlotContent(private val f: BagPropDetailFragment) {
    @Composable
    operator fun invoke() {
        f.ComposeTitle()
    }
}

/*
 * Compose content lambda that draws the owner fragment's props content, or skips the group when
 * the composer allows skipping.
 */
package app.bag.detail

import androidx.compose.runtime.Composer

class PreviewContentLambda(
    val owner: BagPropsFragment,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, some: Int) {
        if (((some and 0xB) != 2) || !composer.skipping) {
            owner.showPropsContent(composer, 8)
        } else {
            composer.skipToGroupEnd()
        }
    }
}

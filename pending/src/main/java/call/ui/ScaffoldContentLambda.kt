/*
 * Compose content function that renders the call screen body, a ScreenBodyLambda over
 * scaffoldContent, inside a DesignWidthContainer.
 */
package call.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import app.blur.DesignWidthContainer

class ScaffoldContentLambda(
    private val scaffoldContent: CallScreen,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips recomposition when the changed flags report no change and the composer allows
        // skipping.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            DesignWidthContainer(
                375,
                composableLambda(composer, 553611257, true, ScreenBodyLambda(scaffoldContent)),
                composer,
                54,
                0,
            )
        }
    }
}

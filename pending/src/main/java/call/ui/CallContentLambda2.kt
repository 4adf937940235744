/*
 * Composable body that shows ScaffoldContentLambda for the screen inside MaterialTheme, or skips
 * to the group end when the changed flags and the composer both allow skipping.
 */
package call.ui

import androidx.compose.material3.MaterialTheme
import composeutil.ComposableCache

public class CallContentLambda2(public val screen: CallScreen) : Function2<androidx.compose.runtime.Composer, Int, Unit> {
    public override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        if ((changed and 11) != 2 || !composer.skipping) {
            MaterialTheme(null, null, null, ComposableCache.composableLambda(composer, -599805642, ScaffoldContentLambda(this.screen)), composer, 3072, 7)
        } else {
            composer.skipToGroupEnd()
        }

    }
}

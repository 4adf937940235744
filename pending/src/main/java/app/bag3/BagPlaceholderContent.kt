package app.bag3

import androidx.compose.runtime.Composer
import app.ui.state.errorMessage

object BagPlaceholderContent {

    val BAG_PLACEHOLDER_CONTENT = androidx.compose.runtime.internal.composableLambdaInstance(1614846463, false, BagPlaceholderContentLambda)

    private object BagPlaceholderContentLambda : (Composer, Int) -> Unit {
        override fun invoke(
            composer: Composer,
            changed: Int
        ) {
            // Uses the same skip rule as BagContent, so both draw the same error message under
            // their own composable lambda.
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                errorMessage(null, composer, 0, 1)
            }
        }
    }
}

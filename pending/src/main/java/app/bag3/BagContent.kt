package app.bag3

import androidx.compose.runtime.Composer
import app.ui.state.errorMessage

object BagContent {

    val BAG_CONTENT = androidx.compose.runtime.internal.composableLambdaInstance(575977932, false, BagEmptyContentLambda)

    private object BagEmptyContentLambda : (Composer, Int) -> Unit {
        override fun invoke(
            composer: Composer,
            changed: Int
        ) {
            // Only skips when the change bits masked by 0xb equal 2 and the composer allows
            // skipping; otherwise it draws the error message.
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                errorMessage(null, composer, 0, 1)
            }
        }
    }
}

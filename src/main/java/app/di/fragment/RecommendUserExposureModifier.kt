/*
 * Adds exposure tracking to a modifier. Each global layout writes the card's window bounds into
 * remembered state, and an effect keyed on that state runs RecommendExposureReporter, which sends
 * the event once.
 */
package app.di.fragment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.onGloballyPositioned
import com.live.darling.data.model.recommend.RecommendUser
class RecommendUserExposureModifier(
    private val user: RecommendUser,
) {
    @Composable
    fun apply(base: Modifier): Modifier {
        val bounds = remember { androidx.compose.runtime.mutableStateOf(Rect.Zero) }

        // The effect restarts whenever the bounds change, and the reporter's own hasReport check
        // stops a second send.
        LaunchedEffect(user, user.hasReport, bounds.value) {
            RecommendExposureReporter(user, bounds)()
        }

        return base.onGloballyPositioned(
            remember(bounds) { RecommendPositionUpdater(bounds) }
        )
    }
}

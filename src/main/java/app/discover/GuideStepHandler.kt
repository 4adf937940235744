/*
 * Restyles the swipe screen for each guide step by setting the opacity of the like and dislike
 * buttons and the swipe callback's animationDuration; the two directional steps also send a
 * guide-show report.
 */
package app.discover

import androidx.compose.material3.o0_2
import com.dalrarel.live.app.ui.discover.viewmodels.GuideStep

class GuideStepHandler(private val fragment: SwipeCardFragment) : (GuideStep) -> Unit {
    override fun invoke(step: GuideStep) {
        // Any step other than NONE, RIGHT or LEFT leaves everything as it was, and with a null
        // swipeCallback only the two alphas change.
        when (step) {
            GuideStep.NONE -> {
                fragment.binding.likeButton.alpha = 1.0f
                fragment.binding.dislikeButton.alpha = 1.0f
                fragment.swipeCallback?.animationDuration = 15
            }
            GuideStep.RIGHT -> {
                fragment.binding.likeButton.alpha = 0f
                fragment.binding.dislikeButton.alpha = 0.2f
                fragment.swipeCallback?.animationDuration = 8
                o0_2.reportSwipeGuideShow("page2")
            }
            GuideStep.LEFT -> {
                fragment.binding.likeButton.alpha = 0.2f
                fragment.binding.dislikeButton.alpha = 0f
                fragment.swipeCallback?.animationDuration = 4
                o0_2.reportSwipeGuideShow("page3")
            }
            else -> {}
        }
    }
}

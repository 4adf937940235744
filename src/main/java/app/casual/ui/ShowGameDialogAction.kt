/*
 * Opens the banner's route as a link and then reports a banner click with source "fun". The
 * current activity must be a non-null FragmentActivity, or the cast throws before anything is
 * reported.
 */
package app.casual.ui

import androidx.compose.material.v1_2
import androidx.compose.material3.o0_2
import androidx.fragment.app.FragmentActivity
import app.lifecycle.ActivityTracker
import lorvotra.GameHallBanner

class ShowGameDialogAction(
    val game: GameHallBanner
) : Function0<Unit> {
    override fun invoke() {
        v1_2.openLink(game.banner.route, ActivityTracker.currentActivity as FragmentActivity)
        o0_2.reportBannerClick(game.banner.route, "fun", null)
    }
}

/*
 * Reports a banner show for the banner's route, with source "fun" and no extra data.
 */
package app.casual.ui

import androidx.compose.material3.o0_2
import lorvotra.GameHallBanner

class DismissAction(
    val game: GameHallBanner
) : Function0<Unit> {
    override fun invoke() {
        o0_2.reportBannerShow(game.banner.route, "fun", null)
    }
}

/*
 * Recomposition callback that calls RenderBadgeImage again with the captured game and enabled
 * flag. It ignores the incoming changed value and passes the stored flags with bit 1 set, through
 * RecomposeFlags.update.
 */
package app.casual.ui

import lorvotra.GameHallBanner
import recompose.RecomposeFlags
import app.compose.util.Composer

class GameCardContentRecomposer(
    val game: GameHallBanner,
    val enabled: Boolean,
    val flags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        CasualGameComposables.RenderBadgeImage(game, enabled, composer, RecomposeFlags.update(flags or 1))
    }
}

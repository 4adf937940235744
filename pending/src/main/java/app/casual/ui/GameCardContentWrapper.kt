/*
 * Recomposition callback that calls RenderGameHeader again with the captured game info. It ignores
 * the incoming changed value and passes the captured flags with bit 1 set, after
 * RecomposeFlags.update.
 */
package app.casual.ui

import com.live.darling.data.model.game.CasualGameInfo
import recompose.RecomposeFlags
import app.compose.util.Composer

class GameCardContentWrapper(
    val info: CasualGameInfo,
    val flags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        CasualGameComposables.RenderGameHeader(
            info, composer,
            RecomposeFlags.update(flags or 1)
        )
    }
}

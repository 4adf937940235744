/*
 * Renders TipFragment.TipContent with the captured flags, bit 1 set, passed through
 * AppConfig.updateChangedFlags, ignoring the incoming changed value.
 */
package app.room.ui4

import androidx.compose.runtime.Composer
import app.cache.AppConfig

class PanelRenderLambda(val owner: TipFragment, val flags: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        TipFragment.TipContent(owner, composer, AppConfig.updateChangedFlags(flags or 1))
    }
}

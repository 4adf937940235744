/*
 * Renders MusicSourceFragment.renderHeader for the owner with the captured flags, bit 1 set,
 * passed through AppConfig.updateChangedFlags, ignoring changed.
 */
package app.room.ui4

import androidx.compose.runtime.Composer
import app.cache.AppConfig

class PanelRenderLambda2(val owner: MusicSourceFragment, val flags: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        MusicSourceFragment.renderHeader(owner, composer, AppConfig.updateChangedFlags(flags or 1))
    }
}

/*
 * Composer callback that ignores its Int argument, sets bit 0 of the captured flags, and re-runs
 * BagPropsFragment.showDisuseNotice.
 */
package app.bag.detail

import androidx.compose.runtime.Composer
import app.cache.AppConfig

internal class BagTitleLambda(private val screen: BagPropsFragment?, private val changed: Int) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        val changed = AppConfig.updateChangedFlags(changed or 1)
        BagPropsFragment.showDisuseNotice(screen, composer, changed)
    }
}

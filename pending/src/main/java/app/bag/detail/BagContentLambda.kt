/*
 * Composer callback that ignores its Int argument, sets bit 0 of the captured flags, and re-runs
 * BagPropsFragment.showPropsContent.
 */
package app.bag.detail

import androidx.compose.runtime.Composer
import app.cache.AppConfig

internal class BagContentLambda(private val screen: BagPropsFragment?, private val changed: Int) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        val changed = AppConfig.updateChangedFlags(changed or 1)
        BagPropsFragment.showPropsContent(screen, composer, changed)
    }
}

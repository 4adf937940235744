/*
 * Reruns EasterEggFragment.DebugSwitches for the stored viewModel. Its changed value is built by
 * setting bit 0 of changedFlags and passing the result through bw.b_2.W.
 */
package app.debug

import androidx.compose.runtime.Composer

class DebugScreenRecompose(
    private val viewModel: EasterEggFragment,
    private val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        parameter: Int
    ) {
        val changed = bw.b_2.W(changedFlags or 1)
        EasterEggFragment.DebugSwitches(viewModel, composer, changed)
    }
}

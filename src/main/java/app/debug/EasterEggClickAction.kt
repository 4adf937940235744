/*
 * Dispatches a Reset event to the screen's view model, then calls dismissAnimatedSuper on that
 * screen, in that order.
 */
package app.debug

import com.live.darling.design.viewmodel.EasterEggEvent
import com.live.darling.design.viewmodel.EasterEggViewModel

internal class EasterEggClickAction(private val screen: EasterEggFragment) : () -> Unit {
    override fun invoke() {
        val viewModel: EasterEggViewModel = screen.viewModel
        viewModel.dispatchEvent(EasterEggEvent.Reset)
        screen.dismissAnimatedSuper()
    }
}

package app.ui

import com.live.darling.design.viewmodel.EasterEggEvent
import com.live.darling.design.viewmodel.EasterEggViewModel
import com.live.darling.login.LoginActivity

/**
 * false dispatches Shake. true opens the dialog on the activity's fragment manager.
 */
class EasterEggVisibilityHandler(private val activity: LoginActivity) : Function1<Boolean, Unit> {
    override fun invoke(visible: Boolean) {
        activity.easterEggViewModelOwner.value.dispatchEvent(if (!visible) EasterEggEvent.Shake else EasterEggEvent.TryOpenEasterDialog(activity.supportFragmentManager))
    }
}

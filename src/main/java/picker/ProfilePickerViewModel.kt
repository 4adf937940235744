package picker

import app.base2.BaseViewModel
import app.base2.BaseViewState
import app.base2.ViewEvent

/** Carries a profile picker sheet's result (its states) to the screen that opened it. */
class ProfilePickerViewModel : BaseViewModel<ViewEvent, BaseViewState>() {
    override fun handleEvent(event: ViewEvent) {}
}

package app.room.ui4

import app.base2.BaseViewModel
import app.base2.BaseViewState
import app.base2.ViewEvent

/**
 * The room's text input panel, shared by the room screen and the input dialog: the dialog emits
 * the panel's states (the entered text, idle) and the room screen renders them.
 */
class TextInputViewModel : BaseViewModel<ViewEvent, BaseViewState>() {
    override fun handleEvent(event: ViewEvent) {}
}

package app.base2

import androidx.lifecycle.u_2

class ObserveStateJob(
    private val viewModel: BaseViewModel<ViewEvent, BaseViewState>,
    private val listener: (BaseViewState) -> Unit,
    private val owner: u_2,
    private val tag: String
) {

    fun run() {
        if (viewModel.stateListeners.any { it == listener }) return
        viewModel.stateListeners.add(listener)
        owner.getLifecycle().a(StateLifecycleObserver(viewModel, listener, owner))
    }
}

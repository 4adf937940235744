/*
 * Adds a state listener to a view model at most once, by equality, and then attaches a
 * StateLifecycleObserver for that listener to the owner's lifecycle.
 */
package app.base2

class ObserveStateJob(
    private val viewModel: BaseViewModel<ViewEvent, BaseViewState>,
    private val listener: (BaseViewState) -> Unit,
    private val owner: androidx.lifecycle.LifecycleOwner,
    private val tag: String?
) {

    fun run() {
        if (viewModel.stateListeners.any { it == listener }) return
        viewModel.stateListeners.add(listener)
        owner.lifecycle.addObserver(StateLifecycleObserver(viewModel, listener, owner))
    }
}

package app.base2

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

// Drops a screen's state listener from the view model when the screen is destroyed
class StateLifecycleObserver(
    private val viewModel: BaseViewModel<ViewEvent, BaseViewState>,
    private val listener: (BaseViewState) -> Unit,
    private val owner: LifecycleOwner
) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        viewModel.stateListeners.remove(listener)
        this.owner.lifecycle.removeObserver(this)
    }
}

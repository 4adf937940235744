/*
 * Collector that calls each listener in the view model's stateListeners with every emitted state,
 * in list order.
 */
package app.base2

import kotlinx.coroutines.flow.FlowCollector

class StateNotifier<I : ViewEvent, S : BaseViewState>(
    private val viewModel: BaseViewModel<I, S>
) : FlowCollector<S> {

    override suspend fun emit(value: S) {
        viewModel.stateListeners.forEach {
            it(value)
        }
    }
}

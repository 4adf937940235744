/*
 * Collector that passes each value of the view model's event flow to its handleEvent, in order.
 */
package app.base2

import kotlinx.coroutines.flow.FlowCollector

class EventForwarder<I : ViewEvent, S : BaseViewState>(
    private val viewModel: BaseViewModel<I, S>
) : FlowCollector<I> {

    override suspend fun emit(value: I) {
        viewModel.handleEvent(value)
    }
}

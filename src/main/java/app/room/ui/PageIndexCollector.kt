/*
 * Passes each page index the flow emits to onTabSelected, in emission order.
 */
package app.room.ui

import kotlinx.coroutines.flow.FlowCollector

class PageIndexCollector(
    private val onTabSelected: (Int) -> Unit,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        onTabSelected(value)
    }
}

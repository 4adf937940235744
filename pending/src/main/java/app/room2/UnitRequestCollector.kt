/*
 * Awaits one unit result from a flow. Null items are dropped, the remaining items go through
 * UnitFlowMapper, and UnitErrorCatcher turns any upstream failure into an emitted item.
 */
package app.room2

import kotlinx.coroutines.flow.first

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

class UnitRequestCollector(
    private val flow: Flow<*>
) : suspend (CoroutineScope) -> Any? {

    override suspend operator fun invoke(scope: CoroutineScope): Any? {
        // first() stops collecting after one item. If the flow ends with no item, it throws
        // NoSuchElementException, which the catch does not intercept.
        return (
            UnitFlowMapper(
                flow.filterNotNull()
            ).catch(UnitErrorCatcher())
        ).first()
    }
}

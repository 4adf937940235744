/*
 * Awaits one unit result from a flow. Null items are dropped, UnitActionFlowMapper checks each
 * reply, and ActionErrorCatcher turns upstream failures, including a reply of the wrong type, into
 * an error result.
 */
package app.room2

import kotlinx.coroutines.flow.first

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

class UnitActionCollector(
    private val flow: Flow<*>
) : suspend (CoroutineScope) -> Any? {

    override suspend operator fun invoke(scope: CoroutineScope): Any? {
        // first() ends collection after one item and throws NoSuchElementException on an empty
        // flow.
        return (
            UnitActionFlowMapper(
                flow.filterNotNull()
            ).catch(ActionErrorCatcher())
        ).first()
    }
}

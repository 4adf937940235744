/*
 * Awaits one unit result from a flow. Null items are dropped, UnitResponseFlowMapper checks each
 * reply, and ResponseErrorCatcher turns upstream failures, such as a reply of the wrong type, into
 * an error result.
 */
package app.room2

import kotlinx.coroutines.flow.first

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

class UnitResponseCollector(
    private val flow: Flow<*>
) : suspend (CoroutineScope) -> Any? {

    override suspend operator fun invoke(scope: CoroutineScope): Any? {
        // first() stops collecting after one item, and an empty flow makes it throw
        // NoSuchElementException.
        return (
            UnitResponseFlowMapper(
                flow.filterNotNull()
            ).catch(ResponseErrorCatcher())
        ).first()
    }
}

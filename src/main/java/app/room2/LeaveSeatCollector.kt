/*
 * Awaits one leave-seat result from a flow. Null items are dropped, LeaveSeatFlowMapper converts
 * the items, and LeaveSeatErrorCatcher turns any upstream failure, including a failed cast, into
 * an error result.
 */
package app.room2

import kotlinx.coroutines.flow.first

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

class LeaveSeatCollector(
    private val flow: Flow<*>
) : suspend (CoroutineScope) -> Any? {

    override suspend operator fun invoke(scope: CoroutineScope): Any? {
        // first() stops after one item, and an empty flow makes it throw NoSuchElementException.
        return (
            LeaveSeatFlowMapper(
                flow.filterNotNull()
            ).catch(LeaveSeatErrorCatcher())
        ).first()
    }
}

/*
 * Calls syncUser for every emission and suspends until the flow completes.
 */
package app.startup

import app.di.ServiceLocator
import kotlinx.coroutines.flow.Flow

suspend fun InitFlowCollector(flow: Flow<Unit>) {
    flow.collect { _ ->
        ServiceLocator.networkConfig.syncUser()
    }
}

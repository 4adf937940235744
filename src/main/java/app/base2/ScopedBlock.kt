/*
 * Wraps a suspending block and runs it with the given CoroutineScope as its receiver.
 */
package app.base2

import kotlinx.coroutines.CoroutineScope

class ScopedBlock(private val block: suspend CoroutineScope.() -> Unit) {
    suspend fun run(scope: CoroutineScope) {
        scope.block()
    }
}

/*
 * Launches BaseImManager's logout in the manager's own coroutine scope and returns without waiting
 * for it.
 */
package app.im2

import im.BaseImManager
import kotlinx.coroutines.launch

internal object ScopeLauncher : Function0<Unit> {
    override fun invoke() {
        val imManager = BaseImManager.instance
        imManager.scope.launch {
            imManager.logout()
        }
    }
}

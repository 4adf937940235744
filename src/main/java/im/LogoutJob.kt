/*
 * Suspends while the manager's logout runs, which subclasses may override.
 */
package im

class LogoutJob(private val manager: BaseImManager<*>) {
    suspend fun run() {
        manager.logout()
    }
}

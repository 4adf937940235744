/*
 * Logs a warning, then cancels the in-flight ListCategory request Job, whatever Throwable cause it
 * receives.
 */
package privilege

import app.lifecycle.RayNetLog
import kotlinx.coroutines.Job

class ListCategoryCancelHandler(private val handle: Job) : Function1<Throwable?, Unit>{
    override fun invoke(p1: Throwable?) {
        RayNetLog.warn("PrivilegeV2", "ListCategory was canceled")
        handle.cancel(null)
    }
}

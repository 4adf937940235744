/*
 * Reports a cancelled task's throwable to RayNetLog under the "TaskManager" tag.
 */
package app.sort

import app.lifecycle.RayNetLog

object TaskCancelLogger : (Throwable) -> Unit {
    override fun invoke(cause: Throwable) {
        RayNetLog.errorThrowable("TaskManager", "task cancel!", cause)
    }
}

/*
 * Cleans up after a cancelled persistent request by removing its pending callback by task id and
 * then cancelling its upload job.
 */
package app.continuation

import callback.PushGlobals
import kotlinx.coroutines.CompletionHandler
import kotlinx.coroutines.Job

internal class PersistentRequestCanceller(
    private val taskId: Long,
    private val job: Job
) : CompletionHandler {

    override fun invoke(error: Throwable?) {
        PushGlobals.pendingRequests.remove(taskId)
        job.cancel()
    }

}

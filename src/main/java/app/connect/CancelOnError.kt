package app.connect

import kotlinx.coroutines.Job

/** Cancels the reconnect delay's job when the wait for it is cancelled. */
class CancelOnError(private val job: Job) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        job.cancel()
    }
}

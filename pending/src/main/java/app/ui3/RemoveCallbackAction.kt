/*
 * When invoked, whether with a cause or with null, removes the runnable from the host's handler
 * queue.
 */
package app.ui3

import kotlin.jvm.internal.Lambda

class RemoveCallbackAction(val host: HostView, val callback: Runnable) : Lambda<Unit>(1), Function1<Throwable?, Unit> {

    override fun invoke(cause: Throwable?) {
        host.handler.removeCallbacks(callback)
    }
}

/*
 * Sends network requests as prioritized tasks. connect wraps its arguments in a Request2 and a
 * Task, puts the Task on a PriorityBlockingQueue, and suspends. It resumes when the Task's
 * callback delivers a Response2. The TaskSender worker drains that same queue, but it gets its
 * interceptors and starts its thread only when setPending is called. close restores PushHandler as
 * the push listener.
 */
package app.sort

import app.net.PublicParams
import app.net.Request2
import app.net.RequestControl
import app.net.Interceptor2
import app.net.Response2
import app.net.raynet.RaynetConnection
import app.push.PushHandler
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.ContentType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.raynet.connection.task.TaskState
import kotlinx.coroutines.suspendCancellableCoroutine
import net.rallalin.Task
import net.rallalin.TaskSender
import callback.PushGlobals
import callback.PushMessageCodec
import java.util.concurrent.PriorityBlockingQueue

class TaskManager : RaynetConnection {
    // Orders queued tasks by their priority
    private object TaskComparator : Function2<Task, Task, Int> {
        override fun invoke(p1: Task, p2: Task): Int {
            // PriorityBlockingQueue hands out the least element first, so the task whose priority
            // compares lowest is taken first.
            return p1.priority.compareTo(p2.priority)
        }
    }

    val queue = PriorityBlockingQueue<Task>(
        5,
        LambdaComparator(TaskComparator)
    )

    val worker: TaskSender = TaskSender(queue)

    // The last id handed out, shared by all instances, and the lock guarding it.
    private companion object {
        val idLock = Any()
        // These live in the companion object, so ids never repeat across TaskManager instances
        // within a process.
        var lastIdIssued = 0L
    }

    // Hands out strictly increasing ids based on the current time
    override val id: Long get() {
        // The lock on idLock makes read-compare-write of the last id atomic across threads.
        synchronized(idLock) {
            val currentTimeMillis = System.currentTimeMillis()
            val lastId = lastIdIssued
            // If the clock reads 1000 and 1000 was already issued, the id is 1001. A second call
            // still at 1000 gets 1002.
            return if (currentTimeMillis > lastId) {
                lastIdIssued = currentTimeMillis
                currentTimeMillis
            } else {
                lastIdIssued = 1 + lastId
                lastIdIssued
            }
        }
    }


    override fun close() {
        PushGlobals.pushListener = PushHandler
    }


    override suspend fun connect(
        id: Long,
        timeout: Long,
        service: String,
        command: String?,
        type: ConnectionType,
        route: String?,
        publicParams: PublicParams,
        ctrl: RequestControl,
        body: ByteArray?,
        contentType: ContentType,
        priority: Priority
    ): Response2 = suspendCancellableCoroutine { continuation ->
        val request = Request2(
            service,
            command,
            type,
            route,
            publicParams,
            ctrl,
            body,
            contentType,
            timeout
        )
        val task = Task(
            id,
            priority,
            request
        ) {
            // Resuming only while the continuation is active avoids resuming one that was already
            // cancelled. TaskCancelLogger handles the cause if cancellation arrives after the
            // resume.
            if (continuation.isActive) {
                continuation.resume(it, TaskCancelLogger)
            }
        }
        val state: TaskState = TaskState.INIT
        queue.put(task)
        continuation.invokeOnCancellation {
            // A cancelled call takes its task off the queue, so the sender skips it if it has not
            // been taken yet.
            queue.remove(task)
        }
    }

    override fun setPending(interceptors: ArrayList<Interceptor2>) {
        PushGlobals.service.value.setListener(PushMessageCodec())
        val sender = worker
        // The interceptor list is replaced rather than appended, so calling this again leaves no
        // earlier interceptors behind.
        sender.interceptors.clear()
        sender.interceptors.addAll(interceptors)
        sender.sendThread.start()
    }
}

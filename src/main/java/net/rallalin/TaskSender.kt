/*
 * Drains a priority queue of tasks on a dedicated thread and launches one coroutine per task in
 * the scope taken from SendTaskScope. Each coroutine runs the request through the custom
 * interceptors and then a RequestInterceptor. While the chain runs, a ConnectionState entry keyed
 * by the task id sits in ConnectionRegistry.
 */
package net.rallalin

import app.connection.ConnectionRegistry
import app.connection.ConnectionState
import app.continuation.RealInterceptorChain
import app.continuation.RequestInterceptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.net.Interceptor2
import app.net.Response2
import java.util.concurrent.PriorityBlockingQueue
import kotlin.coroutines.CoroutineContext

// 任务发送者，它有个任务队列供它调度
class TaskSender(private val taskQueue: PriorityBlockingQueue<Task>) : CoroutineScope {
    private val scope: CoroutineScope = SendTaskScope.scope
    internal val sendThread = Thread({
        // 从队列中取出任务并发送
        while (true) {
            // take() blocks the thread while the queue is empty. Each task is launched without
            // waiting for the previous one, so sends can overlap.
            val task = taskQueue.take()
            launch { TaskSendJob(this@TaskSender, task).run() }
        }
    }, "send_task_thread")
    internal val interceptors = ArrayList<Interceptor2>()

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    // 本job的拦截器执行完后，会通过Task的回调将结果回传
    suspend fun sendTask(task: Task): Response2 {
        // 自定义的拦截器
        val allInterceptors = ArrayList<Interceptor2>()
        // Copying the list for each send keeps RequestInterceptor last and leaves the shared list
        // unchanged.
        allInterceptors.addAll(interceptors)
        // 内置的拦截器
        allInterceptors.add(RequestInterceptor())
        // request任务要执行的链
        val requestChain =
            RealInterceptorChain(task.id, allInterceptors, 0, task.request)
        // 发送该请求的本地连接
        ConnectionRegistry.connections[task.id] = ConnectionState()
        // 执行拦截器链路后的最终结果
        val response = try {
            requestChain.proceed(task.request)
        } finally {
            // The entry is removed even when the chain throws, so a failed task leaves no stale
            // connection state behind.
            ConnectionRegistry.connections.remove(task.id)
        }
        return response
    }
}

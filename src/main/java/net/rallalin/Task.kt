/*
 * One queued request: its id, its priority, the Request2 itself and the callback that receives its
 * Response2, with a private state that starts at INIT.
 */
package net.rallalin

import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.raynet.connection.task.TaskState
import app.net.Request2
import app.net.Response2

data class Task(
    // 请求ID
    val id: Long,
    val priority: Priority,
    val request: Request2,
    val onFinished: (Response2) -> Unit,
) {
    // 初始化状态为INIT
    private var state = TaskState.INIT
}

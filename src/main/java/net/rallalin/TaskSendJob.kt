/*
 * Sends one task through a TaskSender and then hands the response to the task's callback.
 */
package net.rallalin

class TaskSendJob(private val sender: TaskSender, private val task: Task) {
    suspend fun run() {
        val response = sender.sendTask(task)
        // 通知请求者返回结果
        task.onFinished(response)
    }
}

package app.feedback

import app.device.JsonUtils
import app.fentanex.LogRetrieveContent
import app.result3.ApiResponse
import app.upload.LoggerProxy
import com.live.darling.libs.gartatia.model.FeedbackEntry
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope

/**
 * The log retrieval's IO job (LogRetrieveTask.detect): reads the task from the pushed content,
 * collects its log and xlog files, uploads them under the task id and resumes detect with the
 * outcome (status 1 on success, -1 with the message on a failure), as LogUploader's uploadLog.
 */
class AppGlobals(
    private val continuation: CancellableContinuation<ApiResponse<FeedbackEntry>>,
    private val task: LogRetrieveTask,
    private val content: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val response = ApiResponse<FeedbackEntry>()
        try {
            val extendContent = JsonUtils.fromJson(LogRetrieveContent::class.java, content) as LogRetrieveContent
            val fileNames = task.parseExtendFileNames(extendContent)
            val logId = extendContent.taskId.orEmpty()
            task.uploadRetrieveLogAndFeedback(logId, task.collectMeetConditionPaths(extendContent, fileNames))
            task.uploadRetrieveLogsBatch(logId, task.collectMeetConditionXLogPaths(extendContent, fileNames))
            response.status = 1
            response.msg = "success"
        } catch (e: Exception) {
            LoggerProxy.e(task.tag2, "retrieve log, e:" + e.message, e)
            response.msg = e.message
            response.status = -1
        }
        continuation.resume(response)
    }
}

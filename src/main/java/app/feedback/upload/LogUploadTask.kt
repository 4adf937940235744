/*
 * Uploads the log files for one feedback entry and hands the outcome to a waiting continuation. It
 * reports a start event, builds a shared file id, splits the entries into normal and xLog paths,
 * and uploads each group. Success yields status 1, and any Exception yields status -1 with its
 * message.
 */
package app.feedback.upload

import app.report.ReportUtil
import app.result3.ApiResponse
import app.upload.LoggerProxy
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.random.Random

suspend fun uploadLog(
    uploader: LogUploader,
    feedbackId: String,
    logEntries: List<String>,
    continuation: Continuation<ApiResponse<Any>>
) {
    val apiResponse = ApiResponse<Any>()
    try {
        val params = HashMap<String, String?>()
        params.put("feedback_id", feedbackId)
        params.put("page_from", "1")
        val params2 = LinkedHashMap<String?, String?>()
        params2.putAll(params)
        // The copy adds cmver to the start event only and leaves params unchanged.
        params2.put("cmver", "1.1.2")
        ReportUtil.reportEvent("fl_apm_start", params2)
        // The id is a value from 1000 to 9998, an underscore, then the current time in
        // milliseconds. Both uploads share it.
        val fileId = Random.nextInt(1000, 9999).toString() + "_" + System.currentTimeMillis()
        val normalPaths = LogUploader.Companion.collectLogPaths(
            uploader,
            logEntries
        )
        val xLogPaths = LogUploader.Companion.collectXLogPaths(
            uploader,
            logEntries
        )
        uploader.uploadAndFeedbackNormalLog(normalPaths, fileId, feedbackId)
        uploader.uploadNormalLogsInChunks(xLogPaths, fileId, feedbackId)
        apiResponse.status = 1
        apiResponse.msg = "success"
    } catch (e: Exception) {
        LoggerProxy.e(uploader.getTag2(), "uploadLog, e:" + e.message, e)
        apiResponse.msg = e.message
        apiResponse.status = -1
    }
    // 将上传结果交给等待中的调用方
    continuation.resume(apiResponse)
}

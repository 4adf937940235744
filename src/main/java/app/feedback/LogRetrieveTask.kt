/*
 * Handles log-retrieval events: detect accepts only type 769, suspends until a background IO job
 * resumes it with an upload response, and turns that response into a status code. The collect
 * methods walk configured paths through filterFiles with name or time filters, gathering matches
 * in an insertion-ordered set of absolute paths. parseExtendFileNames supplies the name list those
 * filters use. The upload methods zip paths through UploadLogUtil.uploadLog, post them as feedback
 * and report every outcome as an fl_apm_feedback_result event.
 */
package app.feedback

import android.util.Base64
import app.cache.AppConfig
import app.device.JsonUtils
import app.gaze.AbstractGaze
import app.fentanex.LogRetrieveContent
import app.fentanex.Ext
import app.fentanex.Extend
import app.network.UploadApi
import services.ServiceBuilder
import app.report.DetectIssueStatus
import app.report.ReportUtil
import app.report.TagEvent
import app.result3.ApiResponse
import app.upload.LoggerProxy
import app.upload.UploadLogUtil
import app.upload.UploadUrlFetcher
import com.live.darling.libs.gartatia.model.FeedbackEntry
import java.io.File
import java.io.UnsupportedEncodingException
import java.util.ArrayList
import java.util.LinkedHashSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 日志回捞
 */
class LogRetrieveTask(val config: RetrieveConfig) : AbstractGaze(true) {
    override val tag = "log_retrieve"

    /**
     * Recomputed from AppConfig.logTag on every access rather than stored; the filters read it
     * through their owner.
     */
    val tag2: String
        get() = AppConfig.logTag("FentaNexGaze")

    // Nothing to do when the switch changes.
    override fun onResult(result: Boolean) {}

    /**
     * The base detection's non-null status wins. Only type 769 is handled, and a missing or non-String
     * "content" is passed on as "".
     */
    override suspend fun detect(event: TagEvent): DetectIssueStatus {
        super.detect(event)?.let { return it }
        if (event.type != 769) {
            return DetectIssueStatus(event, -100, "unknown issue type")
        }
        val content = event.content?.get("content") as? String ?: ""
        // detect stays suspended until the continuation handed to AppGlobals is resumed; that work
        // runs on Dispatchers.IO in GlobalScope, so it is not tied to the caller's scope.
        val response = suspendCancellableCoroutine<ApiResponse<FeedbackEntry>> {
            GlobalScope.launch(Dispatchers.IO, block = AppGlobals(it, this, content))
        }
        // Success maps to 0; otherwise the response status is used, so status 500 gives 500, and a
        // null status becomes -3.
        val result: Int = if (response.isSuccess()) 0 else response.status ?: -3
        return DetectIssueStatus(event, result, response.msg)
    }

    /**
     * Files from filePaths are filtered by name only, files from logDirs by name and time
     * window. The shared set keeps a file found by both passes once, in first-found order.
     */
    fun collectMeetConditionPaths(extendContent: LogRetrieveContent, fileNames: List<String>?): ArrayList<String> {
        val fileSet = linkedSetOf<File>()
        config.filePaths.let {
            for (path in it) {
                filterFiles(path, fileSet, LogFileNameFilter(this, fileSet, fileNames))
            }
        }
        config.logDirs.let {
            // Bounds arrive in seconds and are scaled to milliseconds to match File.lastModified,
            // so 100 becomes 100000; a missing bound becomes 0, so a null endTime admits only
            // files stamped 0.
            val startTime = (extendContent.startTime ?: 0L) * 1000
            val endTime = (extendContent.endTime ?: 0L) * 1000
            for (path in it) {
                filterFiles(path, fileSet, LogFileTimeFilter(this, fileSet, fileNames, startTime, endTime))
            }
        }
        val logPathList = mutableListOf<String>()
        for (file in fileSet) {
            logPathList.add(file.absolutePath)
        }
        LoggerProxy.i(tag2, "getMeetConditionPath, logPathList:$logPathList")
        return ArrayList(logPathList)
    }

    /**
     * Scans config.name as a path with the time-and-name filter and returns absolute paths ordered
     * from oldest to newest modification time, not in discovery order; lastModified is read again
     * for the sort.
     */
    fun collectMeetConditionXLogPaths(extendContent: LogRetrieveContent, fileNames: List<String>?): ArrayList<String> {
        val fileSet = linkedSetOf<File>()
        val startTime = (extendContent.startTime ?: 0L) * 1000
        val endTime = (extendContent.endTime ?: 0L) * 1000
        filterFiles(config.name, fileSet, LogFileTimeFilter(this, fileSet, fileNames, startTime, endTime))
        val logPathList = mutableListOf<String>()
        for (file in fileSet.sortedBy { it.lastModified() }) {
            logPathList.add(file.absolutePath)
        }
        LoggerProxy.i(tag2, "getMeetConditionXLogPath, logPathList:$logPathList")
        return ArrayList(logPathList)
    }

    /**
     * Walks depth-first: a missing path is logged and skipped, a regular file is added when the
     * filter accepts it, and a directory recurses into each entry. A directory whose listFiles
     * returns null adds nothing, and anything that is neither file nor directory is ignored.
     * Because the target is a set, a file reached twice is kept once.
     */
    fun filterFiles(path: String, fileSet: LinkedHashSet<File>, filter: (File) -> Boolean) {
        val file = File(path)
        if (!file.exists()) {
            LoggerProxy.w(tag2, "filterFile, file:" + file.name + " is not exits")
            return
        }
        if (file.isFile) {
            if (filter.invoke(file)) {
                fileSet.add(file)
            }
        } else if (file.isDirectory) {
            file.listFiles()?.let { listFiles ->
                for (fileItem in listFiles) {
                    filterFiles(fileItem.absolutePath, fileSet, filter)
                }
            }
        }
    }

    /**
     * Returns fileNameList from the Base64-encoded JSON in extend, or null when decoding or
     * parsing throws; a null result makes both filters accept any name.
     */
    fun parseExtendFileNames(extendContent: LogRetrieveContent): List<String>? {
        val fileNames = try {
            val decExtend = try {
                // A null extend yields an empty string to parse. Base64.decode throws
                // IllegalArgumentException on malformed input, which the outer catch turns into
                // null.
                extendContent.extend?.let { String(Base64.decode(it, Base64.NO_WRAP)) } ?: ""
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
                ""
            }
            // If fromJson returns null, the cast to Extend throws and the outer catch returns
            // null.
            val extend = JsonUtils.fromJson(Extend::class.java, decExtend) as Extend
            LoggerProxy.i(tag2, "parseExtendFileList extend.fileNameList:" + extend.fileNameList)
            extend.fileNameList
        } catch (e: Exception) {
            LoggerProxy.e(tag2, "extend parse fail, e: " + e.message, e)
            null
        }
        return fileNames
    }

    /**
     * Posts already-zipped paths and their names as one feedback entry tagged
     * retrieve_log_<logId>, then reports the outcome; it zips nothing itself.
     */
    suspend fun uploadXLogAndFeedback(logPaths: List<String>, logFileNames: List<String>, logId: String) {
        var uploadResponse = ApiResponse<FeedbackEntry>()
        try {
            val ext = Ext(logPaths, logFileNames)
            val apiService = ServiceBuilder(UploadUrlFetcher.getBaseDir() + "/").create(UploadApi::class.java) as UploadApi
            uploadResponse = apiService.postFeedback(UploadUrlFetcher.getUploadPath(), JsonUtils.toJson(ext), "retrieve_log_$logId")
        } catch (throwable: Throwable) {
            uploadResponse.msg = throwable.message
            uploadResponse.status = -2
        }
        // result is 1 on success and 0 otherwise; referer is the list's toString, such as [a.zip,
        // b.zip]; a null status or msg is sent as the text null.
        val paramsMap = mutableMapOf<String, String>(
            "tag_id" to logId,
            "result" to (if (uploadResponse.isSuccess()) "1" else "0"),
            "referer" to logFileNames.toString(),
            "page_from" to "2",
            "error_code" to uploadResponse.status.toString(),
            "error_message" to uploadResponse.msg.toString()
        )
        paramsMap["cmver"] = "1.1.2"
        ReportUtil.reportEvent("fl_apm_feedback_result", paramsMap)
        LoggerProxy.d(
            tag2,
            "uploadAndFeedbackXLog response: ${uploadResponse.status} ${uploadResponse.msg} ${uploadResponse.data}"
        )
    }

    /**
     * Zips every given file through a single UploadLogUtil.uploadLog call and posts the returned
     * path as one retrieve_log.zip entry; an empty list returns before anything is uploaded or
     * reported.
     */
    suspend fun uploadRetrieveLogAndFeedback(logId: String, logFilePaths: ArrayList<String>) {
        if (logFilePaths.isEmpty()) return
        var uploadResponse = ApiResponse<FeedbackEntry>()
        val logPaths = mutableListOf<String>()
        val logFileNames = mutableListOf<String>()
        // application!! throws if application is null; since this call sits outside the try, its
        // failures skip the report and propagate to the caller.
        val logPath = UploadLogUtil.uploadLog(application!!, UploadUrlFetcher.getLogPath(), logFilePaths, "2", "1.1.2", logId)
        logPaths.add(logPath)
        logFileNames.add("retrieve_log.zip")
        try {
            val ext = Ext(logPaths, logFileNames)
            val apiService = ServiceBuilder(UploadUrlFetcher.getBaseDir() + "/").create(UploadApi::class.java) as UploadApi
            uploadResponse = apiService.postFeedback(UploadUrlFetcher.getUploadPath(), JsonUtils.toJson(ext), "retrieve_log_$logId")
        } catch (throwable: Throwable) {
            uploadResponse.msg = throwable.message
            uploadResponse.status = -2
        }
        val paramsMap = mutableMapOf<String, String>(
            "tag_id" to logId,
            "result" to (if (uploadResponse.isSuccess()) "1" else "0"),
            "referer" to logFileNames.toString(),
            "page_from" to "2",
            "error_code" to uploadResponse.status.toString(),
            "error_message" to uploadResponse.msg.toString()
        )
        paramsMap["cmver"] = "1.1.2"
        ReportUtil.reportEvent("fl_apm_feedback_result", paramsMap)
        LoggerProxy.d(
            tag2,
            "uploadAndFeedbackRetrieveLog response: ${uploadResponse.status} ${uploadResponse.msg} ${uploadResponse.data}"
        )
    }

    /**
     * Zips each path separately; an empty list uploads and reports nothing.
     */
    suspend fun uploadRetrieveLogsBatch(logId: String, logFilePaths: List<String>) {
        val logPaths = mutableListOf<String>()
        val logFileNames = mutableListOf<String>()
        var batchCount = 0
        // With five paths, uploads fire after indexes 1, 3 and 4, giving batches of 2, 2 and 1,
        // each reported as its own event.
        for ((index, path) in logFilePaths.withIndex()) {
            batchCount++
            val zipPath = UploadLogUtil.uploadLog(
                application!!,
                UploadUrlFetcher.getLogPath(),
                arrayListOf(path),
                "2",
                "1.1.2",
                logId
            )
            logPaths.add(zipPath)
            // The name sent is the source name with its last extension replaced, so app.xlog
            // becomes app.zip.
            logFileNames.add(File(path).nameWithoutExtension + ".zip")
            // Upload every two files, and whatever is left after the last one.
            if (batchCount == 2 || index == logFilePaths.lastIndex) {
                uploadXLogAndFeedback(logPaths, logFileNames, logId)
                // Clearing runs only after uploadXLogAndFeedback has returned, and resetting
                // batchCount lets the next two paths form a new batch.
                logPaths.clear()
                logFileNames.clear()
                batchCount = 0
            }
        }
    }
}

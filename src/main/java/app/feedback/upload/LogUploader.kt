/*
 * Collects log files from configured locations and posts their paths and names to a feedback
 * upload endpoint, reporting each outcome. detect() is the event-driven path: for a type-257 event
 * it reads a feedback id and an optional name list, walks config.rootPath through filterFile with
 * an XLogFileFilter on the IO dispatcher, posts the result and turns the response into a
 * DetectIssueStatus. The uploadAndFeedback methods post explicit lists and send an
 * "fl_apm_feedback_result" report. uploadNormalLogsInChunks feeds uploadAndFeedbackXLog two files
 * at a time, and IssueFactory builds the event detect() expects.
 */
package app.feedback.upload

import app.device.JsonUtils
import app.gaze.AbstractGaze
import app.network.UploadApi
import services.ServiceBuilder
import app.report.ReportUtil
import app.report.DetectIssueStatus
import app.report.TagEvent
import app.result3.ApiResponse
import app.cache.AppConfig
import app.upload.LoggerProxy
import app.upload.UploadLogUtil
import app.upload.UploadUrlFetcher
import com.live.darling.libs.goldeneye.gaze.IGaze
import com.live.darling.libs.gartatia.model.FeedbackEntry
import gartatia.core.GazeManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.File
import kotlin.coroutines.resume

class LogUploader(private val config: FileListState) : AbstractGaze(true) {

    companion object {
        /**
         * Walks every entry of config.paths recursively; the shared LinkedHashSet drops a File
         * found twice and keeps discovery order, and the set is then turned into a fresh list of
         * absolute paths.
         */
        fun collectLogPaths(uploader: LogUploader, specifyPathList: List<String>): ArrayList<String> {
            val logPathSet = LinkedHashSet<File>()
            for (path: String in uploader.config.paths) {
                uploader.filterFile(path, logPathSet, FeedbackFileFilter(uploader, logPathSet, specifyPathList))
            }
            val logPathList = ArrayList<String>()
            for (it: File in logPathSet) {
                logPathList.add(it.absolutePath)
            }
            LoggerProxy.i(uploader.getTag2(), "getMeetConditionPath, logPathList:$logPathList")
            return ArrayList(logPathList)
        }

        /**
         * Unlike collectLogPaths, this walks only config.rootPath, and it orders the matches with
         * LastModifiedComparator before turning them into absolute paths.
         */
        fun collectXLogPaths(uploader: LogUploader, specifyPathList: List<String>): ArrayList<String> {
            val logXPathSet = LinkedHashSet<File>()
            uploader.filterFile(uploader.config.rootPath, logXPathSet, XLogFileFilter(uploader, specifyPathList))
            val sortedLogPathList = logXPathSet.sortedWith(LastModifiedComparator<File>())
            val logPathList = ArrayList<String>()
            for (it in sortedLogPathList) {
                logPathList.add(it.absolutePath)
            }
            LoggerProxy.i(uploader.getTag2(), "getMeetConditionXLogPath, logPathList:$logPathList")
            return ArrayList(logPathList)
        }
    }

    /**
     * Builds the default state from a new FileGroup: its files become the walked paths and its
     * name becomes the root that collectXLogPaths searches.
     */
    constructor() : this(FileListState().apply {
        val fileGroup = FileListState.FileGroup()
        paths = fileGroup.files
        rootPath = fileGroup.name
    })

    override fun onResult(result: Boolean) {
    }

    fun getTag2(): String = AppConfig.logTag(LogUploader::class.java.simpleName)

    override suspend fun detect(data: TagEvent): DetectIssueStatus {
        // A non-null result from the base class short-circuits the rest of detection.
        val baseDetection = super.detect(data)
        if (baseDetection != null) {
            return baseDetection
        }

        // 确保是需要处理的问题类型
        if (data.type != 257) {
            // Events of any other type get status -1 without touching files or the network.
            return DetectIssueStatus(data, -1, "unknown issue type")
        }

        // A missing or non-String id becomes empty, so the upload key is then just "normal_log_".
        val feedbackId = (data.content?.get("feedback_id") as? String) ?: ""
        // A missing or wrong-typed list becomes empty, which makes XLogFileFilter accept every
        // file under rootPath.
        val specifyPathList = (data.content?.get("specify_path_list") as? List<String>) ?: ArrayList()

        // Suspends detect() until the IO coroutine resumes it with the upload response, so the
        // file walk and the network call stay off the caller's thread.
        val logList: ApiResponse<FeedbackEntry> = suspendCancellableCoroutine { continuation ->
            GlobalScope.launch(Dispatchers.IO) {
                val logPathList: ArrayList<String> = collectXLogPaths(this@LogUploader, specifyPathList)
                var logUploadResp = ApiResponse<FeedbackEntry>()
                try {
                    // The collected absolute paths and the requested names are sent together as
                    // one JSON body.
                    val dataList = LogPathConfig(logPathList, specifyPathList)
                    // The base directory gets a trailing slash before the service is built, and
                    // the upload path is then resolved against it.
                    val feedbackUploadApi = ServiceBuilder(UploadUrlFetcher.getBaseDir() + "/").create(UploadApi::class.java) as UploadApi
                    logUploadResp = feedbackUploadApi.postFeedback(
                        UploadUrlFetcher.getUploadPath(), JsonUtils.toJson(dataList),
                        "normal_log_" + feedbackId
                    )
                } catch (e: Throwable) {
                    // Any failure in the upload is folded into the response as status -2 with the
                    // exception message, rather than escaping the coroutine.
                    logUploadResp.msg = e.message
                    logUploadResp.status = -2
                }
                continuation.resume(logUploadResp)
            }
        }

        // 返回检测结果
        val status = if (logList.isSuccess) 0 else logList.status ?: -3
        return DetectIssueStatus(data, status, logList.msg)
    }

    override val tag: String
        get() = "log_upload"

    /**
     * Posts the given paths and names, then always reports the outcome, whether the post succeeded
     * or failed, under the same "normal_log_" key that detect() uses.
     */
    suspend fun uploadAndFeedbackXLog(logPathList: List<String>, specifyPathList: List<String>,
        feedbackId: String, tag: String) {
        var logUploadResp = ApiResponse<FeedbackEntry>()
        try {
            val dataList = LogPathConfig(logPathList, specifyPathList)
            val feedbackUploadApi = ServiceBuilder(UploadUrlFetcher.getBaseDir() + "/").create(UploadApi::class.java) as UploadApi
            logUploadResp = feedbackUploadApi.postFeedback(
                UploadUrlFetcher.getUploadPath(), JsonUtils.toJson(dataList),
                "normal_log_" + feedbackId
            )
        } catch (e: Throwable) {
            logUploadResp.msg = e.message
            logUploadResp.status = -2
        }

        val report = mutableMapOf<String, String>()
        report["tag_id"] = feedbackId
        // The report stores success as "1" and failure as "0", with the names list as referer and
        // the status and message as strings.
        report["result"] = if (logUploadResp.isSuccess) "1" else "0"
        report["referer"] = specifyPathList.toString()
        report["page_from"] = "1"
        report["error_code"] = logUploadResp.status.toString()
        report["error_message"] = logUploadResp.msg.toString()
        report["cmver"] = "1.1.2"
        ReportUtil.reportEvent("fl_apm_feedback_result", report)

        LoggerProxy.d(getTag2(), "uploadAndFeedbackXLog response: " +
                "${logUploadResp.status} ${logUploadResp.msg} ${logUploadResp.data}")
    }

    /**
     * Depth-first walk: a regular file is added only when the filter accepts it, a directory
     * recurses into each child, and a null listing (for example an unreadable directory) is
     * skipped silently.
     */
    fun filterFile(path: String, logPathSet: LinkedHashSet<File>, fileFilter: (File) -> Boolean) {
        val file = File(path)
        if (file.exists()) {
            if (file.isFile) {
                if (fileFilter(file)) {
                    logPathSet.add(file)
                }
            } else if (file.isDirectory) {
                file.listFiles()?.forEach { subFile ->
                    filterFile(subFile.absolutePath, logPathSet, fileFilter)
                }
            }
        } else {
            // Only the missing path itself is logged; its absence does not stop the walk of
            // sibling paths.
            LoggerProxy.w(getTag2(), "filterFile, file:" + file.name + " is not exits")
        }
    }

    suspend fun uploadAndFeedbackNormalLog(logPathList: ArrayList<String>, feedbackId: String, tag: String) {
        // An empty list returns before any upload or report is made.
        if (logPathList.isEmpty()) {
            return
        }
        var logUploadResp = ApiResponse<FeedbackEntry>()

        /**
         * 上传"/log "路径下所有符合条件的普通日志
         */
        val normalLogPathList = ArrayList<String>()
        val normalLogNameList = ArrayList<String>()
        // All paths go to one UploadLogUtil.uploadLog call, and its single returned string is
        // paired with the fixed name "normal_log.zip".
        normalLogPathList.add(
            UploadLogUtil.uploadLog(
                application!!, UploadUrlFetcher.getLogPath(), logPathList, "1", "1.1.2", feedbackId
            )
        )
        normalLogNameList.add("normal_log.zip")

        try {
            val dataList = LogPathConfig(normalLogPathList, normalLogNameList)
            val feedbackUploadApi = ServiceBuilder(UploadUrlFetcher.getBaseDir() + "/").create(UploadApi::class.java) as UploadApi
            logUploadResp = feedbackUploadApi.postFeedback(
                UploadUrlFetcher.getUploadPath(), JsonUtils.toJson(dataList),
                "normal_log_" + feedbackId
            )
        } catch (e: Throwable) {
            logUploadResp.msg = e.message
            logUploadResp.status = -2
        }
        val report = mutableMapOf<String, String>()
        report["tag_id"] = feedbackId
        report["result"] = if (logUploadResp.isSuccess) "1" else "0"
        report["referer"] = normalLogNameList.toString()
        report["page_from"] = "1"
        report["error_code"] = logUploadResp.status.toString()
        report["error_message"] = logUploadResp.msg.toString()
        report["cmver"] = "1.1.2"
        ReportUtil.reportEvent("fl_apm_feedback_result", report)

        LoggerProxy.d(getTag2(), "uploadAndFeedbackNormalLog response: " +
                "${logUploadResp.status} ${logUploadResp.msg} ${logUploadResp.data}")
    }

    /**
     * Each file is passed to uploadLog on its own, and the results are flushed in batches through
     * uploadAndFeedbackXLog, so every batch produces its own report.
     */
    suspend fun uploadNormalLogsInChunks(logPathList: List<String>, feedbackId: String, tag: String) {
        var chunkNum = 0
        val normalLogPathList = ArrayList<String>()
        val normalLogNameList = ArrayList<String>()
        logPathList.forEachIndexed { index, path ->
            normalLogPathList.add(UploadLogUtil.uploadLog(
                application!!, UploadUrlFetcher.getLogPath(), arrayListOf(path), "1", "1.1.2", feedbackId
            ))

            val logFile = File(path)
            // The reported name keeps the file's base name with a ".zip" suffix, for example
            // "app.log" becomes "app.zip".
            val fileName = logFile.nameWithoutExtension + ".zip"
            normalLogNameList.add(fileName)
            chunkNum++
            // upload every two files, and whatever is left after the last one
            if (chunkNum == 2 || index == logPathList.lastIndex) {
                uploadAndFeedbackXLog(normalLogPathList, normalLogNameList, feedbackId, tag)
                // The lists are cleared after each flush so the next batch starts empty.
                normalLogPathList.clear()
                normalLogNameList.clear()
                chunkNum = 0
            }
        }
    }

    /**
     * Builds a type-257 "log_upload" event with an empty name list, so detect() uploads every file
     * under rootPath; the gaze lookup yields null when GazeManager.instance is null.
     */
    object IssueFactory {
        fun createIssue(feedbackId: String): TagEvent {
            val contentMap = linkedMapOf<String, Any>().apply {
                this["feedback_id"] = feedbackId
                this["specify_path_list"] = emptyList<String>()
            }
            return TagEvent(257, "log_upload", contentMap, GazeManager.instance?.findGaze("log_upload"))
        }
    }
}

/*
 * Wraps one FileDownloadTask for a package and turns its callbacks into status changes and
 * listener calls. The builder is configured once in init, and TaskCallback holds the task only
 * weakly while it forwards start, info, progress and end events to every registered listener.
 * setStatus stamps lastUpdateTime, and TimeoutChecker reads that stamp on the main looper. The
 * checker fails and cancels a download whose status has not been refreshed for more than 60
 * seconds, and it re-arms itself while the download is still active. cancelReason decides how a
 * CANCELED end is reported.
 */
package app.download

import android.os.Handler
import android.os.Looper
import analytics.DimensionUtils
import androidx.compose.material3.o0_2
import app.cache.AppConfig
import breakpoint.DownloadInfo
import cause.DownloadEndCause
import device.DeviceInfo
import downloader.FileDownloadTask
import listener.DownloadCallback
import logs.FileLogWriter
import network.HttpInterceptor
import tags.TagBuilder
import tech.sud.logger.LogUtils
import tech.sud.mgp.core.PkgDownloadStatus
import tech.sud.mgp.logger.SudLogger
import java.lang.ref.WeakReference
import kotlin.math.abs

/**
 * 下载文件任务
 */

class PkgDownloadTask(
    val mgId: String,
    val url: String,
    val filePath: String,
) {

    /**
     * Bound to the main looper, so timeout checks run on the main thread.
     */
    val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * The same instance goes into the downloader's extras and is passed to every onSuccess and
     * onFailure call.
     */
    val dataStore = HttpInterceptor()
    var totalSize: Long = 0
    var downloadedSize: Long = 0
    var status = PkgDownloadStatus.PKG_DOWNLOAD_WAITING
    /**
     * Read only in taskEnd, where AppConfig.cancelCauseIndex maps it to a pause, hang-up, retry or
     * plain-cancel report.
     */
    var cancelReason: Int = 1
    /**
     * Holds the single pending checker, so scheduleTimeoutCheck can withdraw it before posting a
     * new one.
     */
    var timeoutChecker: TimeoutChecker? = null
    /**
     * Written only by setStatus and starts at 0.
     */
    var lastUpdateTime = 0L
    /**
     * On timeout its ownerRef is cleared, so events from the cancelled downloader no longer reach
     * this task.
     */
    var callback: TaskCallback? = null
    val downloader: FileDownloadTask
    val listeners = ArrayList<PkgDownloadManager.DownloadListener>()

    init {
        downloader = FileDownloadTask.Builder(
            mgId, url,
            filePath,
        ).apply {
            // Progress is reported at most every 300 ms. Reads use 8 KiB buffers, flushes use 32
            // KiB, and syncs use 64 KiB or happen every 2000 ms.
            progressIntervalMS = 300
            listenerQueueSize = 10
            readBufferSize = 8 * 1024
            flushBufferSize = 32 * 1024
            syncBufferSize = 65536
            syncBufferIntervalMillis = 2000
            callbackOnMainThread = 1
            autoCallbackToUIThread = true
            autoRetry = true
            addHeader("Referer", DimensionUtils.getReferer())
            addHeader("sud-device-brand", o0_2.i2(DeviceInfo.brand()))
            addHeader("sud-os-version", DeviceInfo.osVersion())
            addHeader("sud-device-id", DeviceInfo.deviceId())
            // The builder's extras map may still be null, so it is created before the data store
            // is put in it under the HttpInterceptor class key.
            if (extras == null) {
                extras = HashMap()
            }
            extras!!.put(HttpInterceptor::class.java, dataStore)
        }.build()
    }

    /**
     * The weak reference keeps the downloader from holding this task alive. Each event is dropped
     * once the task has been collected or the reference has been cleared.
     */
    class TaskCallback(task: PkgDownloadTask) : DownloadCallback() {
        val ownerRef = WeakReference(task)

        override fun taskStart(task: FileDownloadTask) {
            val downloadTask = ownerRef.get()
            if (downloadTask != null) {
                for (listener in downloadTask.listeners) {
                    listener.onStart()
                }
                LogUtils.file(
                    "DownloadFileTask",
                    "taskStart mgId:"
                            + downloadTask.mgId
                )
            }
        }

        override fun infoReady(info: DownloadInfo) {
            info.totalLength()
            val task = ownerRef.get()
            if (task != null) {
                // Sizes are stored before setStatus, so the onStatusChanged listeners already see
                // the real totals.
                task.totalSize = info.totalLength()
                task.downloadedSize = info.downloadedLength()
                task.setStatus(PkgDownloadStatus.PKG_DOWNLOAD_DOWNLOADING)
                LogUtils.file(
                    "DownloadFileTask",
                    "infoReady mgId:"
                            + task.mgId
                )
            }
        }

        override fun taskEnd(
            task: FileDownloadTask,
            cause: DownloadEndCause,
            error: Exception?,
        ) {
            val downloadTask = ownerRef.get()
            if (downloadTask != null) {
                LogUtils.file(
                    "DownloadFileTask",
                    "taskEnd:"
                            + downloadTask.status
                            + "  cause:"
                            + cause
                            + "  cancelCause:"
                            + AppConfig.cancelCauseName(downloadTask.cancelReason)
                            + "  realCause:"
                            + LogUtils.getErrorInfo(error)
                )
                SudLogger.d(
                    LOG_TAG, "taskEnd:" + downloadTask.status
                            + "  cause:" + cause + "  cancelCause:" + AppConfig.cancelCauseName(downloadTask.cancelReason)
                )
                error?.printStackTrace()
                // The message comes from the error's text. Without an error it is "user cancel"
                // for CANCELED, or "EndCause:" followed by the cause for any other ending.
                val errorMessage = if (error?.toString() != null) {
                    error.toString()
                } else {
                    if (cause == DownloadEndCause.CANCELED) {
                        "user cancel"
                    } else {
                        "EndCause:$cause"
                    }
                }
                when {
                    cause === DownloadEndCause.COMPLETED -> {
                        // Listeners see CHECK_FILE and then COMPLETED in that order, and both
                        // refresh lastUpdateTime.
                        downloadTask.setStatus(PkgDownloadStatus.PKG_DOWNLOAD_CHECK_FILE)
                        LogUtils.file(
                            "DownloadFileTask",
                            "checkMd5:"
                                    + downloadTask.status
                        )
                        SudLogger.d(
                            LOG_TAG,
                            "checkMd5:" + downloadTask.status
                        )
                        val file = task.getFile()
                        downloadTask.setStatus(PkgDownloadStatus.PKG_DOWNLOAD_COMPLETED)
                        for (listener in downloadTask.listeners) {
                            // A null file is reported as an empty path. The reported size is
                            // totalSize as set in infoReady.
                            listener
                                .onSuccess(
                                    if (file == null) "" else file.absolutePath,
                                    downloadTask.totalSize,
                                    null,
                                    downloadTask.dataStore
                                )
                        }
                    }

                    cause === DownloadEndCause.CANCELED -> {
                        // For example, index 2 sets PAUSE and reports -1 "pause cancel". Index 3
                        // goes back to WAITING. Index 0 reports -10101 and leaves the status
                        // unchanged. Any other index sets CANCELED.
                        when (AppConfig.cancelCauseIndex(downloadTask.cancelReason)) {
                            2 -> {
                                downloadTask.setStatus(PkgDownloadStatus.PKG_DOWNLOAD_PAUSE)
                                downloadTask.notifyFailure(-1, "pause cancel")
                            }

                            3 -> {
                                downloadTask.setStatus(PkgDownloadStatus.PKG_DOWNLOAD_WAITING)
                                downloadTask.notifyFailure(-1, "hang up cancel")
                            }

                            0 -> downloadTask.notifyFailure(
                                -10101,
                                "retry download fail. unknown cancel"
                            )

                            else -> {
                                downloadTask.setStatus(PkgDownloadStatus.PKG_DOWNLOAD_CANCELED)
                                downloadTask.notifyFailure(-1, "unknown cancel")
                            }
                        }
                    }

                    else -> downloadTask.notifyFailure(
                        kotlin.jvm.internal.k_2.j(error),
                        errorMessage
                    )
                }
            } else {
                // This is reached after the timeout cleared ownerRef, so the cancel the timeout
                // caused does not report a second failure.
                SudLogger.w(LOG_TAG, "taskEnd error task is null")
                LogUtils.file("DownloadFileTask", "taskEnd error task is null")
            }
        }

        override fun progress(writenLength: Long) {
            val task = ownerRef.get()
            if (task != null) {
                // downloadedSize is updated before listeners run. They get onProgress first and
                // then onStatusChanged from setStatus.
                task.downloadedSize = writenLength
                val totalSize = task.totalSize
                for (listener in task.listeners) {
                    listener.onProgress(writenLength, totalSize)
                }
                // Each progress event refreshes lastUpdateTime, which keeps the timeout from
                // firing while bytes are still arriving.
                task.setStatus(PkgDownloadStatus.PKG_DOWNLOAD_DOWNLOADING)
                SudLogger.d(LOG_TAG, " Schedule:$writenLength/${task.totalSize}")
                FileLogWriter.write(
                    StringBuilder().append(" Schedule:").append(writenLength).append("/"),
                    task.totalSize,
                    "DownloadFileTask"
                )
            }
        }
    }

    /**
     * Fails and cancels the download when its status has not changed for 60 seconds.
     */
    class TimeoutChecker(task: PkgDownloadTask) : Runnable {
        val ownerRef = WeakReference(task)

        override fun run() {
            val downloadTask = ownerRef.get()
            if (downloadTask != null) {
                val status = downloadTask.status
                // Only STARTED, DOWNLOADING and CHECK_FILE are watched. Any other status ends the
                // loop without re-arming it.
                if ((status === PkgDownloadStatus.PKG_DOWNLOAD_STARTED || status === PkgDownloadStatus.PKG_DOWNLOAD_DOWNLOADING) || status === PkgDownloadStatus.PKG_DOWNLOAD_CHECK_FILE) {
                    // For example, with lastUpdateTime at 10 000 and now at 75 000, the gap of 65
                    // 000 ms exceeds 60 000 and the download times out. Because of abs, a clock
                    // set backwards by more than 60 s also counts.
                    if (abs(System.currentTimeMillis() - downloadTask.lastUpdateTime) > 60000) {
                        LogUtils.file("DownloadFileTask", "download timeout")
                        SudLogger.d(LOG_TAG, "download timeout")

                        downloadTask.notifyFailure(-10302, "download timeout")
                        if (downloadTask.callback != null) {
                            // The reference is cleared before cancel(), so the taskEnd that
                            // follows finds no owner and only logs.
                            downloadTask.callback!!.ownerRef.clear()
                        }
                        downloadTask.downloader.cancel()
                    } else {
                        // The download is still fresh, so another check is queued 60 s out.
                        downloadTask.scheduleTimeoutCheck()
                    }
                }
            }
        }
    }

    /**
     * Listeners are notified even when the status is unchanged. They get the sizes as they stand
     * at this call.
     */
    fun setStatus(status: PkgDownloadStatus) {
        this.status = status
        lastUpdateTime = System.currentTimeMillis()
        val downloadedSize = downloadedSize
        val totalSize = totalSize
        for (listener in listeners) {
            listener.onStatusChanged(downloadedSize, totalSize, status)
        }
    }

    /**
     * The old checker's pending post is removed and its reference cleared, so at most one checker
     * can act on this task.
     */
    fun scheduleTimeoutCheck() {
        val oldTimeoutChecker = timeoutChecker
        val mainHandler = handler
        if (null != oldTimeoutChecker) {
            oldTimeoutChecker.ownerRef.clear()
            mainHandler.removeCallbacks(oldTimeoutChecker)
            timeoutChecker = null
        }
        val checker = TimeoutChecker(this)
        timeoutChecker = checker
        mainHandler.postDelayed(checker, 60000)
    }

    /**
     * The status is not changed here, so callers set it first when it should change.
     */
    fun notifyFailure(code: Int, message: String) {
        LogUtils.file(
            "DownloadFileTask",
            "onDownloadFailure  listenerSize:"
                    + listeners.size
        )
        SudLogger.d(LOG_TAG, "onDownloadFailure  listenerSize:${listeners.size}")
        for (listener in listeners) {
            listener.onFailure(code, message, dataStore)
        }
    }

    companion object {
        val LOG_TAG: String = TagBuilder.build(PkgDownloadTask::class.java, StringBuilder("SudMGP "))
    }
}

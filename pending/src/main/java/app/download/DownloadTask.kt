/*
 * Runs a single package download for any number of listeners. The constructor configures a
 * Downloader with fixed buffers, device headers and an HttpInterceptor tag. startDownload enqueues
 * a DownloadCallback and arms a 60-second TimeoutTask on the main handler. The callback records
 * sizes and status, starts an MD5 check when the download completes, and turns a cancel into
 * pause, wait, retry or cancel according to cancelState. The callback and the timeout hold the
 * task only through weak references, and those references are cleared when they are replaced, so
 * stale ones stop acting. Tasks are equal when their taskKey is equal.
 */
package app.download

import android.os.Handler
import android.os.Looper
import androidx.compose.material3.o0_2
import analytics.DimensionUtils
import animation.core.SharedUtils
import animation.core.StringBuilderLongs
import app.cache.AppConfig
import cause.EndCause
import config.DownloadConfig
import device.DeviceInfo
import downloader.Downloader
import executor.ThreadPool
import interceptor.HttpInterceptor
import logs.FileLogs
import naming.EventSink
import progress.DownloadInfo
import tasktype.TaskType
import tech.sud.logger.LogUtils
import tech.sud.mgp.core.PkgDownloadStatus
import tech.sud.mgp.logger.SudLogger
import transfer.DownloadRequest
import transfer.DownloaderCallback
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.Objects

class DownloadTask(downloadConfig: DownloadConfig, key: Long, dir: String, name: String, statusListener: StatusListener) {
    companion object {
        val TAG = EventSink.buildTag(DownloadTask::class.java, SharedUtils.newStringBuilder("SudMGP "))

        /**
         * Sends success to each listener, with the final totalSize and the shared interceptor, and
         * then releases the task.
         */
        fun notifyListenersAndRelease(task: DownloadTask, s: String, o: Any?) {
            for (listener in task.listeners) {
                listener.onSuccess(s, task.totalSize, o, task.extras)
            }
            task.release()
        }
    }

    interface StatusListener {
        fun onTaskReleased(t: DownloadTask)
        fun onTaskFinished()
    }

    /**
     * Watchdog that re-posts itself every 60 s while the task is in progress. It fails the task
     * only when lastUpdateTime is more than 60 s old. For example, if the last update was at 10 s,
     * a check at 60 s (50 s elapsed) re-arms the watchdog, and a check at 120 s (110 s elapsed)
     * fails the task with -10302. Math.abs makes a clock jump backwards of more than 60 s count as
     * a timeout too.
     */
    class TimeoutTask(task: DownloadTask) : Runnable {
        val taskRef = WeakReference(task)
        override fun run() {
            val task = taskRef.get() ?: return;
            if (task.isInProgress()) {
                val elapsed = System.currentTimeMillis() - task.lastUpdateTime;
                if (Math.abs(elapsed) > 60000L) {
                    val message = "download timeout"
                    LogUtils.file("SudDownloadTask", message)
                    val tag = DownloadTask.TAG;
                    SudLogger.d(tag, message)
                    task.notifyFailure(-10302, message)
                    // The callback's reference is cleared before cancelling, so the onTaskEnd that
                    // the cancel produces finds no task and does not act on the task a second
                    // time.
                    task.callback?.let {
                        it.taskRef.clear()
                    }
                    task.downloader.cancel()
                } else {
                    // The watchdog posts a fresh runnable instead of posting itself again;
                    // cancelTimeoutTask clears this instance's reference and removes it from the
                    // handler first.
                    task.cancelTimeoutTask()
                    task.timeoutTask = TimeoutTask(task);
                    task.mainHandler.postDelayed(task.timeoutTask!!, 60000L)
                }
            }
        }
    }

    class DownloadCallback(task: DownloadTask) : DownloaderCallback() {
        val taskRef = WeakReference(task);

        override fun onTaskStart(target: Downloader?) {
            val task = taskRef.get() ?: return;
            for (listener in task.listeners) {
                listener.onStart()
            }
            FileLogs.appendAndWrite(SharedUtils.newStringBuilder("taskStart mgId:"), task.mgId, "SudDownloadTask")
        }

        override fun onInfoReady(info: DownloadInfo) {
            info.totalLength()
            val task = taskRef.get() ?: return;
            // totalSize and downloadedSize are taken from the downloader's info, so a resumed
            // download starts its progress from bytes already on disk.
            task.totalSize = info.totalLength()
            task.downloadedSize = info.downloadedLength()
            task.setStatus(PkgDownloadStatus.PKG_DOWNLOAD_DOWNLOADING)
            FileLogs.appendAndWrite(StringBuilder().append("infoReady mgId:"), task.mgId, "SudDownloadTask")
        }

        override fun onProgress(since: Long) {
            val task = taskRef.get() ?: return;
            // since is the cumulative byte count, so it replaces downloadedSize rather than adding
            // to it.
            task.downloadedSize = since;
            for (listener in task.listeners) {
                listener.onProgress(task.downloadedSize, task.totalSize)
            }
            // Setting the status on every progress tick also refreshes lastUpdateTime, which keeps
            // the watchdog from timing out while bytes keep arriving.
            task.setStatus(PkgDownloadStatus.PKG_DOWNLOAD_DOWNLOADING);
            val tag = DownloadTask.TAG;
            val append = SharedUtils.newStringBuilder("progress mgId:").append(task.mgId)
            StringBuilderLongs.appendValue(append, " Schedule:", since, "/")
            SudLogger.d(tag, append.append(task.totalSize).toString())
            val fileBuilder = StringBuilder().append("progress mgId:").append(task.mgId)
            StringBuilderLongs.appendValue(fileBuilder, " Schedule:", since, "/")
            FileLogs.appendAndWrite(fileBuilder, task.totalSize, "SudDownloadTask")
        }

        override fun onTaskEnd(target: Downloader?, cause: EndCause?, exception: Exception?) {
            val task = taskRef.get() ?: return;
            LogUtils.file("SudDownloadTask", SharedUtils.newStringBuilder("taskEnd:").append(task.status).append("  :mgId:").append(task.mgId).append("  cause:").append(cause).append("  cancelCause:").append(AppConfig.cancelCauseName(task.cancelState)).append("  realCause:").append(LogUtils.getErrorInfo(exception)).toString());
            SudLogger.d(DownloadTask.TAG, SharedUtils.newStringBuilder("taskEnd:").append(task.status).append("  :mgId:").append(task.mgId).append("  cause:").append(cause).append("  cancelCause:").append(AppConfig.cancelCauseName(task.cancelState)).toString());
            exception?.printStackTrace()

            // The message is the exception text when there is one; otherwise it is "user cancel"
            // for CANCELED, or "EndCause:" followed by the cause.
            var str = exception?.toString()
            if (str == null) {
                str = if (cause == EndCause.CANCELED) {
                    "user cancel"
                } else {
                    "EndCause:$cause"
                }
            }
            if (cause == EndCause.COMPLETED) {
                task.setStatus(PkgDownloadStatus.PKG_DOWNLOAD_CHECK_FILE)
                LogUtils.file("SudDownloadTask", "checkMd5:" + task.status + "  :mgId:" + task.mgId)
                SudLogger.d(DownloadTask.TAG, "checkMd5:" + task.status + "  :mgId:" + task.mgId)
                // The MD5 check runs on the thread pool instead of the downloader's callback
                // thread; status is already CHECK_FILE, so isInProgress stays true meanwhile.
                ThreadPool.executor.execute(Md5CheckTask(target!!.getFile(), task.config.md5, Md5Callback(task)));
            } else if (cause == EndCause.CANCELED) {
                // Branches on the ordinal that AppConfig derives from cancelState. For ordinal 0
                // with maxRetryCount 3, the first and second unknown cancels set WAITING, and the
                // third reports -10101. WAITING does not restart anything by itself; startDownload
                // must be called again.
                when (AppConfig.cancelCauseOrdinal(task.cancelState).toInt()) {
                    0 -> {
                        task.unknownCancelCount++;
                        LogUtils.file("SudDownloadTask", SharedUtils.newStringBuilder("unknown cancel:").append(task.unknownCancelCount).toString())
                        SudLogger.d(DownloadTask.TAG, "unknown cancel:" + task.unknownCancelCount);
                        if (task.unknownCancelCount >= task.maxRetryCount) {
                            LogUtils.file("SudDownloadTask", "unknown cancel callback fail")
                            SudLogger.d(DownloadTask.TAG, "unknown cancel callback fail");
                            task.notifyFailure(-10101, "retry download fail. unknown cancel")
                        } else {
                            LogUtils.file("SudDownloadTask", "unknown cancel retry download")
                            SudLogger.d(DownloadTask.TAG, "unknown cancel retry download");
                            task.setStatus(PkgDownloadStatus.PKG_DOWNLOAD_WAITING)
                        }
                    }
                    2 -> {
                        task.setStatus(PkgDownloadStatus.PKG_DOWNLOAD_PAUSE)
                    }
                    3 -> {
                        task.setStatus(PkgDownloadStatus.PKG_DOWNLOAD_WAITING)
                    }
                    else -> {
                        task.setStatus(PkgDownloadStatus.PKG_DOWNLOAD_CANCELED)
                        task.release()
                    }
                }
            } else {
                // Any other end cause, including errors, fails the task with a code derived from
                // the exception.
                task.notifyFailure(kotlin.jvm.internal.k_2.j(exception), str)
            }
            // The owner learns the task finished after every end cause handled above, whatever the
            // outcome.
            task.listenerRef.get()?.onTaskFinished()
        }
    }

    var callback: DownloadCallback? = null;
    val config: DownloadConfig;
    var downloadRequest: DownloadRequest? = null;
    val downloader: Downloader;
    val extras: HttpInterceptor;
    val fileName: String;
    /**
     * Held weakly, so the task does not keep its owner alive.
     */
    val listenerRef: WeakReference<StatusListener>;
    /**
     * addListener keeps this list free of duplicates and nulls.
     */
    val listeners = ArrayList<DownloadListener>();
    val mainHandler = Handler(Looper.getMainLooper());
    val maxRetryCount: Int = 3;
    val mgId: Long;
    val parentPath: String;
    val taskKey: Long;

    /**
     * Holds the config's type plus one entry for each added listener; entries can repeat.
     * hasActiveTask and isPreloadTask read it.
     */
    val taskTypes = ArrayList<TaskType>();
    var timeoutTask: TimeoutTask? = null
    /**
     * startDownload sets 1 and cancelDownload sets 2; onTaskEnd reads this value only through
     * AppConfig.
     */
    var cancelState = 1;

    var downloadedSize = 0L
    /**
     * Only setStatus updates this value, and TimeoutTask measures inactivity against it.
     */
    var lastUpdateTime = 0L
    var status = PkgDownloadStatus.PKG_DOWNLOAD_WAITING
    var totalSize = 0L
    var unknownCancelCount = 0

    init {
        this.config = downloadConfig;
        extras = HttpInterceptor();
        val downloaderBuilder = Downloader.Builder(downloadConfig.url, dir, name);
        // Progress callbacks arrive at most every 300 ms over a single connection. Because
        // callbackOnUiThread is false, listeners may be called off the main thread.
        downloaderBuilder.callbackIntervalMillis = 300;
        downloaderBuilder.priority = 10;
        downloaderBuilder.readBufferSize = 8192;
        downloaderBuilder.flushBufferSize = 32768;
        downloaderBuilder.syncBufferSize = 65536;
        downloaderBuilder.syncIntervalMillis = 2000;
        downloaderBuilder.connectionCount = 1;
        downloaderBuilder.passIfCompleted = true;
        downloaderBuilder.callbackOnUiThread = false;
        downloaderBuilder.addHeader("Referer", DimensionUtils.referer())
        downloaderBuilder.addHeader("sud-device-brand", o0_2.i2(DeviceInfo.brand()))
        downloaderBuilder.addHeader("sud-os-version", DeviceInfo.osVersion())
        downloaderBuilder.addHeader("sud-device-id", DeviceInfo.deviceId());
        // The interceptor is stored in the tags under its own class, and the same object is passed
        // to listeners as extras.
        if (downloaderBuilder.tags == null) {
            downloaderBuilder.tags = HashMap()
        }
        downloaderBuilder.tags!!.put(HttpInterceptor::class.java, extras);
        downloader = downloaderBuilder.build();
        taskTypes.add(downloadConfig.taskType);
        mgId = downloadConfig.mgId;
        taskKey = key;
        parentPath = dir;
        fileName = name;
        listenerRef = WeakReference(statusListener);
    }

    fun hasActiveTask(): Boolean {
        for (taskType in taskTypes) {
            if (TaskType.isActive(taskType)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Release stops the watchdog, hands the task back to its owner and drops the request. It
     * neither cancels the downloader nor clears the listeners.
     */
    fun release() {
        cancelTimeoutTask();
        listenerRef.get()?.let { it.onTaskReleased(this) };
        downloadRequest = null;
    }

    /**
     * Each listener receives the code, the message and the interceptor before the task is
     * released.
     */
    fun notifyFailure(i: Int, str: String?) {

        LogUtils.file("SudDownloadTask", SharedUtils.newStringBuilder("onDownloadFailure mgId:").append(mgId).append(" listenerSize:").append(listeners.size).toString())
        SudLogger.d(TAG, SharedUtils.newStringBuilder("onDownloadFailure mgId:").append(mgId).append(" listenerSize:").append(listeners.size).toString())
        for (downloadListener in listeners) {
            downloadListener.onFailure(i, str, extras)
        }
        release()
    }

    /**
     * A listener that joins during DOWNLOADING or CHECK_FILE immediately gets onStart, the current
     * status and the current progress, so it catches up without waiting for the next tick. A
     * listener that joins in any other state is only registered.
     */
    fun addListener(listener: DownloadListener?) {
        if (listener != null) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
                taskTypes.add(listener.taskType())
                val downloadStatus = status;
                if (downloadStatus == PkgDownloadStatus.PKG_DOWNLOAD_DOWNLOADING || downloadStatus == PkgDownloadStatus.PKG_DOWNLOAD_CHECK_FILE) {
                    listener.onStart()
                    listener.onStatusChange(downloadedSize, totalSize, status)
                    listener.onProgress(downloadedSize, totalSize)
                }
            }
        }
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true;
        }
        if (obj == null || DownloadTask::class.java != obj.javaClass) {
            return false;
        }
        return taskKey == (obj as DownloadTask).taskKey;
    }

    /**
     * The sizes are read once, so every listener in this pass sees the same values.
     */
    fun notifyStatus(status: PkgDownloadStatus) {
        val currentDownloadedSize = downloadedSize;
        val currentTotalSize = totalSize;
        for (downloadListener in listeners) {
            downloadListener.onStatusChange(currentDownloadedSize, currentTotalSize, status)
        }
    }

    /**
     * WAITING, PAUSE and CANCELED count as not in progress, so startDownload may begin again from
     * them.
     */
    fun isInProgress(): Boolean {
        var pkgDownloadStatus = status;
        return pkgDownloadStatus == PkgDownloadStatus.PKG_DOWNLOAD_STARTED || pkgDownloadStatus == PkgDownloadStatus.PKG_DOWNLOAD_DOWNLOADING || pkgDownloadStatus == PkgDownloadStatus.PKG_DOWNLOAD_CHECK_FILE;
    }

    fun cancelTimeoutTask() {
        if (timeoutTask != null) {
            timeoutTask!!.taskRef.clear()
            mainHandler.removeCallbacks(timeoutTask!!);
            timeoutTask = null;
        }
    }

    override fun hashCode(): Int {
        return Objects.hash(taskKey);
    }

    /**
     * During CHECK_FILE, listeners hear CANCELED but the status stays and the task is not released
     * here. While transferring, the downloader is cancelled, the status becomes CANCELED and the
     * task is released. In other states only the status changes and the task is released. In every
     * case, listeners are cleared only after they have been notified.
     */
    fun cancelDownload() {
        LogUtils.file("SudDownloadTask", SharedUtils.newStringBuilder("cancelDownload mgId:").append(mgId).append("  status:").append(status).toString())
        SudLogger.d(TAG, SharedUtils.newStringBuilder("cancelDownload mgId:").append(mgId).append("  status:").append(status).toString())
        val pkgDownloadStatus = status;
        val pkgDownloadStatus2 = PkgDownloadStatus.PKG_DOWNLOAD_CHECK_FILE
        if (pkgDownloadStatus == pkgDownloadStatus2) {
            cancelState = 2;
            downloader.cancel()
            notifyStatus(PkgDownloadStatus.PKG_DOWNLOAD_CANCELED);
            listeners.clear();
        } else if (isInProgress()) {
            cancelState = 2;
            downloader.cancel()
            setStatus(PkgDownloadStatus.PKG_DOWNLOAD_CANCELED);
            listeners.clear();
            release();
        } else {
            setStatus(PkgDownloadStatus.PKG_DOWNLOAD_CANCELED);
            listeners.clear();
            release();
        }
    }

    /**
     * Every status change refreshes the watchdog timestamp before listeners are told.
     */
    fun setStatus(status2: PkgDownloadStatus) {
        status = status2;
        lastUpdateTime = System.currentTimeMillis();
        notifyStatus(status2)
    }

    /**
     * Does nothing while a download is already in progress. Clearing the previous callback's
     * reference makes events from an earlier run be ignored, and the watchdog is re-armed for the
     * new run.
     */
    fun startDownload() {
        if (!isInProgress()) {
            val downloadStatus = status;
            LogUtils.file("SudDownloadTask", SharedUtils.newStringBuilder("download:").append(downloadStatus).append("  mgId:").append(mgId).append("  url:").append(config.url).append("  parentPath:").append(parentPath).append("  fileName:").append(fileName).toString())
            SudLogger.d(TAG, SharedUtils.newStringBuilder("download:").append(downloadStatus).append("  mgId:").append(mgId).toString())
            cancelState = 1;
            setStatus(PkgDownloadStatus.PKG_DOWNLOAD_STARTED);
            callback?.let {
                it.taskRef.clear()
            };
            callback = DownloadCallback(this);
            downloader.enqueue(callback!!);
            cancelTimeoutTask();
            timeoutTask = TimeoutTask(this);
            mainHandler.postDelayed(timeoutTask!!, 60000L);
        }
    }

    /**
     * True when any task type that joined, from the config or from a listener, is one of the two
     * package types.
     */
    fun isPreloadTask(): Boolean {
        var anyY = this.taskTypes.any {
            it == TaskType.LoadMGPackageGamePackage || it == TaskType.PreloadPackageGamePackage
        };
        return anyY;
    }
}

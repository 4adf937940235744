package app.upload

import android.content.Context
import android.os.Handler
import android.os.HandlerThread

/** The monitor's own worker thread; its handler is made on first use, under [lock]. */
object GartaTiaThreads {
    @JvmField val lock = Any()

    val defaultHandler: Handler by lazy {
        val thread = HandlerThread("GartaTia")
        thread.start()
        Handler(thread.looper)
    }
}

/** This process: its name, and the app's package name once known. */
object ProcessInfo {
    @JvmField var packageName: String? = null

    fun processName(context: Context): String {
        val pid = android.os.Process.myPid()
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as android.app.ActivityManager
        return manager.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName ?: context.packageName
    }
}

/** The upload service the gazes send to, set by GazeManager before any gaze installs. */
object UploadConfigHolder {
    @JvmField var config: UploadServiceConfig? = null
}

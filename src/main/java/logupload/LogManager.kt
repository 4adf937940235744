package logupload

import android.os.ConditionVariable
import app.log2.LogConfig

/**
 * The statistics log uploader's holder (LogUploadInitializer): the first start installs its
 * [config] and opens [configReady], the gate an upload thread waits on before it sends.
 */
class LogManager private constructor() {
    @Volatile
    var config: LogConfig? = null

    companion object Holder {
        @JvmStatic
        val instance: LogManager by lazy { LogManager() }

        @Volatile
        @JvmStatic
        var initialized = false

        @JvmStatic
        val configReady = ConditionVariable()
    }
}

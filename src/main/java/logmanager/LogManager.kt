package logmanager

import cache.config.CacheConfig
import logwriter.LogFileWriter
import logwriter.LogWriter

/** Holds the log setup AppLogger.setup made: its config and writers. */
class LogManager private constructor() {
    var config: CacheConfig? = null
    var fileWriter: LogFileWriter? = null
    var writer: LogWriter? = null

    companion object {
        private val instance = LogManager()

        @JvmStatic
        fun getInstance(): LogManager = instance
    }
}

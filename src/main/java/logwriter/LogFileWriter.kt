package logwriter

/** Writes the app log to files; AppLogger.setup takes it from the ServiceLocator. */
interface LogFileWriter {
    fun initialize(maxItems: Int, name: String, path: String, maxSizeBytes: Long)
}

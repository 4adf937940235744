package logwriter

/** The encrypted log writer; AppLogger.setup takes it from the ServiceLocator and starts it. */
interface LogWriter {
    fun start()
}

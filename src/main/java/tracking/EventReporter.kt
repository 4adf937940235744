package tracking

import app.logging.AppLogger

/** An APM event (WalletRecordScreen's image size report): its name, message and params, reported through AppLogger. */
class EventReporter private constructor(private val name: String, private val message: String) {
    private val params = LinkedHashMap<String, Any?>()

    fun put(key: String, value: Any?): EventReporter = apply { params[key] = value }

    fun report() = AppLogger.report(name, message, params)

    companion object {
        fun event(name: String, message: String) = EventReporter(name, message)
    }
}

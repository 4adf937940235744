package reporting

import app.logging.Logger2

/** A stat-store failure handed to the stat queue: it writes the message to the app log. */
class ErrorTask(private val message: String?) : Runnable {
    override fun run() {
        Logger2.instance.e("StatManager", "stat error: $message")
    }
}

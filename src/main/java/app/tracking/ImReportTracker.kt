package app.tracking

import app.logging.Logger2

/** Results of the IM connect and text send (code 0 = success). The event report waits for app.misc2.EventTracker; logged until then. */
object ImReportTracker {
    @JvmStatic
    @JvmOverloads
    fun trackSend(type: String, code: Int, msg: String = "") {
        Logger2.instance.i("ImReport", "send type=$type code=$code msg=$msg")
    }

    @JvmStatic
    fun trackConnect(costMs: Long, code: Int) {
        Logger2.instance.i("ImReport", "connect cost=$costMs code=$code")
    }
}

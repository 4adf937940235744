package app.tracking

import app.logging.Logger2

/** Result of a media message send (code 0 = success). The event report waits for app.misc2.EventTracker; logged until then. */
object TrackEventUtil {
    @JvmStatic
    @JvmOverloads
    fun trackExtensionNetRes(type: String, code: Int, msg: String = "") {
        Logger2.instance.i("ImReport", "media send type=$type code=$code msg=$msg")
    }
}

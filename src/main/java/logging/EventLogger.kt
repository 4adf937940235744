package logging

import app.logging.AppLogger

/** Reports an app event with its parameters given as pairs (the image size checks report oversized decodes so). */
object EventLogger {
    fun log(event: String, message: String, vararg params: Pair<String, Any?>) {
        AppLogger.report(event, message, params.toMap())
    }
}

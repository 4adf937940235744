/*
 * Holds one error record and the JSON file name it belongs to. One constructor loads the record
 * from a stored instrument file, the other stamps a new message with the current time, and
 * toString gives the JSON form.
 */
package app.log

import app.storage.AppUtils
import java.io.File
import org.json.JSONException
import org.json.JSONObject

class ErrorLog {
    val fileName: String
    var timestamp: Long? = null
    var message: String? = null

    constructor(file: File) {
        this.fileName = file.name
        val errorJSON: JSONObject? = AppUtils.readInstrumentJson(fileName)
        if (errorJSON != null) {
            // A missing timestamp reads as 0 and a missing message as null. If the file can't be
            // read, both stay null.
            timestamp = errorJSON.optLong(TIMESTAMP, 0L)
            message = errorJSON.optString(ERROR_MESSAGE, null)
        }
    }

    constructor(message: String?) {
        // The value is in seconds, so timestamp 42 gives error_log_42.json. Two logs created in
        // the same second share a name.
        timestamp = System.currentTimeMillis() / 1000

        this.message = message
        this.fileName = ERROR_LOG_FILE_PREFIX + timestamp + ERRORLOG_FILE_EXT
    }

    override fun toString(): String {
        var errorMsg: JSONObject? = null
        try {
            errorMsg = JSONObject()
            timestamp?.let {
                errorMsg.put(TIMESTAMP, it)
            }
            // A null message removes the key, leaving JSON with only the timestamp.
            errorMsg.put(ERROR_MESSAGE, message)
        } catch (e: JSONException) {
            return super.toString()
        }

        return errorMsg.toString()
    }

    companion object {
        private const val ERROR_LOG_FILE_PREFIX = "error_log_"
        private const val ERRORLOG_FILE_EXT = ".json"
        private const val ERROR_MESSAGE = "error_message"
        private const val TIMESTAMP = "timestamp"
    }
}

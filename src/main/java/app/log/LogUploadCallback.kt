/*
 * Handles the Graph API response to an error-log upload. It deletes every listed log file only
 * when the response has no error and its JSON has success set to true.
 */
package app.log

import app.storage.AppUtils
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import org.json.JSONException

class LogUploadCallback(private val logs: ArrayList<ErrorLog>) : GraphRequest.Callback {
    override fun onCompleted(response: GraphResponse) {
        // getBoolean throws when "success" is missing or not a boolean. The catch then leaves all
        // the files in place.
        try {
            if (response.error == null) {
                val responseJson = response.jsonObject

                if (responseJson?.getBoolean("success") == true) {		// Delete files as they are successfully uploaded
                    for (log in logs) {
                        AppUtils.deleteInstrumentFile(log.fileName)
                    }
                }
            }
        } catch (e: JSONException) {
        }
    }
}

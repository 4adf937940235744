/*
 * Handles the response to a GraphRequest sent for a list of InstrumentData: when c is null, d is
 * present and d's success flag is true, deleteInstrumentFile is called with each item's a.
 */
package analytics.anr

import app.crash.CrashShield
import app.storage.AppUtils
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.internal.instrument.InstrumentData
import org.json.JSONException

internal class InstrumentUploadCallback(private val instruments: List<InstrumentData>) :
    GraphRequest.Callback {
    override fun onCompleted(response: GraphResponse) {
        if (CrashShield.isReported(AnrReportUploader::class.java)) {
            return
        }

        try {
            if (response.c == null && response.d != null) {
                // A missing or non-boolean success field throws JSONException, which is swallowed
                // and leaves every file in place.
                if (response.d.getBoolean("success")) {
                    for (instrument in instruments) {
                        AppUtils.deleteInstrumentFile(instrument.a)
                    }
                }
            }
        } catch (je: JSONException) {
            // no-op
        } catch (th: Throwable) {
            CrashShield.reportCrash(AnrReportUploader::class.java, th)
        }
    }
}

/*
 * Handles the end of a graph request by deleting the stored file for the held instrument data, but
 * only when the response reports success.
 */
package app.instrument

import app.storage.AppUtils
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.internal.instrument.InstrumentData
import org.json.JSONException

class InstrumentCallback(@JvmField val instrumentData: InstrumentData) :
    GraphRequest.Callback {
    override fun onCompleted(response: GraphResponse) {
        try {
            // A missing or non-boolean success key throws JSONException, which is ignored, so the
            // file stays.
            if (response.c == null && response.d?.getBoolean("success") == true) {
                    AppUtils.deleteInstrumentFile(instrumentData.a)
            }
        } catch (e: JSONException) {
            //NO-OP
        }
    }
}

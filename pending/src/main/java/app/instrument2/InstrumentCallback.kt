/*
 * Handles the reply to a request carrying instrument reports. Only when the reply has no error and
 * its JSON says success is true are the report files of every listed instrument deleted through
 * AppUtils.deleteInstrumentFile; otherwise they stay.
 */
package app.instrument2

import app.storage.AppUtils
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.internal.instrument.InstrumentData
import org.json.JSONException

class InstrumentCallback(val instruments: List<InstrumentData>) : GraphRequest.Callback {
    override fun onCompleted(response: GraphResponse) {
        try {
            if (response.error == null) {
                val successObject = response.jsonObject
                // getBoolean throws JSONException when "success" is missing or not boolean, and
                // the catch below absorbs it.
                if (successObject?.getBoolean("success") == true) {
                    for (instrument: InstrumentData in instruments) {
                        AppUtils.deleteInstrumentFile(instrument.a)
                    }
                }
            }
        } catch (e: JSONException) {
            // Unreadable reply: the report files are kept
        }
    }
}

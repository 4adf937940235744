/*
 * Asks the ModelManager integrity task whether a piece of text is flagged, returning true only
 * when the predicted label is not "none". Every failure is handed to CrashShield and turns into
 * false. Once CrashShield.isReported returns true for this object, calls return false without
 * predicting.
 */
package app.integrity

import com.facebook.appevents.ml.ModelManager
import app.crash.CrashShield

object IntegrityChecker {
    @JvmField
    var enabled = false
    @JvmField
    var initialized = false
    fun checkIntegrity(text: String): Boolean {
        if (CrashShield.isReported(this)) {
            return false
        }
        try {
            var result: String? = null
            if (!CrashShield.isReported(this)) {
                try {
                    // The feature vector is all zeros on every call, so only the text differs
                    // between predictions.
                    val features = FloatArray(30)
                    for (j in 0..29) {
                        features[j] = 0.0f
                    }
                    // A null result counts as "none". An empty result array makes get(0) throw,
                    // which is reported below and yields false.
                    result = ModelManager.predict(
                        ModelManager.Task.MTML_INTEGRITY_DETECT,
                        arrayOf(features),
                        arrayOf(text)
                    )?.get(0) ?: "none"
                } catch (e: Throwable) {
                    CrashShield.reportCrash(this, e)
                    return false
                }
            }
            return result != "none"
        } catch (e2: Throwable) {
            CrashShield.reportCrash(IntegrityChecker, e2)
            return false
        }
    }
}

/*
 * Builds the Bundle sent for on-device event processing. Event type and app id are always set, and
 * for CUSTOM_APP_EVENTS a JSON array of the events is added. buildBundle calls buildEventArray,
 * which filters a copy of the events. Both methods return null when CrashShield.isReported is
 * true, and they also return null after reporting any throwable.
 */
package app.events3

import android.os.Bundle
import app.config.ConfigHolder
import app.crash.CrashShield
import app.settings.EventValidator
import app.util.ListUtils
import appevents.AppEvent
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper
import com.facebook.internal.FetchedAppSettingsManager
import org.json.JSONArray

object EventBundleBuilder {

    @JvmStatic
    fun buildBundle(
        eventType: RemoteServiceWrapper.EventType,
        appId: String,
        events: List<AppEvent>
    ): Bundle? {
        if (CrashShield.isReported(EventBundleBuilder::class.java)) return null
        return try {
            val bundle = Bundle().apply {
                putString("event", eventType.toString())
                putString("app_id", appId)
            }
            if (RemoteServiceWrapper.EventType.CUSTOM_APP_EVENTS == eventType) {
                val eventArray = buildEventArray(appId, events)
                // An empty array returns null, so no bundle is built when no events qualify. A
                // null array throws on the `!!`, and the catch below turns that into null too.
                if (eventArray!!.length() == 0) return null
                bundle.putString("custom_events", eventArray.toString())
            }
            bundle
        } catch (t: Throwable) {
            CrashShield.reportCrash(EventBundleBuilder::class.java, t)
            null
        }
    }

    fun buildEventArray(appId: String?, events: List<AppEvent>): JSONArray? {
        if (CrashShield.isReported(this)) return null
        return try {
            val result = JSONArray()
            // ListUtils.process gets a copy, not the caller's list object.
            val sorted = ArrayList(events)
            ListUtils.process(sorted)
            // Computed once before the loop. It is false when CrashShield reports this object,
            // when the settings lookup throws or returns null, or when implicit logging is off.
            val implicitEnabled = !CrashShield.isReported(this) && try {
                FetchedAppSettingsManager.f(appId, false)?.isImplicitLoggingEnabled == true
            } catch (e: Throwable) {
                CrashShield.reportCrash(this, e)
                false
            }
            for (event in sorted) {
                if (event.hasValidChecksum()) {
                    // Non-implicit events are always kept. Implicit ones are kept only when
                    // implicitEnabled is true.
                    if (!event.isImplicit() || event.isImplicit() && implicitEnabled) {
                        result.put(event.toJson())
                    }
                } else {
                    // events with an invalid checksum are skipped
                    val validator = EventValidator.INSTANCE
                    val message = "Event with invalid checksum: $event"
                    ConfigHolder.INSTANCE
                }
            }
            result
        } catch (t: Throwable) {
            CrashShield.reportCrash(this, t)
            null
        }
    }
}

/*
 * Sends one event name to four analytics sinks in order: the locator's EventTracker, Firebase, the
 * Facebook logger and Kochava. The Firebase and Facebook loggers are created lazily on first use
 * and then reused.
 */
package app.floating2

import androidx.appcompat.widget.l1_2
import androidx.compose.material3.o0_2
import app.crash.CrashShield
import app.locator.ServiceLocator
import app.symbols.EventTracker
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.kochava.base.Tracker

object AnalyticsReporter {
    val firebaseLogger = lazy {
        FirebaseAnalytics.getInstance(o0_2.i)
    }
    val facebookLogger = lazy {
        AppEventsLogger.newLogger(o0_2.i)
    }

    /**
     * With no EventTracker registered, this throws IllegalStateException before any sink gets the
     * event.
     */
    fun logEvent(eventName: String) {
        ((ServiceLocator.get(EventTracker::class.java)
            ?: throw IllegalStateException(
                l1_2.c(
                    EventTracker::class.java,
                    StringBuilder("Need impl "),
                    " interface")
            )) as EventTracker).createEvent(eventName).send()
        firebaseLogger.value.logEvent(eventName, null)
        val fbLogger: AppEventsLogger = facebookLogger.value
        val eventLogger = fbLogger
        // A Facebook failure is reported to CrashShield rather than thrown, so Kochava still
        // receives the event.
        if (!CrashShield.isReported(eventLogger)) {
            try {
                eventLogger.logEvent(eventName)
            } catch (error: Throwable) {
                CrashShield.reportCrash(eventLogger, error)
            }
        }
        Tracker.sendEvent(eventName, "")
    }
}

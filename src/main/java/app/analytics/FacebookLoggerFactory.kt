/*
 * Builds a new Facebook AppEventsLogger from o0_2.i each time create is called.
 */
package app.analytics

import androidx.compose.material3.o0_2
import com.facebook.appevents.AppEventsLogger

object FacebookLoggerFactory {

    fun create(): AppEventsLogger {
        return AppEventsLogger.newLogger(o0_2.i)
    }
}

/*
 * Returns the FirebaseAnalytics instance obtained through getInstance with o0_2.i.
 */
package app.analytics

import androidx.compose.material3.o0_2
import com.google.firebase.analytics.FirebaseAnalytics

object FirebaseAnalyticsFactory {
    fun create(): FirebaseAnalytics {
        return FirebaseAnalytics.getInstance(o0_2.i)
    }
}

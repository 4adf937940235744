/*
 * Sends a one-time home-page exposure event for a recommended user once the card's on-screen
 * bounds are known. It then marks the user as reported, so later calls return at once.
 */
package app.di.fragment

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import com.live.darling.data.model.recommend.RecommendUser
import androidx.compose.ui.layout.j0_2
import app.logging.AppLogger

class RecommendExposureReporter(
    private val user: RecommendUser,
    private val bounds: MutableState<Rect>,
) {
    operator fun invoke() {
        // A null hasReport counts as not reported, and Rect.Zero means no layout position has been
        // stored in bounds yet.
        if (user.hasReport == true || bounds.value == Rect.Zero) {
            return
        }

        // A missing userInfo or uid is sent as "0".
        val uid = (user.userInfo?.uid ?: 0L).toString()
        val event = j0_2.g(
            AppLogger.instance,
            "StatisticUtil",
            "action:home_page_expose,show_uid:" + uid,
            "home_page_expose"
        )
        event.put("show_uid", uid)
        event.priority = 0
        event.send()

        // Set only after send() returns, so an exception leaves the flag clear.
        user.hasReport = true
    }
}

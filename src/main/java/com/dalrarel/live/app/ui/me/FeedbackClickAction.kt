/*
 * Settings row action that opens the feedback web page and records a feedback_click statistic
 * event. As a stateless object, it can be passed as a click callback without holding an activity.
 */
package com.dalrarel.live.app.ui.me

import app.logging.AppLogger
import androidx.compose.material.v1_2
import androidx.compose.ui.layout.j0_2
import com.live.darling.data.network.WebUrls

object FeedbackClickAction : () -> Unit {

    /**
     * Hands the feedback URL to v1_2.c.openWebPage first, then reports feedback_click.
     */
    override fun invoke() {
        v1_2.c.openWebPage(WebUrls.Feedback.url, true)

        val event = j0_2.g(AppLogger.instance, "StatisticUtil", "action:feedback_click", "feedback_click")
        event.priority = 0
        event.send()
    }
}

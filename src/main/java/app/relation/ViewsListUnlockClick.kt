/*
 * Unlock click: opens the NOBEL web page, then builds a "views_list_unlock_click" statistics event
 * via j0_2.g, sets its priority to 0 and sends it.
 */
package app.relation

import androidx.compose.material.v1_2
import androidx.compose.ui.layout.j0_2
import com.live.darling.data.network.WebUrls
import app.logging.AppLogger

object ViewsListUnlockClick : (() -> Unit) {
    override fun invoke() {
        v1_2.c.openWebPage(WebUrls.NOBEL.url, true)
        val event = j0_2.g(AppLogger.instance, "StatisticUtil", "action:views_list_unlock_click", "views_list_unlock_click")
        event.priority = 0
        event.send()
    }
}

/*
 * Handles a noble button tap. With a user, it reports a relation user click tagged noble_page.
 * With null, it sends a visitor_noble_button_click statistic at priority 0. Both paths then open
 * the NOBEL web page.
 */
package app.relation

import com.live.darling.data.model.user.BizUserInfo
import com.live.darling.data.network.WebUrls
import app.logging.AppLogger

class NobleButtonClickLambda(
    private val fragment: RelationSubFragment
) : Function1<BizUserInfo?, Unit> {

    override fun invoke(userInfo: BizUserInfo?) {
        if (userInfo != null) {
            val listName = RelationSubFragment.listNameFor(fragment.pageType)
            androidx.compose.material3.o0_2.reportRelationUserClick(listName, userInfo.uid.toString(), "noble_page")
        } else {
            val tracker = androidx.compose.ui.layout.j0_2.g(
                AppLogger.instance,
                "StatisticUtil",
                "action:visitor_noble_button_click",
                "visitor_noble_button_click"
            )
            tracker.priority = 0
            tracker.send()
        }
        // Runs after either branch, so the page opens even when userInfo is null.
        androidx.compose.material.v1_2.c.openWebPage(WebUrls.NOBEL.url, true)
    }
}

/*
 * Visitor-row click: privileged viewers open the visitor's profile, and others get the NOBEL web
 * page. Each branch reports the click under "views_list" with the visitor uid.
 */
package app.relation

import androidx.compose.material.v1_2
import androidx.compose.material3.o0_2
import com.live.darling.data.model.user.BizVisitorInfo
import com.live.darling.data.network.WebUrls
import app.di.ServiceLocator

class ViewsListItemClick(val item: BizVisitorInfo) : (() -> Unit) {
    override fun invoke() {
        // A null user info copy counts as not privileged.
        val isPrivilege = ServiceLocator.networkConfig.getUserInfoCopy()?.isPrivilege ?: false
        if (isPrivilege) {
            // The !! throws when the visitor has no user, before any navigation or report.
            val uid = item.user!!.uid
            v1_2.openProfile(uid, "views_list", null)
            o0_2.reportRelationItemClick("views_list", item.user?.uid.toString(), "profile")
        } else {
            v1_2.c.openWebPage(WebUrls.NOBEL.url, true)
            o0_2.reportRelationItemClick("views_list", item.user?.uid.toString(), "noble_page")
        }
    }
}

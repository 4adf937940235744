/*
 * Click handler for a likes-list user: privileged viewers open the user's profile, and others open
 * the NOBEL web page. Both branches report the click with the uid and the chosen target.
 */
package app.relation

import androidx.compose.material.v1_2
import androidx.compose.material3.o0_2
import com.live.darling.data.model.user.BizUserInfo
import com.live.darling.data.network.WebUrls
import app.di.ServiceLocator

class LikesListClick(val item: BizUserInfo) : (() -> Unit) {
    override fun invoke() {
        // A null user info copy is treated as not privileged.
        val isPrivilege = ServiceLocator.networkConfig.getUserInfoCopy()?.isPrivilege ?: false
        if (isPrivilege) {
            v1_2.openProfile(item, "likes_list")
            o0_2.reportRelationItemClick("likes_list", item.uid.toString(), "profile")
        } else {
            v1_2.c.openWebPage(WebUrls.NOBEL.url, true)
            o0_2.reportRelationItemClick("likes_list", item.uid.toString(), "noble_page")
        }
    }
}

/*
 * Reads the current account's privilege flag on each click, reports the click with the user's uid
 * and the chosen destination, then navigates.
 */
package app.discover

import androidx.compose.material.v1_2
import androidx.compose.material3.o0_2
import app.di.ServiceLocator
import com.live.darling.data.model.nearby.NearUser
import com.live.darling.data.network.WebUrls

/**
 * Handles a click on a nearby user: privileged users open the profile, others the noble page.
 */
class NearUserProfileClick(val user: NearUser): () -> Unit{
    override fun invoke() {
        // A null user info copy counts as not privileged, so that case goes to the web page.
        val isPrivilege = ServiceLocator.networkConfig.getUserInfoCopy()?.isPrivilege == true
        val navigator = v1_2.c

        if (isPrivilege) {
            o0_2.reportNearbyUserClick(
                user.userInfo?.uid?.toString() ?: "null",
                "profile"
            )
            // A null userInfo still reports the click with uid "null" but opens no profile.
            user.userInfo?.let {
                v1_2.openProfile(it.uid, "nearby", it)
            }
        } else {
            o0_2.reportNearbyUserClick(
                user.userInfo?.uid?.toString() ?: "null",
                "noble_page"
            )
            navigator.openWebPage(WebUrls.NOBEL.url, true)
        }
    }
}

/*
 * Opens the ban-user web page, with the profile's userId added as the uid query parameter.
 */
package app.home

import androidx.compose.material.v1_2

import com.live.darling.data.network.WebUrls

internal class OpenBanUserPage(private val profile: UserProfileFragment) : Function0<Unit> {
    override fun invoke() {
        v1_2.c.openWebPage(
            "${WebUrls.BAN_USER.url}?uid=${profile.userId}",
            true
        )
    }
}

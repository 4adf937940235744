/*
 * Click handler that dismisses the invite code dialog, then passes the become-anchor web URL with
 * true to openWebPage.
 */
package app.ui

import androidx.compose.material.v1_2
import com.live.darling.data.network.WebUrls

class BecomeAnchorAction(private val fragment: InviteCodeDialogFragment) : () -> Unit {
    override fun invoke() {
        fragment.dismiss()
        v1_2.c.openWebPage(WebUrls.BecomeAnchor.url, true)
    }
}

/*
 * Compose content that renders one nearby user's grid through the host fragment.
 */
package app.discover

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.live.darling.data.model.nearby.NearUser

class SwipeCardContent(
    val host: NearbyFragment,
    val user: NearUser,
    val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // The flags passed at invocation are ignored; the captured changed value is passed on with
        // its lowest bit set.
        host.renderUserGrid(user, composer, updateChangedFlags(changed or 0b0001))
    }
}

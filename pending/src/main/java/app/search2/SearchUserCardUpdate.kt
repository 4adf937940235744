/*
 * Composer callback that re-runs SearchUserFollowKt.FollowUserPrompt with the captured user,
 * nullable click handler and default flags, ignoring its own Int argument.
 */
package app.search2

import androidx.compose.runtime.Composer
import app.cache.AppConfig
import com.live.darling.data.model.search.SearchUser

internal class SearchUserCardUpdate(
    private val user: SearchUser,
    private val onClick: Function0<Unit>?,
    private val changed: Int,
    private val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        // Bit 0 is set on the stored flags before they pass through AppConfig.updateChangedFlags.
        val changed = AppConfig.updateChangedFlags(changed or 1)
        SearchUserFollowKt.FollowUserPrompt(user,
            onClick,
            composer,
            changed,
            defaultFlags
        )
    }
}

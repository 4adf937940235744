/*
 * Keeps renderUserGrid's fragment, list and flags so the grid can be composed again later.
 */
package app.discover

import com.live.darling.data.model.nearby.NearUser
import androidx.compose.runtime.Composer

// Restarts the user grid with the captured arguments.
class NearUserListLambda(
    private val fragment: NearbyFragment,
    private val users: androidx.compose.runtime.snapshots.SnapshotStateList<NearUser>,
    private val changed: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        // The incoming flags are ignored; only the captured flags, with the lowest bit set, pass
        // through bw.b_2.W.
        val updated = bw.b_2.W(changed or 1)
        NearbyFragment.renderUserGrid(fragment, users, composer, updated)
    }

}

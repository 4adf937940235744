/*
 * Lazy-list item body that draws one NearUser, looked up by index in the shared snapshot list,
 * through NearbyFragment.NearUserItem, and skips when the composer allows it.
 */
package app.discover

import com.live.darling.data.model.nearby.NearUser
import androidx.compose.runtime.Composer

class NearUserItemLambda(
    private val users: androidx.compose.runtime.snapshots.SnapshotStateList<NearUser>,
    private val fragment: NearbyFragment
) : (androidx.compose.foundation.lazy.LazyItemScope, Int, Composer, Int) -> Unit {

    override fun invoke(scope: androidx.compose.foundation.lazy.LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        // Marks whether the item index changed since the last composition.
        if ((changed and 0x70) == 0) {
            dirty = changed or (if (composer.changed(index)) 32 else 16)
        }
        if ((dirty and 0x2d1) == 144 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // users[index] throws if the index is past the list's end, so the item count must come
            // from this same list.
            val user = users[index]
            NearbyFragment.NearUserItem(fragment, user, composer, 72)
        }
    }

}

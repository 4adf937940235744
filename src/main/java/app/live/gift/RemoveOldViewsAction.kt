/*
 * Finish callback for a flying gift view. It marks the view idle in the fragment's viewPool. If
 * the pool then holds more than maxCachedViews entries, it detaches and drops idle views until the
 * surplus is gone or no idle view remains.
 */
package app.live.gift

import android.view.ViewGroup
import app.room.ui.GiftAnimationView

internal class RemoveOldViewsAction(
    private val fragment: GiftOverlayFragment,
    private val targetView: GiftAnimationView,
    private var iterator: MutableIterator<MutableMap.MutableEntry<GiftAnimationView, Boolean>>
) : Function0<Unit> {
    override fun invoke() {
        fragment.viewPool[targetView] = false

        // Remove idle views beyond the pool limit
        if (fragment.viewPool.count() > fragment.maxCachedViews) {
            // For example, 10 entries with a limit of 8 give removeCount 2. Views still in use are
            // skipped and do not reduce the count.
            var removeCount = fragment.viewPool.count() - fragment.maxCachedViews
            iterator = fragment.viewPool.iterator()
            while (iterator.hasNext() && removeCount != 0) {
                val entry = iterator.next()
                val view = entry.key
                if (!entry.value) {
                    (view.parent as? ViewGroup)?.removeView(view)
                    iterator.remove()
                    removeCount--
                }
            }
        }
    }
}

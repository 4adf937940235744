package app.home.events

import androidx.fragment.app.Fragment
import app.base2.BaseFragment
import app.pagecache.CacheProvider
import app.pagecache.MessageFilter
import app.pagecache.PublishEvent

/**
 * Shows one queued home event through the activity's MessageFilter; true when the event is done
 * at once (no pop-up left open to complete it later).
 */
class HomeEventAction(
    private val host: CacheProvider<PublishEvent>,
    private val fragment: Fragment,
) : suspend (PublishEvent) -> Boolean {
    override suspend fun invoke(event: PublishEvent): Boolean {
        val filter = fragment.activity as? MessageFilter ?: return true
        val page = fragment as? BaseFragment ?: return true
        return filter.accept(host, event, page)
    }
}

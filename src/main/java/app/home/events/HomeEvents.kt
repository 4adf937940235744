package app.home.events

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.pagecache.CacheProvider
import app.pagecache.LifecycleCache
import app.pagecache.NotifyFlows
import app.pagecache.PublishEvent
import kotlinx.coroutines.launch

/**
 * A home page that queues its pop-ups (PublishEvent) in its own LifecycleCache: while it is
 * resumed they are handed one at a time to its activity's MessageFilter (HomeEventAction).
 */
interface HomeEvents : CacheProvider<PublishEvent> {
    val stateRegistry: LifecycleCache<PublishEvent>

    override fun getCache(): LifecycleCache<PublishEvent> = stateRegistry

    fun create(fragment: Fragment): LifecycleCache<PublishEvent> =
        LifecycleCache(fragment.lifecycle, HomeEventAction(this, fragment))

    /** Feeds the chosen notify channels into the queue while the page is resumed. */
    fun bindStateRenderer(cache: LifecycleCache<PublishEvent>, matchPop: Boolean, reward: Boolean, roomGuide: Boolean) {
        val owner = this as Fragment
        if (matchPop) owner.lifecycleScope.launch {
            MatchFriendPopLauncher(owner, NotifyFlows.MatchNotifyFlows.matchPopFlow, cache).launch()
        }
        if (reward) owner.lifecycleScope.launch {
            RewardEventLauncher(owner, NotifyFlows.WalletNotifyFlows.registerRewardFlow, cache).launch()
        }
        if (roomGuide) owner.lifecycleScope.launch {
            RoomGuideEventLauncher(owner, NotifyFlows.GuideNotifyFlows.hotRoomGuideFlow, cache).launch()
        }
        if (roomGuide) owner.lifecycleScope.launch {
            GameRoomEnterLauncher(owner, NotifyFlows.GuideNotifyFlows.pendingGuideChannel, cache).launch()
        }
    }
}

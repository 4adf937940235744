/*
 * Hosts the discover guide screen: a two-page pager whose pages come from factories, with its tab
 * bar drawn in Compose. createBinding sizes the status bar view first, then setupViews wires the
 * page list, the adapter, the pager and the tab bar. Because swiping is turned off, the visible
 * page moves only through the tab bar or when textState emits "page2" or "page3".
 */
package app.discover

import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.compose.material3.o0_2
import androidx.lifecycle.coroutineScope
import app.base2.GameRoomView
import discover.swipe.SwipeCardBaseEvent
import databinding.FragmentDiscoverGuideBinding
import app.home.events.HomeEvents
import app.pagecache.LifecycleCache
import app.pagecache.PublishEvent
import app.pagecache.NotifyFlows
import kotlinx.coroutines.launch
import ui.observable.ObservableList
import com.dalrarel.basic.ui.adapter.FragmentTabAdapter
import com.live.darling.R
import app.discover.NearbyTabFragmentFactory as FirstGuidePage
import app.discover.NearbyUsersFragmentFactory as SecondGuidePage

/**
 * 发现页引导 Fragment。
 */
class DiscoverGuideFragment : GameRoomView<FragmentDiscoverGuideBinding>(), HomeEvents {
    override val stateRegistry: LifecycleCache<PublishEvent> = create(this)
    /**
     * Built once on first access: the tab bar's titles, one a page.
     */
    val tabTitles = lazy(GuideTextsProvider)

    override fun setupViews() {
        bindStateRenderer(stateRegistry, false, false, false)
        val pages = ObservableList<(Int) -> androidx.fragment.app.Fragment>(0)
        // Add order sets the page index: FirstGuidePage is 0 and SecondGuidePage is 1, the same
        // order as the titles in tabTitles.
        pages.add(FirstGuidePage)
        pages.add(SecondGuidePage)
        val pageAdapter = FragmentTabAdapter(this)
        // The list is tied to the adapter before the adapter is handed to the pager.
        pages.register(null, pageAdapter)
        binding.pager.setAdapter(pageAdapter)
        // Swiping is off, so the page only changes on a tab tap or when currentPageState emits.
        binding.pager.setUserInputEnabled(false)
        binding.composeView.setContent { DiscoverTabBar(this) }
        // The collector lives in the lifecycle's scope, so it ends when the fragment's lifecycle
        // is destroyed; any text other than "page2" or "page3" leaves the current page unchanged.
        lifecycle.coroutineScope.launch {
            NotifyFlows.MiscFlows.textState.collect {
                if (it == "page2") {
                    binding.pager.viewPager2.currentItem = 0
                } else if (it == "page3") {
                    binding.pager.viewPager2.currentItem = 1
                }
            }
        }
    }

    override fun createBinding(parent: ViewGroup): FragmentDiscoverGuideBinding {
        val binding = FragmentDiscoverGuideBinding.inflate(layoutInflater, parent, false)
        val statusBarLayoutParams = binding.statusBar.layoutParams
        // The cast throws ClassCastException unless the status bar's parent supplies
        // MarginLayoutParams.
        val marginLayoutParams = statusBarLayoutParams as MarginLayoutParams
        marginLayoutParams.height = com.google.android.gms.internal.measurement.i4.n(resources)
        // Assigning layoutParams again makes the view apply the new height.
        binding.statusBar.layoutParams = marginLayoutParams
        return binding
    }

    fun onEvent(hostEvent: SwipeCardBaseEvent) {
    }

    private object GuideTextsProvider : () -> List<String> {
        override fun invoke(): List<String> = listOf(
            o0_2.i.getString(R.string.ej),
            o0_2.i.getString(R.string.bb),
        )
    }
}

/*
 * Moves the pager to each emitted title's position in tabTitles with smooth scrolling; unknown
 * titles are ignored, and a duplicate title selects its first match.
 */
package app.discover

import databinding.FragmentDiscoverGuideBinding
import kotlinx.coroutines.flow.FlowCollector

class TabTitlesCollector(
    private val label: DiscoverGuideFragment
) : FlowCollector<String> {

    override suspend fun emit(
        value: String
    ) {
        label.tabTitles.value.indexOf(value).takeIf { it != -1 }?.let { index ->
            label.binding.pager.viewPager.setCurrentItem(index, true)
        }
    }

}

/*
 * Composable body that draws a scrollable tab bar tied to the guide fragment's ViewPager2. The
 * result of p3_2.w supplies the selected index and is also passed to a remembered TabItemsLambda,
 * which draws the tabs. TabBarComposables supplies the shared chip row content.
 */
package app.discover

import androidx.compose.material.p3_2
import databinding.FragmentDiscoverGuideBinding
import tabs.TabBars
import androidx.compose.runtime.Composer

class TabPagerContent(
    private val host: DiscoverGuideFragment
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        if ((flags and 0xb) != 2 || !composer.skipping) {
            // requireBinding is cast to FragmentDiscoverGuideBinding, so this throws if the
            // fragment holds another binding type.
            val pagerState = p3_2.w(
                (host.requireBinding() as FragmentDiscoverGuideBinding).pager.getViewPager2(),
                TabCountProvider(host),
                composer
            )
            TabBars.ScrollableTabBar(
                pagerState.currentPage.d(),
                null,
                null,
                5,
                0.0f,
                0.0f,
                TabBarComposables.tabBarContent,
                androidx.compose.runtime.internal.rememberComposableLambda(
                    -1024381647,
                    true,
                    TabItemsLambda(pagerState, host),
                    composer
                ),
                composer,
                14158848,
                54,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

}

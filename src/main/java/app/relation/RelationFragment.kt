package app.relation

import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.base2.ViewModelUtils.viewModels
import app.discover.HiltBindingFragment
import app.pagecache.NotifyFlows
import binding.RelationFragmentBinding
import com.dalrarel.basic.ui.adapter.FragmentTabAdapter
import com.live.darling.R
import com.live.darling.design.compose.relation.RelationPageViewModel
import com.live.darling.data.model.user.UserRelationCount
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import ui.observable.ObservableList

/**
 * The home "activity" tab: the fans (likes), friends and visitors pages in a pager under a tab row
 * (TabPagerContent) whose titles carry the relation counts and whose badges the new ones.
 */
class RelationFragment : HiltBindingFragment<RelationFragmentBinding>() {

    /** One tab of the row: its title, its new-items badge, and whether it shows. */
    class TabInfo(title: String, val selected: Boolean = true) {
        val title: MutableState<String> = mutableStateOf(title)
        val badgeCount: MutableState<Int> = mutableStateOf(0)
    }

    val followingTab by lazy { TabInfo(getString(R.string.zs, 0)) }
    val friendsTab by lazy { TabInfo(getString(R.string.relation_tab_friends)) }
    val fansTab by lazy { TabInfo(getString(R.string.jt, 0)) }

    /** In page order: fans, friends, visitors. */
    val tabs by lazy { listOf(followingTab, friendsTab, fansTab) }

    /** The relation counts of the signed-in user (RelationPageCollector asks for them again). */
    val relationCountState = viewModels<RelationPageViewModel>()

    override fun createBinding(parent: ViewGroup): RelationFragmentBinding {
        val binding = RelationFragmentBinding.inflate(layoutInflater, parent, false)
        // The tab row sits above the pager.
        binding.root.addView(ComposeView(requireContext()).apply { setContent { TabPagerContent(this@RelationFragment) } }, 0)
        return binding
    }

    override fun setupViews() {
        val pages = ObservableList<(Int) -> Fragment>(0)
        pages.add { ViewsListViewModelFactory(it) as Fragment }
        pages.add { FriendsTabFactory(it) as Fragment }
        pages.add { ScreenFactory(it) as Fragment }
        val adapter = FragmentTabAdapter(this)
        pages.register(null, adapter)
        binding.pagerLayout.viewPager2.adapter = adapter
        @Suppress("UNCHECKED_CAST")
        val relationCount = relationCountState.value.relationCount as Flow<UserRelationCount>
        lifecycleScope.launch { RelationCountCollector(relationCount, this@RelationFragment).collect() }
        lifecycleScope.launch { NewRelationCountCollector(NotifyFlows.GuideNotifyFlows.newFollowCountSignal, this@RelationFragment).collect() }
        // On the counts signal (it replays the red points the home screen asked at its start, and each push): the counts load on opening, as after a push.
        lifecycleScope.launch { RelationPageCollector(NotifyFlows.GuideNotifyFlows.newFollowCountSignal, this@RelationFragment).collect() }
    }
}

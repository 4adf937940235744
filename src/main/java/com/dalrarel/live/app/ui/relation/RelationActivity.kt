/*
 * Activity that shows a tabbed relation screen, with a tab layout bound to a view pager whose
 * pages come from a list of fragment factories held by a FragmentTabAdapter. The list is
 * registered with the adapter at construction, before initViews fills it. initViews styles the tab
 * layout, wires it to the pager, and picks the tab set from the user's role flags. It then pushes
 * the titles and factories and selects the tab for currentPageType.
 */
package com.dalrarel.live.app.ui.relation

import account.UserInfoCenter
import app.di.ServiceLocator
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.base2.BaseViewState
import app.binding.RelationBaseBinding
import com.dalrarel.basic.ui.adapter.FragmentTabAdapter
import com.dalrarel.basic.ui.views.tablayout.CustomTabLayout
import com.live.darling.R
import com.live.darling.design.model.RelationPageType
import com.live.darling.libs.frame.base.ext.Res
import input.ViewClickHolder
import ui.observable.ObservableList
import app.relation.HiltBaseActivity
import app.relation.RelationTypeMapper
import analytics.DimensionUtils.dpToPx as dp
import views.getStatusBarHeight

class RelationActivity : HiltBaseActivity<RelationBaseBinding>() {

    private val adapter = FragmentTabAdapter(this)
    /**
     * Each entry builds one page's Fragment from an Int and is filled from tabs in initViews, one
     * per tab and in the same order.
     */
    val fragments = ObservableList<(Int) -> Fragment>(0)

    init {
        fragments.register(null, adapter)
    }

    /**
     * Read only at the end of initViews, so it must be set before then to change the opening tab;
     * Following appears in both tab sets.
     */
    @JvmField var currentPageType = RelationPageType.Following

    val backClickHandler = ViewClickHolder { finish() }

    /** The root's top margin (RelationBinding): the status bar's height. */
    val groupState: Int get() = getStatusBarHeight()

    override fun initViews() {
        binding.tabLayout.setClickScroll(false)
        binding.tabLayout.applyIndicatorStyle(
            18f, 16f, Res.color(R.color.qx), Res.color(R.color.or), dp(30).toInt(), dp(28).toInt()
        )
        binding.tabLayout.updateIndicator(
            dp(0).toInt(), dp(0).toInt(), dp(2).toInt(), dp(2).toInt(), intArrayOf(Res.color(R.color.l5), Res.color(R.color.hn))
        )
        binding.viewPager.setAdapter(adapter)
        binding.tabLayout.bindViewPager(binding.viewPager.viewPager2)
        // Both checks compare with false, so a null roles or user-info value counts as not false;
        // for example, roles not yet loaded gives notGoldAgency false, timeout false and the
        // three-tab set.
        val notGoldAgency = ServiceLocator.getLocalStore().observeUserRoles().value?.isGoldAgency == false
        val notOfficialAccount = UserInfoCenter.userInfoState.value?.isOfficialAccount == false
        val timeout = notGoldAgency && notOfficialAccount

        val tabs = if (timeout) { // the Visitors tab is only shown to users who are neither gold agencies nor official accounts
            listOf(RelationPageType.Visitors, RelationPageType.Fans, RelationPageType.Friends, RelationPageType.Following)
        } else {
            listOf(RelationPageType.Following, RelationPageType.Fans, RelationPageType.Friends)
        }
        val titles = tabs.map { getString(it.nameId) }
        // The pager's first child is cast to RecyclerView; if it is something else, the cache and
        // prefetch tuning is skipped.
        val count = binding.viewPager.viewPager2.getChildAt(0) as? RecyclerView
        // A cache sized to the tab count lets every page's view stay cached.
        count?.setItemViewCacheSize(tabs.size)
        val layoutManager = count?.layoutManager
        layoutManager?.isItemPrefetchEnabled = false
        binding.tabLayout.setData(titles)
        // The pages are pushed before setCurrentItem so the index points into a filled pager.
        fragments.setAll(tabs.map { RelationTypeMapper(it) })
        fragments.flushPending()
        // The index depends on the tab set: Following is 3 in the four-tab list and 0 in the
        // three-tab list.
        binding.viewPager.viewPager2.setCurrentItem(tabs.indexOf(currentPageType), false)
    }

    override fun createBinding(container: ViewGroup): RelationBaseBinding {
        return RelationBaseBinding.inflate(layoutInflater, container, false).apply {
            // Exposes this activity to the layout, which can then read backClickHandler and
            // groupState.
            this.relationActivity = this@RelationActivity
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onViewState(event: BaseViewState) = Unit
}

/*
 * Fragment for a two-page home tab: a room category page and a mine page, shown through a tab
 * layout and view pager under a header with Compose content. createBinding inflates the layout,
 * sets the Compose content and makes the left icon open the host drawer. setupViews pads the root
 * below the status bar and hides the search icon while the config marks a limited version. It also
 * binds the state renderer and builds the page factories and tab titles in matching order. It then
 * wires the adapter, pager and tab clicks.
 */
package com.dalrarel.live.app.ui.room.fragment

import android.view.ViewGroup
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.base2.BaseViewState
import app.binding.ComposeTabBaseBinding
import app.click.ActionClickListener
import com.dalrarel.basic.ui.adapter.FragmentTabAdapter
import com.dalrarel.basic.ui.views.tablayout.CustomTabLayout
import com.live.darling.R
import com.live.darling.design.dialog.LoadingDialogManager
import com.live.darling.libs.frame.base.ext.Res
import config.ConfigRepositoryImpl
import app.home.events.HomeEvents
import event.flow.collectEach
import ui.observable.ObservableList
import com.dalrarel.live.app.ui.MainActivity
import app.room.mine.MineFragment
import app.room.mine.RecommendBaseFragment
import app.room.mine.RoomCategoryFragment
import app.room.mine.RecommendDialogContent
import app.room.mine.TabTitleToast
import androidx.compose.material3.o0_2
import views.getStatusBarHeight
import java.util.Locale

class RecommendFragment : RecommendBaseFragment<ComposeTabBaseBinding>(), HomeEvents {

    /**
     * Built from this fragment and handed to bindStateRenderer in setupViews.
     */
    override val stateRegistry = create(this)

    /**
     * Created on first access using requireActivity, so it must not be touched before the fragment
     * is attached; NONE skips locking and assumes access from one thread.
     */
    private val popupDialog by lazy(LazyThreadSafetyMode.NONE) {
        LoadingDialogManager(requireActivity())
            .apply {
                dimAmount = 0f
            }
    }
    override fun createBinding(container: ViewGroup): ComposeTabBaseBinding {
        return androidx.databinding.DataBindingUtil.inflate<ComposeTabBaseBinding>(
            layoutInflater, R.layout.lg, null, false).apply {
            composeView.setContent {
                RecommendDialogContent(
                   this@RecommendFragment
                )
            }
            // Works only when hosted by MainActivity with a binding; otherwise the click does
            // nothing, and START follows layout direction, so it is left in LTR and right in RTL.
            leftIcon.setOnClickListener { (activity as? MainActivity)?.binding?.root?.openDrawer(GravityCompat.START) }
        }
    }

    override fun setupViews() {
        binding.apply {
            root.setPaddingRelative(0,getStatusBarHeight(),0,0)
            rightIcon?.setOnClickListener(ActionClickListener(RecommendFragmentSearchClick))

            // 监听配置中是否是限制版本
            ConfigRepositoryImpl.configState.collectEach {
                // A null config counts as not limited, so the search icon stays visible.
                binding.rightIcon.isVisible = !(it?.isLimitVersion ?: false)
            }

        }

        bindStateRenderer(stateRegistry, false, true, true)
        // The page order here, category then mine, must match the order of the titles in tabs.
        val fragments = ObservableList<(Int) -> Fragment>(0)
        fragments.add { RoomCategoryFragment() }

        fragments.add { MineFragment() }

        val tabs = mutableListOf<String>()
        // Holds one entry per tab, in the same order as tabs, and is passed to TabTitleToast for
        // tab clicks.
        val tabTooltips = ArrayList<String>()
        tabs.add(getString(R.string.js))
        tabs.add(getString(R.string.hd))
        val locale = Locale.ENGLISH
        tabTooltips.add(getString(R.string.js, locale))
        tabTooltips.add(getString(R.string.hd, locale))


        binding.tabLayout.setData(tabs)
        binding.tabLayout.applyIndicatorStyle(
            18f, 14f, Res.color(R.color.zy), Res.color(R.color.zy), o0_2.dpToPx(30).toInt(), 0
        )
        binding.tabLayout.updateIndicator(
            o0_2.dpToPx(12).toInt(), o0_2.dpToPx(4).toInt(), o0_2.dpToPx(4).toInt(), o0_2.dpToPx(2).toInt(), intArrayOf(Res.color(R.color.l5), Res.color(R.color.hn))
        )
        val adapter = FragmentTabAdapter(this)
        // Registered after both factories are added, then set on the pager before the tab layout
        // is bound to it.
        fragments.register(null, adapter)
        binding.viewPager.setAdapter(adapter)
        binding.tabLayout.bindViewPager(binding.viewPager.viewPager2)

        binding.tabLayout.setOnItemClick(TabTitleToast(tabTooltips))
    }


    companion object {

        val DEFAULT_INDEX = 0
    }

    override fun refreshUI(state: BaseViewState) = Unit

}

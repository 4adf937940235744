/*
 * Hosts the gift panel pager, with one page per gift tab plus a final bag page. On view creation
 * it reads the panel arguments from the parent fragment, starts loading, and observes the panel
 * data and the selections. GiftPanelRspHandler fills fragmentList with page factories, and the
 * adapter receives them through its registration. TabPageChangeListener and the handler share
 * initialTabSet and firstLoad to tell the first page move from later ones.
 */
package gift.panel

import com.dalrarel.basic.ui.adapter.FragmentTabAdapter
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.dalrarel.live.gift.panel.viewmodel.GiftPanelViewModel
import app.gift.binding.GiftPanelBinding
import app.gift.dialog.GiftDialogInfo
import androidx.databinding.DataBindingUtil
import com.live.darling.R
import kotlinx.coroutines.launch
import app.gift.panel.GiftPanelLoader
import view.tools.ViewClickListener
import app.xlist.ObservableList

/**
 * 礼物列表分类页，由 ViewPager2 承载各 tab 页
 */
class GiftTabsFragment : BaseBindingFragment() {

    lateinit var binding: GiftPanelBinding

    /**
     * 父 Fragment 传入的面板参数
     */
    lateinit var panelArgs: GiftDialogInfo
    /**
     * Set once by GiftPanelRspHandler after the first response picks the starting page.
     */
    var initialTabSet = false

    val tracker by lazy {
        TabPageHolder.tabPage.presenter
    }
    /**
     * While true, page changes report no tab exit. TabPageChangeListener clears it once
     * initialTabSet is set.
     */
    var firstLoad = true
    val viewModel: GiftPanelViewModel by viewModels()

    // Its view models (and its tab pages') come from the panel dialog's Hilt factory.
    override val defaultViewModelProviderFactory get() = requireParentFragment().defaultViewModelProviderFactory

    /**
     * 各 tab 页的 Fragment 工厂列表
     */
    val fragmentList = ObservableList<(Int) -> Fragment>()


    /**
     * Registering on first access links the adapter to fragmentList, so changes flushed there
     * reach the pager.
     */
    val tabAdapter: FragmentTabAdapter by lazy {
        FragmentTabAdapter(this).also { fragmentList.register(null, it) }
    }
    override fun createBinding(): ViewDataBinding {
        binding = DataBindingUtil.inflate<GiftPanelBinding>(layoutInflater, R.layout.fragment_panel, null, false).apply {
            pageInfo = this@GiftTabsFragment
            this.viewModel = this@GiftTabsFragment.viewModel
        }
        return binding
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parentFragment?.arguments?.let {
            // panelArgs must be set here, before the loader and handlers below read it.
            panelArgs = it.getSerializable("key_info") as GiftDialogInfo
        }
        //获取礼物列表数据
        val model = viewModel
        val scene = panelArgs.giftScene
        // The loader runs in the view model's scope, not in the view lifecycle that the observers
        // below follow.
        model.viewModelScope.launch { GiftPanelLoader(model, scene) }
        binding.giftPager.registerOnPageChangeCallback(TabPageChangeListener(this))
        viewModel.giftPanelData.observe(viewLifecycleOwner, GiftPanelRspHandler(this))//礼物列表
        viewModel.selectedGifts.observe(viewLifecycleOwner, GiftSelectionHandler)
    }


    /**
     * 跳到最后一页（背包页）
     */
    val tabSelectionScroller = ViewClickListener {
        // The last adapter item is the bag page. The check skips scrolling when the adapter is
        // empty.
        if (tabAdapter.itemCount - 1 >= 0) {
            binding.giftPager.setCurrentItem(tabAdapter.itemCount - 1, true)
        }
    }

}

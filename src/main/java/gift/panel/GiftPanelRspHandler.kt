/*
 * Turns each gift panel response into pager pages and picks the starting tab and gift. A requested
 * gift is looked up first in the tab of the same name, then in the bag. Failing that, the tab and
 * gift remembered for the scene are used. When the tab count changes, fragmentList is rebuilt.
 * After a short delay the pager is moved once, and later responses only reselect the gift on the
 * current page.
 */
package gift.panel

import androidx.lifecycle.lifecycleScope
import com.dalrarel.live.gift.panel.viewmodel.GiftPanelViewModel
import com.live.darling.data.model.revenue.GetGiftPanelRsp
import com.live.darling.data.model.revenue.GiftInfo
import com.live.darling.data.model.revenue.GiftSpace
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.storage.GiftStore
import app.xlist.NotifyDataSetChangedAction

/**
 * 加载礼物列表数据结果处理
 */
class GiftPanelRspHandler(private val host: GiftTabsFragment) : (GetGiftPanelRsp) -> Unit {
    override fun invoke(response: GetGiftPanelRsp) {
            host.apply {
                val model = viewModel
                val giftInfo = panelArgs.selectedGift
                val scene = panelArgs.giftScene
                var selectedTabIndex: Int
                var selectedGift: GiftInfo?
                if (giftInfo != null && giftInfo.id != 0L) {
                    // 在同名礼物 tab 中查找指定礼物
                    selectedTabIndex = -1
                    selectedGift = null
                    // Only the first tab whose name matches is searched. If the gift is not in
                    // that tab, the tab is still chosen and selectedGift stays null.
                    for (index in 0 until response.gift_tabs.size) {
                        if (response.gift_tabs[index].name == giftInfo.tabName) {
                            selectedTabIndex = index
                            selectedGift = response.gift_tabs[index].gift_infos.firstOrNull { it.id == giftInfo.id }
                            break
                        }
                    }
                    // 没有对应 tab 时在背包礼物中查找
                    if (selectedTabIndex == -1) {
                        // The loop does not break, so if several bag gifts share the id, the last
                        // one is chosen.
                        for (bagGift in response.giftsInbag ?: ArrayList()) {
                            if (bagGift.id == giftInfo.id) {
                                // The bag page always sits after all normal tabs, at index
                                // gift_tabs.size.
                                selectedTabIndex = response.gift_tabs.size
                                selectedGift = bagGift
                            }
                        }
                    }
                } else {
                    selectedTabIndex = -1
                    selectedGift = null
                }
                if (selectedTabIndex == -1) {
                    // The stored tab name is keyed by the scene value followed by
                    // GIFT_TAB_TYPE_LAST_SELECTED_KEY, so each scene remembers its own tab.
                    val lastTabName = model.giftIdStore.format.reader
                        .getString2("${scene.value}${GiftStore.GIFT_TAB_TYPE_LAST_SELECTED_KEY}")
                    val lastBagGiftId = model.getCachedGiftId(scene, response.gift_tabs.size, GiftSpace.BAG, model.giftPanelData.value)
                    //没有 tab 记录但有背包礼物记录，优先显示背包礼物
                    if (lastTabName == null && lastBagGiftId != 0L) {
                        selectedTabIndex = response.gift_tabs.size
                        selectedGift = GiftPanelViewModel.findGiftById(lastBagGiftId, response.giftsInbag)
                            ?: response.giftsInbag?.getOrNull(0)
                    } else if (response.gift_tabs.isNotEmpty()) {
                        // No match, or a null name, gives -1, which becomes 0. With tabs [Hot,
                        // Lucky] and "lucky" stored, the result is 1.
                        selectedTabIndex = response.gift_tabs
                            .indexOfFirst { it.name.equals(lastTabName, ignoreCase = true) }
                            .coerceAtLeast(0)
                        selectedGift = GiftPanelViewModel.findGiftById(
                            model.getCachedGiftId(scene, selectedTabIndex, GiftSpace.NORMAL, model.giftPanelData.value),
                            response.gift_tabs[selectedTabIndex].gift_infos
                        ) ?: response.gift_tabs[selectedTabIndex].gift_infos.getOrNull(0)
                    }
                }
                // If nothing was found, page 0 is used. A found gift is cached under its space
                // (NORMAL when null), then "_" and the tab index.
                if (selectedTabIndex == -1) {
                    selectedTabIndex = 0
                } else if (selectedGift != null) {
                    model.selectedGiftIds["${selectedGift.giftSpace ?: GiftSpace.NORMAL}_$selectedTabIndex"] = selectedGift.id
                }

                // The pager needs one page per tab plus the bag page. With 3 tabs it needs 4
                // pages, and rebuilding happens only when the count differs.
                if (response.gift_tabs.size + 1 != fragmentList.size) {//+背包页
                    val giftTabs = response.gift_tabs
                    binding.indicatorPager.setData(giftTabs.map {
                        it.names[TabPageHolder.tabPage.title] ?: it.name
                    }.toMutableList())
                    val bagTabList =
                        giftTabs.mapIndexed { index, _ -> TabFragmentFactory(this, index) }
                            .plus(BagTabFragmentFactory(this, giftTabs))
                    val items = fragmentList.delegate
                    items.clear()
                    items.addAll(bagTabList)
                    fragmentList.recordChange(NotifyDataSetChangedAction, items)
                    fragmentList.flush()
                    // Keeping every page off-screen keeps all tab fragments alive.
                    binding.giftPager.offscreenPageLimit = fragmentList.size
                }


                /** 延迟设置当前选中 tab */
                viewLifecycleOwner.lifecycleScope.launch {
                    delay(100)
                    if (!initialTabSet) {
                        initialTabSet = true
                        // firstLoad stays true only when the pager must move. The page change that
                        // follows then skips the tab-exit report.
                        firstLoad = selectedTabIndex != 0
                        if (selectedTabIndex < response.gift_tabs.size) {
                            binding.giftPager.setCurrentItem(selectedTabIndex)
                        } else {
                            // An index past the normal tabs means the bag page, reached by
                            // scrolling to the last adapter item.
                            tabSelectionScroller.onClick(binding.giftPager)
                        }
                    } else {
                        if (binding.giftPager.currentItem < response.gift_tabs.size) {
                            viewModel.selectNormalGift(panelArgs.giftScene, binding.giftPager.currentItem)
                        } else {
                            //防止没有礼物栏目数据，选中背包礼物页
                            viewModel.selectDefaultBagGift(panelArgs.giftScene)
                        }
                    }
                }
        }
    }
}

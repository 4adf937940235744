/*
 * Reacts to gift pager page changes. A normal tab selects its gift and clears the loading flag,
 * while a position with no tab data, the bag page, selects the default bag gift and sets the flag.
 * It then reports the entered tab and, once firstLoad is false, the tab that was left.
 */
package gift.panel

import androidx.viewpager2.widget.ViewPager2

class TabPageChangeListener(private val host: GiftTabsFragment) : ViewPager2.OnPageChangeCallback() {
    private var previousPosition = -1

    override fun onPageSelected(i: Int) {
        super.onPageSelected(i)
        host.apply {
            val tab = viewModel.giftPanelData.value?.gift_tabs?.getOrNull(i)
            if (tab != null) {
                viewModel.selectNormalGift(panelArgs.giftScene, i)
                viewModel.loadingState.postValue(false)
            } else {
                viewModel.selectDefaultBagGift(panelArgs.giftScene)
                viewModel.loadingState.postValue(true)
            }
            TabPageHolder.tabListener.onTabEntered(panelArgs, tab)
            // previousPosition starts at -1, so when there is no earlier page the exited tab is
            // null.
            if (!firstLoad) {
                val previousTab = viewModel.giftPanelData.value?.gift_tabs
                    ?.getOrNull(this@TabPageChangeListener.previousPosition)
                TabPageHolder.tabListener.onTabExited(panelArgs, previousTab)
            }
            this@TabPageChangeListener.previousPosition = i
            if (initialTabSet) {
                firstLoad = false
            }
        }
    }
}

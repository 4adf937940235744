/*
 * Click callback that moves the wrapped pager to a fixed index with smooth scrolling.
 */
package app.discover

import app.blur.ViewPagerState as ViewPagerTabState

class TabSwitchAction(
    private val pager: ViewPagerTabState,
    private val index: Int
) : () -> Unit {

    override fun invoke() {
        pager.pager.setCurrentItem(index, true)
    }

}

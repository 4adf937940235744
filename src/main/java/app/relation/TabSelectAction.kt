/*
 * Jumps the ViewPager2 to index without a smooth-scroll animation.
 */
package app.relation

import app.blur.ViewPagerState

/**
 * tab 选择事件
 */
class TabSelectAction(val pagerState: ViewPagerState, val index: Int) : () -> Unit {
    override fun invoke() {
        pagerState.pager.setCurrentItem(index, false)
    }

}

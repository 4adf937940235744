package com.dalrarel.basic.ui.views.pager.banner

import android.view.View

/** The page indicator that a [BannerViewPager2] drives (CircleIndicatorView is one): it hears the real page moves and count. */
interface Indicator {
    fun onScrollStateChanged()
    fun onPageScrolled(position: Int, positionOffset: Float)
    fun onPageSelected()
    fun onPageCountChanged(count: Int)
    fun getView(): View
}

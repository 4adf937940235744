/*
 * Replaces ViewPager2's layout manager, copying its orientation, with reverse layout always off.
 * smoothScrollToPosition runs a LinearSmoothScroller whose deceleration time is the fixed
 * duration. When an offscreen page limit is set, calculateExtraLayoutSpace lays out that many
 * pages beyond each edge.
 */
package com.dalrarel.basic.ui.views.pager.banner

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * Stands in for ViewPager2's own layout manager ([layoutManager]) so that a smooth page change takes
 * [duration] ms; it keeps ViewPager2's offscreen page limit.
 */
class ProxyLayoutManger(
    context: Context,
    private val viewPager: ViewPager2,
    layoutManager: LinearLayoutManager,
    private val duration: Long,
) : LinearLayoutManager(context, layoutManager.orientation, false) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val scroller = object : LinearSmoothScroller(recyclerView.context) {
            // The Long duration is cut to Int. Only the deceleration phase is overridden, so any
            // travel before the target is found keeps LinearSmoothScroller's own speed.
            override fun calculateTimeForDeceleration(dx: Int) = duration.toInt()
        }
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }

    override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        val limit = viewPager.offscreenPageLimit
        // With no limit set, LinearLayoutManager's own extra-space rule applies.
        if (limit == ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT) {
            super.calculateExtraLayoutSpace(state, extraLayoutSpace)
            return
        }
        // One page is the inner size along the scroll axis. For example, width 1080, no padding
        // and limit 1 give 1080 px of extra space at both the start and the end.
        val page = if (orientation == HORIZONTAL) width - paddingLeft - paddingRight else height - paddingTop - paddingBottom
        extraLayoutSpace[0] = page * limit
        extraLayoutSpace[1] = page * limit
    }
}

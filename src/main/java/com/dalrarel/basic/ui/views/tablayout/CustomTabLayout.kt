/*
 * A FrameLayout holding one horizontal RecyclerView of tab items. The selected position is kept
 * here for the indicator and in the TabAdapter for the item styling. setData builds the adapter
 * from the titles, and bindViewPager makes page selections call select. select updates both
 * positions, rebinds the old and new tabs, and scrolls the new one to the row's start. An item
 * decoration draws the GradientDrawable indicator over the selected tab, sized by updateIndicator.
 */
package com.dalrarel.basic.ui.views.tablayout

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.tabs.IndicatorStyle
import app.tabs.TabAdapter
import app.tabs.TabClickHandler

/** A row of text tabs (a horizontal RecyclerView of TabAdapter items) with a gradient indicator under the selected one, bound to a ViewPager2. */
class CustomTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    @JvmField val recyclerView = RecyclerView(context)
    @JvmField val indicatorStyle = IndicatorStyle()
    /**
     * Read by the decoration on every draw; setData copies it into each new adapter, so a
     * selection made before setData carries over.
     */
    @JvmField var selectedPosition = 0
    @JvmField var viewPager: ViewPager2? = null
    @JvmField var clickScroll = true
    var contentPaddingTop = 0
    var contentPaddingBottom = 0
    var indicatorHeight = 0
        private set
    var adapter: TabAdapter? = null
    /**
     * Null until setOnItemClick, in which case onItemClick does nothing.
     */
    private var itemClick: ((Int) -> Unit)? = null
    private val indicator = GradientDrawable()
    private var indicatorWidth = 0
    private var indicatorBottomMargin = 0

    init {
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.clipToPadding = false
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                // Nothing is drawn while the selected tab has no laid-out view (for example,
                // scrolled off), or before updateIndicator sets a positive height.
                val tab = parent.findViewHolderForAdapterPosition(selectedPosition)?.itemView ?: return
                if (indicatorHeight <= 0) return
                val width = if (indicatorWidth > 0) indicatorWidth else tab.width
                // Centres the indicator under the tab. For example, a tab spanning 100..300 with
                // width 40 gives left (100+300-40)/2 = 180, so it spans 180..220.
                val left = (tab.left + tab.right - width) / 2
                // The gap is measured up from the RecyclerView's bottom edge, inside the bottom
                // padding that applyIndicatorStyle reserves.
                val bottom = parent.height - indicatorBottomMargin
                indicator.setBounds(left, bottom - indicatorHeight, left + width, bottom)
                indicator.draw(c)
            }
        })
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setData(titles: List<String>) {
        adapter = TabAdapter(titles, indicatorStyle, TabClickHandler(this)).also {
            // Adds one badge count of 0 and one hidden flag per title, so the adapter's badge
            // lists match the titles in size and order.
            titles.forEach { _ -> it.tabBadgeList.add(0); it.showBadgeList.add(false) }
            it.selectedPosition = selectedPosition
        }
        recyclerView.adapter = adapter
    }

    fun bindViewPager(pager: ViewPager2) {
        viewPager = pager
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Every page selection goes through select, which moves the indicator and scrolls the
            // tab row.
            override fun onPageSelected(position: Int) = select(position)
        })
    }

    fun setClickScroll(smooth: Boolean) {
        clickScroll = smooth
    }

    fun setOnItemClick(listener: (Int) -> Unit) {
        itemClick = listener
    }

    fun onItemClick(position: Int) {
        itemClick?.invoke(position)
    }

    /** Text sizes (dp) and colours of selected and other tabs, the tab height (px) and the row's start padding (px). */
    fun applyIndicatorStyle(selectedSize: Float, unselectedSize: Float, selectedColor: Int, unselectedColor: Int, height: Int, marginStart: Int = 0) {
        indicatorStyle.selectedTextSize = selectedSize
        indicatorStyle.normalTextSize = unselectedSize
        indicatorStyle.selectedTextColor = selectedColor
        indicatorStyle.normalTextColor = unselectedColor
        indicatorStyle.itemHeight = height
        // Bottom padding is indicatorHeight + contentPaddingBottom as read at call time, so
        // updateIndicator must run first for the indicator's space to be reserved; clipToPadding
        // false lets tabs still draw into the padding.
        recyclerView.setPaddingRelative(marginStart, contentPaddingTop, 0, indicatorHeight + contentPaddingBottom)
        // Rebinds every tab so the new sizes and colours take effect.
        adapter?.notifyDataSetChanged()
    }

    /** The indicator: its size (a width of 0 follows the tab), corner radius, gap to the bottom (px) and gradient colours. */
    fun updateIndicator(widthpx: Int, heightpx: Int, radiuspx: Int, bottomMargin: Int, gradientColors: IntArray,
                        orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT) {
        indicatorWidth = widthpx
        indicatorHeight = heightpx
        indicatorBottomMargin = bottomMargin
        indicator.cornerRadius = radiuspx.toFloat()
        indicator.orientation = orientation
        // A single colour goes through setColor because a gradient needs two or more colours.
        if (gradientColors.size == 1) indicator.setColor(gradientColors[0]) else indicator.colors = gradientColors
        // Makes the list lay out and redraw, so the decoration picks up the new size, margin and
        // colours.
        recyclerView.invalidateItemDecorations()
    }

    private fun select(position: Int) {
        selectedPosition = position
        adapter?.let {
            val old = it.selectedPosition
            it.selectedPosition = position
            // Both the old and new positions are rebound so the adapter restyles them; reselecting
            // the same tab notifies that item twice.
            it.notifyItemChanged(old)
            it.notifyItemChanged(position)
        }
        // Starting the scroller directly applies its SNAP_TO_START, so the chosen tab moves to the
        // row's start edge rather than just into view.
        recyclerView.layoutManager?.startSmoothScroll(Scrollers.StartSnapScroller(context).also { it.targetPosition = position })
    }

    object Scrollers {
        /** Scrolls until the target tab stands at the start of the row. */
        class StartSnapScroller(context: Context) : LinearSmoothScroller(context) {
            override fun getHorizontalSnapPreference() = SNAP_TO_START
        }
    }
}

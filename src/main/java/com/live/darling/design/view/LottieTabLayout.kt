/*
 * Draws a row of tab views, each with a Lottie icon, a title and a badge, and tracks which Tab is
 * selected. Tabs live in the public tabs list and their views in tabContainer, which this class
 * never fills itself; setSelectedTabView pairs them by index, so a Tab's position must equal its
 * view's index in tabContainer. A tap runs TabView.performClick, which calls selectTab on the
 * owning layout, which updates the child views and then the listeners. Clipping is turned off at
 * each level so icons and badges can draw outside their bounds.
 */
package com.live.darling.design.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.live.darling.R
import analytics.DimensionUtils
import app.lottie.LottieZipAssetLoader
import views.setGone
import views.setVisible
import java.io.File

class LottieTabLayout(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0) {

    /**
     * Holds the TabView children; clipping is off so the negative margins inside each TabView can
     * draw past the tab's edges.
     */
    val tabContainer = LinearLayout(context).apply {
        clipChildren = false
        clipToPadding = false
    }
    /**
     * getTab, findTab and getTabCount read this list, not tabContainer's children, so the two can
     * differ in count.
     */
    val tabs = ArrayList<Tab>()

    /**
     * Null until a tab is first selected; only selectTab changes it.
     */
    private var selectedTab: Tab? = null
    private var onSelectedListener: OnTabSelectedListener? = null
    private var tabClickListener: OnTabClickListener? = null

    init {
        clipChildren = false
        clipToPadding = false

        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        addView(tabContainer, params)
    }

    fun setOnSelectedListener(listener: OnTabSelectedListener?) {
        this.onSelectedListener = listener
    }

    fun setTabClickListener(listener: OnTabClickListener?) {
        this.tabClickListener = listener
    }

    fun findTab(predicate: (Tab) -> Boolean): Tab? {
        return tabs.find { predicate(it) }
    }

    /**
     * Returns null for any index outside 0 until tabs.size, for example -1 or 3 when there are
     * three tabs.
     */
    fun getTab(position: Int): Tab? {
        return if (position >= 0 && position < tabs.size) {
            return tabs[position]
        } else {
            null
        }
    }

    /**
     * Selecting the current tab again only fires onTabReselected, or nothing when both are null.
     * Otherwise the old tab's onTabUnselected fires, then the views update, then onTabSelected.
     * Example: with the tab at 0 selected, selecting the tab at 2 stores it, fires
     * onTabUnselected, flips children 0 and 2 and fires onTabSelected. Selecting null clears
     * selectedTab and fires onTabUnselected but leaves the child views as they were.
     */
    fun selectTab(tab: Tab?) {
        val previousTab = selectedTab
        // Tab does not override equals, so this compares references.
        if (previousTab == tab) {
            if (previousTab != null) {
                onSelectedListener?.onTabReselected()
            }
            return
        }

        // Stored before the callbacks run, so a listener calling getSelectedTabPosition already
        // sees the new tab.
        selectedTab = tab
        if (previousTab != null) {
            onSelectedListener?.onTabUnselected()
        }
        if (tab != null) {
            setSelectedTabView(tab.position)
            onSelectedListener?.onTabSelected(tab)
        }
    }

    /**
     * Sets isSelected and isActivated on every child to whether its index equals position. Only a
     * child whose selected state actually flips has its text color and animation changed: the
     * newly selected one plays its Lottie animation, and the newly unselected one cancels it and
     * rewinds to progress 0.
     */
    private fun setSelectedTabView(position: Int) {
        tabContainer.apply {
            val tabCount = childCount
            // A position at or past the child count changes nothing, so the previously selected
            // view stays marked.
            if (position < tabCount) {
                var i = 0
                while (i < tabCount) {
                    val child = getChildAt(i)
                    if ((i == position && !child.isSelected) || (i != position && child.isSelected)) {
                        child.isSelected = i == position
                        child.isActivated = i == position
                        // Color.parseColor throws on a null or invalid string, so each TabView
                        // here must hold a Tab whose colors are set.
                        if (child is TabView) {
                            if (child.isSelected) {
                                child.titleView.setTextColor(Color.parseColor(child.tab?.normalColor))
                                child.lottieView.playAnimation()
                            } else {
                                child.titleView.setTextColor(Color.parseColor(child.tab?.selectedColor))
                                child.lottieView.cancelAnimation()
                                child.lottieView.progress = 0f
                            }
                        }
                    } else {
                        // The state already matches, so this reassignment changes nothing and
                        // colors and animation are left alone.
                        child.isSelected = i == position
                        child.isActivated = i == position
                    }
                    ++i
                }
            }
        }
    }

    /**
     * Null when nothing is selected.
     */
    fun getSelectedTabPosition(): Int? {
        return selectedTab?.position
    }

    fun getTabCount(): Int {
        return tabs.size
    }


    /**
     * Data for one tab plus links to its layout and view. Nothing in this class sets tabLayout or
     * tabView, so whoever builds the tab must set them, or clicks do not select and badges do not
     * update.
     */
    class Tab {
        var tabLayout: LottieTabLayout? = null
        var tabView: TabView? = null

        /**
         * Must match the index of this tab's view in tabContainer and its slot in tabs.
         */
        var position = 0

        /**
         * Remote animation source; when set, TabView.setTab uses it ahead of imageFolder and
         * animationPath.
         */
        var imageUrl: String? = null
        var imageFolder: String? = null
        var animationPath: String? = null

        var text: String? = null
        var normalColor: String? = null
        var selectedColor: String? = null

        /**
         * Computed once on first read, for example "Home:0" for text Home at position 0; later
         * changes to text or position do not change it. TabView.setTab passes it to
         * LottieZipAssetLoader.
         */
        val label by lazy { "$text:$position" }

        /**
         * Shows a count badge 16dp high that wraps its text, resetting any 8dp dot size left by
         * setRedPointOny. Does nothing when no tabView is attached.
         */
        fun updateBadge(total: Int) {
            val badge = tabView?.badgeView ?: return
            if (total > 0) {
                badge.updateLayoutParams<ViewGroup.LayoutParams> {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                    height = DimensionUtils.dpToPx(16).toInt()
                }
                badge.setVisible()
                // Counts over 99 are capped: 5 shows "5", 150 shows "99+".
                badge.text = if (total < 100) "$total" else "99+"
            } else {
                // Zero or negative totals clear the text and hide the badge.
                badge.text = ""
                badge.setGone()
            }
        }
    }

    interface OnTabSelectedListener {
        fun onTabUnselected()

        fun onTabReselected()

        fun onTabSelected(tab: Tab)
    }

    fun interface OnTabClickListener {
        fun onTabClick()
    }

    /**
     * One tab's view: a 40dp icon area with the badge pinned at its top end, and the title near
     * the bottom.
     */
    class TabView(context: Context) : FrameLayout(context) {

        val lottieView: LottieAnimationView = LottieAnimationView(context)
        val titleView: TextView = TextView(context)
        val badgeView: TextView = TextView(context)

        /**
         * Changed only through setTab.
         */
        var tab: Tab? = null
            private set

        init {
            clipChildren = false
            clipToPadding = false

            isClickable = true

            titleView.apply {
                setSingleLine()
            }

            val groupParams = LayoutParams(DimensionUtils.dpToPx(40).toInt(), DimensionUtils.dpToPx(40).toInt())
            groupParams.gravity = Gravity.CENTER_HORIZONTAL
            // The -9dp top margin lifts the icon above the view's top edge; clipping is off on
            // this view and its container so the overhang can draw.
            groupParams.topMargin = DimensionUtils.dpToPx(-9).toInt()
            val titleParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            titleParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            titleParams.bottomMargin = DimensionUtils.dpToPx(12).toInt()

            val shape = GradientDrawable()
            shape.setColor(resources.getColor(R.color.dh, null))
            shape.cornerRadius = DimensionUtils.dpToPx(8)
            badgeView.background = shape
            badgeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            badgeView.setTextColor(resources.getColor(R.color.tg, null))
            badgeView.minimumWidth = DimensionUtils.dpToPx(16).toInt()
            badgeView.gravity = Gravity.CENTER
            badgeView.setPaddingRelative(
                DimensionUtils.dpToPx(2).toInt(),
                0,
                DimensionUtils.dpToPx(2).toInt(),
                0
            )
            // Starts hidden; updateBadge or setRedPointOny reveal it.
            badgeView.setGone()

            val frameLayout = ConstraintLayout(context)
            frameLayout.clipChildren = false
            val lottieParams = ConstraintLayout.LayoutParams(DimensionUtils.dpToPx(40).toInt(), DimensionUtils.dpToPx(40).toInt())
            lottieParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            lottieParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            frameLayout.addView(lottieView, lottieParams)

            val badgeParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                DimensionUtils.dpToPx(16).toInt()
            )
            badgeParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            badgeParams.topMargin = DimensionUtils.dpToPx(1).toInt()
            badgeParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            // The negative end margin lets the badge hang 6dp past the icon's end edge.
            badgeParams.marginEnd = DimensionUtils.dpToPx(-6).toInt()
            frameLayout.addView(badgeView, badgeParams)

            addView(frameLayout, groupParams)
            addView(titleView, titleParams)
        }

        /**
         * Runs the normal click handling first, then, when a tab is attached, selects it through
         * its layout and notifies the layout's tabClickListener. Returns true whenever a tab is
         * attached, even if tabLayout is null and nothing is selected.
         */
        override fun performClick(): Boolean {
            val result = super.performClick()
            val tab = this.tab
            if (tab != null) {
                tab.tabLayout?.selectTab(tab)
                tab.tabLayout?.tabClickListener?.onTabClick()
                return true
            }
            return result
        }

        /**
         * Turns the badge into an 8dp dot with no text; hiding it keeps that size, which
         * updateBadge resets when it shows a count.
         */
        fun setRedPointOny(show: Boolean) {
            if (show) {
                badgeView.updateLayoutParams<ViewGroup.LayoutParams> {
                    width = DimensionUtils.dpToPx(8).toInt()
                    height = DimensionUtils.dpToPx(8).toInt()
                }
                badgeView.text = ""
                badgeView.setVisible()
            } else {
                badgeView.setGone()
            }
        }

        /**
         * Binds a tab once; passing the same Tab object again does nothing, so later edits to its
         * fields are not reapplied. The title is set only when text is non-null, bold at 11dp,
         * with a color parsed from the tab. The icon comes from imageUrl if set, otherwise from
         * the asset folder and path when both are set; with neither, the Lottie view keeps what it
         * had.
         */
        fun setTab(tab: Tab) {
            if (this.tab != tab) {
                this.tab = tab
                if (tab.text != null) {
                    titleView.apply {
                        text = tab.text
                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11.0f)
                        setTypeface(null, Typeface.BOLD)
                        setTextColor(Color.parseColor(this@TabView.tab?.selectedColor))
                    }
                }
                lottieView.apply {
                    if (this@TabView.tab?.imageUrl != null) {
                        // Download the animation file without keeping it in the memory cache
                        Glide.with(context)
                            .`as`(File::class.java)
                            .apply(RequestOptions.skipMemoryCacheOf(true))
                            .load(this@TabView.tab?.imageUrl)
                            .into(
                                LottieZipAssetLoader(
                                    this,
                                    tab.label
                                )
                            )
                    } else if (this@TabView.tab?.imageFolder != null && this@TabView.tab?.animationPath != null) {
                        this.setImageAssetsFolder(this@TabView.tab?.imageFolder)
                        this.setAnimation(this@TabView.tab?.animationPath)
                        // Rewinds to the first frame so the icon starts out still.
                        this.progress = 0f
                    }
                }
            }
        }

    }
}

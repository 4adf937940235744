/*
 * A banner carousel: a data-bound pager with an indicator inside a constraint layout. `updateData`
 * loads the list into the adapter, jumps to the first page and reports that item. After that,
 * every page selection and every time the view becomes visible reports the item on screen. Each
 * report goes through `handleBannerClick`, which sends `o0_2.reportBannerShow` when a referer is
 * set and then calls the show listener. The data binding gets the first `LifecycleOwner` found by
 * walking the context's wrapper chain.
 */
package com.live.darling.design.view

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.compose.material3.o0_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import app.binding2.BannerBinding
import com.dalrarel.basic.ui.views.pager.banner.BannerViewPager2
import com.live.darling.data.model.common.BannerInfo
import app.preload.BannerAdapter
import analytics.DimensionUtils
import views.setGone
import views.setVisible

class BannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Unsynchronized lazy init. It is first created when `init` passes it to the pager.
     */
    private val adapter: BannerAdapter by lazy(LazyThreadSafetyMode.NONE) {
        BannerAdapter(BannerClickHandler(this))
    }

    override fun getBottomFadingEdgeStrength(): Float {
        return 1f
    }

    override fun getTopFadingEdgeStrength(): Float {
        return super.getTopFadingEdgeStrength()
    }

    /**
     * Inflated and attached to this layout when the object is built. It is declared above `init`,
     * so it is ready when `init` runs.
     */
    private val binding: BannerBinding = androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(context), com.live.darling.R.layout.s_, this, true)
    private val pager: BannerViewPager2 = binding.bannerPager

    /**
     * A null `roomId` is sent as an empty string.
     */
    data class ReportReferer(val referer: String, val roomId: Long?)

    var referer: ReportReferer? = null

    private var itemClickListener: (BannerInfo) -> Unit = {}
    var onItemClick: (BannerInfo) -> Unit
        get() = itemClickListener
        set(value) {
            itemClickListener = value
        }
    private var itemShowListener: (BannerInfo) -> Unit = {}
    var onItemShow: (BannerInfo) -> Unit
        get() = itemShowListener
        set(value) {
            itemShowListener = value
        }

    /**
     * Without a referer the report is skipped, but the show listener still runs.
     */
    private fun handleBannerClick(bannerInfo: BannerInfo) {
        referer?.let {
            o0_2.reportBannerShow(bannerInfo.jumpUrl, it.referer, it.roomId?.toString() ?: "")
        }
        itemShowListener(bannerInfo)
    }

    /**
     * 重置banner pager
     * @param referer 上报来源
     * @param data 数据
     * @param loop 是否支持循环播放
     * @param position 默认选中项
     */
    fun updateData(
        referer: ReportReferer?,
        data: List<BannerInfo>,
        loop: Boolean = false,
        position: Int? = null
    ) {
        // The referer is stored first, so the first item's report already uses it.
        this.referer = referer
        adapter.selected = loop
        adapter.selectedPosition = position
        adapter.items = data
        adapter.notifyDataSetChanged()
        // An empty list leaves the current page as it was and reports nothing.
        if (data.isNotEmpty()) {
            binding.bannerPager.currentItem = 0
            handleBannerClick(data[0])
        }
        // Only a list of exactly one item hides the indicator, so an empty list still shows it.
        if (data.size == 1) {
            binding.indicatorView.setGone()
        } else {
            binding.indicatorView.setVisible()
        }
    }

    /**
     * This drives the pager itself, while `updateData`'s `loop` goes to the adapter's `selected`.
     */
    fun setLoop(pLoop: Boolean) {
        pager.loop = pLoop
    }

    init {
        binding.resetBanner()
        // 沿 ContextWrapper 向上查找 LifecycleOwner
        var current: Context = context
        var lifecycleOwner: LifecycleOwner? = null
        // The walk stops at the first `LifecycleOwner` or at the first context that is not a
        // `ContextWrapper`. If neither is found, the owner stays null.
        while (true) {
            if (current is LifecycleOwner) {
                lifecycleOwner = current
                break
            }
            if (current !is ContextWrapper) {
                break
            }
            current = current.baseContext
        }
        binding.setLifecycleOwner(lifecycleOwner)
        binding.bannerPager.setAdapter(adapter)
        binding.bannerPager.changeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // A position past the end of the list, or a null list, is ignored.
                val info = adapter.items?.getOrNull(position) ?: return
                handleBannerClick(info)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // This also runs when an ancestor's visibility changes, so showing a parent again reports
        // the current banner again.
        if (visibility == View.VISIBLE) {
            val currentItem = binding.bannerPager.currentItem
            val info = adapter.items?.getOrNull(currentItem) ?: return
            handleBannerClick(info)
        }
    }

    fun setAspectRatio(w: Int, h: Int) {
        // For example, `setAspectRatio(16, 9)` sets the ratio string "16:9".
        val layoutParams = binding.bannerPager.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.dimensionRatio = "$w:$h"
        binding.bannerPager.layoutParams = layoutParams
    }

    fun setCornerRadius(radius: Int) {
        // The radius is given in dp and turned into pixels for the card.
        val px = DimensionUtils.dpToPx(radius).toInt()
        binding.cardContainer.setRadius(px.toFloat())
    }
}

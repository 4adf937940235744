/*
 * Binds the gift panel header: a ViewPager2 of gift pages, a tab indicator, and an icon plus a
 * title whose look follows the view model's loading state. The inputs are the page fragment (bit
 * 0x2), the view model (0x4) and changes to its loadingState LiveData (0x1); invalidateAll sets
 * 0x8. executeBindings turns loadingState into extra internal bits, 0x20 and 0x80 when loading and
 * 0x10 and 0x40 otherwise. It then reads only the matching selected or normal styles from the page
 * tracker. The fragment drives the pager adapter and the indicator, while the icon and title are
 * redrawn on any input change.
 */
package app.gift.binding

import com.dalrarel.basic.ui.adapter.FragmentTabAdapter
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.viewpager2.widget.ViewPager2
import app.click.ActionClickListener
import com.dalrarel.live.gift.common.view.SlideIndicatorViewPager2
import com.dalrarel.live.gift.panel.viewmodel.GiftPanelViewModel
import com.live.darling.R
import zalnozo.GiftTabPresenter
import gift.panel.TabPageHolder
import gift.panel.GiftTabsFragment
import view.tools.ViewClickListener

class GiftPanelBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    binds: Array<Any?>
) : GiftPanelBinding(
    bindingComponent, root, binds[5] as ViewPager2, binds[1]
            as SlideIndicatorViewPager2, binds[2] as LinearLayout
) {

    /**
     * Starts with all bits set; the init block replaces this with 0x8 through invalidateAll.
     */
    private var mDirtyFlags = -1L

    private val iconView: ImageView
    private val titleView: TextView
    init {
        giftPager.setTag(null)
        indicatorPager.setTag(null)
        (binds[0] as ConstraintLayout).setTag(null)
        iconView = binds[3] as ImageView
        iconView.setTag(null)
        titleView = binds[4] as TextView
        titleView.setTag(null)
        indicatorContainer.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    constructor(
        bindingComponent: DataBindingComponent?,
        view: View
    ) : this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, null))

    /**
     * Flags are copied and cleared under the lock, so bits set by setters or the LiveData during
     * this pass stay for the next one. Mask 0xa means page fragment or full, and 0xf means any
     * input.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        var pageTrackerValue: GiftTabPresenter?
        val pageTabAdapterValue: FragmentTabAdapter?
        val pageTabSelectionScroller: ViewClickListener?
        var pageTrackerValueNormalBackground: Drawable? = null
        var pageTrackerValueSelectedBackground: Drawable? = null
        var viewModelLoadingStateValue = false
        var pageTrackerValueNormalTextColor: Int
        var pageTrackerValueSelectedTextColor: Int
        var iconBackground: Drawable? = null
        var titleTextColor = 0
        val pageInfo = pageInfo
        val viewModel = viewModel
        // Both tracker text colors are read here because the indicator, updated below under the
        // same mask, needs the normal and selected colors together.
        if (dirtyFlags and 0xaL != 0L) {
            if (pageInfo != null) {
                pageTrackerValue = pageInfo.tracker
                pageTabAdapterValue = pageInfo.tabAdapter
                pageTabSelectionScroller = pageInfo.tabSelectionScroller
            } else {
                pageTrackerValue = null
                pageTabAdapterValue = null
                pageTabSelectionScroller = null
            }
            if (pageTrackerValue != null) {
                pageTrackerValueNormalTextColor = pageTrackerValue.normalTextColor
                pageTrackerValueSelectedTextColor = pageTrackerValue.selectedTextColor
            } else {
                pageTrackerValueNormalTextColor = 0
                pageTrackerValueSelectedTextColor = 0
            }
        } else {
            // Without the page bit these stay null or 0; the color the title needs is then filled
            // in from the tracker by the 0xf0 step.
            pageTrackerValue = null
            pageTabAdapterValue = null
            pageTabSelectionScroller = null
            pageTrackerValueNormalTextColor = 0
            pageTrackerValueSelectedTextColor = 0
        }
        if (dirtyFlags and 0xfL != 0L) {
            // With a null view model nothing is observed, and safeUnbox turns the missing value
            // into false.
            val viewModelLoadingState: LiveData<Boolean>? = viewModel?.loadingState
            // Registering under local id 0 makes later value changes come back through
            // onFieldChange, which sets bit 0x1 and schedules another pass.
            updateLiveDataRegistration(0, viewModelLoadingState)
            viewModelLoadingStateValue = safeUnbox(viewModelLoadingState?.value)
            // Mark which of the selected or normal style values are needed below
            if (viewModelLoadingStateValue) {
                // Example: loadingState becomes true with only 0x1 pending, giving 0xa1. Since
                // 0xa1 and 0xa is 0, the indicator is untouched, while the 0xf0 step reads the
                // selected text color and background for the title and icon.
                dirtyFlags = dirtyFlags or 0x20L or 0x80L
            } else {
                dirtyFlags = dirtyFlags or 0x10L or 0x40L
            }
        }
        var tabId: String? = null
        if (dirtyFlags and 0x8L != 0L) {
            // Read only on a full invalidate, so a later change of the holder's page shows up in
            // the title only after invalidateAll.
            tabId = TabPageHolder.tabPage?.tabId
        }
        // The tracker is read again because the earlier read only happens under mask 0xa, which a
        // loading change alone does not pass.
        if (dirtyFlags and 0xf0L != 0L) {
            if (pageInfo != null) {
                pageTrackerValue = pageInfo.tracker
            } else {
                pageTrackerValue = null
            }
            if (dirtyFlags and 0x80L != 0L) {
                if (pageTrackerValue != null) {
                    pageTrackerValueSelectedTextColor = pageTrackerValue.selectedTextColor
                }
            }
            if (dirtyFlags and 0x40L != 0L) {
                if (pageTrackerValue != null) {
                    pageTrackerValueNormalTextColor = pageTrackerValue.normalTextColor
                }
            }
            if (dirtyFlags and 0x10L != 0L) {
                if (pageTrackerValue != null) {
                    pageTrackerValueNormalBackground = pageTrackerValue.normalBackground
                }
            }
            if (dirtyFlags and 0x20L != 0L) {
                if (pageTrackerValue != null) {
                    pageTrackerValueSelectedBackground = pageTrackerValue.selectedBackground
                }
            }
        }
        // Picks the style that matches loadingState. Values not read above stay null or 0, which
        // clears the icon background or makes the text color transparent.
        if (dirtyFlags and 0xfL != 0L) {
            if (viewModelLoadingStateValue) {
                iconBackground = pageTrackerValueSelectedBackground
            } else {
                iconBackground = pageTrackerValueNormalBackground
            }
            if (viewModelLoadingStateValue) {
                titleTextColor = pageTrackerValueSelectedTextColor
            } else {
                titleTextColor = pageTrackerValueNormalTextColor
            }
        }
        if (dirtyFlags and 0xaL != 0L) {
            // A null adapter is skipped, so a missing page fragment leaves the pager's current
            // adapter in place.
            if (null != pageTabAdapterValue) {
                giftPager.setAdapter(pageTabAdapterValue)
            }
            // These fixed indicator settings are applied again on every page or full pass.
            indicatorPager.setBadge(null)
            indicatorPager.setLineWidth(0f)
            indicatorPager.setLineHeight(0f)
            indicatorPager.setTextSize(12f)
            indicatorPager.setNormalTextColor(pageTrackerValueNormalTextColor)
            indicatorPager.setSelectTextColor(pageTrackerValueSelectedTextColor)
            indicatorPager.setXOffset(20)
            indicatorPager.setAdjustMode(false)
            indicatorPager.setSelectBold(false)
            // Searches from the topmost view of the hierarchy, so the match can lie outside this
            // layout. The indicator is relinked only when a ViewPager2 is found and it differs
            // from the one the indicator already follows.
            val pagerView = indicatorPager.getRootView().findViewById<View>(R.id.yj)
            if (pagerView is ViewPager2 && pagerView != indicatorPager.getViewPager()) {
                indicatorPager.setViewPager(pagerView)
            }
            // A null listener is passed when there is no scroller, which removes any earlier one.
            indicatorContainer.setOnClickListener(pageTabSelectionScroller?.let { ActionClickListener(it.onClick) })
        }
        if (dirtyFlags and 0xfL != 0L) {
            iconView.setBackground(iconBackground)
            titleView.setTextColor(titleTextColor)
        }
        if (dirtyFlags and 0x8L != 0L) {
            // A null tabId is shown as empty text.
            TextViewBindingAdapter.setText(titleView, tabId)
        }
    }
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }
    /**
     * 0x8 alone passes the 0xa, 0xf and 0x8 masks, so every view is rebound.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }
    override fun onFieldChange(
        localFieldId: Int, `object`: Any?,
        fieldId: Int
    ): Boolean {
        // Only local id 0 is watched: the loadingState LiveData registered in executeBindings.
        when (localFieldId) {
            0 -> return onChangeViewModelLoadingState(`object` as LiveData<Boolean>?, fieldId)
        }
        return false
    }
    private fun onChangeViewModelLoadingState(
        viewModelLoadingState: LiveData<Boolean>?,
        fieldId: Int
    ): Boolean {
        // Only field id 0 marks bit 0x1, the id with which LiveData updates arrive; any other id
        // is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }
    /**
     * Id 14 takes the page fragment and id 19 the view model; any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (14 == variableId) {
            setPageInfo(variable as GiftTabsFragment?)
        } else if (19 == variableId) {
            setViewModel(variable as GiftPanelViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }
    /**
     * Sets bit 0x2, announces property 14 and schedules a rebind; setViewModel below does the same
     * with 0x4 and 19.
     */
    override fun setPageInfo(PageInfo: GiftTabsFragment?) {
        pageInfo = PageInfo
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(14)
        super.requestRebind()
    }
    override fun setViewModel(ViewModel: GiftPanelViewModel?) {
        viewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(19)
        super.requestRebind()
    }
}

/*
 * Shows a gift banner that slides in from the side matching the layout direction, 300 ms after
 * each resume, and replays that slide when the StreamViewModel reports a refresh after the first
 * entrance. Both view models come from the nearest ancestor GiftPanelFragment's store, so the
 * banner shares their state with that panel. The binding gets the StreamViewModel as iconSource
 * and the fragment itself as iconInfo. A click while gift info is loaded logs a banner click
 * through Analytics.
 */
package app.gift.ui

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.OvershootInterpolator
import android.view.animation.TranslateAnimation
import androidx.databinding.ViewDataBinding
import gift.panel.BaseBindingFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.gift.banner.GiftViewModel
import app.gift.banner.StreamViewModel
import app.gift.binding.GiftIconBinding
import app.gift2.Analytics
import gift.GiftPanelFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.LazyThreadSafetyMode
import view.tools.ViewClickListener

class GiftBannerFragment : BaseBindingFragment() {

    private var binding: GiftIconBinding? = null
    private var hasAnimated = false

    private fun getBinding(): GiftIconBinding? {
        return binding
    }

    /**
     * Walks up the parent chain to the first GiftPanelFragment; if there is none, the cast throws
     * on first access.
     */
    private val detailViewModel: GiftViewModel by lazy {
        var parent = parentFragment
        while (parent != null && parent !is GiftPanelFragment) {
            parent = parent.parentFragment
        }
        val owner = parent as GiftPanelFragment
        return@lazy ViewModelProvider(
            owner.viewModelStore,
            owner.defaultViewModelProviderFactory,
            owner.defaultViewModelCreationExtras
        )[GiftViewModel::class]
    }

    /**
     * Same lookup as detailViewModel, so both view models come from one owner's store.
     */
    private val bannerViewModel: StreamViewModel by lazy {
        var parent = parentFragment
        while (parent != null && parent !is GiftPanelFragment) {
            parent = parent.parentFragment
        }
        val owner = parent as GiftPanelFragment
        return@lazy ViewModelProvider(
            owner.viewModelStore,
            owner.defaultViewModelProviderFactory,
            owner.defaultViewModelCreationExtras
        )[StreamViewModel::class]
    }

    /** Slide-in animation with direction support (LTR & RTL) */
    private val slideInAnimation by lazy(LazyThreadSafetyMode.NONE) {
        // RTL starts one parent width to the left (-1.0) and LTR one width to the right (1.0);
        // both end at x 0 with no vertical move over 600 ms, overshooting slightly past 0 before
        // settling.
        if (resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, -1.0f, Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f
            ).apply {
                interpolator = OvershootInterpolator(1.0f)
                duration = 600
            }
        } else {
            TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f
            ).apply {
                interpolator = OvershootInterpolator(1.0f)
                duration = 600
            }
        }
    }

    override fun createBinding(): ViewDataBinding {
        // The field is assigned first because the getBinding calls below read it.
        binding = GiftIconBinding.inflate(layoutInflater)
        getBinding()!!.iconSource = bannerViewModel
        getBinding()!!.iconInfo = this
        return getBinding()!!
    }

    override fun onResume() {
        super.onResume()
        // Scoped to the view lifecycle, so a pending delay is cancelled if the view is destroyed
        // within 300 ms.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(300)
            getBinding()!!.root.visibility = View.VISIBLE
            getBinding()!!.root.startAnimation(slideInAnimation)
            hasAnimated = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observe ViewModel's refresh state
        bannerViewModel.isRefreshing.observe(viewLifecycleOwner, Observer { isRefreshing ->
            if (isRefreshing) {
                // Refreshes that arrive before the first delayed entrance are ignored.
                if (hasAnimated) {
                    getBinding()!!.root.startAnimation(slideInAnimation)
                }
            }
        })
    }

    /** Banner click handler */
    val clickHandler = ViewClickListener { _ ->
        val giftInfo = detailViewModel.giftInfo.value
        // Nothing is logged while detailViewModel has no gift info.
        if (giftInfo != null) {
            Analytics.get().apply {
                giftInfo.id
                giftInfo.banner?.dot_id
                giftInfo.banner?.link
                logBannerClick()
            }
        }
    }

}

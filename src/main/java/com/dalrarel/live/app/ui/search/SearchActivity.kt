/*
 * Builds a search screen with a Compose input bar above a tab strip and a two-page pager of room
 * and user results. The views are looked up by hand in createBinding. initViews then styles the
 * tabs, binds the tabs to the pager, fills the pager and sets up the input field. Submitting
 * non-empty text sends a keyword event to the view model and shows the tabs, whose first
 * visibility follows the model's searching flag.
 */
package com.dalrarel.live.app.ui.search

import android.view.View
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.runtime.mutableStateOf
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import app.base2.BaseViewState
import androidx.activity.viewModels
import com.dalrarel.basic.ui.adapter.FragmentTabAdapter
import com.dalrarel.basic.ui.compose.XComposeView
import com.dalrarel.basic.ui.views.CustomViewPager2
import com.dalrarel.basic.ui.views.tablayout.CustomTabLayout
import com.dalrarel.live.app.viewmodel.SearchViewModel
import com.live.darling.R
import com.live.darling.libs.frame.base.ext.Res
import app.inject2.LabeledInputField
import app.inject2.InjectableActivity
import databinding.ActivitySearchBinding
import analytics.DimensionUtils
import androidx.viewbinding.ViewBindings
import app.viewmodel.job.SearchEvent
import ui.observable.ObservableList
import app.search.RoomSearchFragment
import app.search.UserSearchFragment
import app.storage.DeviceEasterEggStore
import views.setVisible
import views.setInvisible
import views.getStatusBarHeight as statusBarHeight

class SearchActivity: InjectableActivity<ActivitySearchBinding>() {

    private val vm by viewModels<SearchViewModel>()

    /**
     * Holds the input text for the Compose field; each change from onTextChange is written back
     * here, so the field redraws with the new value.
     */
    private val queryState = mutableStateOf("")

    override fun createBinding(parent: ViewGroup): ActivitySearchBinding {
        val view = layoutInflater.inflate(R.layout.vr, parent, false)
        // missingId always holds the ID being checked, so the exception names the first required
        // view that is absent, checked in order: compose view, spacer, tab layout, pager.
        var missingId = R.id.yn
        val composeView = ViewBindings.findChildViewById<XComposeView>(view, R.id.yn)
        if (composeView != null) {
            missingId = R.id.a2
            val spacer = ViewBindings.findChildViewById<View>(view, R.id.a2)
            if (spacer != null) {
                missingId = R.id.jrr
                val tabLayout = ViewBindings.findChildViewById<CustomTabLayout>(view, R.id.jrr)
                if (tabLayout != null) {
                    missingId = R.id.qhh
                    val pager = ViewBindings.findChildViewById<CustomViewPager2>(view, R.id.qhh)
                    if (pager != null) {
                        // The root view is cast to LinearLayout, so a layout with any other root
                        // type fails here with a ClassCastException.
                        return ActivitySearchBinding(view as LinearLayout, composeView, spacer, tabLayout, pager)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The tab strip gets its titles and style first and is bound to the pager before the pager has
     * its adapter; the input field is set up last.
     */
    override fun initViews() {
        initTabLayout()
        setupTabLayout()
        initViewPager()
        initEditText()
    }

    private fun initTabLayout() {
        val titles = ArrayList<String>().apply {
            add(getString(R.string.ce))
            // With the flag off there is only one title, even though the pager always has two
            // pages.
            if (DeviceEasterEggStore.easterEggEnabled) {
                add(getString(R.string.rx))
            }
        }
        with(binding.tabLayout) {
            setData(titles)
            setupIndicatorStyle()
        }
    }

    private fun CustomTabLayout.setupIndicatorStyle() {
        val selectedColor = Res.color(R.color.vz)
        val normalColor = Res.color(R.color.os)
        val selectedTextSize = 16f
        val normalTextSize = 14f
        // Each tab item is 100dp by 20dp, converted to pixels and cut down to a whole Int.
        val indicatorWidth = DimensionUtils.dpToPx(100).toInt()
        val indicatorHeight = DimensionUtils.dpToPx(20).toInt()
        indicatorStyle.apply {
            this.selectedTextColor = selectedColor
            this.normalTextColor = normalColor
            this.selectedTextSize = selectedTextSize
            this.normalTextSize = normalTextSize
            this.boldSelected = true
            this.itemWidth = indicatorWidth
            this.itemHeight = indicatorHeight
        }
        // The double-bang throws if setData left no adapter; otherwise the first tab is marked
        // selected and the list is redrawn.
        adapter!!.selectedPosition = 0
        adapter!!.notifyDataSetChanged()
        // Four dp sizes are converted to pixels, and two colours are passed as an array;
        // updateIndicator decides what each argument means.
        updateIndicator(
            DimensionUtils.dpToPx(22).toInt(),
            DimensionUtils.dpToPx(4).toInt(),
            DimensionUtils.dpToPx(4).toInt(),
            DimensionUtils.dpToPx(2).toInt(),
            intArrayOf(
                Res.color(R.color.l5),
                Res.color(R.color.hn)
            )
        )
    }

    private fun initEditText() {
        binding.spacer.apply {
            // The spacer takes the status bar's height so the input bar sits below it; if
            // layoutParams is null, the spacer is left unchanged.
            val newHeight = statusBarHeight()
            val params = layoutParams
            params?.let {
                it.height = newHeight
                layoutParams = params
            }
        }
        binding.composeView.setContent {
            LabeledInputField(
                text = queryState,
                onIconClick = {
                    this@SearchActivity.finish()
                },
                onTextChange = {
                    queryState.value = it
                },
                onTextSubmit = {
                    if (it.isNotEmpty()) {
                        // Blank submissions are ignored; any other text is sent as a KeywordEvent
                        // and the tabs are shown.
                        binding.apply {
                            this@SearchActivity.vm.dispatchEvent(SearchEvent.KeywordEvent(it))
                            tabLayout.setVisible()
                        }
                    }
                }
            )
        }

        // Sets the tabs' first visibility from vm.searching, which is read once here and not
        // observed.
        with(vm) {
            val currentSearching = binding.tabLayout
            if (searching) {
                currentSearching.setVisible()
            } else {
                currentSearching.setInvisible()
            }
        }
    }


    private fun initViewPager() {
        // Holds fragment factories rather than fragments, so each page builds a new fragment when
        // asked; rooms come first as page 0 and users second as page 1.
        val fragments = ObservableList<(Int) -> Fragment>(0)
        fragments.addWithNotify { RoomSearchFragment() }
        fragments.addWithNotify { UserSearchFragment() }
        val adapter = FragmentTabAdapter(this)
        binding.pager.run {
            fragments.register(null, adapter)
            setAdapter(adapter)
            // A limit of 2 keeps the pages next to the current one alive when switching between
            // the two tabs.
            viewPager2.offscreenPageLimit = 2
        }
    }


    private fun setupTabLayout() {
        binding.run {
            tabLayout.bindViewPager(pager.viewPager2)
        }
    }

    /**
     * No view state is handled; every state is dropped.
     */
    override fun onViewState(viewState: BaseViewState) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dark status bar icons on the light background
        window.decorView
            .let {
                WindowInsetsControllerCompat(window, it)
                    .apply { isAppearanceLightStatusBars = true }
            }
        // The status bar appearance is set before super.onCreate runs.
        super.onCreate(savedInstanceState)
    }

}

/*
 * Shows the bag screen, with item categories as tabs over a ViewPager or a fallback Compose
 * layout. initViews asks the view model to fetch categories, sizes the status bar spacer and
 * styles the tab layout. It also ties a fragment adapter to tabAdapter, a list of per-tab fragment
 * factories. Results arrive in onViewState. CategoriesUpdated shows the tabs and pager, sets the
 * titles and replaces the factories, while Idle hides both and shows the fallback content.
 * createBinding binds the layout by hand and throws, naming the first required view it cannot
 * find.
 */
package com.dalrarel.live.app.ui.bag

import app.bag.BagCategoryIntent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.bag3.BagBaseActivity
import app.bag3.BagContent
import app.bag3.BagPropsFragment
import com.dalrarel.basic.ui.adapter.FragmentTabAdapter
import com.dalrarel.basic.ui.views.CustomViewPager2
import com.dalrarel.basic.ui.views.tablayout.CustomTabLayout
import com.dalrarel.live.app.ui.bag.viewmodel.BagCategoryState
import com.dalrarel.live.app.ui.bag.viewmodel.BagCategoryViewModel
import com.live.darling.R
import com.live.darling.libs.frame.base.ext.Res
import app.ui.components.ContentLayouts
import databinding.BagBinding
import app.base2.BaseViewState
import app.base2.ViewModelLazy
import ui.observable.ObservableList
import views.setGone
import views.setVisible
import androidx.compose.material3.o0_2
import androidx.viewbinding.ViewBindings
import android.view.View
import views.getStatusBarHeight

class BagActivity : BagBaseActivity<BagBinding>() {

    /**
     * The view model is created on the first read of value and scoped to this activity's
     * viewModelStore, so it survives configuration changes.
     */
    val viewModelDelegate = ViewModelLazy(
        { this },
        BagCategoryViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )
    /**
     * Each entry builds the fragment for one tab; the lambda receives the page position.
     */
    val tabAdapter = ObservableList<(Int) -> Fragment>(0)

    companion object {
        const val DEFAULT_TAB = 0

        @Composable
        fun EmptyState(activity: BagActivity) {
            ContentLayouts.Tabs(
                textRes = R.string.m2,
                iconRes = R.drawable.ia,
                onTabClick = { activity.finish() }
            )
        }
    }

    override fun initViews() {
        // The fetch starts before the views are configured; its outcome is delivered later through
        // onViewState.
        viewModelDelegate.value.dispatchEvent(BagCategoryIntent.Fetch)
        val statusBarSpace = (binding as BagBinding).statusBarSpace
        val height = getStatusBarHeight()
        val layoutParams = statusBarSpace.layoutParams
        // When the spacer has no layout params yet, it keeps the height set in the layout XML.
        if (layoutParams != null) {
            layoutParams.height = height
            statusBarSpace.layoutParams = layoutParams
        }
        with(binding as BagBinding) {
            composeEmpty.setContent { EmptyState(this@BagActivity) }
            fragmentContainer.setContent(BagContent.BAG_CONTENT)
            tabLayout.applyIndicatorStyle(
                16.0f,
                14.0f,
                Res.color(R.color.vz),
                Res.color(R.color.os),
                20.dp().toInt(),
                20.dp().toInt()
            )
            tabLayout.updateIndicator(
                22.dp().toInt(),
                4.dp().toInt(),
                4.dp().toInt(),
                2.dp().toInt(),
                intArrayOf(Res.color(R.color.dv))
            )
            tabLayout.bindViewPager(viewPager.viewPager2)
            val adapter = FragmentTabAdapter(this@BagActivity)
            // The adapter is registered on tabAdapter, which is how the factory list set in
            // onViewState reaches the pager.
            tabAdapter.register(null, adapter)
            viewPager.setAdapter(adapter)
        }
    }

    /**
     * Before each lookup, id is set to the view about to be checked, so on failure it names the
     * missing view. For example, if R.id.np is absent, the exception reports R.id.np's resource
     * name.
     */
    override fun createBinding(parent: ViewGroup): BagBinding {
        val view = layoutInflater.inflate(R.layout.ge, parent, false)
        var id = R.id.w7
        val composeEmpty = findChildViewById(R.id.w7, view) as ComposeView?
        if (composeEmpty != null) {
            id = R.id.np
            val fragmentContainer = findChildViewById(R.id.np, view) as ComposeView?
            if (fragmentContainer != null) {
                id = R.id.a2
                val statusBarSpace = findChildViewById(R.id.a2, view)
                if (statusBarSpace != null) {
                    id = R.id.yxx
                    val tabLayout = findChildViewById(R.id.yxx, view) as CustomTabLayout?
                    if (tabLayout != null) {
                        id = R.id.zuu
                        val viewPager = findChildViewById(R.id.zuu, view) as CustomViewPager2?
                        if (viewPager != null) {
                            return BagBinding(
                                view as LinearLayout,
                                composeEmpty,
                                fragmentContainer,
                                statusBarSpace,
                                tabLayout,
                                viewPager
                            )
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    private fun findChildViewById(id: Int, view: View): View? = ViewBindings.findChildViewById(view, id)

    /**
     * Returns a Float; callers truncate it with toInt() for pixel sizes.
     */
    private fun Int.dp(): Float = o0_2.dpToPx(this)

    override fun onViewState(event: BaseViewState) {
        when (event) {
            is BagCategoryState.CategoriesUpdated -> {
                with(binding as BagBinding) {
                    tabLayout.setVisible()
                    viewPager.setVisible()
                    fragmentContainer.setGone()
                    // Titles come from event.assets and pages from event.categories, paired by
                    // index; a null asset gives an empty title.
                    tabLayout.setData(event.assets.map { it?.name.orEmpty() })
                    tabAdapter.setAll(
                        event.categories.map { category ->
                            { _: Int ->
                                val bundle = Bundle()
                                bundle.putParcelable("category", category)
                                val fragment: Fragment = BagPropsFragment()
                                fragment.arguments = bundle
                                fragment
                            }
                        }
                    )
                    tabAdapter.flushPending()
                }
            }

            is BagCategoryState.Idle -> {
                with(binding as BagBinding) {
                    tabLayout.setGone()
                    viewPager.setGone()
                    fragmentContainer.setVisible()
                }
            }

            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A light status bar appearance switches the status bar icons to dark.
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
        super.onCreate(savedInstanceState)
    }
}

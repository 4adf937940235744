/*
 * Drives a background-picker screen: a Compose header with a close icon, one tab and one fragment
 * per category from the view model's ShowCategories state, and a cover image previewing the chosen
 * background. The view model's `background` and `backgroundUrl` flows each trigger
 * refreshConfirmButton, which enables the title text as a confirm button only when their ids
 * differ. Tapping that button dispatches Retry. A successful set shows a toast and closes the
 * screen, while BackgroundInvalid opens a web page instead. initViews starts both collectors
 * before dispatching Refresh and Empty.
 */
package com.dalrarel.feature.live.chat.ui.activity

import app.base2.ViewModelLazy

import android.os.Bundle
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.material.v1_2
import androidx.fragment.app.Fragment
import androidx.lifecycle.coroutineScope
import app.ui.actions.BackgroundActivityBase
import com.dalrarel.basic.ui.adapter.FragmentTabAdapter
import com.dalrarel.feature.live.chat.viewmodel.BackgroundEvent
import com.dalrarel.feature.live.chat.viewmodel.BackgroundState
import com.dalrarel.feature.live.chat.viewmodel.BackgroundViewModel
import com.live.darling.R
import com.live.darling.data.network.WebUrls
import com.live.darling.libs.frame.base.ext.Res
import kotlinx.coroutines.flow.collectLatest
import app.chat2.TabPagerBinding
import app.chat2.TabPagerBindingImpl
import androidx.compose.material3.o0_2
import app.fragment2.BackgroundFragment
import app.ui.drawable.GradientBackgrounds
import app.imageloader.option.ItemSpacing
import kotlinx.coroutines.launch
import app.ui.components.ContentLayouts
import app.base2.BaseViewState
import ui.observable.ObservableList
import app.blur.densitySpacer as DensitySpacer

class BackgroundActivity : BackgroundActivityBase<TabPagerBinding>() {


    /**
     * The lambdas hand ViewModelLazy this activity's view model store, default factory and
     * creation extras, resolved only on first access.
     */
    val viewModel by ViewModelLazy(
        { this },
        BackgroundViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )

    override fun createBinding(parent: ViewGroup): TabPagerBinding {
        return TabPagerBindingImpl(null, layoutInflater.inflate(R.layout.wt, parent, false))
    }


    override fun initViews() {
        binding.composeView.setContent {
            Column {
                DensitySpacer()
                ContentLayouts.Tabs(
                    textRes = R.string.background_name,
                    iconEndRes = R.drawable.svg_back,
                    onIconEndClick = { finish() }
                )
            }
        }
        binding.titleText.setOnClickListener {
            viewModel.dispatchEvent(BackgroundEvent.Retry)
        }
        // collectLatest cancels unfinished work for an older value when a newer one arrives, so
        // only the latest background's image setup runs to completion.
        lifecycle.coroutineScope.launch {
            viewModel.background.collectLatest { background ->
                if (background!=null){
                    val request = binding.coverImage.imageLoader
                    // A missing asset or image URL becomes an empty string, so a non-null
                    // background never reaches the placeholder branch below.
                    request.setUrl(background.asset?.image?.url?:"")
                    request.transformation = ItemSpacing(o0_2.dpToPx(7.43).toInt())
                    request.load()
                }else{
                    // With no background, the URL is cleared and the no-data drawable is loaded
                    // with the same transformation: 7.43 dp converted to pixels and truncated by
                    // toInt.
                    val request = binding.coverImage.imageLoader.setUrl(null)
                    request.resId = R.drawable.no_data_icon
                    request.transformation = ItemSpacing(o0_2.dpToPx(7.43).toInt())
                    request.load()
                }
                refreshConfirmButton()
            }
        }
        lifecycle.coroutineScope.launch {
            // Only the emission matters, because refreshConfirmButton reads the current values of
            // both flows itself.
            viewModel.backgroundUrl.collectLatest { _ ->
                refreshConfirmButton()
            }
        }
        viewModel.dispatchEvent(BackgroundEvent.Refresh)
        viewModel.dispatchEvent(BackgroundEvent.Empty)
    }



    override fun onViewState(viewEvent: BaseViewState) {
        when (viewEvent) {
            is BackgroundState.ShowCategories -> {
                // An empty category list leaves the tabs and pager untouched.
                if (viewEvent.categories.isNotEmpty()) {
                    val titles = viewEvent.categories.map { it.asset?.name.orEmpty() }
                    binding.tabLayout.setData(titles)
                    binding.tabLayout.applyIndicatorStyle(
                        16f,
                        16f,
                        Res.color(R.color.yellow_500),
                        Res.color(R.color.custom_950_10),
                        o0_2.dpToPx(20).toInt(),
                        0
                    )
                    // Each entry is a factory that ignores its Int argument and builds a
                    // BackgroundFragment carrying its category's id under "categories_id".
                    val fragments = ObservableList<(Int) -> Fragment>(0)
                    for (category in viewEvent.categories) {
                        fragments.add {
                            val bundle = Bundle()
                            bundle.putSerializable("categories_id", category.id)
                            val fragment = BackgroundFragment()
                            fragment.arguments = bundle
                            fragment
                        }
                    }
                    val adapter = FragmentTabAdapter(this)
                    fragments.register(null, adapter)
                    binding.viewPager.setAdapter(adapter)
                    // The tabs are bound only after the pager has its adapter, so they attach to a
                    // pager that already holds the category pages.
                    binding.tabLayout.bindViewPager(binding.viewPager.viewPager2)
                }
            }

            is BackgroundState.BackgroundSetSuccess -> {
                o0_2.showToast(getString(R.string.set_background_success))
                finish()
            }

            is BackgroundState.BackgroundInvalid -> {
                v1_2.c.openWebPage(WebUrls.NOBEL.url, true)
            }

            else -> {}
        }

    }

    private fun refreshConfirmButton() {
        // Equal ids disable the button. That includes both values being null (null == null) and
        // two backgrounds sharing an id. If only one side is null, the ids differ and the button
        // is enabled.
        if (viewModel.background.value?.id == viewModel.backgroundUrl.value?.id) {
            GradientBackgrounds.applyGradient(binding.titleText, 26, null, null, R.color.button_disabled, null, null, null, null, null, null, null, null, null, null)
            binding.titleText.isEnabled = false
        } else {
            GradientBackgrounds.applyGradient(binding.titleText, 26, null, null, R.color.button_enabled, null, null, null, null, null, null, null, null, null, null)
            binding.titleText.isEnabled = true
        }

    }
}

/*
 * Shows room categories as swipeable tabs with an optional banner above them, driven by a
 * fragment-scoped view model. setupViews builds and attaches the banner, wires click logging and
 * sends two start-up events; the view model answers through refreshUI with view states.
 * UpdateRoomTab rebuilds the tab strip and pager, SquareFeedIdleEvent reveals the tab container
 * hidden during that rebuild, and UpdateBanner fills the banner and logs its exposure. The banner
 * field is set only in setupViews, so an UpdateBanner must not reach refreshUI before it.
 */
package app.room.mine

import app.base2.ViewModelLazy
import android.os.Bundle
import android.view.ViewGroup
import androidx.compose.material3.o0_2
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import app.storage.LanguageStore
import androidx.compose.ui.layout.j0_2
import com.dalrarel.basic.ui.adapter.FragmentTabAdapter
import com.dalrarel.live.app.ui.room.viewmodel.RoomViewModel
import com.live.darling.R
import com.live.darling.design.view.BannerView
import com.live.darling.libs.frame.base.ext.Res
import ui.observable.ObservableList
import analytics.DimensionUtils
import views.setGone
import views.setVisible
import app.logging.AppLogger
import app.binding.TabPagerBaseBinding
import app.base2.BaseViewState
import app.room.action.RoomEventNone
import app.room.action.RoomEventOther
import app.room.action.SquareFeedIdleEvent
import app.room.action.UpdateBanner
import app.room.action.UpdateRoomTab
import app.dialog2.ActionClickListener

class RoomCategoryFragment : SearchBaseFragment<TabPagerBaseBinding>() {
    companion object {
        const val initialPosition = 0
    }

    /**
     * Created in setupViews and read again whenever banner states arrive.
     */
    private lateinit var banner : BannerView

    val viewModelDelegate: ViewModelLazy<RoomViewModel>

    init {
        // View model scoped to this fragment, store owner resolved lazily
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        // Resolved on first access with no locking, so only one thread should touch it.
        val owner by lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
        val extrasProducer: (() -> androidx.lifecycle.viewmodel.CreationExtras)? = null
        viewModelDelegate = ViewModelLazy(
            { this },
            RoomViewModel::class,
            { owner.viewModelStore },
            {
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: defaultViewModelProviderFactory
            },
            {
                // Extras fall back from the producer, which is null here, to the owner's defaults
                // and then to empty extras.
                extrasProducer?.invoke()
                    ?: (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: androidx.lifecycle.viewmodel.CreationExtras.Empty
            }
        )
    }

    override fun setupViews() {
        banner = BannerView(requireActivity())
        // Stays hidden until a non-empty banner list arrives.
        banner.setGone()
        binding.contentFrame.addView(banner, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // Height follows width at 351:120, so a banner 351 px wide is 120 px tall.
        banner.setAspectRatio(351, 120)
        banner.setCornerRadius(8)
        // Each tap logs a click event carrying the tapped item's large image URL.
        banner.onItemClick = {
            val large = it.large
            val event = j0_2.g(
                AppLogger.instance,
                "StatisticUtil",
                "action:room_list_banner_click,banner_url:$large",
                "room_list_banner_click"
            )
            event.put("banner_url", large)
            event.priority = 0
            event.send()
        }
        binding.tabContainer.setOnClickListener(ActionClickListener(this, 4))
        // Both events go out on every view setup, None first and then Other.
        viewModelDelegate.value.handleEvent(RoomEventNone.instance)
        viewModelDelegate.value.handleEvent(RoomEventOther.instance)
    }

    override fun createBinding(container: ViewGroup): TabPagerBaseBinding {
        return androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.n9, null, false)
    }

    override fun refreshUI(event: BaseViewState) {
        when (event) {
            is UpdateRoomTab -> {
                // Hidden while the tabs are rebuilt; SquareFeedIdleEvent shows it again.
                if (binding.tabContainer.isShown) {
                    binding.tabContainer.setGone()
                }
                val tabs = arrayListOf<String>()
                // Holds one factory per tab; each call makes a fresh RoomCategoryFragment2 with
                // its category stored under the room_categoriy key.
                val pagerAdapter = ObservableList<(Int) -> Fragment>(0)
                // Tab names use the translation for the current language code and fall back to the
                // plain name.
                event.roomTabs.forEach { r ->
                    val tabName = r.i18nNames[LanguageStore.getCurrentLanguage().code] ?: r.name
                    tabs.add(tabName)
                    pagerAdapter.add {
                        val bundle = Bundle()
                        bundle.putParcelable("room_categoriy", r)
                        val fragment: Fragment = RoomCategoryFragment2()
                        fragment.arguments = bundle
                        fragment
                    }
                }
                // A strip with zero or one tab is hidden, since there is nothing to switch
                // between.
                if (tabs.size <= 1) {
                    binding.tabLayout.setGone()
                } else {
                    binding.tabLayout.setVisible()
                }

                binding.tabLayout.setData(tabs)
                binding.tabLayout.applyIndicatorStyle(
                    18f,
                    14f,
                    Res.color(R.color.zy),
                    Res.color(R.color.zy),
                    DimensionUtils.dpToPx(30).toInt(),
                    0,
                )
                val paddingTop = DimensionUtils.dpToPx(16).toInt()
                val itemSpacing = DimensionUtils.dpToPx(16).toInt()
                binding.tabLayout.apply {
                    contentPaddingTop = paddingTop
                    contentPaddingBottom = itemSpacing
                    // Bottom padding adds the indicator height to the spacing, e.g. a 6 px
                    // indicator and 48 px spacing give 54 px.
                    recyclerView.setPaddingRelative(0, paddingTop, 0, indicatorHeight + itemSpacing)
                }
                // Indicator styling is skipped when there are no tabs.
                if (tabs.isNotEmpty()) {
                    binding.tabLayout.updateIndicator(
                        DimensionUtils.dpToPx(12).toInt(),
                        DimensionUtils.dpToPx(4).toInt(),
                        DimensionUtils.dpToPx(4).toInt(),
                        DimensionUtils.dpToPx(2).toInt(),
                        intArrayOf(
                            Res.color(R.color.l5),
                            Res.color(R.color.hn)
                        )
                    )
                }
                binding.viewPager.viewPager2.adapter = FragmentTabAdapter(this@RoomCategoryFragment).also {
                    // Registering the adapter on the list makes it follow the factories added
                    // above.
                    pagerAdapter.register(null, it)
                }
                // Bound after the adapter is set, so the strip sees the pager's pages.
                binding.tabLayout.bindViewPager(binding.viewPager.viewPager2)
                binding.tabLayout.setOnItemClick { position ->
                    val category = event.roomTabs.getOrNull(position)
                    if (category != null) {
                        val name = category.i18nNames[LanguageStore.getCurrentLanguage().code]
                        o0_2.showToast(name ?: category.name)
                    }
                }
            }

            is SquareFeedIdleEvent -> {
                binding.tabContainer.setVisible()
            }

            is UpdateBanner -> {
                val banners = event.banner
                // An empty list changes nothing, so the banner keeps its last state and no
                // exposure is logged.
                if (banners.isNotEmpty()) {
                    banner.setVisible()
                    banner.updateData(BannerView.ReportReferer("room_list", null), banners, false)
                    // All URLs go into one exposure event, e.g. two banners give "a;b".
                    val url = banners.joinToString(";") { item -> item.large }
                    val statEvent = j0_2.g(
                        AppLogger.instance,
                        "StatisticUtil",
                        "action:room_list_banner_expose,banner_url:$url",
                        "room_list_banner_expose"
                    )
                    statEvent.put("banner_url", url)
                    statEvent.priority = 0
                    statEvent.send()
                }
            }
        }
    }
}

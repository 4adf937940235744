/*
 * Shows a bottom dialog with two ViewPager2 tabs: a room settings page and a followers page.
 * createContentView inflates the layout and gives it top-rounded corners. onViewCreated then sets
 * the tab titles, styles the tabs and indicator, and feeds page factories to a FragmentTabAdapter.
 * It also starts a lifecycle-bound collector for the follower count and dispatches a refresh.
 */
package app.room.ui5

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.o0_2
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import app.base2.BaseViewState
import app.chat2.TabPagerBaseBinding
import app.ui.drawable.GradientBackgrounds
import analytics.DimensionUtils
import app.util.findViewModelOwner
import com.dalrarel.basic.ui.adapter.FragmentTabAdapter
import com.dalrarel.feature.live.chat.viewmodel.FollowAction
import com.dalrarel.feature.live.chat.viewmodel.RoomFollowersViewModel
import com.live.darling.R
import com.live.darling.libs.frame.base.ext.Res
import kotlinx.coroutines.launch
import ui.observable.ObservableList

/**
 * 直播间粉丝列表
 */
class RoomFollowersFragment : gift.BaseDialogFragment() {

    /**
     * Resolved lazily on first use from the store, factory and extras of the owner that
     * findViewModelOwner returns, so the instance lives in that owner's store and not necessarily
     * in this fragment's.
     */
    private val viewModel by lazy {
        val owner = findViewModelOwner(this)
        ViewModelProvider(
            owner.viewModelStore,
            owner.defaultViewModelProviderFactory,
            owner.defaultViewModelCreationExtras
        )[RoomFollowersViewModel::class]
    }

    /**
     * Set in createContentView and read in onViewCreated; reading it before the content view
     * exists throws UninitializedPropertyAccessException.
     */
    lateinit var binding: TabPagerBaseBinding

    /**
     * Capped at the screen height: if dpToPx(507) gives 1521 px on a 1400 px tall screen, the
     * content height is 1400 px.
     */
    override fun getContentHeight() = minOf(DimensionUtils.dpToPx(507).toInt(), resources.displayMetrics.heightPixels)

    override fun getGravity() = Gravity.BOTTOM

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.x_, container, false)
        // Rounded top corners only
        GradientBackgrounds.`applyGradientWithDefaults$default`(binding.root, null, floatArrayOf(DimensionUtils.dpToPx(16), DimensionUtils.dpToPx(16), DimensionUtils.dpToPx(16), DimensionUtils.dpToPx(16), 0f, 0f, 0f, 0f), null, Res.color(R.color.xrr), null, null, 0)
        return binding.root
    }

    /**
     * Left empty, so every view state passed in is ignored.
     */
    override fun refreshUI(event: BaseViewState) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Titles are listed in the same order as the pages added below: first the RoomSettingsFragment
        // page, then the FollowersFragment (followers) page.
        val tabDataList = arrayOf(
            o0_2.i.getString(R.string.tj, *arrayOf<Any>()),
            o0_2.i.getString(R.string.sg, *arrayOf<Any>())
        ).asList()
        binding.tabLayout.setData(tabDataList)
        binding.tabLayout.applyIndicatorStyle(
            selectedSize = 16f,
            unselectedSize = 14f,
            selectedColor = Res.color(R.color.zy),
            unselectedColor = Res.color(R.color.l7),
            height = DimensionUtils.dpToPx(45).toInt(),
            marginStart = 0
        )
        binding.tabLayout.updateIndicator(
            widthpx = DimensionUtils.dpToPx(20).toInt(),
            heightpx = DimensionUtils.dpToPx(3).toInt(),
            radiuspx = DimensionUtils.dpToPx(7).toInt(),
            bottomMargin = DimensionUtils.dpToPx(1.5).toInt(),
            gradientColors = intArrayOf(Res.color(R.color.l5), Res.color(R.color.hn)),
            GradientDrawable.Orientation.LEFT_RIGHT
        )
        // Each entry builds a new page fragment when called; both lambdas here ignore their Int
        // argument.
        val pages = ObservableList<(Int) -> androidx.fragment.app.Fragment>(0)
        pages.add { RoomSettingsFragment() }
        pages.add { FollowersFragment() }
        val adapter = FragmentTabAdapter(this)
        // The adapter is registered on the list after both factories are added, and it is set on
        // the pager before bindViewPager links the tab layout to that pager.
        pages.register(null, adapter)
        binding.viewPager.viewPager2.adapter = adapter
        binding.tabLayout.bindViewPager(binding.viewPager.getViewPager2())
        val followerCountFlow = viewModel.followerCountFlow
        // Collection stays active until this lifecycle is destroyed; the count goes into the
        // second tab title.
        lifecycle.coroutineScope.launch { ObserveCountCoroutine(followerCountFlow, this@RoomFollowersFragment)(this) }
        // Dispatched after the count collector is launched, asking the view model to reload
        // follower data.
        viewModel.dispatchEvent(FollowAction.FollowRefresh)
    }
}

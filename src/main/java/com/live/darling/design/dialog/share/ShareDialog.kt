/*
 * Shows a bottom-anchored dialog, 488 dp wide, where the user picks someone to share content with.
 * createContentView inflates the view. onViewCreated then sets up a single tab backed by
 * ShareUserListFragment and asks SelectUserShareViewModel for the Friends count. That count
 * returns through onUiEvent into total, and updateTitle rewrites the tab label with it.
 * shareContent is read only when the tab's fragment is built, so it has to be set before then.
 */
package com.live.darling.design.dialog.share

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.base2.BaseViewState
import app.base2.ViewModelUtils.viewModels
import androidx.databinding.DataBindingUtil
import gift.BaseDialogFragment
import app.binding2.TabViewBinding
import com.dalrarel.basic.ui.adapter.FragmentTabAdapter
import com.live.darling.R
import com.live.darling.data.model.im.EmptyShareMessageContent
import com.live.darling.data.model.im.ShareMessageContent
import com.live.darling.libs.frame.base.ext.Res
import analytics.DimensionUtils
import app.ui.drawable.GradientBackgrounds
import ui.observable.ObservableList
import share.ShareUserListFragment

class ShareDialog : BaseDialogFragment() {

    /**
     * Assigned in createContentView. onViewCreated, onUiEvent and updateTitle all read it, so they
     * depend on that call having run first.
     */
    private lateinit var binding: TabViewBinding
    override fun getContentWidth(): Int {
        return DimensionUtils.dpToPx(488).toInt()
    }

    /**
     * Null is allowed, and the tab's fragment then receives EmptyShareMessageContent instead.
     */
    var shareContent: ShareMessageContent? = null
    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }



    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.b1, container, false)
        // only the top corners are rounded
        GradientBackgrounds.applyGradient(binding.root, null,
            floatArrayOf(DimensionUtils.dpToPx(16), DimensionUtils.dpToPx(16), DimensionUtils.dpToPx(16), DimensionUtils.dpToPx(16), 0f, 0f, 0f, 0f),
            null, null, Res.color(R.color.xrr), null, null, null, null, null, null, null, null, null
        )
        return binding.root
    }


    private val viewModel by viewModels<SelectUserShareViewModel>()


    @SuppressLint("SetTextI18n", "ResourceType")
    override fun onUiEvent(state: BaseViewState) {

         when (state) {
             is ShareResult.GetCountResult -> {
                 // Only the Friends count feeds the title. A result for another type leaves total
                 // unchanged but still redraws the title.
                 when (state.type) {
                     ShareRelationType.Friends -> {
                         total = state.count
                     }

                     else -> {

                     }
                 }
                 updateTitle()
             }
         }

    }

    /**
     * Starts at 0, so the label reads 0 until the count result arrives.
     */
    private var total: Long = 0

    /**
     * Replaces the tab labels with a single one built from the a5 string and total.
     */
    private fun updateTitle() {
        binding.tabLayout.setData(
            listOf(
                requireContext().getString(R.string.a5, total.toString())
            )
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Shows the label at once with the initial total of 0 before any count is known.
        updateTitle()

        binding.tabLayout.applyIndicatorStyle(
            14f,
            14f,
            Res.color(R.color.zy),
            Res.color(R.color.l7),
            DimensionUtils.dpToPx(45).toInt(),
        )
        // Each entry builds the fragment for a tab position when the adapter asks for it, so one
        // entry means one tab.
        val data: ObservableList<(Int) -> Fragment> = ObservableList(0)

        data.add({ _: Int ->
            val value = ShareRelationType.Friends
            val content = shareContent ?: EmptyShareMessageContent.INSTANCE
            val bundle = Bundle()
            // The relation type and share content reach the fragment under the keys type and
            // share_info.
            bundle.putSerializable("type", value)
            bundle.putParcelable("share_info", content)
            val fragment: Fragment = ShareUserListFragment()
            fragment.arguments = bundle
            fragment
        })

        val tabAdapter = FragmentTabAdapter(this)
        // tabAdapter is connected to data here. It is then attached to the pager, and the tab
        // layout is bound to the pager's inner ViewPager2.
        data.register(null, tabAdapter)
        binding.viewPager.setAdapter(tabAdapter)
        binding.tabLayout.bindViewPager(binding.viewPager.viewPager2)
        binding.imageView.setOnClickListener {
            dismiss()
        }
        // The result comes back through onUiEvent, which then refreshes the title with the real
        // total.
        viewModel.dispatchEvent(ShareAction.GetCount(ShareRelationType.Friends))
    }

    companion object {
        const val ZERO = 0
    }
}

/*
 * Shows one tab of a gift panel as a four-column grid, fed by a view model shared with the parent
 * fragment. Responses arrive through the giftPanelData observer and are cached in latestRsp. They
 * are applied only while the fragment is resumed, and onResume replays the cached one.
 * applyGiftPanelRsp fills the observable list, records whether the page shows a normal tab or the
 * bag, and either shows a placeholder for an empty page or scrolls to the preselected gift.
 * Selection lives in selectedIndex and is kept in step both ways: clicks push it to the view
 * model, and selectedGifts updates pull it back by gift id.
 */
package gift.panel

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import app.gift.binding.GiftPageBinding
import androidx.databinding.DataBindingUtil
import com.live.darling.R
import app.helpers.CommonHelper
import app.xlist.NotifyDataSetChangedAction
import app.xlist.ObservableList
import app.gift.item.GiftItemState
import com.dalrarel.live.gift.panel.viewmodel.GiftPanelViewModel
import com.live.darling.data.model.revenue.GetGiftPanelRsp
import com.live.darling.data.model.revenue.GiftInfo
import com.live.darling.data.model.revenue.GiftSpace
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import view.tools.TaggedValue

class GiftPanelFragment : BaseBindingFragment() {
    companion object {
        /**
         * Scroll target used when no gift in the response is flagged as selected.
         */
        const val INITIAL_INDEX = 0
    }

    private var pageInfo: GiftPageInfo? = null

    // ViewModel shared with the parent fragment
    private val viewModel by lazy {

        // Null when there is no parent fragment, so every view model call below is skipped in that
        // case.
        parentFragment?.let {
            ViewModelProvider(it)[GiftPanelViewModel::class]
        }
    }
    private lateinit var binding: GiftPageBinding
    override fun createBinding(): ViewDataBinding {
        binding = DataBindingUtil.inflate(this.layoutInflater, R.layout.fragment_gift_page, null, false)
        binding.lifecycleOwner = this
        binding.setListData(this)
        // With no item animator, notifyItemChanged redraws selection changes without change
        // animations.
        binding.giftRecycler.itemAnimator = null
        binding.giftRecycler.layoutManager = GridLayoutManager(this.requireContext(), 4)
        return binding
    }

    private var giftSpace: GiftSpace? = null

    private val giftList = ObservableList<GiftInfo>()

    val adapter by lazy {
        GiftItemState(TabPageHolder.tabPage).also { giftList.register(this, it) }
    }

    fun applyGiftPanelRsp(rsp: GetGiftPanelRsp) {

        // Equal responses are ignored, so replaying an unchanged latestRsp in onResume neither
        // rebuilds the list nor restarts the scroll.
        if (displayedRsp == rsp) return
        displayedRsp = rsp

        val tabIndex = pageInfo!!.tabIndex
        val tab = rsp.gift_tabs.getOrNull(tabIndex)
        // A tabIndex past the end of gift_tabs selects the bag. With two tabs and tabIndex 2,
        // getOrNull yields null, so giftSpace becomes BAG and giftsInbag, or an empty list, is
        // shown.
        giftSpace = if (tab != null) GiftSpace.NORMAL else GiftSpace.BAG

        val infos = tab?.gift_infos ?: rsp.giftsInbag ?: emptyList()
        var initialSelected = INITIAL_INDEX
        selectedIndex = -1
        // If several gifts are flagged selected, the last one wins; selectedIndex stays -1 when
        // none is.
        infos.forEachIndexed { index, giftInfo ->
            if (giftInfo.selected) {
                selectedIndex = index
                initialSelected = index
            }
        }
        // Replace the backing items and notify observers of a full data change
        giftList.apply {
            delegate.clear()
            delegate.addAll(infos)
            recordChange(NotifyDataSetChangedAction, delegate)
            flush()
        }
        if (giftList.isEmpty()) {
            binding.scrollContainer.visibility = View.VISIBLE
            CommonHelper.hideView(binding.giftRecycler)
            // The placeholder view is added only while the container is empty, so repeated empty
            // responses do not stack copies.
            if (binding.panelContainer.childCount == 0) {
                TabPageHolder.tabPage.createView(requireContext())?.let {
                    it.layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        gravity = Gravity.CENTER_HORIZONTAL
                    }
                    binding.panelContainer.addView(it)
                }
            }
        } else {
            CommonHelper.hideView(binding.scrollContainer)
            binding.giftRecycler.visibility = View.VISIBLE
            // Cancelling the previous job keeps only the latest response's scroll; the launch is
            // tied to the view lifecycle, so it ends with the view.
            scrollJob?.cancel()
            // Scroll to the preselected gift after a short delay
            scrollJob = viewLifecycleOwner.lifecycleScope.launch {
                delay(100)
                val smoothScroller = LinearSmoothScroller(binding.giftRecycler.context)
                smoothScroller.targetPosition = initialSelected
                binding.giftRecycler.layoutManager?.startSmoothScroll(smoothScroller)
            }
        }
    }


    /**
     * Ignores clicks until a response has set giftSpace; otherwise it clears the old selection,
     * marks the clicked position and reports the gift to the view model with this page's tab
     * index.
     */
    val itemClickListener = TaggedValue { _: View, position: Int ->
        giftSpace ?: return@TaggedValue Unit
        if (selectedIndex != -1) {
            giftList[selectedIndex].selected = false
            adapter.notifyItemChanged(selectedIndex)
        }

        selectedIndex = position
        giftList[position].selected = true
        viewModel?.selectGift(giftSpace!!, pageInfo!!.tabIndex, giftList[position])
        adapter.notifyItemChanged(selectedIndex)
    }

    /**
     * Position of the selected gift in giftList, or -1 when none is selected.
     */
    private var selectedIndex = -1

    /**
     * Last response received from the view model, replayed on resume.
     */
    private var latestRsp: GetGiftPanelRsp? = null
    /**
     * Response currently shown, compared with new ones to skip redundant updates.
     */
    private var displayedRsp: GetGiftPanelRsp? = null
    /**
     * True between onResume and onPause; responses arriving otherwise are only cached.
     */
    private var resumed = false
    private var scrollJob: Job? = null
    override fun onPause() {
        super.onPause()
        resumed = false

    }
    override fun onResume() {
        super.onResume()
        resumed = true
        latestRsp?.let { applyGiftPanelRsp(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // pageInfo must be set here before any response or selection event arrives, because
            // both paths dereference it with !!.
            pageInfo = it.getSerializable("key_info") as GiftPageInfo?
        }


        // Every response is cached, but it is only applied while the fragment is resumed.
        viewModel?.giftPanelData?.observe(viewLifecycleOwner) { rsp ->
            latestRsp = rsp
            if (resumed) applyGiftPanelRsp(rsp)
        }

        viewModel?.selectedGifts?.observe(viewLifecycleOwner) {
            // Only events for this page's tab index are handled; the gift must also belong to the
            // same space, normal or bag.
            if (it != null && it.index == pageInfo!!.tabIndex) {
                val selectedGift = it.value
                if (selectedGift != null) {
                    // Gifts are matched by id, and the first list entry with that id becomes the
                    // selected one.
                    val pair = giftList.filter { g -> g.id == selectedGift.id }
                    if (giftSpace == selectedGift.giftSpace) {
                        if (pair.isNotEmpty()) {
                            if (selectedIndex != -1) {
                                // Nothing changes when the event names the gift that is already
                                // selected.
                                if (selectedGift.id != giftList[selectedIndex].id) {
                                    adapter.notifyItemChanged(selectedIndex)
                                    giftList[selectedIndex].selected = false
                                    pair[0].selected = true
                                    selectedIndex = giftList.indexOf(pair[0])
                                    adapter.notifyItemChanged(selectedIndex)
                                }
                            } else {
                                pair[0].selected = true
                                selectedIndex = giftList.indexOf(pair[0])
                                adapter.notifyItemChanged(selectedIndex)
                            }
                        } else if (selectedIndex >= 0) {
                            giftList[selectedIndex].selected = false
                            adapter.notifyItemChanged(selectedIndex)
                            selectedIndex = -1
                        }
                    }
                }
            }
        }

    }


}

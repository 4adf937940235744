/*
 * Shows the room backgrounds of one category in a three-column grid and loads them page by page
 * through a shared BackgroundViewModel. The ConcatListAdapter requests each page by dispatching
 * GetBackgroundList with the current page and selectedCategory. The view model answers through
 * refreshUI. Each state carries a category id, and the fragment acts only on states for its own
 * category: it appends backgrounds, forwards the load state or attaches tags. Picking an item
 * writes to the view model's backgroundUrl, and setupViews collects that flow to move the preview
 * adapter's highlight.
 */
package app.fragment2

import android.os.Bundle
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.base2.BaseViewState
import app.base2.ViewModelLazy
import app.base2.ViewModelUtils
import app.chat2.DualRecyclerBinding
import app.preview.ChatPreviewAdapter
import app.room.ui4.ComposeBottomSheet
import app.ui.state.ComposeViewFactoryFlagTrue
import app.ui.state.ComposeViewFactoryFlagTrueAlt
import app.ui.state.ComposeViewFactoryNoFlag
import com.dalrarel.basic.ui.adapter.ConcatListAdapter
import com.dalrarel.basic.ui.adapter.ViewCreators
import com.dalrarel.feature.live.chat.viewmodel.BackgroundEvent
import com.dalrarel.feature.live.chat.viewmodel.BackgroundState
import com.dalrarel.feature.live.chat.viewmodel.BackgroundViewModel
import com.dalrarel.feature.live.chat.viewmodel.RoomBgWithTag
import com.live.darling.R
import com.live.darling.data.model.Page
import com.live.darling.data.model.privilege2.CategoryId
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ui.observable.ObservableList

class BackgroundFragment : HiltBaseFragment<ViewBinding>() {

    /**
     * Filters every state in refreshUI, and any state whose categoriesId differs is ignored; it is
     * also sent with each page request.
     */
    @JvmField var selectedCategory: CategoryId = CategoryId.CATEGORY_ID_NONE

    /**
     * The store, factory and extras all come from the activity, so this instance and its
     * backgroundUrl are shared with anything else that gets BackgroundViewModel from the same
     * activity.
     */
    private val viewModelLazy = ViewModelLazy(
        ownerProducer = { this },
        viewModelClass = BackgroundViewModel::class,
        storeProducer = { requireActivity().viewModelStore },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory },
        extrasProducer = { requireActivity().defaultViewModelCreationExtras }
    )

    /**
     * Paging cursor: sent with every load request and replaced only when a matching
     * ShowBackgrounds result carries a non-null page.
     */
    private var page: Page = Page()

    /**
     * Accumulates items across all loaded pages; refreshUI appends to it and edits tags in place.
     */
    private val backgroundList = ObservableList<RoomBgWithTag>(0)

    /**
     * An image click opens a ComposeBottomSheet whose "url" argument holds the clicked url. An
     * item click stores the item's roomBackground in backgroundUrl, which the collector in
     * setupViews turns into a highlight change.
     */
    private val previewAdapterLazy = lazy {
        ChatPreviewAdapter(
            onImageClick = { url ->

                val bundle = Bundle()
                bundle.putString("url", url)
                val dialog = ComposeBottomSheet()
                dialog.arguments = bundle

                dialog.show(childFragmentManager, "BackgroundPreviewDialog")
            },
            onItemClick = { item ->
                viewModelLazy.value.backgroundUrl.value = item.roomBackground
            }
        )
    }

    /**
     * The final lambda fires each page request using whatever page and selectedCategory hold at
     * call time. The third view creator builds the Compose-based view.
     */
    private val listAdapterLazy = lazy {
        ConcatListAdapter(
            true,
            this,
            backgroundList,
            previewAdapterLazy.value,
            ViewCreators(ComposeViewFactoryNoFlag, ComposeViewFactoryFlagTrueAlt,
                {
                    // Full width and wrap-content height let the centered column span the grid's
                    // width.
                    ComposeView(requireContext()).apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        setContent(BackgroundComposables.backgroundContent)
                    }
                }, ComposeViewFactoryFlagTrue
            ),
            {
                viewModelLazy.value.dispatchEvent(
                    BackgroundEvent.GetBackgroundList(
                        page,
                        selectedCategory
                    )
                )
            }
        )

    }

    companion object {
        const val INITIAL_POSITION = 0
    }


    override fun setupViews() {

        (binding as DualRecyclerBinding).apply {
            recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)

            // The RecyclerView gets the combined concatAdapter, not the preview adapter on its
            // own.
            recyclerView.adapter = listAdapterLazy.value.concatAdapter
        }


        viewModelLazy.value.apply {
            // Scoped to the view lifecycle, so collection stops when the view is destroyed;
            // collectLatest drops a handler still running when a newer value arrives.
            viewLifecycleOwner.lifecycle.coroutineScope.launch {
                backgroundUrl.collectLatest { bg ->
                    previewAdapterLazy.value.apply {
                        // A null background leaves the highlight unchanged; a non-null one stores
                        // its id as defaultPosition and rebinds every row.
                        bg?.let {
                            defaultPosition = it.id
                            notifyDataSetChanged()
                        }

                    }

                }
            }

        }


    }


    override fun createBinding(container : ViewGroup): ViewBinding {
        // The layout's root must be a RecyclerView or the cast fails; that one view fills both
        // slots of DualRecyclerBinding.
        val view = layoutInflater.inflate(R.layout.p6, null, false)
            ?: throw NullPointerException("rootView")
        val recyclerView = view as RecyclerView
        return DualRecyclerBinding(recyclerView, recyclerView)
    }

    override fun refreshUI(event: BaseViewState) {
        when (event) {
            is BackgroundState.ShowBackgrounds -> {
                // For example, when selectedCategory is A, a result for category B is dropped, so
                // fragments sharing this view model each keep only their own category.
                if (event.categoriesId == selectedCategory) {
                    event.result.page
                        ?.let { page = it }

                    // Each background starts with a null tag; tags arrive later through ShowTags.
                    event.result.data
                        .map { RoomBackground ->
                            RoomBgWithTag(RoomBackground, null)
                        }
                        .also { data ->
                            backgroundList.addAll(data)

                            // flushPending follows each batch of list changes, here the append and
                            // in ShowTags the tag updates.
                            backgroundList.flushPending()
                        }


                }
            }


            is BackgroundState.SetBackgroundsLoadState -> {
                if (event.categoriesId == selectedCategory) {
                    listAdapterLazy.value.updateState(event.state)
                }
            }

            is BackgroundState.ShowTags -> {
                if (event.categoriesId == selectedCategory) {

                    // map is used only for its side effect. Every item gets the tag for its id,
                    // and ids missing from event.map get null: with map {5: t}, items 5 and 7 end
                    // up with t and null.
                    backgroundList.map {
                        val roomBackgroundId = it.roomBackground.id

                        val tag = event.map[roomBackgroundId]
                        it.tag = tag

                    }

                    backgroundList.flushPending()

                    // The tags change inside existing items, so a full rebind is needed for them
                    // to show.
                    previewAdapterLazy.value.notifyDataSetChanged()


                }
            }

        }
    }
}

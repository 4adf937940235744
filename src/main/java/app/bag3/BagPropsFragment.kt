/*
 * Shows the bag props of one category in a RecyclerView and drives loading through
 * BagPropsViewModel. setupViews runs once the view exists. It logs an expose event, picks a grid
 * layout from the category id, attaches the adapter and dispatches Fetch. The view model's states
 * come back through refreshUI. PropsListUpdated refills the observable list that backs the
 * adapter, and ListState passes load state to the adapter. The adapter's load-more callback sends
 * LoadMore back to the same view model, so the view model is resolved lazily from this fragment's
 * own store and every call shares it.
 */
package app.bag3

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import app.avatar.NullableStringHandler
import app.base2.BaseViewState
import app.base2.ViewModelLazy
import app.base2.ViewModelUtils
import app.bag.BagAction
import bag.BagItem
import app.binding.BagPropsBinding
import app.functions.NoOpItemAnimator
import app.image.glide.GridSpanSizeLookup
import app.logging.AppLogger
import app.result.ResultLauncher
import androidx.compose.ui.layout.j0_2
import app.ui.state.ComposeViewFactoryFlagTrueAlt
import app.ui.state.ComposeViewFactoryNoFlag
import app.ui.state.ComposeViewFactoryNoFlagAlt
import com.dalrarel.basic.ui.adapter.ConcatListAdapter
import com.dalrarel.basic.ui.adapter.LoadMorePlugin
import com.dalrarel.basic.ui.adapter.ViewCreators
import com.dalrarel.basic.ui.util.LayoutManagers
import com.dalrarel.basic.ui.util.ScrollConfig
import com.dalrarel.live.app.ui.bag.viewmodel.BagPropsState
import com.dalrarel.live.app.ui.bag.viewmodel.BagPropsViewModel
import com.dalrarel.live.app.ui.me.AvatarChooseActivity
import com.live.darling.R
import com.live.darling.data.model.privilege2.BagCategory
import com.live.darling.data.model.privilege2.BagProps
import com.live.darling.data.model.privilege2.CategoryId
import ui.observable.ObservableList
import kotlin.LazyThreadSafetyMode

class BagPropsFragment : BagBaseFragment<BagPropsBinding>() {

    companion object {
        const val DEFAULT_INDEX: Int = 0x0
    }

    /**
     * Must be assigned before setupViews runs, which reads it once. If it is null, the page is
     * logged with an empty tab and only the empty state is shown.
     */
    @JvmField
    var category: BagCategory? = null

    // Owner provider
    private class FragmentProvider(
        private val fragment: Fragment
    ) : () -> Fragment {
        override fun invoke(): Fragment = fragment
    }

    private class LifecycleOwnerProvider(
        private val owner: LifecycleOwner
    ) : () -> LifecycleOwner {
        override fun invoke(): LifecycleOwner = owner
    }

    private val fragmentProvider = FragmentProvider(this)

    // ViewModel store lazy
    private val storeLazy: Lazy<ViewModelStoreOwner> = lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelStoreProvider(fragmentProvider)
    )

    /**
     * The cast holds for fragmentProvider because a Fragment is a ViewModelStoreOwner.
     */
    private class ViewModelStoreProvider(
        private val provider: () -> Any
    ) : () -> ViewModelStoreOwner {
        override fun invoke(): ViewModelStoreOwner =
            provider() as ViewModelStoreOwner
    }

    private class ViewModelStoreGetter(
        private val storeLazy: Lazy<ViewModelStoreOwner>
    ) : () -> ViewModelStore {
        override fun invoke(): ViewModelStore =
            ViewModelUtils.unwrapViewModel(storeLazy).viewModelStore
    }

    private class CreationExtrasProvider(
        private val storeLazy: Lazy<ViewModelStoreOwner>
    ) : () -> CreationExtras {
        private val provider: (() -> CreationExtras)? = null

        /**
         * Uses the owner's default creation extras when the owner implements
         * HasDefaultViewModelProviderFactory, and falls back to CreationExtras.Empty otherwise.
         */
        override fun invoke(): CreationExtras =
            provider?.invoke() ?: (
                ViewModelUtils.unwrapViewModel(storeLazy) as? HasDefaultViewModelProviderFactory
            )?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }

    private class FactoryProvider(
        private val fragment: Fragment,
        private val storeLazy: Lazy<ViewModelStoreOwner>
    ) : () -> ViewModelProvider.Factory {
        /**
         * Prefers the store owner's default factory. The fragment's own default factory is used
         * only when the owner does not implement HasDefaultViewModelProviderFactory.
         */
        override fun invoke(): ViewModelProvider.Factory =
            (
                ViewModelUtils.unwrapViewModel(storeLazy) as? HasDefaultViewModelProviderFactory
            )?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }

    /**
     * Nothing is created until getViewModel is first called. After that, every caller gets the
     * same instance, held by this fragment's ViewModelStore.
     */
    private val viewModelLazy = ViewModelLazy(
        LifecycleOwnerProvider(this),
        BagPropsViewModel::class,
        ViewModelStoreGetter(storeLazy),
        FactoryProvider(this, storeLazy),
        CreationExtrasProvider(storeLazy)
    )

    /**
     * The adapter's data source. Each PropsListUpdated replaces its whole contents rather than
     * appending.
     */
    private val bagPropsList = ObservableList<BagProps>(0)

    /**
     * Header adapter whose lan field is overwritten on every props update.
     */
    private val headerAdapter by lazy {
        BagItem(BagItemActionHandler(this))
    }

    /**
     * Built on first use, in setupViews or refreshUI. It joins the header and the props list,
     * builds item views from the four factories, and asks the view model for the next page when
     * load-more fires.
     */
    private val adapter by lazy {
        ConcatListAdapter(
            false,
            this,
            bagPropsList,
            headerAdapter,
            ViewCreators(
                ComposeViewFactoryNoFlag,
                ComposeViewFactoryFlagTrueAlt,
                ComposeViewFactoryNoFlagAlt,
                ContextContentFactory
            ),
            { getViewModel().dispatchEvent(BagAction.LoadMore) }
        )
    }

    /**
     * Launches the avatar-pick contract. Both of its result callbacks ignore their input, so any
     * returned value is discarded.
     */
    @JvmField
    internal val pageLoader = ResultLauncher(
        this,
        this,
        AvatarChooseActivity.PickAvatarContract(),
        NullableStringHandler(
            NoopAction,
            EmptyStringConsumer
        )
    )

    // ScrollConfig's fields under the names read here: the column count, reverse layout, span sizes.
    private val ScrollConfig.spanCount get() = position
    private val ScrollConfig.reverse get() = enabled
    private val ScrollConfig.provider get() = listener

    /**
     * Does nothing; it is the empty-result callback for pageLoader.
     */
    private object NoopAction : () -> Unit {
        override fun invoke() { }
    }

    private object EmptyStringConsumer : (String?) -> Unit {
        override fun invoke(
            value: String?
        ) { }
    }

    override fun createBinding(
        parent: ViewGroup
    ): BagPropsBinding {

        // Passing attachToRoot false means the parent only supplies layout params. The caller
        // decides when the view is added.
        return DataBindingUtil.inflate<BagPropsBinding>(
            layoutInflater,
            R.layout.su,
            parent,
            false,
            null
        )
    }

    fun getViewModel(): BagPropsViewModel = viewModelLazy.value

    override fun refreshUI(
        event: BaseViewState
    ) {
        // Any other state type is ignored.
        when (event) {

            is BagPropsState.PropsListUpdated -> {
                // The header's value is set first, before the list it sits above is replaced.
                headerAdapter.lan = event.lan
                bindBagList(event.data)
            }

            is BagPropsState.ListState -> {
                adapter.updateState(event.state)
            }
        }
    }

    private fun bindBagList(data: Collection<BagProps>) {
        bagPropsList.setAll(data)
        // Called right after every setAll, so pending list changes are flushed before the next
        // update.
        bagPropsList.flushPending()
    }

    override fun setupViews() {
        val currentCategory = category

        // A null category, or a null id, gives an empty tab both in the message and in the tab
        // field.
        val tab = currentCategory?.id?.toString() ?: ""

        // The event from j0_2.g gets the tab field and priority 0, then is sent. This happens
        // before the null check, so a missing category is still logged.
        val event = j0_2.g(
            AppLogger.instance,
            "StatisticUtil",
            "action:me_items_page_expose,tab:" + tab,
            "me_items_page_expose"
        )
        event.put("tab", tab)
        event.priority = 0
        event.send()

        // Returns before any layout manager or adapter is attached. The empty state only reaches
        // the adapter object, which is not yet set on the RecyclerView.
        if (currentCategory == null) {
            adapter.updateState(LoadMorePlugin.ViewState.Empty)
            return
        }

        // Safe cast only because inflateBinding always returns a BagPropsBinding.
        val recyclerView =
            binding.recyclerView

        // Headwear, screen bubble, mic aperture and nickname color use three columns. The eight
        // vehicle-to-pretty-number-room ids use two columns. Any other id gets null, and no layout
        // manager is set here.
        val config = when (currentCategory.id) {

            CategoryId.CATEGORY_ID_HEADWEAR,
            CategoryId.CATEGORY_ID_SCREEN_BUBBLE,
            CategoryId.CATEGORY_ID_MIC_APERTURE,
            CategoryId.CATEGORY_ID_NICKNAME_COLOR -> {

                ScrollConfig(
                    3,
                    LayoutManagers.Orientation.VERTICAL,
                    false,
                    null
                )
            }

            CategoryId.CATEGORY_ID_VEHICLE,
            CategoryId.CATEGORY_ID_HOME_ACTION,
            CategoryId.CATEGORY_ID_ROOM_BACKGROUND,
            CategoryId.CATEGORY_ID_MINI_CARD_BACKGROUND,
            CategoryId.CATEGORY_ID_ENTER_ROOM_BAY_WINDOW,
            CategoryId.CATEGORY_ID_ROOM_LIST_BACKGROUND,
            CategoryId.CATEGORY_ID_PRETTY_NUMBER,
            CategoryId.CATEGORY_ID_PRETTY_NUMBER_ROOM -> {

                ScrollConfig(
                    2,
                    LayoutManagers.Orientation.VERTICAL,
                    false,
                    null
                )
            }

            else -> null
        }

        if (config != null) {

            // The arguments are span count, orientation and reverse layout. For headwear this is 3
            // columns, vertical, not reversed.
            val layoutManager = GridLayoutManager(
                requireContext(),
                config.spanCount,
                config.orientation.int,
                config.reverse
            )

            // Both configs above pass a null provider, so the let block is skipped and the span
            // index caches stay off. They are enabled only when a provider exists.
            layoutManager.spanSizeLookup =
                GridSpanSizeLookup(config.provider).apply {
                    config.provider?.let {
                        isSpanGroupIndexCacheEnabled = true
                        isSpanIndexCacheEnabled = true
                    }
                }

            recyclerView.layoutManager = layoutManager

            // setHasFixedSize lets RecyclerView skip re-measuring itself when item contents
            // change.
            if (recyclerView.layoutManager is GridLayoutManager) {
                recyclerView.setHasFixedSize(true)
            }
        }

        // The adapter is attached after the layout manager. The no-op animator suppresses change
        // animations when the list is replaced.
        recyclerView.adapter = adapter.concatAdapter
        recyclerView.itemAnimator = NoOpItemAnimator()

        // Fetch is dispatched last, so results arriving through refreshUI find the adapter already
        // attached.
        getViewModel().dispatchEvent(
            BagAction.Fetch(currentCategory)
        )
    }
}

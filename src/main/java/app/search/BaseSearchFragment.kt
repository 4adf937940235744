/*
 * Base class for search result tabs: each subclass supplies a search type, a paged list source and
 * an item adapter, and this class wraps them in a ConcatListAdapter shown in a RecyclerView. The
 * SearchViewModel is resolved against the activity's store, so tabs in one activity share one
 * instance. Load state reaches refreshUI and goes to the adapter only when it matches this tab's
 * type. Retries go back to the view model as events through SearchRetryAction.
 */
package app.search

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.base2.BaseViewState
import app.base2.GameRoomView
import app.base2.ViewModelLazy
import app.base2.ViewModelUtils
import app.binding.RoomListBinding
import com.dalrarel.basic.ui.adapter.ComposeListAdapter
import com.dalrarel.basic.ui.adapter.ConcatListAdapter
import com.dalrarel.basic.ui.adapter.ViewCreators
import com.dalrarel.live.app.viewmodel.SearchState
import com.dalrarel.live.app.viewmodel.SearchType
import com.dalrarel.live.app.viewmodel.SearchViewModel
import ui.observable.ObservableList
import app.ui.state.ComposeViewFactoryFlagTrue
import app.ui.state.ComposeViewFactoryFlagTrueAlt
import app.ui.state.ComposeViewFactoryNoFlag
import app.ui.state.ComposeViewFactoryNoFlagAlt

internal abstract class BaseSearchFragment<T> : GameRoomView<ViewBinding>() {
    /**
     * Deferred because requireActivity throws before the fragment is attached; NONE skips locking,
     * so only single-thread access is assumed.
     */
    private val activityOwner = lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE) {
        requireActivity()
    }

    // The SearchViewModel is shared through the hosting activity.
    val viewModelDelegate = ViewModelLazy(
        { this },
        SearchViewModel::class,
        {
            ViewModelUtils.unwrapViewModel(activityOwner).viewModelStore
        },
        {
            // Falls back to this fragment's own default factory when the activity provides none.
            val activityOwner = ViewModelUtils.unwrapViewModel(activityOwner)
            (activityOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: defaultViewModelProviderFactory
        },
        {
            val activityOwner = ViewModelUtils.unwrapViewModel(activityOwner)
            (activityOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
    )

    abstract fun getSearchType(): SearchType

    protected abstract fun getPagingSource(): ObservableList<T>

    protected abstract fun createAdapter(): ComposeListAdapter<T>

    /**
     * Built once, on first access; it calls the abstract getters, so subclasses must be able to
     * reach the view model by then.
     */
    protected val adapter = lazy {
        val pagingSource = getPagingSource()
        val composeListAdapter = createAdapter()
        val emptyProvider: ((Context) -> View)? = SearchEmptyViewFactory
        val errorProvider: ((Context) -> View)? = SearchErrorViewFactory
        val creator = ViewCreators(
            ComposeViewFactoryNoFlag,
            errorProvider ?: ComposeViewFactoryFlagTrue,
            emptyProvider ?: ComposeViewFactoryFlagTrueAlt,
            ComposeViewFactoryNoFlagAlt
        )
        ConcatListAdapter(
            false,
            this,
            pagingSource,
            composeListAdapter,
            creator,
            SearchRetryAction(this)
        )
    }

    override fun setupViews() {
        (binding as RoomListBinding).recyclerView.layoutManager = LinearLayoutManager(requireContext())
        (binding as RoomListBinding).recyclerView.adapter = adapter.value.concatAdapter
    }

    override fun createBinding(container: ViewGroup): ViewBinding {
        return RoomListBinding.inflate(layoutInflater)
    }

    /**
     * Both tabs observe the same view model, so a LoadState tagged User is ignored by the Room tab
     * and vice versa.
     */
    override fun refreshUI(viewState: BaseViewState) {
        if (viewState is SearchState.LoadState) {
            if (viewState.type == getSearchType()) {
                adapter.value.updateState(viewState.viewState)
            }
        }
    }
}

package app.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base2.BaseViewState
import app.base2.StateRenderer
import app.base2.ViewModelUtils.viewModels
import app.ui.state.ComposeViewFactoryFlagTrue
import app.ui.state.ComposeViewFactoryFlagTrueAlt
import app.ui.state.ComposeViewFactoryNoFlag
import app.ui.state.ComposeViewFactoryNoFlagAlt
import app.viewmodel.job.SearchEvent
import com.dalrarel.basic.ui.adapter.ComposeListAdapter
import com.dalrarel.basic.ui.adapter.ConcatListAdapter
import com.dalrarel.basic.ui.adapter.ViewCreators
import com.dalrarel.live.app.viewmodel.SearchState
import com.dalrarel.live.app.viewmodel.SearchType
import com.dalrarel.live.app.viewmodel.SearchViewModel
import ui.observable.ObservableList

/**
 * One tab of the search screen (rooms or users): the results of [getSearchType] held by the
 * activity's SearchViewModel, drawn by [createAdapter]; the list's end asks for the next page.
 */
abstract class SearchResultFragment<T> : Fragment(), StateRenderer {

    val viewModelDelegate = viewModels<SearchViewModel> { requireActivity() }

    private val listAdapter by lazy {
        ConcatListAdapter(
            true,
            this,
            getPagingSource(),
            createAdapter(),
            ViewCreators(ComposeViewFactoryNoFlag, ComposeViewFactoryFlagTrueAlt, ComposeViewFactoryFlagTrue, ComposeViewFactoryNoFlagAlt)
        ) {
            viewModelDelegate.value.dispatchEvent(SearchEvent.LoadMoreEvent(getSearchType()))
        }
    }

    abstract fun createAdapter(): ComposeListAdapter<T>

    abstract fun getPagingSource(): ObservableList<T>

    abstract fun getSearchType(): SearchType

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = listAdapter.concatAdapter
        }

    override fun refreshUI(state: BaseViewState) {
        if (state is SearchState.LoadState && state.type == getSearchType()) {
            listAdapter.updateState(state.viewState)
        }
    }
}

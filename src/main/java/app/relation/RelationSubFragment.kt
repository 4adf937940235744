/*
 * Shows one relation list whose layout depends on pageType. The Visitors page renders a Compose
 * visitor list, and every other type fills a RecyclerView with swipe-to-refresh. Both paths
 * request data by dispatching LoadFollowUserListAction to the RelationPageViewModel. Results come
 * back through refreshUI, which sends each state to the matching list. The helper objects are
 * built lazily on first use, so pageType must be set before setupViews runs.
 */
package app.relation

import app.di.ServiceLocator
import android.view.ViewGroup
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.RecyclerView
import app.base2.BaseViewState
import app.base2.ViewModelLazy
import app.base2.ViewModelUtils
import app.binding.SwipeRefreshBinding
import com.dalrarel.basic.ui.adapter.ConcatListAdapter
import com.dalrarel.basic.ui.adapter.ViewCreators
import com.dalrarel.basic.ui.util.LayoutManagers
import com.live.darling.R
import com.live.darling.design.compose.relation.RelationPageViewModel
import com.live.darling.design.model.RelationPageType
import com.live.darling.libs.frame.base.ext.Res
import app.follow.FollowUserLoadState
import app.follow.LoadFollowUserListAction
import app.follow.PageLoadResultState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.logging.AppLogger
import app.pagecache.NotifyFlows
import app.ui.state.ComposeViewFactoryFlagTrue
import app.ui.state.ComposeViewFactoryNoFlag
import app.ui.state.ComposeViewFactoryNoFlagAlt
import views.setVisible
import kotlin.LazyThreadSafetyMode

class RelationSubFragment : HiltActivityFragment<SwipeRefreshBinding>() {

    /**
     * Read when the lazy presenter is first built, so changing it after that does not reach the
     * presenter.
     */
    @JvmField
    var pageType: RelationPageType = RelationPageType.Following

    /**
     * The fragment is both the store owner and the factory source, so the view model is scoped to
     * this fragment, not to its activity.
     */
    val viewModel: RelationPageViewModel by run {
        val ownerProducer = { this@RelationSubFragment }
        // NONE skips locking, so first access must happen on the main thread.
        val owner = lazy(LazyThreadSafetyMode.NONE) { ownerProducer() as ViewModelStoreOwner }
        ViewModelLazy(
            { this@RelationSubFragment },
            RelationPageViewModel::class,
            { owner.value.viewModelStore },
            {
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: defaultViewModelProviderFactory
            },
            {
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: androidx.lifecycle.viewmodel.CreationExtras.Empty
            },
        )
    }

    /**
     * Row taps go to ProfileTapAction, which reads pageType again at tap time.
     */
    private val presenter: NameColorAdapter by lazy {
        NameColorAdapter(pageType, ProfileTapAction(this@RelationSubFragment))
    }

    /**
     * Holds the Visitors page's follow, user-click and noble-button handlers, each bound back to
     * this fragment.
     */
    private val listState: VisitorPage by lazy {
        VisitorPage(FollowToggleLambda(this@RelationSubFragment), UserInfoClickLambda(this@RelationSubFragment), NobleButtonClickLambda(this@RelationSubFragment))
    }

    /**
     * Binds the view model's userList to the presenter, with four view creators and a refresh
     * callback.
     */
    private val adapter by lazy {
        val userList = viewModel.userList
        val listPresenter = presenter
        val viewCreators = ViewCreators(ComposeViewFactoryNoFlag, ContextContent(this), ComposeViewFactoryNoFlagAlt, ComposeViewFactoryFlagTrue)
        ConcatListAdapter(true, this@RelationSubFragment, userList, listPresenter, viewCreators, RefreshRelationLambda(this@RelationSubFragment))
    }

    /**
     * Vertical layout; the meaning of 14 is defined by LayoutManagers.
     */
    private val layoutManager: RecyclerView.LayoutManager by lazy {
        LayoutManagers.create(LayoutManagers.Orientation.VERTICAL, 14).createLayoutManager(requireContext())
    }

    /**
     * Reads pageType at each emission, not when it is constructed.
     */
    private class VisitorSignalCollector(private val sub: RelationSubFragment) : FlowCollector<Unit> {
        override suspend fun emit(upValue: Unit) {
            sub.viewModel.dispatchEvent(LoadFollowUserListAction(true, sub.pageType))
        }
    }

    /**
     * Exactly one of composeView or swipeRefresh is made visible, chosen by pageType.
     */
    override fun setupViews() {
        val pageType = pageType
        val logTag = "RelationSubFragment"
        AppLogger.instance.info(logTag, "onSetupData $pageType")
        val pageType2 = pageType
        if (pageType2 == RelationPageType.Visitors) {
            binding.composeView.setVisible()
            val composeView = (requireBinding() as SwipeRefreshBinding).composeView
            // Recomposes from the view model's visitor list and follow states.
            composeView.setContent { listState.VisitorList(viewModel.visitorListState, viewModel.visitorListFollowState) }

            val flow = NotifyFlows.AnchorNotifyFlows.nobilityModifyFlow
            // Collection is bound to the fragment's view lifecycle and is cancelled when the view
            // is destroyed.
            viewLifecycleOwner.lifecycle.coroutineScope.launch {
                // Every emission reloads the visitor list, passing true.
                flow.collect(VisitorSignalCollector(this@RelationSubFragment))
            }
        } else {
            binding.swipeRefresh.setVisible()

            val recyclerView = (requireBinding() as SwipeRefreshBinding).recyclerView
            // The adapter is first created here on non-Visitors pages.
            recyclerView.adapter = adapter.concatAdapter

            recyclerView.layoutManager = layoutManager
            // Declares that the list's size does not change with its content, so layout can be
            // skipped.
            recyclerView.setHasFixedSize(true)

            val colorInt = Res.color(R.color.av)
            (requireBinding() as SwipeRefreshBinding).swipeRefresh.setColorSchemeColors(colorInt)
            // Captures the local pageType from setup time, so a later change to the field is not
            // seen.
            binding.swipeRefresh.setOnRefreshListener { viewModel.dispatchEvent(LoadFollowUserListAction(true, pageType)) }
        }
    }

    private fun requireBinding(): SwipeRefreshBinding = binding

    override fun createBinding(parent: ViewGroup): SwipeRefreshBinding {
        val inflater = layoutInflater
        // The parent argument is unused; inflating with a null parent and attachToRoot false
        // leaves attaching to the caller.
        val binding = androidx.databinding.DataBindingUtil.inflate<SwipeRefreshBinding>(inflater, R.layout.t8, null, false)
        binding.refresh()
        return binding
    }

    /**
     * Any other state type is ignored.
     */
    override fun refreshUI(state: BaseViewState) {
        if (state is FollowUserLoadState) {
            (requireBinding() as SwipeRefreshBinding).swipeRefresh.isRefreshing = false
            adapter.updateState(state.state)
        } else if (state is PageLoadResultState) {
            // The visitor page has no swipe spinner, so it is stopped through its callbacks and
            // the paging controller gets the load state.
            val listState = listState
            listState.callbacks.stopRefresh()
            listState.pagingController.setLoadState(state.state)
        }
    }

    override fun onResume() {
        super.onResume()
        val listName = listNameFor(pageType)
        val cur = ServiceLocator.networkConfig.getUserInfoCopy()
        // A null user counts as not privileged, so the flag is "0".
        val flag = if (cur?.isPrivilege == true) "1" else "0"
        androidx.compose.material3.o0_2.reportRelationListShow(listName, flag)
    }

    companion object {
        /**
         * Exhaustive when over the enum with no else, so a new page type fails to compile until it
         * is mapped.
         */
        fun listNameFor(type: RelationPageType): String {
            return when (type) {
                RelationPageType.Visitors -> "visitor_list"
                RelationPageType.Following -> "people_liked_list"
                RelationPageType.Fans -> "fans_list"
                RelationPageType.Friends -> "friends_list"
            }
        }

        @Suppress("UNUSED_PARAMETER")
        fun analyticsListName(sub: RelationSubFragment, type: RelationPageType): String {
            return when (type) {
                RelationPageType.Visitors -> "views_list"
                RelationPageType.Following -> "people_liked_list"
                RelationPageType.Fans -> "likes_list"
                RelationPageType.Friends -> "friends_list"
            }
        }
    }
}

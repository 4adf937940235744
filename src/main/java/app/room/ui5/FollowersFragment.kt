/*
 * Shows a paged, scrollable list of room users and grows it as the view model delivers more
 * results. When the paging controller asks for more, it sends `LoadFollowers` with the current
 * `page` to the view model. Results come back through `refreshUI`. A load state goes to the
 * controller. A followers result saves the next `page` and appends only users whose uid is not yet
 * listed. Because `followers` is a snapshot state list, each append recomposes `FollowersContent`.
 */
package app.room.ui5

import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.dalrarel.basic.ui.compose.paging.PagingController
import com.dalrarel.basic.ui.compose.paging.PagingLayout
import com.dalrarel.feature.live.chat.viewmodel.FollowAction
import com.dalrarel.feature.live.chat.viewmodel.RoomFollowersViewModel
import com.live.darling.data.model.Page
import com.live.darling.data.model.room.RoomUserInfo
import app.ui.components.createSlots
import app.util.findViewModelOwner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.live.room.FollowersUiEvent
import app.base2.BaseViewState
import app.base2.StateRenderer
import app.base2.ComposeFragment
import app.base2.ViewModelUtils

class FollowersFragment : ComposeFragment(), StateRenderer {
    /**
     * The first access fetches the view model from the store of the owner that
     * `findViewModelOwner` finds, and hooks up toast observation once.
     */
    private val viewModel: RoomFollowersViewModel by lazy {
        val owner = findViewModelOwner(this)
        ViewModelProvider(
            owner.viewModelStore,
            owner.defaultViewModelProviderFactory,
            owner.defaultViewModelCreationExtras
        )[RoomFollowersViewModel::class].also { ViewModelUtils.observeToastState(it, this) }
    }
    /**
     * This is sent with every load-more request. It is replaced only when a result carries a page,
     * so a result without one makes the next request reuse the same page.
     */
    private var page = Page()
    private val followers = mutableStateListOf<RoomUserInfo>()
    /**
     * The lambda reads `page` each time it runs, so it always sends the value last stored by
     * `refreshUI`.
     */
    private val pagingController = PagingController(
        onLoadMore = { viewModel.dispatchEvent(FollowAction.LoadFollowers(page)) },
        autoLoad = true

    )

    override fun initialize() {

    }

    @Composable
    fun FollowersContent(
        followers: List<RoomUserInfo>?,
        pagingController: PagingController
    ) {
        PagingLayout(
            controller = pagingController,
            stateContent = createSlots(),
        ) {
            // A null list is drawn as an empty one.
            val list = followers ?: emptyList()
            items(list.size) { index ->
                UserListItemComposable(list, list, this@FollowersFragment)(this, index)
            }
        }

    }

    override fun refreshUI(state: BaseViewState) {
        when (state) {
            is FollowersUiEvent.LoadState -> {
                pagingController.setLoadState(state.state)
            }

            is FollowersUiEvent.LoadFollowers -> {
                state.listResult.page?.let { page = it }
                // The uid filter runs on the IO dispatcher, and `addAll` runs after `withContext`
                // returns, back on the lifecycle scope's main dispatcher.
                lifecycleScope.launch {
                    // Drop users that are already listed
                    val data = withContext(Dispatchers.IO) {
                        // Only existing entries are checked. If uids 1 and 2 are listed and a
                        // result has 2 and 3, only 3 is added. Two equal uids inside one result
                        // both pass.
                        state.listResult.data.filter { o -> followers.all { it.baseUser.uid != o.baseUser.uid } }
                    }
                    followers.addAll(data)
                }
            }
        }
    }

    @Composable
    override fun Content() {
        FollowersContent(followers, pagingController)
    }
}

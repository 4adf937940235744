/*
 * Shows the room's online users as a paged Compose list inside a bottom-docked panel that can be
 * closed with dismiss(). createContentView copies isEmptyState into the view model and then hosts
 * OnlineListContent in a ComposeView. From that point, refreshUI is the only place that pushes new
 * load states into viewModel.pagingController, and PagingLayout draws according to that
 * controller. The header title shows either a fixed empty-state string or a count read from
 * viewModel.lastUpdateTime.
 */
package app.room.ui4

import app.base2.ViewModelLazy
import app.base2.ViewModelUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.helpers.CommonHelper
import com.dalrarel.basic.ui.compose.paging.PagingController
import com.dalrarel.basic.ui.compose.paging.PagingLayout
import com.dalrarel.feature.live.chat.viewmodel.RoomOnlineListViewModel
import com.live.darling.R
import app.live.room.LoadStateEvent
import androidx.lifecycle.LifecycleOwner
import app.base2.BaseViewState
import app.ui.components.createSlots

class RoomOnlineListFragment : BaseInjectFragment3() {

    // View model kept in this fragment's own store, created through the host-aware lazy
    val viewModel: RoomOnlineListViewModel by run {
        val ownerProducer: () -> Fragment = { this }
        val hostProducer: () -> LifecycleOwner = { this }
        // With LazyThreadSafetyMode.NONE there is no locking, so the first read of viewModel
        // should happen on a single thread, such as the main thread.
        val owner = lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE) { ownerProducer() }
        // The store, factory and creation extras all come from the unwrapped owner. If that owner
        // does not implement HasDefaultViewModelProviderFactory, the fragment's own
        // defaultViewModelProviderFactory and CreationExtras.Empty are used instead.
        ViewModelLazy(
            hostProducer,
            RoomOnlineListViewModel::class,
            { ViewModelUtils.unwrapViewModel(owner).viewModelStore },
            {
                (ViewModelUtils.unwrapViewModel(owner) as? HasDefaultViewModelProviderFactory)
                    ?.defaultViewModelProviderFactory
                    ?: defaultViewModelProviderFactory
            },
            {
                (ViewModelUtils.unwrapViewModel(owner) as? HasDefaultViewModelProviderFactory)
                    ?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
        )
    }

    /**
     * The panel width wraps its content, and the panel is anchored to the bottom edge through
     * Gravity.BOTTOM.
     */
    override fun getContentWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT
    override fun getGravity(): Int = Gravity.BOTTOM

    /**
     * This is a plain field, not Compose state. The value it holds when createContentView runs is
     * copied into the view model, and the title reads it during composition; changing it later
     * does not recompose anything by itself.
     */
    var isEmptyState = false
    /**
     * Starts at DEFAULT_VALUE widened to Long, which is 0L.
     */
    var lastRefreshTime = DEFAULT_VALUE.toLong()

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {

        // This must run before the ComposeView is built, so the view model holds the flag before
        // the first composition.
        viewModel.isLoading = isEmptyState
        return ComposeView(requireContext()).apply {
            setContent {
                // The count (the page total the loader keeps in lastUpdateTime) is passed as State
                // so that a new count recomposes the title; the user list is passed as a plain list.
                OnlineListContent(
                    viewModel.userList,
                    viewModel.pagingController,
                    viewModel.lastUpdateTime
                )
            }
        }
    }

    /**
     * Only LoadStateEvent is handled. Its load state goes to the paging controller, which
     * PagingLayout uses to choose between loading, error, empty and list content, and any other
     * BaseViewState is ignored.
     */
    override fun refreshUI(event: BaseViewState) {
        when (event) {
            is LoadStateEvent -> {
                viewModel.pagingController.setLoadState(event.loadState)
            }
        }
    }

    @Composable
    fun OnlineListContent(list: List<Any?>, pagingController: PagingController, count: State<Long>) {
        // The sheet has a fixed height of 612dp and rounded top corners only, so it sits flush
        // with the bottom edge.
        Column(
            modifier = Modifier
                .height(612.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .background(colorResource(R.color.tg))
        ) {
            Box(
                modifier = Modifier
                    .height(46.25.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
            ) {
                // This is the close icon; tapping it calls dismiss() on the fragment.
                Image(
                    painter = painterResource(R.drawable.n5),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .clickable { dismiss() }
                )
                // When isEmptyState is true, the string dy is shown without a count. Otherwise rj
                // is formatted with count.value, so a count of 12L is inserted as 12.
                val title = if (isEmptyState) {
                    stringResource(R.string.dy)
                } else {
                    stringResource(R.string.rj, count.value)
                }
                Text(
                    text = title,
                    modifier = Modifier.align(Alignment.Center),
                    color = colorResource(R.color.vz),
                    fontSize = CommonHelper.dpToPxComposable(16),
                    fontWeight = FontWeight.SemiBold
                )
            }

            Divider(
                thickness = 0.5.dp,
                color = colorResource(R.color.w_)
            )
            // Items are added only through onlineUserItems, which receives the fragment itself.
            // createSlots() supplies the non-list state content.
            PagingLayout(pagingController, stateContent = createSlots()) {
                onlineUserItems(list, this@RoomOnlineListFragment)
            }
        }
    }


    companion object {

        /**
         * This is the starting value for lastRefreshTime.
         */
        const val DEFAULT_VALUE = 0
    }
}

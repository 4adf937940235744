/*
 * Shows the game hall friend list as a paged Compose screen with pull to refresh, and passes load
 * requests to the hall view model. A load starts with ScreenState.Loading on each user-role
 * emission and on pull refresh, and with ScreenState.Idle from the paging controller's callback.
 * States that come back through refreshUI set the paging load state and end the refresh indicator.
 * While the fragment is resumed, one pending job dismisses a game invite after five seconds, and
 * pausing cancels it.
 */
package app.lorvotra.loader

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.lifecycleScope
import app.base2.BaseViewState
import app.base2.StateRenderer
import app.base2.ViewModelUtils.viewModels
import androidx.compose.ui.layout.j0_2
import app.blur.PullRefreshBox
import app.blur.PullRefreshState
import app.blur.RefreshState
import app.di.ServiceLocator
import app.home.events.HomeEvents
import app.logging.AppLogger
import app.pagecache.LifecycleCache
import app.pagecache.PublishEvent
import locals.LocalLoadingDialog
import com.dalrarel.basic.ui.compose.paging.PagingController
import com.dalrarel.live.app.ui.game.hall.LorvoTraViewModel
import com.dalrarel.live.app.viewmodel.GameInviteEvent
import com.dalrarel.live.app.viewmodel.GameRoomInviteHandlerViewModel
import com.live.darling.design.dialog.LoadingDialogManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GameHallFragment : HiltBaseFragment(), StateRenderer, RefreshState,
    HomeEvents {
    private val dialogDelegate by lazy { LoadingDialogManager(requireActivity()) }
    val hallViewModel: LorvoTraViewModel by viewModels()
    private val inviteVM: GameRoomInviteHandlerViewModel by viewModels()

    override fun canRefresh(): Boolean {
        return false
    }

    override fun initialize() {
        bindStateRenderer(stateRegistry, false, false, true)
        lifecycleScope.launch {
            // Every value of the user's roles reloads the hall. Collection stops when
            // lifecycleScope is cancelled.
            ServiceLocator.getLocalStore().observeUserRoles().collect {
                hallViewModel.dispatchEvent(ScreenState.Loading.INSTANCE)
            }
        }
    }

    /**
     * Only FriendLoadState and RefreshCompleted are handled, and any other state is ignored.
     * emitHallEvents emits RefreshCompleted only after both awaited calls finish, so the indicator
     * stays until then.
     */
    override fun refreshUI(message: BaseViewState) {
        when (message) {
            is FriendListEvent.FriendLoadState -> pagingController.setLoadState(message.state)
            is FriendListEvent.RefreshCompleted -> pullRefreshState.stopRefresh()
        }
    }

    private val pullRefreshState = PullRefreshState(this)
    /**
     * The callback dispatches Idle, not Loading, and the controller shows EMPTY until the first
     * FriendLoadState arrives.
     */
    val pagingController = PagingController({
        hallViewModel.dispatchEvent(ScreenState.Idle.INSTANCE)
    }, false).apply {
        setLoadState(PagingController.LoadState.EMPTY)
    }

    override fun performRefresh() {
        hallViewModel.dispatchEvent(ScreenState.Loading.INSTANCE)
    }

    override fun onPause() {
        super.onPause()
        // Cancelling here stops the invite dismissal from firing once the fragment is no longer
        // resumed.
        pendingJob?.cancel()
        AppLogger.instance.log("LorvoTraFragment", "onPause")
    }

    override fun onResume() {
        super.onResume()
        AppLogger.instance.apply {
            j0_2.g(this, "StatisticUtil", "action:fun_page_exposure", "fun_page_exposure").apply {
                priority = 0
            }.send()
            // The previous job is cancelled before a new one is assigned, so repeated resumes
            // leave only the latest timer running.
            pendingJob?.cancel()

            // After a 5 second delay the pending invite is dismissed
            pendingJob = lifecycleScope.launch {
                delay(5000L)
                inviteVM.dispatchEvent(GameInviteEvent.Dismiss.INSTANCE)
            }
            AppLogger.instance.log("LorvoTraFragment", "onResume")
        }
    }

    /**
     * Holds the invite dismissal job started in onResume, and stays null until the first resume.
     */
    private var pendingJob: Job? = null

    override val stateRegistry: LifecycleCache<PublishEvent> = create(this)

    @Composable
    override fun Content() {
        CompositionLocalProvider(LocalLoadingDialog provides dialogDelegate) {
            PullRefreshBox(pullRefreshState) {
                pagingController.GameHallPage(hallViewModel, true)
            }
        }
    }

}

/*
 * Shows a paged, single-column Compose list of conversations whose kind is chosen by loadType, and
 * loads it once the IM connection allows. initialize() runs first: for Chat, Friends and Anchors
 * it waits on the IM connection status and sends Loading on each CONNECTED; for Called it sends
 * Loading at once. Content() draws the list and keeps pagingController in step with the view
 * model's loadingMore and hasMore flows. Further collectors show or hide a loading dialog and, for
 * Anchors only, copy the current conversations into the parent fragment's view model.
 */
package app.chatlist

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import chat.message.ui.ConversationItem
import app.logging.AppLogger
import app.ui.components.createSlots
import androidx.compose.foundation.lazy.grid.GridCells
import app.chat5.ChatListViewModelFactory
import com.dalrarel.basic.ui.compose.paging.PagingController
import com.dalrarel.basic.ui.compose.paging.PagingScaffold
import com.live.darling.data.model.localmodel.im.ChatSource
import com.live.darling.design.compose.MatchBtnViewModel
import com.live.darling.design.compose.relation.RelationPageViewModel
import com.live.darling.design.dialog.LoadingDialogManager
import com.live.darling.libs.chat.model.ChatListLoadType
import com.live.darling.libs.chat.viewmodel.ChatListViewModel
import com.live.darling.libs.chat.viewmodel.ChatStateEvent
import com.live.darling.libs.chat.viewmodel.ConversationInfo
import com.live.darling.libs.chat.viewmodel.ConversationListState
import com.live.darling.libs.chat.viewmodel.ConversationViewModel
import com.live.darling.libs.im.core.model.IMConnectStatusType
import im.BaseImManager
import kotlinx.coroutines.launch

class ChatListFragment : ChatDialogFragmentBase() {

    companion object {
        const val defaultTab = 0
    }

    /**
     * Chooses which branch of initialize() runs and is handed to the view model factory.
     */
    @JvmField var loadType: ChatListLoadType = ChatListLoadType.Chat


    /**
     * The factory lambda runs on first access of chatListViewModel, so loadType must already hold
     * its final value by then.
     */
    val chatListViewModel: ChatListViewModel by viewModels(factoryProducer = {
        ChatListViewModelFactory(defaultViewModelProviderFactory, loadType)
    })
    /**
     * Scoped to the activity, so the selected card is shared with other screens of the same
     * activity.
     */
    private val matchBtnViewModel: MatchBtnViewModel by viewModels({ requireActivity() })
    private val relationPageViewModel: RelationPageViewModel by viewModels()
    /**
     * Scoped to the parent fragment; this fragment cannot be created outside a parent.
     */
    private val homeViewModel: ConversationViewModel by viewModels({ requireParentFragment() })

    var source: ChatSource = ChatSource.Other
    /**
     * When the paging footer asks to retry, the request is forwarded to the view model as a Retry
     * event.
     */
    private val pagingController = PagingController({
        chatListViewModel.handleEvent(ChatStateEvent.Retry.instance)
    }, false)

    /**
     * Gates both the header item in the list and the Refresh event sent on every resume.
     */
    @JvmField var shouldRefresh = false

    /**
     * Built on first use because requireActivity() only works once the fragment is attached.
     */
    private val loadingDialog by lazy(LazyThreadSafetyMode.NONE) { LoadingDialogManager(requireActivity()) }


    @Composable
    fun renderList() {
        // 提取外部变量
        val sessions by chatListViewModel.getConversationsState().collectAsState()
        // A selected card adds 75dp of bottom padding, so the last row is not hidden under it.
        val selectedCard = matchBtnViewModel.selectedCard.value
        // 使用 PagingScaffold 统一处理
        PagingScaffold(
            pagingController,
            GridCells.Fixed(1),
            Modifier.fillMaxSize(),
            contentPadding = PaddingValues(bottom = if (selectedCard != null) 75.dp else 0.dp),
            stateContent = createSlots(),
        ) {
            // The header is an item only while friends are in rooms: the grid passes over an empty
            // (zero-high) first item and keeps the next one first, so a header filled later stayed above it.
            if (shouldRefresh && chatListViewModel.userLiveData.isNotEmpty()) {
                item { ChatScreenContent(this@ChatListFragment) }
            }
            // An empty list still yields one item, the empty-state content, rather than an empty
            // grid.
            if (sessions.isEmpty()) {
                item { EmptyStateContent(this@ChatListFragment) }
            } else {
                // Rows are addressed by position in the sessions snapshot read for this
                // composition.
                items(sessions.size) { index -> ConversationRow(sessions[index]) }
            }
        }
    }

    @Composable
    private fun ConversationRow(info: ConversationInfo) {
        // Both actions receive the same info, so opening and clearing always act on the row shown.
        ConversationItem(
            info,
            ConversationOpenAction(this, info),
            ClearChatDialogAction(this, info)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view model is scoped to the fragment and outlives its view, so its state is set back
        // to Idle when the view goes.
        chatListViewModel.handleEvent(ChatStateEvent.Idle.instance)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, the first one included, not only on returning to the screen.
        if (shouldRefresh) {
            chatListViewModel.handleEvent(ChatStateEvent.Refresh.instance)
        }
    }

    @Composable
    override fun Content() {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            renderList()
        }
        // When a page load finishes (loadingMore turns false), the paging controller is reset so
        // it can request the next page.
        val isLoadingMore by chatListViewModel.loadingMore.collectAsState()
        LaunchedEffect(isLoadingMore) { if (!isLoadingMore) {
            pagingController.reset()
        } }
        val hasMore by chatListViewModel.hasMore.collectAsState()
        // Example: hasMore turns false after the last page, so the footer shows NO_MORE; if it
        // turns true again, the controller is reset.
        LaunchedEffect(hasMore) { if (hasMore) {
            pagingController.reset()
        } else {
            pagingController.setLoadState(PagingController.LoadState.NO_MORE)
        } }
    }



    override fun initialize() {
        // Reload the list once the IM connection is established
        when (loadType) {
            ChatListLoadType.Chat -> {
                val connectStatus = BaseImManager.instance.connectionStatusFlow
                // The collector lives as long as the fragment's lifecycle, not its view, and every
                // CONNECTED emission, reconnects included, sends Loading again.
                lifecycleScope.launch {
                    connectStatus.collect { type ->
                        AppLogger.instance.info("ChatListFragment", "IM ConnectStatus $type $loadType")
                        if (type == IMConnectStatusType.CONNECTED) {
                            chatListViewModel.handleEvent(ChatStateEvent.Loading.instance)
                        }
                    }
                }
            }

            ChatListLoadType.Called -> {
                // The Called list is loaded right away without waiting for the IM connection.
                chatListViewModel.handleEvent(ChatStateEvent.Loading.instance)

            }

            ChatListLoadType.Friends -> {
                // Same connection-driven loading as the Chat branch.
                val connectStatus = BaseImManager.instance.connectionStatusFlow
                lifecycleScope.launch {
                    connectStatus.collect { type ->
                        AppLogger.instance.info("ChatListFragment", "IM ConnectStatus $type $loadType")
                        if (type == IMConnectStatusType.CONNECTED) {
                            chatListViewModel.handleEvent(ChatStateEvent.Loading.instance)
                        }
                    }
                }
            }

            ChatListLoadType.Anchors -> {
                // Same connection-driven loading as the Chat branch.
                val connectStatus = BaseImManager.instance.connectionStatusFlow
                lifecycleScope.launch {
                    connectStatus.collect { type ->
                        AppLogger.instance.info("ChatListFragment", "IM ConnectStatus $type $loadType")
                        if (type == IMConnectStatusType.CONNECTED) {
                            chatListViewModel.handleEvent(ChatStateEvent.Loading.instance)
                        }
                    }
                }
            }

            else -> {

            }
        }

        lifecycleScope.launch {
            // true shows the dialog and false dismisses it, so the dialog follows each loading
            // state the view model emits.
            chatListViewModel.loadingFlow.collect { loading ->
                if (loading) loadingDialog.show() else loadingDialog.dismiss()
            }
        }

        lifecycleScope.launch {
            homeViewModel.loading.collect { loading ->
                if (loading && loadType == ChatListLoadType.Anchors) {
                    homeViewModel.handleEvent(
                        ConversationListState.Loaded(
                            chatListViewModel.getConversationsState().value,
                        )
                    )
                }
            }
        }
    }
}

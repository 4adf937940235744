package com.live.darling.libs.chat.viewmodel

import app.base2.BaseViewState

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.chat5.ListStateFirstGetter
import app.chat5.ListStateSecondGetter
import app.chat5.mergeConversationUsers
import app.chat5.UnreadStateGetter
import app.chat.UserInfoRepository
import app.chat5.ChatMessageListener
import app.chat5.ChatMessageStatusListener
import app.chat5.ConversationTypeListener
import app.chat5.AnchorConversationFilter
import app.chat5.ChatOnlineStatusRefresh
import app.chat5.ClearListenersJob
import app.chat5.ConversationDeleter
import app.chat5.ConversationListSource
import app.chat5.loadConversationUsers
import app.chat5.ConversationSourceFactory
import app.chat5.OnRefreshListener
import app.chat5.fetchConversationList
import com.live.darling.R
import com.live.darling.data.model.user.BizUserWithRoom
import com.live.darling.libs.chat.model.ChatListLoadType
import app.im.listener.PendingMessageListener
import im.BaseImManager
import javax.inject.Inject
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import app.base2.BaseViewModel
import app.base2.ViewEvent
import app.user2.UserRelationRepository
import app.user2.UserRepo

class ChatListViewModel @Inject constructor(
    val repository: UserRepo,
    internal val conversationRepository: UserInfoRepository,
    val imRepository: UserRelationRepository,
) : BaseViewModel<ViewEvent, BaseViewState>(), OnRefreshListener {

    lateinit var loadType: ChatListLoadType
    private val loadingStateFlowSource = MutableStateFlow(true)
    val loadingFlow = loadingStateFlowSource

    private val loadingStateSource = MutableStateFlow(false)
    val loadingStateFlow = loadingStateSource


    /**
     * Built on first use, so loadType must be set before getDataSource is called; reading the
     * unset lateinit property throws.
     */
    val dataSource = lazy(ConversationSourceFactory(this))
    val userLiveData = SnapshotStateList<BizUserWithRoom>()
    /**
     * Starts empty; Idle resets it to empty as well.
     */
    @get:JvmName("conversationsStateFlow") val conversationsState = MutableStateFlow<List<ConversationInfo>>(emptyList())
    val loadingMore by lazy(ListStateFirstGetter(this))
    val hasMore by lazy(ListStateSecondGetter(this))
    /** The unread total of the listed conversations (updateUnreadStatuses sets it). */
    val unreadState = MutableStateFlow(0)
    private val friendState = lazy(UnreadStateGetter(this))

    @JvmField val contextProvider = BaseImManager.instance.listenerRegistry
    val eventHandler = ChatMessageListener(this)
    val actionHandler = ChatMessageStatusListener(this)
    val conversationMerger = object : PendingMessageListener {}
    val sessionTracker = ConversationTypeListener(this)

    override fun handleEvent(event: ViewEvent) {
        when (val action = event as ChatStateEvent) {
            is ChatStateEvent.Refresh -> launchWithContext(EmptyCoroutineContext) {
                fetchConversationList(this@ChatListViewModel)
            }

            is ChatStateEvent.Finish -> launchWithContext(EmptyCoroutineContext) {
                loadConversations()
            }

            is ChatStateEvent.Idle -> {
                launchWithContext(EmptyCoroutineContext) {
                    getConversationsState().value = emptyList()
                }
            }

            is ChatStateEvent.Retry -> {
                launchWithContext(EmptyCoroutineContext) {
                    fetchConversations(reload = true)
                }
            }

            is ChatStateEvent.Loading -> {
                // fetchConversations launches its own coroutine, so it is called directly here.
                fetchConversations(reload = false)
            }

            is ChatStateEvent.ShowText -> {
                launchWithContext(EmptyCoroutineContext) {
                    ConversationDeleter(this@ChatListViewModel, action.text)()
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        ClearListenersJob(this, null).invokeSuspend(Unit)
    }

    override fun onRefresh() {
        sendIdAction(R.string.xj)
    }

    // Freshly loaded conversations come first, followed by the ones already shown.
    suspend fun loadConversations() {
        // The loading flag is cleared after the load whether the result is null or not; a null
        // result leaves the list as it was.
        loadingStateSource.value = true

        val conversations = getDataSource().loadConversations()
        if (conversations != null) {
            updateConversations(conversations + getConversationsState().value, true)
        }

        loadingStateSource.value = false
    }

    /**
     * The flag is only used for Anchors, where it is passed on to handleAnchorTask.
     */
    fun updateConversations(sessionType: List<ConversationInfo>, conversationType: Boolean) {
        // An entry already in the list keeps its data and only takes the new conversation.
        val mergedList = sessionType.map { info ->
            getConversationsState().value.firstOrNull { it.conversation.targetId == info.conversation.targetId }
                ?.copy(conversation = info.conversation) ?: info
        }

        when (loadType) {
            ChatListLoadType.Chat, ChatListLoadType.Called -> {
                // For Chat and Called the shown list is always replaced, even by an empty one. The
                // three follow-up tasks run only when something was loaded, each in its own
                // launch, so none waits for another.
                getConversationsState().value = mergedList
                if (sessionType.isNotEmpty()) {
                    launchWithContext(EmptyCoroutineContext) { mergeConversationUsers(this@ChatListViewModel) }
                    launchWithContext(EmptyCoroutineContext) { ChatOnlineStatusRefresh(this@ChatListViewModel).refresh() }
                    launchWithContext(EmptyCoroutineContext) { updateUnreadStatuses() }
                }
            }
            // Friends and Anchors never write the shown list here; their handlers get the merged
            // list instead.
            ChatListLoadType.Friends -> if (sessionType.isNotEmpty()) {
                launchWithContext(EmptyCoroutineContext) {
                    loadConversationUsers(mergedList, this@ChatListViewModel)
                }
            }
            ChatListLoadType.Anchors -> if (sessionType.isNotEmpty()) {
                launchWithContext(EmptyCoroutineContext) {
                    AnchorConversationFilter(mergedList, this@ChatListViewModel, conversationType)()
                }
            }
            else -> {}
        }
    }

    /**
     * Reads conversations from local storage only; a null result changes nothing.
     */
    fun fetchConversations(reload: Boolean) {
        launchWithContext(EmptyCoroutineContext) {
            getDataSource().loadLocalConversations()?.let {
                updateConversations(it, reload)
            }
        }
    }

    private fun updateUnreadStatuses() {
        unreadState.value = getConversationsState().value.sumOf { it.conversation.unreadCount }
    }

    fun getDataSource(): ConversationListSource {
        return dataSource.value
    }

    fun getConversationsState(): MutableStateFlow<List<ConversationInfo>> {
        return conversationsState
    }
}

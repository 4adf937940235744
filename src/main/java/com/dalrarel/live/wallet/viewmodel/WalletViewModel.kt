/*
 * Backs the wallet screen with Compose state and a StateFlow that task loaders receive through
 * this view model. It implements WalletUiState by exposing read-only views of its mutable holders.
 * On creation it starts WalletBalanceCollector. handleEvent maps each of four WalletEvent cases to
 * a loader, launched with launchWithContext.
 */
package com.dalrarel.live.wallet.viewmodel

import account.UserInfoCenter
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.wallet.WalletRepository
import app.banner.BannerSource
import app.base2.BaseViewModel
import app.base2.BaseViewState
import app.base2.ViewEvent
import com.live.darling.data.model.common.BannerInfo
import com.live.darling.data.model.user.UserIdentityKt.isBroadcast
import config.ConfigRepositoryImpl
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import wallet.task.BannerLoader
import wallet.task.StateHolderLoader
import wallet.task.VersionConfigLoader
import wallet.task.WalletBalanceCollector
import wallet.task.WalletInfoLoader
import wallettask.WalletUiState

class WalletViewModel(
    val walletGateway: BannerSource
) : BaseViewModel<ViewEvent, BaseViewState>(), WalletUiState {

    val repository = ConfigRepositoryImpl

    val inputText = mutableStateOf("")
    override val inputTextView: State<String> = inputText

    /**
     * Starts as the text of the cached balance, for example a cached 120 shows "120".
     */
    val tabKeyState = mutableStateOf(WalletRepository.cachedBalance.toString())
    override val tabKeyStateView: State<String> = tabKeyState

    val keywordState = mutableStateOf("")

    val sourceState = mutableStateOf("")
    override val sourceStateView: State<String?> = sourceState

    /**
     * Starts true and is exposed read-only as a StateFlow; the null case is allowed by its type.
     */
    val canLoadMoreFlag = MutableStateFlow<Boolean?>(true)
    val canLoadMoreFlagView: StateFlow<Boolean?> = canLoadMoreFlag

    /**
     * Starts null, so observers can tell an unset selection from true or false.
     */
    val selectedItemState = mutableStateOf<Boolean?>(null)
    override val selectedItemStateView: State<Boolean?> = selectedItemState

    val bannerList = SnapshotStateList<BannerInfo>()
    override val bannerListView: SnapshotStateList<BannerInfo> = bannerList

    /**
     * Computed once from the identity at construction; since it is private and never reassigned
     * here, later user info changes do not reach it.
     */
    private val isBroadcastState = mutableStateOf(isBroadcast(UserInfoCenter.userInfoState.value?.identity))
    override val broadcastStateView: State<Boolean> = isBroadcastState

    init {
        launchWithContext(EmptyCoroutineContext) { WalletBalanceCollector(this@WalletViewModel).collect() }
    }

    override fun handleEvent(event: ViewEvent) {
        // Events that are not WalletEvent fail this cast. Unmatched WalletEvent values are
        // ignored.
        val walletEvent = event as WalletEvent
        // Three cases are singletons matched by equality, while LoadingEvent is matched by type,
        // so any LoadingEvent instance starts the version config loader.
        if (walletEvent == WalletEvent.SuccessEvent.INSTANCE) {
            launchWithContext(EmptyCoroutineContext) { WalletInfoLoader(this@WalletViewModel).load() }
        } else if (walletEvent is WalletEvent.LoadingEvent) {
            launchWithContext(EmptyCoroutineContext) { VersionConfigLoader(this@WalletViewModel).load() }
        } else if (walletEvent == WalletEvent.DismissEvent.INSTANCE) {
            launchWithContext(EmptyCoroutineContext) { StateHolderLoader(this@WalletViewModel).load() }
        } else if (walletEvent == WalletEvent.FailEvent.INSTANCE) {
            launchWithContext(EmptyCoroutineContext) { BannerLoader(this@WalletViewModel).load() }
        }
    }
}

/*
 * Loads pages of busy recommendations, publishes them through state flows and runs one countdown
 * timer for each loaded page. fetchRecommendations spends one refresh, marks the call controls
 * busy while the repository call runs, shows a toast for the outcome and passes successful data to
 * handleRecommendData. handleRecommendData stores the paging info and replaces the list. It then
 * starts a timer that publishes the remaining seconds on each tick, marks one random user busy
 * near the end, and on finish fetches again after one second. The loop stops when the refresh
 * budget runs out, when a response is empty or when a fetch fails, because none of these starts a
 * timer. onCleared cancels the timer.
 */
package com.dalrarel.live.call.viewmodel

import app.call.coroutine.RecommendRefreshCoroutine
import app.call.coroutine.RecommendRefreshTask
import kotlinx.coroutines.CoroutineScope
import android.os.CountDownTimer
import app.base2.BaseViewModel
import app.base2.BaseViewState
import app.base2.ToastState
import app.base2.ViewEvent
import com.live.darling.R
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.Page
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.recommend.BusyRecommendListResp
import com.live.darling.data.model.recommend.RecommendUser
import com.live.darling.data.model.recommend.deepCopy
import com.live.darling.data.model.user.OnlineStatus
import com.live.darling.libs.wire.publish.NetException
import app.config.call.CallTimeoutConfig
import feed.RecommendRepository
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import app.logging.AppLogger

class RecommendViewModel(
    private val repository: RecommendRepository
) : BaseViewModel<ViewEvent, BaseViewState>() {
    /**
     * Holds only the timer started by handleRecommendData. It is cancelled before each new page
     * and in onCleared.
     */
    var countDownTimer: CountDownTimer? = null

    private val _recommendList =
        MutableStateFlow<List<RecommendUser>>(emptyList())
    val recommendListState = _recommendList


    // 推荐值班 实时控制 通道可用 -- 是否可以发起呼叫
    private val _busyStatus =
        MutableStateFlow(CallUiState.CallControls(false, false))
    /**
     * The first flag is true only while fetchRecommendations waits for the repository. The second
     * flag repeats that call's isMine argument.
     */
    val busyStatusState = _busyStatus

    // 推荐值班 接口刷新次数
    private val _refreshCount =
        MutableStateFlow(CallTimeoutConfig.recommendRefreshTimes)
    /**
     * Starts at CallTimeoutConfig.recommendRefreshTimes and drops by one on each fetch. For
     * example, with a budget of 3, the fourth call returns at once and leaves every flow
     * unchanged.
     */
    val refreshCountState = _refreshCount

    // 推荐值班 倒计时---显示数据
    private val _countdownSeconds = MutableStateFlow<Int?>(null)
    /**
     * Stays null until the first timer tick.
     */
    val countdownSecondsState = _countdownSeconds

    /**
     * Replaced by each response's page when that page is non-null, so the next fetch requests the
     * page after it.
     */
    var page = Page()
    suspend fun fetchRecommendations(isMine: Boolean) {
        // 刷新次数耗尽
        if (_refreshCount.value <= 0) return
        // The count drops before the request, so a failed fetch still uses up a refresh.
        _refreshCount.value -= 1

        _busyStatus.value = CallUiState.CallControls(
            true,
            isMine
        )

        when (val result =
            repository.fetchBusyRecommendList(page = page)) {
            is SuccessResponseResult -> {
                val response = result.value
                handleRecommendData(response)
                if (response.list.isEmpty()) {
                    sendAction(ToastState(stringId = R.string.u88))
                } else {
                    sendAction(ToastState(stringId = R.string.fw))
                }
            }

            is ErrorResponseResult -> {
                // Only a NetException shows a toast. Any other error passes silently, and the busy
                // flag is still cleared below.
                if (result.exception is NetException) {
                    val netException = result.exception as NetException
                    sendAction(ToastState(stringId = R.string.vr))
                }
            }
        }

        _busyStatus.value = CallUiState.CallControls(
            false,
            isMine
        )
    }

    override fun handleEvent(event: ViewEvent) {
        when (event) {
            RecommendEvent.RecommendFailed.INSTANCE -> {
                launchWithContext(EmptyCoroutineContext) {
                    RecommendRefreshTask(this@RecommendViewModel).run()
                }
            }

            is RecommendEvent.RecommendLoaded -> {
                launchWithContext(EmptyCoroutineContext, RecommendLoadContinuation(this, event, null) as suspend CoroutineScope.() -> Unit)
            }

            RecommendEvent.RecommendIdle.INSTANCE -> {
                launchWithContext(EmptyCoroutineContext, RecommendRefreshCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
            }
        }
    }

    /**
     * 接口响应检查
     */
    fun handleRecommendData(
        response: BusyRecommendListResp
    ) {
        // 保存 分页信息
        this.page = response.page ?: this.page
        // The list is replaced even when it is empty, so the UI is cleared as well.
        _recommendList.value = response.list
        AppLogger.instance.log(TAG, "handleRecommendData $response")
        // The old timer is cancelled before the empty-list return, so an empty page stops the
        // countdown and the refetch loop.
        countDownTimer?.cancel()
        // 通话可用 用户
        if (response.list.isEmpty()) return
        // 时间以最新更新为主
        val callDuration = response.countdownSeconds * 1_000L
        // 分页数据开始倒计时
        object : CountDownTimer(
            callDuration, 1_000
        ) {
            // 检查是否切换状态
            private var switchedToBusy = false

            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 29_600 ms shows as 29.
                val remainingSeconds = millisUntilFinished / 1000
                AppLogger.instance.log(TAG, "onTick $remainingSeconds")
                // Fires at most once per timer and only with two or more users. For example, with
                // autoSwitchToBusySeconds = 10, it fires on the first tick at 10 or fewer seconds.
                if (!switchedToBusy
                    && remainingSeconds <= response.autoSwitchToBusySeconds
                    && _recommendList.value.size > 1
                ) {
                    switchedToBusy = true
                    val single = _recommendList.value.random()
                    // Each item equal to the randomly chosen one is copied with a busy status. All
                    // other items keep their status.
                    val updatedList: List<RecommendUser> =
                        _recommendList.value.map { item ->
                            item.deepCopy(
                                onlineStatus = if (item == single) OnlineStatus.ONLINE_STATUS_BUSY else item.onlineStatus
                            )
                        }
                    launchWithContext(EmptyCoroutineContext) {
                        _recommendList.value = updatedList
                    }
                }
                launchWithContext {
                    _countdownSeconds.value = remainingSeconds.toInt()
                }
            }

            override fun onFinish() {
                launchWithContext {
                    // The reference is cleared so onCleared skips the finished timer. The fetch
                    // then runs with isMine true, and a non-empty result starts the next timer.
                    countDownTimer = null
                    delay(1000)
                    fetchRecommendations(true)
                }
            }
        }.also {
            it.start()
            countDownTimer = it
        }
    }

    /**
     * Cancelling stops any further ticks and the refetch in onFinish.
     */
    override fun onCleared() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onCleared()
    }

    companion object {
        private const val TAG = "RecommendViewModel"
    }
}

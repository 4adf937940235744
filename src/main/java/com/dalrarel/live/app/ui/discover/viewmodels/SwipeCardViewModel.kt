/*
 * Drives the swipe-card deck. GetSwipeListIntent events fetch card pages, and addExposure records
 * the uid of each shown card so exposures can be reported in batches. A forced refresh resets
 * paging, cards, users and exposure state before fetching; otherwise a fetch happens only on the
 * first page or while page.hasMore holds. Shown uids build up in exposedUids, and once the queue
 * reaches exposureBatchSize, sendExposureData copies it under the queue's lock and reports it in a
 * coroutine.
 */
package com.dalrarel.live.app.ui.discover.viewmodels

import androidx.compose.material3.o0_2
import app.base2.BaseViewModel
import app.base2.BaseViewState
import app.base2.ViewEvent
import com.live.darling.data.model.Page
import com.live.darling.data.model.user.BizUserInfo
import app.livedata.InitialLiveData as NLive
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch
import app.livedata.IntLiveData
import app.livedata.BooleanLiveData as ValueLiveData
import app.logging.AppLogger
import discover.swipe.GetSwipeListIntent
import discover.swipe.LoadSwipeCardAnim
import discover.swipe.reportSwipeExpose
import discover.swipe.SwipeCardBaseEvent
import discover.swipe.loadSwipeCards
import app.discover2.SwipeCardRepository

class SwipeCardViewModel(val repository: SwipeCardRepository): BaseViewModel<ViewEvent, BaseViewState>(){
    var pageIndex = 0
    /**
     * Index of the last card passed to addExposure.
     */
    private var exposureIndex= 0
    var page = Page()
    @JvmField val isRefreshing = ValueLiveData(false)
    @JvmField val canLoadMore  = ValueLiveData(true)
    @JvmField val currentIndex = ValueLiveData(0)
    @JvmField val isLoading = ValueLiveData(false)
    val users = ArrayList<BizUserInfo>()
    val cards = ArrayList<app.overlay.SwipeCardItem>()
    /**
     * Volatile, so a write to the batch size on one thread is seen by the exposure coroutines on
     * another.
     */
    @Volatile
    var exposureBatchSize = 5
    /**
     * Uids of shown cards in order, guarded by synchronizing on the queue itself; a copy is also
     * passed to loadSwipeCards with each fetch.
     */
    val exposedUids = ConcurrentLinkedQueue<Long>()
    val exposedUidSet = HashSet<Long>()
    var isFirstPage = true
    /**
     * Empties both uid collections when the ViewModel is cleared.
     */
    override fun onCleared() {
        exposedUids.clear()
        exposedUidSet.clear()
    }

    @JvmField val guideState = NLive(GuideStep.NONE)


    /**
     * Reset to 0 on every forced refresh.
     */
    val stepIndex = IntLiveData(0)
    @JvmField val showEmpty = ValueLiveData(false)
    /** The prompt to set an avatar, shown on the card before the second page (SwipeCardAdapterListener). */
    val showAvatarEmpty = ValueLiveData(false)

    val showGuide = ValueLiveData(true)

    @JvmField val showTips = ValueLiveData(true)

    /** The like / pass bar under the cards (SwipeCardBinding hides it when false). */
    @JvmField val showBottomBar = ValueLiveData(true)

    override fun handleEvent(viewEvent: ViewEvent)  {
       viewEvent as SwipeCardBaseEvent
       when (viewEvent) {
            is GetSwipeListIntent -> {
                // The copy is taken before a forced refresh clears the queue, so even a forced
                // fetch receives the uids exposed so far.
                val listData = exposedUids.toList()
                AppLogger.instance.info("SwipeCardData","before get swipe card from net page:${page.toString()} ,users:${listData.toString()} ," +
                        "hasMore:${page.hasMore}  isFirstPage:${isFirstPage}" + "forceRefresh:${viewEvent.forceRefresh}")

                if (viewEvent.forceRefresh == true){
                    pageIndex = 0
                    isFirstPage  = true
                    page = Page()
                    cards.clear()
                    users.clear()
                    exposedUids.clear()
                    exposedUidSet.clear()
                    stepIndex.value = 0
                }
                // A reset sets isFirstPage to true, so a forced refresh always fetches; otherwise
                // a fetch needs page.hasMore.
                if (isFirstPage || page.hasMore){
                    AppLogger.instance.info("SwipeCardData","pre load swipe card data")
                    emitState(LoadSwipeCardAnim(isFirstPage || currentIndex.value?.equals(true)?: false))
                    launchWithContext(EmptyCoroutineContext) { loadSwipeCards(listData, viewEvent.forceRefresh) }
                }
            }
        }
    }

    fun addExposure(index: Int) {
        // An out-of-range index returns without reporting or logging anything.
        val user =  users.getOrNull(index)?: return
        exposureIndex = index
        o0_2.reportSwipeCardShow(user.uid.toString())
        AppLogger.instance.info("SwipeCardData","addExposure run:"+user.nickname +"("+user.uid + ")")
        o0_2.r2(this).launch {
            val uid = user.uid
            // The lock keeps the contains-then-add check and the size test from interleaving with
            // another exposure or with the copy in sendExposureData.
            synchronized(exposedUids) {
                // A uid that is already queued is logged as an error and not added again.
                if (!exposedUids.contains(uid)) {
                    exposedUids.add(uid)
                } else {
                    AppLogger.instance.error("SwipeCardData","uid repeat！！！"+user.nickname +"("+user.uid + ")")
                }
                // Report once a full batch of uids has been collected
                if (exposedUids.size >= exposureBatchSize) {
                    AppLogger.instance.error("SwipeCardData","pre send Exposure:"+user.nickname +"("+user.uid + ")")
                    SwipeCardViewModel.sendExposureData(this@SwipeCardViewModel)
                }
            }
        }
    }

    companion object {
        /**
         * Copies the queue under its lock so the coroutine reports a fixed list even while
         * addExposure keeps adding uids.
         */
        fun sendExposureData(viewModel: SwipeCardViewModel) {
            // Copy the pending uids while holding the queue lock
            val uids: List<Long>
            synchronized(viewModel.exposedUids) {
                uids = ArrayList(viewModel.exposedUids)
            }
            try {
                // The copy is passed wrapped in a Ref.ObjectRef. The catch covers only exceptions
                // thrown by the launchWithContext call itself.
                viewModel.launchWithContext(EmptyCoroutineContext) { viewModel.reportSwipeExpose(kotlin.jvm.internal.Ref.ObjectRef<List<Long>>().apply { element = uids }) }
            } catch (e: Exception) {
                AppLogger.instance.error("SwipeCardData","sendExposureData error:"+e.message)
            }
        }
    }
}

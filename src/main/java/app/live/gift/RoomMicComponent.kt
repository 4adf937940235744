/*
 * Shows the current room's mic seats in a RecyclerView and reports gift-send clicks.
 * onDataRefreshed builds a seat adapter fed by micBusyState and micDataState and registers it with
 * the session's seat list. It then starts two collectors on the view lifecycle scope: one swaps
 * the layout manager when the layout code changes, and one routes per-user volume entries to seat
 * animations. Each refresh cancels the previous jobs first, so only one collector of each kind
 * stays active.
 */
package app.live.gift

import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.base2.BaseViewState
import app.chat2.ConstraintRecyclerBinding
import app.rtc.events.RtcEventDispatcher
import app.room.RoomManager
import app.util.findViewModelOwner
import androidx.compose.material3.o0_2
import app.viewmodel.ViewModelHost
import com.dalrarel.feature.live.chat.ui.roomcomponent.RoomType
import com.dalrarel.feature.live.chat.ui.roomcomponent.layoutManager.AverageDividedLayoutManager
import com.dalrarel.feature.live.chat.ui.roomcomponent.layoutManager.CPMicLayoutManager
import com.dalrarel.feature.live.chat.ui.roomcomponent.layoutManager.Chat10MicLayoutManager
import com.dalrarel.feature.live.chat.ui.roomcomponent.layoutManager.GameLayoutManager
import com.dalrarel.feature.live.chat.ui.roomcomponent.layoutManager.Partner10MicLayoutManager
import com.dalrarel.feature.live.chat.ui.roomcomponent.layoutManager.Partner9MicLayoutManager
import com.dalrarel.feature.live.chat.viewmodel.RtcAudioViewModel
import com.live.darling.data.model.revenue.GiftBatchType
import com.live.darling.data.model.revenue.SendGiftReq
import com.live.darling.data.model.room.LayoutMode
import com.live.darling.data.model.room.getLayoutModeByCode
import gift.GiftSendCallback
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class RoomMicComponent : BaseFragment<ViewBinding>(), GiftSendCallback {
    companion object {
        const val LOG_INDEX = 0
    }

    var roomType  = RoomType.Chat
    
    // 麦位数据状态
    val micDataState = MutableStateFlow<List<Long>>(emptyList())
    
    // 麦位忙状态
    val micBusyState = MutableStateFlow(false)
    
    // RtcAudioViewModel 用于音量监控
    val rtcViewModel: RtcAudioViewModel by lazy {
        // The ViewModel comes from the owner returned by findViewModelOwner, so other components
        // resolving against the same owner share this instance; the lazy delegate defers the
        // lookup until first access.
        val owner = findViewModelOwner(this)
        ViewModelProvider(
            owner.viewModelStore,
            owner.defaultViewModelProviderFactory,
            owner.defaultViewModelCreationExtras
        )[RtcAudioViewModel::class.java]
    }

    /**
     * NONE skips synchronization, so the first access must happen on a single thread. The session
     * is read only at that first access; a later change of currentSession is not seen.
     */
    private val roomInfoLazy = lazy(LazyThreadSafetyMode.NONE) {
        (RoomManager.instance.currentSession as? ViewModelHost)?.roomInfoViewModel
    }

    /**
     * This uses the default synchronized lazy and reads the same provider as seatConfigLazy, but
     * caches it separately, each capturing the session at its own first access.
     */
    private val micConfigLazy = lazy {
        (RoomManager.instance.currentSession as? ViewModelHost)?.seatListProvider
    }

    /**
     * Kept so each onDataRefreshed can cancel the earlier collector before launching a new one.
     */
    private var layoutCodeJob: Job? = null
    private var volumeJob: Job? = null

    /**
     * This is public and unsynchronized; the same single-thread rule as roomInfoLazy applies.
     */
    val seatConfigLazy = lazy(LazyThreadSafetyMode.NONE) {
        (RoomManager.instance.currentSession as? ViewModelHost)?.seatListProvider
    }
    
    /**
     * 创建视图绑定对象
     */
    override fun createBinding(group: ViewGroup): ViewBinding {
        // The root is inflated with attachToParent false, so it is not added to group here.
        return ConstraintRecyclerBinding.inflate(layoutInflater, group, false)
    }

    /**
     * 数据刷新处理
     */
    override fun onDataRefreshed(roomId: Long, isRejoin: Boolean) {
        // 创建麦位adapter
        val clickHandler = MicClickHandler(this)
        val itemTypeProvider = ItemTypeProvider(this)
        // A fresh adapter is built on every refresh, reading the two state flows this fragment
        // owns.
        val roomCurrentSeatAdapter = ModernRoomCurrentSeatAdapter(
            micBusyState, micDataState, clickHandler, itemTypeProvider
        )
        (RoomManager.instance.currentSession as? ViewModelHost)?.seatListProvider?.seatList?.let { seatList ->
            seatList.register(this, roomCurrentSeatAdapter)
            (this.binding as ConstraintRecyclerBinding).list.apply {
                this.adapter = roomCurrentSeatAdapter
                // With no item animator, seat changes rebind without RecyclerView's default change
                // animation.
                itemAnimator = null
                // When no provider or layout code exists, an empty code is passed, and the manager
                // then depends on how getLayoutModeByCode maps it.
                layoutManager = createLayoutManager(seatConfigLazy.value?.layoutCodeState?.value ?: "")
            }
        }
        //收到后需要更新 layoutCode 然后在调用createLayoutManager(layoutCode) 更新子 item 的布局
        micConfigLazy.value?.layoutCodeState?.let { layoutCodeState ->
            layoutCodeJob?.cancel()
            // The view lifecycle scope cancels this collector when the view is destroyed.
            layoutCodeJob = viewLifecycleOwner.lifecycleScope.launch {
                // Null until the first emission, so that first emission replaces the manager only
                // on a class mismatch.
                var appliedMode: LayoutMode? = null
                layoutCodeState.collect { layoutCode ->
                    val newLayoutCode = createLayoutManager(layoutCode)
                    val mode = getLayoutModeByCode(layoutCode)
                    val b = binding as ConstraintRecyclerBinding
                    // Managers are compared by class and layout mode, because createLayoutManager
                    // builds a new instance on every call. A new mode that maps to the same class,
                    // such as two GameLayoutManager modes, still replaces the manager.
                    if (b.list.layoutManager?.javaClass !== newLayoutCode.javaClass ||
                        (appliedMode != null && appliedMode != mode)
                    ) {
                        // Example: the list holds GameLayoutManager(2) for GAME_CARROM and
                        // GAME_UNO arrives, so the class matches but CARROM != UNO, and the new
                        // GameLayoutManager(6) is installed.
                        b.list.layoutManager = newLayoutCode
                    }
                    // The mode is recorded even when the manager is kept, so the next comparison
                    // uses the latest code.
                    appliedMode = mode
                }
            }
        }
        // 订阅音量变化
        val volumeFlow = RtcEventDispatcher.volumeFlow
        volumeJob?.cancel()
        volumeJob = viewLifecycleOwner.lifecycleScope.launch {
            volumeFlow.collect { hashMap ->
                // 处理麦位音量动画
                for (key in hashMap.indices) {
                    // The adapter is read from the list on each entry. If onDataRefreshed found no
                    // seat list, no adapter was set and no animation runs.
                    val adapter = (binding as ConstraintRecyclerBinding).list.adapter as? ModernRoomCurrentSeatAdapter
                    if (adapter != null) {
                        val seatList = adapter.seatList.value
                        val volumeInfo = hashMap[key]

                        // 遍历麦位列表，查找匹配的用户ID
                        for (index in 0 until seatList.size) {
                            val okItem = seatList[index]
                            val ud = okItem.getSeatInfo().roomUserInfo?.baseUser
                            if (ud != null) {
                                // The seat user's uid is compared with the volume entry's uid.
                                val rtcUid = ud.uid
                                // A uid sitting on several seats animates every matching index.
                                if (volumeInfo?.uid == rtcUid) {
                                    val volume = volumeInfo.volume

                                    // 更新动画（不调用 updateSpeakerLightStyle）
                                    adapter.updateVolumeAnimation(index, volume)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * For example, GAME_UNO yields GameLayoutManager(context, 6), and any mode not listed falls to
     * AverageDividedLayoutManager with 4. requireContext throws if the fragment is not attached.
     */
    fun createLayoutManager(layouMode: String): LinearLayoutManager =
        when (getLayoutModeByCode(layouMode)) {
            LayoutMode.CP -> CPMicLayoutManager(requireContext())
            LayoutMode.PARTNER_9 -> Partner9MicLayoutManager(requireContext())
            LayoutMode.PARTNER_10 -> Partner10MicLayoutManager(requireContext())
            LayoutMode.Chat_10 -> Chat10MicLayoutManager(requireContext())
            LayoutMode.GAME_CARROM -> GameLayoutManager(requireContext(), 2)
            LayoutMode.GAME_UNO -> GameLayoutManager(requireContext(), 6)
            LayoutMode.GAME_LUDO, LayoutMode.GAME_DOMINO -> GameLayoutManager(
                requireContext(),
                4
            )

            else -> AverageDividedLayoutManager(requireContext(), 4)
        }

    /**
     * 开始观察数据变化
     */
    override fun startObserving() {

    }

    /**
     * 处理 ViewModel 状态变化
     */
    override fun refreshUI(state: BaseViewState) {

    }

    override fun send(req: SendGiftReq): Boolean {
        // Example: GIFT_BATCH_TYPE_ALL_ON_MIC reports "all_in_mic"; other batch types report the
        // receiver uid collection's toString.
        val room = when (req.batchType) {
            GiftBatchType.GIFT_BATCH_TYPE_ALL_ON_MIC -> "all_in_mic"
            GiftBatchType.GIFT_BATCH_TYPE_ALL_IN_ROOM -> "all_in_room"
            else -> req.receiverUids.toString()
        }
        // If giftInfo is null, price.toString() on the null value yields the text "null" rather
        // than throwing.
        o0_2.reportRoomGiftSendClick(
            room,
            req.giftId.toString(),
            req.giftInfo?.price.toString(),
            req.quantity.toString(),
            "room"
        )
        // False is returned on every call, after the click is reported.
        return false;
    }
}

/*
 * Plays vehicle and banner entry animations when other users enter the room. onDataRefreshed
 * signals RoomStart unless the join is a rejoin, then collects the room's user-enter pushes and
 * forwards to VehicleViewModel only entries carrying a vehicle or banner from someone other than
 * the current user. refreshUI reacts to ShowAnim by choosing the normal or alt layout and
 * rendering each config into its view. Every animation view reports its finish as RoomStop, and
 * onDestroyView detaches those callbacks.
 */
package app.live.gift

import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.base2.BaseViewState
import app.base2.ViewModelUtils.viewModels
import app.chat2.VehicleBinding
import app.di.ServiceLocator
import app.logging.AppLogger
import app.pagecache.RoomPushChannels
import app.util.findViewModelOwner
import com.dalrarel.feature.live.chat.viewmodel.ChatRoomViewModel
import com.dalrarel.feature.live.chat.viewmodel.RoomAction
import com.dalrarel.feature.live.chat.viewmodel.VehicleAction
import com.dalrarel.feature.live.chat.viewmodel.VehicleViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import views.setGone
import views.setVisible

/**
 * 座驾与横幅进场动画组件
 */
class VehicleComponent : BaseFragment<ViewBinding>() {

    companion object {
        const val LOG_INDEX = 0
    }

    private val viewModel: VehicleViewModel by viewModels()

    private var userEnterJob: Job? = null

    /**
     * Resolved from the owner found by findViewModelOwner, unlike viewModel, which comes from the
     * viewModels delegate.
     */
    private val chatRoomViewModel: ChatRoomViewModel by lazy {
        val owner = findViewModelOwner(this)
        ViewModelProvider(
            owner.viewModelStore,
            owner.defaultViewModelProviderFactory,
            owner.defaultViewModelCreationExtras
        )[ChatRoomViewModel::class.java]
    }

    /**
     * 创建视图绑定对象
     */
    override fun createBinding(group: ViewGroup): ViewBinding {
        // All four animation views share one finish action, so whichever view finishes dispatches
        // RoomStop.
        val vehicleBinding = VehicleBinding.inflate(layoutInflater, group, false)
        // 动画播放结束后通知 ViewModel
        vehicleBinding.vehicleAnim.onFinishCallback = {
            viewModel.dispatchEvent(RoomAction.RoomStop)
        }
        vehicleBinding.vehicleAnimAlt.onFinishCallback = {
            viewModel.dispatchEvent(RoomAction.RoomStop)
        }
        vehicleBinding.bannerAnim.onFinishCallback = {
            viewModel.dispatchEvent(RoomAction.RoomStop)
        }
        vehicleBinding.bannerAnimAlt.onFinishCallback = {
            viewModel.dispatchEvent(RoomAction.RoomStop)
        }
        return vehicleBinding
    }

    /**
     * 数据刷新处理
     */
    override fun onDataRefreshed(roomId: Long, isRejoin: Boolean) {
        // On a rejoin RoomStart is skipped, but the push collector below is still restarted.
        if (!isRejoin) {
            viewModel.dispatchEvent(RoomAction.RoomStart)
        }
        val userEnterFlow = RoomPushChannels.userEnter.forRoom(roomId)
        // The collector runs until lifecycleScope is cancelled. Each call to this method replaces
        // the previous one.
        userEnterJob?.cancel()
        userEnterJob = lifecycleScope.launch {
            userEnterFlow.collect { e ->
                AppLogger.instance.log("VehicleComponent", "enterRoom: $e")
                // Example: a banner-only entry from another user is dispatched; the current user's
                // own entry is dropped even with a vehicle; an entry with neither is dropped. A
                // null user gives a null uid, which matches only if getCurrentUserId also returns
                // null.
                if ((e.vehicle != null || e.banner != null) &&
                    e.user?.baseUser?.uid != ServiceLocator.getCurrentUserId()
                ) {
                    viewModel.dispatchEvent(RoomAction.UserEnterRoom(e))
                }
            }
        }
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
        // Every state is logged, including ones the when below ignores.
        AppLogger.instance.log("VehicleComponent", "refreshUI: $state")
        // Only ShowAnim is handled; any other state leaves the views unchanged.
        when (state) {
            is VehicleAction.ShowAnim -> {
                val binding = binding as VehicleBinding
                val userVehicle = state.vehicleConfig
                val guildBannerConfig = state.bannerConfig
                
                // 判断是否使用正常布局模式：优先取 userVehicle 的 enabled，没有时取 guildBanner 的
                val useNormalLayout = userVehicle?.centerCrop ?: guildBannerConfig?.centerCrop ?: false
                
                // Example: vehicle centerCrop false with banner true gives false, because a
                // non-null vehicle value wins. With both configs null, the alt layout is used.
                if (useNormalLayout) {
                    // 正常布局：完整两个动画
                    binding.altLayout.setGone()
                    // Exactly one of the two layouts is visible after each ShowAnim.
                    binding.vehicleLayout.setVisible()
                    
                    // 分别渲染不同配置到不同动画
                    userVehicle?.let { config ->
                        binding.vehicleAnim.renderAnimation(config)
                    }
                    // Each config is optional on its own; a null config skips rendering for its
                    // view.
                    guildBannerConfig?.let { config ->
                        binding.bannerAnim.renderAnimation(config)
                    }
                } else {
                    // Alt布局：分别处理不同配置的不同区域
                    binding.altLayout.setVisible()
                    binding.vehicleLayout.setGone()
                    
                    // vehicleAnimAlt 使用 userVehicle（用户车辆动画）
                    userVehicle?.let { config ->
                        binding.vehicleAnimAlt.renderAnimation(config)
                    }
                    
                    // bannerAnimAlt 使用 guildBanner（横幅动画）
                    guildBannerConfig?.let { config ->
                        binding.bannerAnimAlt.renderAnimation(config)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val b = binding as VehicleBinding
        // Clearing the callbacks keeps an animation that finishes after the view is gone from
        // dispatching RoomStop.
        b.vehicleAnim.onFinishCallback = null
        b.vehicleAnimAlt.onFinishCallback = null
        b.bannerAnim.onFinishCallback = null
        b.bannerAnimAlt.onFinishCallback = null
    }
}

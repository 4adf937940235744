package app.gift.offer

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.base2.BaseViewState
import app.base2.ViewModelLazy
import app.chat2.TwoAnimationBinding
import app.live.gift.BaseFragment
import app.logging.AppLogger
import com.dalrarel.basic.ui.views.AnimType
import com.dalrarel.feature.live.chat.viewmodel.EffectEvent
import com.dalrarel.feature.live.chat.viewmodel.GiftEvent

/**
 * A screen's gift-effect layer: the gifts [collectGifts] offers to the view model are played one
 * after another (VAP or SVGA), each end asking the view model for the next.
 */
abstract class BaseOfferFragment<VM : GiftEffectHandler> : BaseFragment<ViewBinding>() {
    abstract val logTag: String

    abstract val stateFlow: ViewModelLazy<VM>

    private val viewModelLazy by lazy { stateFlow }

    val viewModel: VM
        get() = viewModelLazy.value

    /** Feeds the screen's gift notifications to [viewModel] as GiftEvent.OfferGift. */
    open fun collectGifts() {}

    override fun initViews() {
        collectGifts()
    }

    override fun createBinding(parent: ViewGroup): ViewBinding {
        return TwoAnimationBinding.inflate(layoutInflater, parent, false).apply {
            frame.onFinishCallback = {
                if (!isDetached) viewModel.dispatchEvent(GiftEvent.GiftEventClose)
            }
        }
    }

    override fun refreshUI(state: BaseViewState) {
        AppLogger.d(logTag, "refreshUI: $state")
        if (state !is EffectEvent.ShowAnim) return
        val binding = binding as TwoAnimationBinding
        if (state.config.type == AnimType.VAP) binding.frame.renderVap(state.config)
        else binding.frame.renderSvga(state.config)
    }
}

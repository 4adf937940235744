/*
 * Binds a BaseOfferFragment to a CallGiftEffectViewModel obtained with this fragment as owner, and
 * gives it a fixed log tag.
 */
package app.call3

import app.gift.offer.BaseOfferFragment
import app.base2.ViewModelLazy
import app.base2.ViewModelUtils.viewModels
import com.dalrarel.live.call.viewmodel.CallGiftEffectViewModel

class CallGiftEffectComponent : BaseOfferFragment<CallGiftEffectViewModel>() {

    override val stateFlow: ViewModelLazy<CallGiftEffectViewModel>
        get() = viewModels<CallGiftEffectViewModel>(
            ownerProducer = { this }
        )

    override val logTag: String
        get() = "CallGiftEffectComponent"
}

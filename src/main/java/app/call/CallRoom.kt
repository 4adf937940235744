package app.call

import androidx.lifecycle.ViewModel
import com.live.darling.data.model.call.CallStrategy

/** The current call's strategy (real call or fake video), as the strategy request answered. */
class CallRoom : ViewModel() {
    var callStrategy: CallStrategy = CallStrategy.CALL_STRATEGY_NONE
}

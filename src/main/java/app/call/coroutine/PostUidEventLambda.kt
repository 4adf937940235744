/*
 * A (Long) -> Unit callback that emits CallStartedState with the received uid on the given view
 * model.
 */
package app.call.coroutine

import com.dalrarel.live.call.viewmodel.CallViewModel

class PostUidEventLambda(private val viewModel: CallViewModel) : (Long) -> Unit {
    override fun invoke(uid: Long) {
        viewModel.emitState(CallStartedState(uid))
    }
}

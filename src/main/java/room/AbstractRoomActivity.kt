package room

import androidx.viewbinding.ViewBinding
import app.base2.BaseViewState
import app.live.room3.ChatRoomActivityBase

/**
 * The room screen: once its views are up it enters the room its enter info names, and the states
 * of the view models bound to it (the share dialog's) come to [onShareEvent].
 */
abstract class AbstractRoomActivity<B : ViewBinding> : ChatRoomActivityBase<B>() {

    abstract fun enterRoom()

    abstract fun onShareEvent(effect: BaseViewState)

    override fun initViews() {
        enterRoom()
    }

    override fun onViewState(state: BaseViewState) = onShareEvent(state)
}

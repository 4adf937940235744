package app.relation

import com.live.darling.data.model.user.BizUserInfo

class VisitorClickAction(
    private val isLocked: Boolean,
    private val info: BizUserInfo?,
    private val listState: VisitorPage,
) : () -> Unit {
    override fun invoke() {
        // Opens the user only when unlocked and known; otherwise falls back to the avatar handler
        if (!isLocked && info != null) {
            listState.onUserInfoClick.invoke(info)
        } else {
            // info may be null here, so onAvatarClick must accept null.
            listState.onAvatarClick.invoke(info)
        }
    }
}

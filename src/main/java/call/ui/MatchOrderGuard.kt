package call.ui

import account.UserInfoCenter
import androidx.compose.material.v1_2
import app.logging.AppLogger
import call.control.MatchManager
import com.live.darling.data.model.call.MatchScene
import com.live.darling.data.model.call.VideoCallScene

/**
 * Starts a random match (a fresh call data set) from a match card. A user who still has to
 * register is sent to registration instead, and the result is false.
 */
fun matchOrderViaApiWithRegisterGuard(
    callScene: VideoCallScene,
    matchScene: MatchScene,
    from: String,
    onResult: (Boolean) -> Unit
) {
    if (UserInfoCenter.needRegister) {
        v1_2.openPage("user_info_register")
        onResult(false)
        return
    }
    AppLogger.instance.log("MatchMgr", "match order from $from")
    MatchManager.startMatch(callScene, matchScene, 0L, true)
    onResult(true)
}

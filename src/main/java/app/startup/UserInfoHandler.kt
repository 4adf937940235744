/*
 * Restarts the RTM session whenever user info arrives, without using the info itself.
 */
package app.startup

import com.live.darling.data.model.user.BizUserInfo

object UserInfoHandler : Function1<BizUserInfo, Unit> {
    override fun invoke(info: BizUserInfo) {
        RtmManager.restartRtm()
    }
}

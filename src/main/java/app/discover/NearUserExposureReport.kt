/*
 * Sends a nearby_user_exposure event with the user's uid and the current account's noble status, 1
 * when privileged and 0 otherwise, then sets haveReport so that later calls do nothing.
 */
package app.discover

import androidx.compose.ui.layout.j0_2
import app.di.ServiceLocator
import app.logging.AppLogger
import com.live.darling.data.model.nearby.NearUser

/**
 * Reports the exposure of a nearby user once.
 */
class NearUserExposureReport(val user: NearUser): () -> Unit {
    override fun invoke() {
        if (user.haveReport.not()) {
            // A missing userInfo or uid is sent as the string "null".
            val uid = user.userInfo?.uid?.toString() ?: "null"
            val isPrivilege = if (ServiceLocator.networkConfig.getUserInfoCopy()?.isPrivilege == true) "1" else "0"
            val tracker = j0_2.g(
                AppLogger, "StatisticUtil",
                "action:nearby_user_exposure,user_id:$uid,noble_status:$isPrivilege", "nearby_user_exposure"
            )
            tracker.put("user_id", uid)
            tracker.put("noble_status", isPrivilege)
            tracker.priority = 0
            tracker.send()

            user.haveReport = true
        }
    }
}

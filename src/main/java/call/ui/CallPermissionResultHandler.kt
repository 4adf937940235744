/*
 * Handles the result of the call permission check for a CallActivity. When every permission is
 * granted and both the user in networkConfig.userInfoState and the user in enterCallInfo are
 * broadcast identities, it collects the charge-info view model's state through CallCoinsCoroutine
 * in the activity's lifecycle scope. In every other granted case it launches setupCallFragment
 * there instead. On denial it derives a status from the first denied permission, passes it to
 * o0_2.t3 or o0_2.d3 depending on the call scene, and logs the denial.
 */
package call.ui

import androidx.lifecycle.coroutineScope
import com.live.darling.data.model.config.GetCallCoinsConfigResp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import app.di.ServiceLocator
import com.dalrarel.live.call.ui.CallActivity
import com.dalrarel.live.wallet.viewmodel.AchorChargeInfoViewModel
import com.live.darling.data.model.call.VideoCallScene
import com.live.darling.data.model.call.VideoCallSourceKt.toStatics
import com.live.darling.data.model.user.UserIdentityKt.isBroadcast
import app.logging.AppLogger
import app.permission2.PermissionCheckResult
import app.permission2.Permissions

class CallPermissionResultHandler(private val activity: CallActivity) : Function1<PermissionCheckResult, Unit> {
    override fun invoke(result: PermissionCheckResult) {
        val callActivity = activity
        if (result.accessAll) {
            val info = ServiceLocator.networkConfig.userInfoState.value
            if (isBroadcast(info?.identity)) {
                val enterInfo = callActivity.enterCallInfo
                val user = enterInfo?.user
                val identity = user?.identity
                if (isBroadcast(identity)) {
                    // The cast assumes the activity's viewModel is an AchorChargeInfoViewModel;
                    // any other type throws ClassCastException.
                    val vm = callActivity.viewModel as AchorChargeInfoViewModel
                    callActivity.lifecycle.coroutineScope.launch {
                        CallCoinsCoroutine(vm.state as Flow<GetCallCoinsConfigResp?>, callActivity).collect()
                    }
                    // Returning here keeps setupCallFragment from also being launched after the
                    // coin collection starts.
                    return
                }
            }
            callActivity.lifecycle.coroutineScope.launch { callActivity.setupCallFragment() }
        } else {
            // first() throws NoSuchElementException on an empty deniedList, and only the first
            // denied permission decides the status.
            val firstDenied = result.deniedList.first().nameProvider
            val isCamera = firstDenied() == Permissions.camera.nameProvider()
            val status: String
            // Camera maps to missing_camera and recordAudio to missing_microphone; any other first
            // denied permission gives an empty status.
            status = if (isCamera) {
                "missing_camera"
            } else if (firstDenied() == Permissions.recordAudio.nameProvider()) {
                "missing_microphone"
            } else {
                ""
            }
            val enterInfo = callActivity.enterCallInfo
            if (enterInfo?.scene == VideoCallScene.VIDEO_CALL_SCENE_NORMAL) {
                val enterInfo2 = callActivity.enterCallInfo
                val user = enterInfo2?.user
                val uid = user?.uid
                // A null uid becomes the text "null" through toString rather than being skipped.
                val uidText = uid.toString()
                val source = callActivity.enterCallInfo?.videoCallSource
                val statics = if (source != null) toStatics(source) else null
                androidx.compose.material3.o0_2.t3(uidText, status, statics ?: "", null)
            } else {
                val enterInfo3 = callActivity.enterCallInfo
                // Scenes other than normal and match pass nothing on, but the denial is still
                // logged below.
                if (enterInfo3?.scene == VideoCallScene.VIDEO_CALL_SCENE_MATCH) {
                    val source = callActivity.enterCallInfo?.videoCallSource
                    val statics = if (source != null) toStatics(source) else null
                    androidx.compose.material3.o0_2.d3(statics ?: "", status, null)
                }
            }
            AppLogger.instance.d("CallAc", "deny")
        }
    }
}

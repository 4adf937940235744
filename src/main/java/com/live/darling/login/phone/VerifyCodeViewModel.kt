/*
 * Drives the verification-code step of phone login by reacting to screen events. A send event
 * stamps the time, reports resends, counts the attempt and launches a send job. A check event
 * launches a submit job, and both jobs receive this view model itself. A ready event clears all of
 * this state.
 */
package com.live.darling.login.phone

import android.os.SystemClock
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.layout.j0_2
import app.account.login.PhoneCodeRequest
import app.account.login.PhoneLoginData
import kotlinx.coroutines.Job
import app.logging.AppLogger
import app.ui4.BasePhoneLoginViewModel
import app.ui4.CheckVerifyCodeAction
import app.ui4.ReadyEvent
import app.ui4.ScreenEvent
import app.ui4.SendVerifyCodeAction
import app.ui4.SendVerifyCodeJob
import app.ui4.VerifyCodeSubmitJob
import login.PhoneLoginRepository

class VerifyCodeViewModel : BasePhoneLoginViewModel<ScreenEvent>() {
    val stateLazy = lazy { PhoneLoginRepository() }
    /**
     * Compose state for the resend countdown; cooldownRef points at this same object, so zeroing
     * it on ready also resets this value.
     */
    val resendCooldown: MutableIntState = mutableIntStateOf(0)
    var lastSendTime: Long = 0
    var timerJob: Job? = null
    /**
     * Counts sends since the last ready event; at 0 the next send is the first one and is not
     * reported.
     */
    var sendCount = 0
    var sendInfo: PhoneLoginData? = null
    var verifyInfo: PhoneCodeRequest? = null
    val cooldownRef: MutableIntState = resendCooldown
    /**
     * The base handler runs first for every event, including those this class ignores.
     */
    override fun handleEvent(event: ScreenEvent) {
        super.handleEvent(event)
        when (event) {
            is SendVerifyCodeAction -> {
                // Stamped before the job launches, so StateProvider sees this attempt's time even
                // if the job fails.
                lastSendTime = SystemClock.elapsedRealtime()
                // Only repeated sends are reported as resends
                if (sendCount != 0) {
                    // The reported count is the number of earlier sends, taken before the
                    // increment, so the second send reports 1.
                    val phone = event.info.reportStr()
                    val count = sendCount.toString()
                    val statEvent = j0_2.g(
                        AppLogger.instance,
                        "StatisticUtil",
                        "action:login_phone_signup_resend,phone:$phone,attempt_count:$count",
                        "login_phone_signup_resend"
                    )
                    statEvent.put("phone", phone)
                    statEvent.put("attempt_count", count)
                    statEvent.priority = 0
                    statEvent.send()
                }
                sendCount += 1
                launchSafely("SendVerifyCode") { SendVerifyCodeJob(event, this@VerifyCodeViewModel)() }
            }

            is CheckVerifyCodeAction -> launchSafely("CheckVerifyCode") { VerifyCodeSubmitJob(this@VerifyCodeViewModel, event)() }
            is ReadyEvent -> {
                sendInfo = null
                verifyInfo = null
                // Cancelling before dropping the reference stops the old timer job instead of
                // leaving it running unreferenced.
                timerJob?.cancel(null)
                timerJob = null
                cooldownRef.intValue = 0
                lastSendTime = 0
                sendCount = 0
            }

            else -> return
        }
    }
}

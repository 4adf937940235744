package com.live.darling.login.phone

import android.os.SystemClock
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.ui.layout.j0_2
import app.account.login.PhoneCodeRequest
import app.account.login.PhoneLoginData
import coroutines.CreateRoomRequest
import app.logging.AppLogger
import app.ui4.BasePhoneLoginViewModel
import app.ui4.CheckVerifyCodeAction
import app.ui4.ReadyEvent
import app.ui4.ScreenEvent
import app.ui4.SendVerifyCodeAction
import app.ui4.SendVerifyCodeJob
import app.ui4.VerifyCodeSubmitJob
import com.google.android.gms.internal.measurement.i4
import login.PhoneLoginRepository
import lang.LazyValue

/**
 * Tracks verify-code sends for one flow; ReadyEvent returns every field to its starting value.
 */
class VerifyCodeViewModel : BasePhoneLoginViewModel<ScreenEvent>() {
    val stateLazy = LazyValue { PhoneLoginRepository() }
    val resendCooldown: ParcelableSnapshotMutableIntState = i4.j(0)
    var lastSendTime: Long = 0
    var timerJob: CreateRoomRequest? = null
    var sendCount = 0
    var sendInfo: PhoneLoginData? = null
    var verifyInfo: PhoneCodeRequest? = null
    /**
     * Same state object as resendCooldown, so writes through either reference change both.
     */
    val cooldownRef: ParcelableSnapshotMutableIntState = resendCooldown
    override fun handleEvent(event: ScreenEvent) {
        super.handleEvent(event)
        when (event) {
            is SendVerifyCodeAction -> {
                // Set before launching the send, so StateProvider sees the time of this attempt.
                lastSendTime = SystemClock.elapsedRealtime()
                // Only repeated sends are reported as resends
                if (sendCount != 0) {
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
                    statEvent.level = 0
                    statEvent.report()
                }
                // Incremented after reporting: the second send reports attempt_count 1, the third
                // reports 2.
                sendCount += 1
                launchSafely("SendVerifyCode", SendVerifyCodeJob(event, this, null))
            }

            is CheckVerifyCodeAction -> launchSafely("CheckVerifyCode", VerifyCodeSubmitJob(this, event, null))
            is ReadyEvent -> {
                sendInfo = null
                verifyInfo = null
                // Cancel before dropping the reference, since a nulled job can no longer be
                // cancelled here.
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

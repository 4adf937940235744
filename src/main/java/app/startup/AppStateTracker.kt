/*
 * Reports app state, online time and permission metrics from app start onward. initialize sends a
 * one-off Play services version event, then follows ActivityTracker.foregroundFlow. Leaving the
 * foreground reports the elapsed online time and stops the heartbeat; returning resets the session
 * start and restarts it. A 15-second heartbeat and a 15-second permission metrics loop share the
 * mutable jobs and sessionStartMillis, and every duration report resets sessionStartMillis. After
 * user info is fetched, the current state, the first metrics round and a duration are reported;
 * logout cancels the metrics loop and reports a logout event.
 */
package app.startup

import account.AccountCenter
import app.lifecycle.ActivityTracker
import android.app.Application
import android.content.pm.PackageManager
import android.os.SystemClock
import androidx.compose.material3.o0_2
import com.live.darling.data.model.call.AppStateEvent
import com.live.darling.data.model.user.UserIdentity
import app.di.AppComponents
import app.di.ServiceLocator
import com.google.android.gms.common.GoogleApiAvailability
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import permission.hasPermission
import permission.isPermissionGranted
import app.telemetry2.ReportService
import app.misc2.EventTracker

/**
 * 应用状态上报调度器。
 *
 * 包含 app 状态 / GMS 信息 / 在线时长等上报功能。
 */
object AppStateTracker {
    private var reportJob: kotlinx.coroutines.Job? = null
    private var heartbeatJob: kotlinx.coroutines.Job? = null
    /**
     * Start of the span the next duration report measures. It uses the monotonic clock, so
     * wall-clock changes do not skew it.
     */
    private var sessionStartMillis: Long = SystemClock.elapsedRealtime()

    val appStateManager: ReportService = AppComponents.get().reportRepository()

    fun reportOnlineDuration() {
        // Integer division drops the remainder: 15,999 ms since the last reset gives 15.
        val durationSec = ((SystemClock.elapsedRealtime() - sessionStartMillis) / 1000)
        // Missing user info, or an identity other than the two known types, gives an empty role.
        val userRole =
            when (ServiceLocator.networkConfig.userInfoState.value?.identity) {
                UserIdentity.UTYPE_NORMAL -> "user"
                UserIdentity.UTYPE_ANCHOR -> "anchor"
                else -> ""
            }
        EventTracker("basis_onlinetime").apply {
            put("duration", durationSec.toString())
            put("user_role", userRole)
        }.send()
        // Resetting here keeps consecutive reports from overlapping, so each heartbeat or
        // background report covers only the time since the previous one.
        sessionStartMillis = SystemClock.elapsedRealtime()
    }

    fun initialize(application: android.app.Application) {
        runCatching {
            val versionCode = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE
            val packageName = application.packageName
            // Falls back to -1 when the app's meta-data lacks the Play services version entry or
            // the package is not found. Any other exception in the block goes to onFailure.
            val gmsClientVersionInt =
                try {
                    val packageInfo = application.packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA)
                    packageInfo?.applicationInfo?.metaData?.getInt("com.google.android.gms.version", -1)
                        ?: -1
                } catch (e: PackageManager.NameNotFoundException) {
                    -1
                }

            EventTracker("device_gms_version").apply {
                put("gms_client_version", gmsClientVersionInt.toString())
                put("gms_version_code", versionCode.toString())
            }.flush()
        }.onFailure {
            EventTracker("device_gms_version").apply {
                put("gms_client_version", "get_fail")
                put("gms_version_code", "get_fail")
            }.flush()
        }

        ActivityTracker.foregroundFlow
            .onEach { foreground ->
                val isBackground = !foreground
                // Each state change is reported in its own coroutine, so the duration and
                // heartbeat handling below does not wait for it.
                MainScope().launch {
                    appStateManager.reportAppState(
                        if (isBackground) {
                            AppStateEvent.EVENT_ENTER_BACKGROUND
                        } else {
                            AppStateEvent.EVENT_ENTRY_FOREGROUND
                        },
                    )
                }

                if (isBackground) {
                    reportOnlineDuration()
                    heartbeatJob?.cancel()
                } else {
                    sessionStartMillis = SystemClock.elapsedRealtime()
                    scheduleHeartbeat()
                }
            }
            .launchIn(MainScope())

        // Starts the heartbeat right away, before any foreground change has been seen.
        scheduleHeartbeat()

        // Runs once user info is fetched, so the duration report below can resolve the user role.
        // The state sent depends on whether an activity is currently tracked.
        ServiceLocator.preferredConfig.fetchUserInfo(null, true) {
            MainScope().launch {
                appStateManager.reportAppState(
                    if (ActivityTracker.currentActivity == null) {
                        AppStateEvent.EVENT_ENTER_BACKGROUND
                    } else {
                        AppStateEvent.EVENT_ENTRY_FOREGROUND
                    },
                )
            }
            reportJob =
                MainScope().launch {
                    // Starts the permission metrics loop with a duration of 0; every later round
                    // passes 15.
                    reportPermissionMetrics(0)
                }
            reportOnlineDuration()
        }

        // Cancels only the job held in reportJob, which is the most recently scheduled metrics
        // round.
        AccountCenter.awaitLogout(null) {
            reportJob?.cancel()
            MainScope().launch { appStateManager.reportAppState(AppStateEvent.EVENT_LOGOUT) }
        }
    }

    /** The online report (MainActivity's `OnlineReporter.start()`): starts the heartbeat unless it runs. */
    fun start() {
        if (heartbeatJob?.isActive != true) scheduleHeartbeat()
    }

    /**
     * Cancelling first leaves at most one pending heartbeat from this object. Each round waits 15
     * s, reports the online duration and schedules the next, so the loop runs until entering
     * background cancels it.
     */
    fun scheduleHeartbeat() {
        heartbeatJob?.cancel()
        heartbeatJob =
            MainScope().launch {
                delay(15 * 1000L)
                reportOnlineDuration()
                scheduleHeartbeat()
            }
    }

    private suspend fun reportPermissionMetrics(durationSeconds: Int) {
        val isForeground = if (ActivityTracker.currentActivity == null) 0 else 1
        // Each permission check becomes 1 or 0, so the metrics call gets integer flags.
        val isAppOpen = if (hasPermission(o0_2.i)) 1 else 0
        val isOverlay =
            if (isPermissionGranted(o0_2.i, "android.permission.SYSTEM_ALERT_WINDOW")) 1 else 0
        val isCamera =
            if (isPermissionGranted(o0_2.i, "android.permission.CAMERA")) 1 else 0
        val isRec =
            if (isPermissionGranted(o0_2.i, "android.permission.RECORD_AUDIO")) 1 else 0

        // 上报前后台与权限状态指标
        appStateManager.reportMetrics(isForeground, durationSeconds, isAppOpen, isOverlay, isCamera, isRec)
        // After 15 s the next round is launched as a new job stored in reportJob, which lets the
        // logout handler stop the chain.
        delay(15000)
        reportJob =
            MainScope().launch {
                reportPermissionMetrics(15)
            }
    }
}

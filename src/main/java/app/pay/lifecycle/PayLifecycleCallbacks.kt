/*
 * Measures how long the app stays visible and reports app activation once, using the activity
 * lifecycle callbacks. Started and stopped activities move activityCount, and ignoreNextStart
 * stops a configuration-change stop/start pair from changing it. Each hand-off point adds the time
 * since startTime to a stored total. On the first resume, activation is reported at once when
 * AppConfig.token is set; otherwise it is reported after an ActivityTokenFetcher calls onFinish.
 */
package app.pay.lifecycle

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.PowerManager
import android.text.TextUtils
import app.sync.ActivityTokenFetcher
import app.cache.AppConfig
import app.logging.Logger2
import com.base.paysdk.pay.util.PayReportUtil

class PayLifecycleCallbacks(private val tag: String)
    : Application.ActivityLifecycleCallbacks, ActivityTokenFetcher.TokenFetchListener {

    companion object {
        private val LOG = Logger2.LogTag("PayLifeCycle")

        /**
         * Adds time to the running total under app_session_time, so the stored value only grows
         * across calls; with 5000 stored and time 1200 it writes 6200, and apply() writes it
         * asynchronously.
         */
        fun saveSessionTime(time: Long) {
            val sp = AnalyticsEvents.getApplication().getSharedPreferences(
                "app_sp_file",
                Context.MODE_PRIVATE
            )
            val old = sp.getLong("app_session_time", 0L)
            Logger2.log(LOG, "old time: $old add time: $time new time: ${old + time}")
            val edit = sp.edit()
            edit.putLong("app_session_time", old + time)
            edit.apply()
        }

    }

    private var activityCount: Int = 0 //当前活动的activity数
    private var ignoreNextStart = false //标识配置变更，下一次onStart()不计数
    private var wentToBackground = false //标识当前是否获取不可见的状态
    private var isForeground = false //标识当前是否可见

    /**
     * Forgets the activity remembered in onActivityPaused; both fields are reset whether or not
     * the given activity matches.
     */
    private fun clearLastActivity(activity: Activity) {
        if (activity.localClassName == lastActivityName
                && activity.hashCode() == lastActivityHash) {
            val currentTimeMillis = System.currentTimeMillis()
        }

        lastActivityHash = -1
        lastActivityName = null
    }


    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Saves the time since the last clock restart and then restarts the clock, so the same
        // interval is not added twice.
        sessionDuration = System.currentTimeMillis() - startTime
        saveSessionTime(sessionDuration)
        val currentTimeMillis = System.currentTimeMillis()
        startTime = currentTimeMillis
    }

    private var lastActivityName: String? = null
    private var lastActivityHash: Int? = null
    override fun onActivityPaused(activity: Activity) {
        // Remembers the paused activity until the next resume or stop clears it.
        lastActivityName = activity.localClassName
        lastActivityHash = activity.hashCode()
        val currentTimeMillis = System.currentTimeMillis()
    }

    private var firstResume: Boolean = true
    private var pendingCheck: Boolean = false

    override fun onActivityResumed(activity: Activity) {
        // Runs once per callbacks instance; pendingCheck lets onFinish report activation after the
        // token fetch.
        if (firstResume) {
            firstResume = false
            if (TextUtils.isEmpty(AppConfig.token)) {
                pendingCheck = true
                val fetcher = ActivityTokenFetcher(activity)
                fetcher.listener = this
                fetcher.start()
            } else {
                PayReportUtil.reportAppActive(tag)
            }
        }

        val currentTimeMillis = System.currentTimeMillis()
        clearLastActivity(activity)
        // Foreground is set only here, and only after a start flagged a return from the background
        // and the screen is interactive.
        if (wentToBackground && (activity.getSystemService(Context.POWER_SERVICE) as PowerManager).isInteractive) {
            isForeground = true
        }
        if (isForeground) {
            wentToBackground = false
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    private var startTime: Long = 0
    private var sessionDuration: Long = 0
    override fun onActivityStarted(activity: Activity) {
        // If this is the first activity or the app is not visible, flag the return; otherwise one
        // activity is replacing another while visible, so the interval so far is saved, e.g.
        // startTime 10_000 and now 12_500 adds 2500.
        if (activityCount == 0 || !isForeground) {
            wentToBackground = true
        } else {
            sessionDuration = System.currentTimeMillis() - startTime
            val currentTimeMillis = System.currentTimeMillis()
            saveSessionTime(sessionDuration)
        }

        startTime = System.currentTimeMillis()

        // Consumes the flag set by a configuration-change stop, so the recreated activity is not
        // counted twice.
        if (ignoreNextStart) {
            ignoreNextStart = false
            return
        }
        activityCount++
    }

    override fun onActivityStopped(activity: Activity) {
        clearLastActivity(activity)
        // A stop during a configuration change leaves activityCount unchanged, to match the
        // increment skipped in onActivityStarted.
        if (activity.isChangingConfigurations) {
            ignoreNextStart = true
            return
        }
        activityCount--
        if (activityCount == 0) {
            isForeground = false

            sessionDuration = System.currentTimeMillis() - startTime
            saveSessionTime(sessionDuration)
            val currentTimeMillis = System.currentTimeMillis()
            startTime = currentTimeMillis
        }
    }

    override fun onFinish() {
        // Reports only when the first resume deferred it, and clears the flag so later calls
        // report nothing.
        if (pendingCheck) {
            pendingCheck = false
            PayReportUtil.reportAppActive(tag)
        }
    }

}

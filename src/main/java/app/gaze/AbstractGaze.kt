/*
 * A base for detectors that register as result listeners with the lifecycle callbacks and turn a
 * listener's asynchronous answer into a suspending result. install stores the application and the
 * listener, adds this instance to the shared resultCallbacks list, and reports onInit. detect then
 * suspends until the listener resumes the GazeContinuation it was handed, so install must come
 * first.
 */
package app.gaze

import android.app.Application
import app.device.JsonUtils
import lifecycle.LifecycleCallbacks
import app.cache.AppConfig
import app.report.DetectIssueStatus
import app.report.TagEvent
import app.upload.LoggerProxy
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import com.live.darling.libs.goldeneye.gaze.IGaze
import com.live.darling.libs.gartatia.lifecycle.ResultListener

abstract class AbstractGaze(val enabled: Boolean) : IGaze, ResultListener {
    override val tag: String = AppConfig.logTag("Gaze")
    var callback: GazeListener? = null
    var application: Application? = null

    init {
        IGaze.Status.GAZE_CREATE
    }

    /**
     * The no-argument constructor sets enabled to true.
     */
    constructor() : this(true)

    fun install(application: Application, callback: GazeListener) {
        IGaze.Status.GAZE_CREATE
        this.application = application
        this.callback = callback
        val listeners = LifecycleCallbacks.resultCallbacks
        // The listener list is shared, so adding to it is synchronized on the list itself.
        synchronized(listeners) {
            listeners.add(this)
        }
        this.callback?.onInit(this)
    }

    open suspend fun detect(event: TagEvent): DetectIssueStatus? {
        LoggerProxy.i(tag, "onDetectIssue: " + JsonUtils.toJson(event.content))
        // Before install there is no listener, so detect returns null at once.
        val cc = callback ?: return null
        // Suspends until the listener calls resume on the GazeContinuation; a second resume throws
        // IllegalStateException, and no resume leaves the caller suspended.
        return suspendCoroutine { cc.dispatch(event, GazeContinuation(it)) }
    }

    /** Hands a listener's answer to the detect call waiting for it. */
    class GazeContinuation(private val continuation: Continuation<DetectIssueStatus?>) {
        fun resume(status: DetectIssueStatus?) = continuation.resume(status)
    }
}

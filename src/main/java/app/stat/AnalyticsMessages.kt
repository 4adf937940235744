package app.stat

import android.os.Handler
import android.os.HandlerThread
import app.logging.Logger2

/**
 * The queue stat events are handed to. No log server of ours stands here: each event is written,
 * in the order it came, to the app log on the queue's own thread.
 */
class AnalyticsMessages private constructor() {
    private val handler = Handler(HandlerThread("AnalyticsMessages").apply { start() }.looper)

    fun post(task: Runnable) {
        handler.post(task)
    }

    fun setData(priority: Int, params: Map<String, String>) {
        val event = HashMap(params)
        post { Logger2.instance.i("StatManager", "event priority=$priority $event") }
    }

    companion object Holder {
        @JvmStatic
        val instance: AnalyticsMessages by lazy { AnalyticsMessages() }
    }
}

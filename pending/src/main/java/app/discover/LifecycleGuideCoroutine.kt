/*
 * Turns each Boolean received from the channel into a guideUpdate call on the fragment, posted 200
 * ms later on the main looper. Receiving happens only while the owner is at least RESUMED:
 * repeatOnLifecycle cancels the loop when the state drops below RESUMED and restarts it on the
 * next resume.
 */
package app.discover

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.isActive

class LifecycleGuideCoroutine(private val lifecycleOwner: LifecycleOwner, private val channel: ReceiveChannel<Boolean>, private val fragment: SwipeCardFragment) {
    suspend fun run() {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            while (isActive) {
                val shown = channel.receive()
                Handler(Looper.getMainLooper()).postDelayed(DelayedGuideUpdateLoop(fragment, shown), 200L)
            }
        }
    }

    /**
     * 延迟引导步骤更新 Runnable
     */
    private class DelayedGuideUpdateLoop(private val fragment: SwipeCardFragment, private val shown: Boolean) : Runnable {
        override fun run() {
            fragment.guideUpdate(shown)
        }
    }
}

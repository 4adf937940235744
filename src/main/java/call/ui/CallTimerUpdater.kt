/*
 * Shows the call timer view, then once a second until cancelled it advances the fragment's
 * elapsed-second count and writes it as hh:mm:ss.
 */
package call.ui

import android.view.View
import kotlinx.coroutines.delay

class CallTimerUpdater(private val fragment: CallHostFragment) {

    suspend fun run() {
        fragment.binding.j.visibility = View.VISIBLE

        while (true) {
            // callStartTime holds elapsed seconds, not a start time. It is incremented before it
            // is shown, so the first value displayed is one higher.
            fragment.callStartTime++

            val second = fragment.callStartTime.toInt() % 60
            val remainingMinutes = fragment.callStartTime / 60
            val minute: Int
            val hour: Int
            // For 3725 s, second is 5 and remainingMinutes is 62, so minute is 2 and hour is 1,
            // shown as 01:02:05.
            if (remainingMinutes > 0) {
                val totalMinutes = remainingMinutes.toInt()
                minute = totalMinutes % 60
                hour = totalMinutes / 60
            } else {
                hour = 0
                minute = 0
            }
            // Elapsed time shown as hours:minutes:seconds
            val time = "%02d:%02d:%02d".format(hour, minute, second)

            fragment.binding.j.text = time
            delay(1000)
        }
    }
}

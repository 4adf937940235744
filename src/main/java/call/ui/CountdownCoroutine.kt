package call.ui

import android.widget.TextView
import androidx.compose.material3.o0_2
import androidx.lifecycle.coroutineScope
import com.live.darling.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Shows the remaining seconds, then ticks again after one second until it reaches zero
internal suspend fun countdown(countdownView: TextView, seconds: Int, fragment: CallingInFragment) {
    countdownView.text = o0_2.i.getString(R.string.lx, seconds)
    delay(1000L)
    val nextSeconds = seconds - 1
    // A start of 3 shows 3, 2 and 1, then times out.
    if (nextSeconds == 0) {
        fragment.handleTimeout()
    } else {
        // Storing each new tick's job lets cancelling collectJob stop the countdown.
        fragment.collectJob = fragment.lifecycle.coroutineScope.launch {
            countdown(countdownView, nextSeconds, fragment)
        }
    }
}

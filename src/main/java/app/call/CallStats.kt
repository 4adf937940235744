package app.call

import androidx.lifecycle.ViewModel

/** The fake video the current call plays, as the strategy request answered. */
class CallStats : ViewModel() {
    var videoId: Long = 0L
    var videoUrl: String = ""
    /** When the fake call started, in server seconds (FakeVideoCallViewModel sets it). */
    var start_time: Long = 0L
}

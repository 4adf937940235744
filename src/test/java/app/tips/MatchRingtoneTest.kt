/*
 * Runs RingtonePlaybackJob to its end on a blocking coroutine and checks that the fragment's
 * mediaPlayer was set.
 */
package app.tips

import android.view.View
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MatchRingtoneTest {

    /** The match pop-up's playback job makes the player that its onDestroy releases. */
    @Test
    fun thePlaybackJobMakesTheRingtonePlayer() {
        val fragment = MatchSuccessFragment()
        val job = RingtonePlaybackJob(fragment, View(ApplicationProvider.getApplicationContext()), null)
        // The job is called as a suspend lambda with the runBlocking scope as its receiver, so it
        // has finished before the assertion runs.
        runBlocking { (job as suspend CoroutineScope.() -> Unit)(this) }
        assertNotNull(fragment.mediaPlayer)
    }
}

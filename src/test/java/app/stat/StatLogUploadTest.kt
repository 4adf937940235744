/*
 * Starts the whole app from its launch intent under Robolectric, with app.stat.upload
 * instrumented, and waits until the server's log holds the start event's upload line.
 */
package app.stat

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.StartApp
import stubs.server.StandInServer

/** The splash's stat event of the app's start goes through the stat log (batch, database, upload) to the log server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["app.stat.upload"])
class StatLogUploadTest {
    @Test
    fun appStartEventReachesLogServer() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The block gives null until a line that starts with "statlog " and contains
        // action=basis_app_start exists; that line ends the wait.
        StartApp.Host(app).apply { start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!) }
            .await { StandInServer.logLines().firstOrNull { it.startsWith("statlog ") && "action=basis_app_start" in it } }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}

/*
 * Checks that attribution data held by the Kochava Tracker before the app starts is kept and
 * reaches the activation report. The class setup starts the test server and sets the attribution
 * JSON. The test launches the app and waits for a dispatch log line with the expected channel,
 * then checks the stored sub-channel. The attribution is cleared after the class.
 */
package app.attribution2

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.kochava.base.Tracker
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import prefs.AppPrefs
import start.StartApp
import stubs.server.StandInServer

/**
 * The install sources the registry holds run at the app's start: Kochava's attribution is kept and
 * told to the activation, whose dispatch report reaches the log server with its channel.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["app.attribution2.kochava"])
class KochavaAttributionTest {
    @Test
    fun attributionReachesActivation() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        StartApp.Host(app).apply { start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!) }.await {
            // The regex accepts either a space or a backtick before "channel=", so the field
            // matches wherever it sits in the logged line.
            StandInServer.logLines().firstOrNull { "action=pub_dispatch" in it && Regex("[ `]channel=TikTok_Ads").containsMatchIn(it) }
        }
        // The expected value is the JSON's partner_campaign_name.
        assertEquals("spring_sale", AppPrefs.store.getString("kochava_sub_channel_key", ""))
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() {
            StartApp.standInServer()
            // The attribution is set before any test runs so the app finds it at start; its
            // timestamp is the current time in seconds.
            Tracker.attribution = """{"campaign":"TikTok_Ads","partner_campaign_name":"spring_sale","timestamp":${System.currentTimeMillis() / 1000}}"""
        }

        @JvmStatic
        @AfterClass
        fun noAttribution() {
            Tracker.attribution = null
        }
    }
}

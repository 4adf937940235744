/*
 * Sends an ACTION_VIEW intent for an https URL, limited to this app's package, and runs the app
 * until it stops changing. The activity then showing must be LoginActivity. StandInServer is
 * started once for the class.
 */
package com.dalrarel.live.app.ui

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.live.darling.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.StartApp

/** A deep link opened on a new install goes through RouteHandleActivity to the login screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["com.dalrarel.live.app.ui.deeplink"])
class DeepLinkLoginTest {
    @Test
    fun deepLinkOnNewInstallShowsLogin() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // setPackage limits the link to activities of this app.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://deeplink.example/main")).setPackage(app.packageName)
        // Gives the activity left showing once the run is still; it is compared by class below.
        val shown = StartApp.runUntilStill(app, link)
        assertEquals(LoginActivity::class.java, shown.javaClass)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}

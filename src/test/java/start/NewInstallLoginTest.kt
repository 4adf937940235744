package start

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.live.darling.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A new install starts at the splash and shows the login screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A sandbox of its own (the key differs), so the app's objects start as in a fresh process.
@Config(instrumentedPackages = ["start.newinstall"])
class NewInstallLoginTest {
    @Test
    fun newInstallShowsLogin() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val shown = StartApp.runUntilStill(app, app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        assertEquals(LoginActivity::class.java, shown.javaClass)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}

package start

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.dalrarel.live.app.ui.MainActivity
import com.live.darling.R
import com.live.darling.design.dialog.ComposeAlertDialog
import com.live.darling.login.LoginActivity
import com.live.darling.login.info2.UserInfoRegisterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.StandInServer

/** A device-id login on the login screen takes a new account to the registration screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["start.devicelogin"])
class DeviceLoginRegisterTest {
    @Test
    fun deviceLoginOfNewAccountOpensRegistration() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val (_, shown) = deviceLogin(app)
        assertEquals(UserInfoRegisterActivity::class.java, shown.javaClass)
        assertTrue(StandInServer.logLines().any { it.contains("(new account), to register") })
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()

        /** From the launcher to the login screen, then its device button (or [button]) and the terms popup's confirm, when it asks. */
        fun deviceLogin(app: Application, button: Int = R.string.nd): Pair<StartApp.Host, android.app.Activity> {
            val host = StartApp.Host(app)
            host.start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            return host to tapLogin(host, host.awaitScreen(LoginActivity::class.java) as LoginActivity, button)
        }

        /** Taps [button] on the [login] screen (and the terms popup's confirm, when it asks); returns the registration (or, registered, the home) screen. */
        fun tapLogin(host: StartApp.Host, login: LoginActivity, button: Int): android.app.Activity {
            val device = login.getString(button)
            assertTrue(StartApp.clickText(login.window.decorView, device))
            // The terms popup, when the terms are not yet agreed: its confirm button (the dialog's `content` text) agrees and logs in.
            // It is confirmed once (a second confirm would agree twice) when it shows; then the registration is waited for
            // (a loaded machine may take long), up to 90 s in all.
            val deadline = System.currentTimeMillis() + 90_000
            var agreed = false
            var waited = 0
            var shown = host.settle(1)
            while (shown !is UserInfoRegisterActivity && shown !is MainActivity && System.currentTimeMillis() < deadline) {
                val terms = login.supportFragmentManager.findFragmentByTag("UserAgree") as ComposeAlertDialog?
                if (!agreed && terms?.dialog?.isShowing == true) agreed = StartApp.clickText(terms.requireDialog().window!!.decorView, terms.content.text)
                // A tap that showed nothing (seen on a loaded machine) is tapped again, as a user would, every 10 s.
                else if (!agreed && terms == null && ++waited % 10 == 0) StartApp.clickText(login.window.decorView, device)
                shown = host.settle(1)
            }
            return shown
        }
    }
}

/** Runs the app until [type] shows (the login and registration go over the network) or [seconds] pass. */
fun StartApp.Host.awaitScreen(type: Class<*>, seconds: Int = 60): android.app.Activity {
    val deadline = System.currentTimeMillis() + seconds * 1000L
    var shown = settle(2)
    while (!type.isInstance(shown) && System.currentTimeMillis() < deadline) shown = settle(2)
    return shown
}

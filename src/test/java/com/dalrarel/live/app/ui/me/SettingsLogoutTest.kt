/*
 * Tests log-out and holds two top-level helpers that the other settings tests call. openSettings
 * registers a new account through device login and opens the settings screen. confirm presses a
 * tagged settings dialog's confirm button and waits for LoginActivity. The log-out test snapshots
 * the server log, taps the row, confirms, and looks for a successful Account.Logout entry only
 * among the newer lines.
 */
package com.dalrarel.live.app.ui.me

import android.app.Application
import androidx.compose.material.v1_2
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.dalrarel.live.app.ui.MainActivity
import com.live.darling.R
import com.live.darling.design.dialog.ComposeAlertDialog
import com.live.darling.login.LoginActivity
import com.live.darling.login.info2.StepAction
import com.live.darling.login.info2.StepStoreViewModel
import com.live.darling.login.info2.UserInfoRegisterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.DeviceLoginRegisterTest
import start.StartApp
import start.awaitScreen
import stubs.server.StandInServer

/** The settings' log-out row, confirmed in its dialog, logs the account out on the server and shows the login screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["settings.logout"])
class SettingsLogoutTest {
    @Test
    fun logoutShowsLogin() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val (host, settings) = openSettings(app)
        // Only log lines added after this count, so entries left by the registration inside
        // openSettings cannot satisfy the check.
        val before = StandInServer.logLines().size
        assertTrue(StartApp.clickText(settings.window.decorView, app.getString(R.string.a1)))
        // confirm returns whatever awaitScreen found for LoginActivity, and the next line asserts
        // that its class is exactly LoginActivity.
        val shown = confirm(host, settings, "logout_confirm_dialog")
        assertEquals(LoginActivity::class.java, shown.javaClass)
        assertTrue(StandInServer.logLines().drop(before).any { it.startsWith("Account.Logout uid=") && it.endsWith(" ok") })
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}

/** A registered account on the home screen, then the Me page's settings row (its route "setting"). */
fun openSettings(app: Application): Pair<StartApp.Host, SettingsActivity> {
    val (host, register) = DeviceLoginRegisterTest.deviceLogin(app)
    // The view model comes from the registration activity's own ViewModelProvider, so it is the
    // instance the screen reads. Setting its state drives registration without typing.
    val steps = ViewModelProvider(register as UserInfoRegisterActivity)[StepStoreViewModel::class.java]
    steps.nicknameState.value = "LeoSky3"
    // The nickname is set before BackStep is dispatched, and the next line then requires
    // MainActivity to come up.
    steps.dispatchEvent(StepAction.BackStep.INSTANCE)
    assertEquals(MainActivity::class.java, host.awaitScreen(MainActivity::class.java).javaClass)
    // The settings screen is reached by its route rather than by tapping the Me page.
    v1_2.openPage("setting")
    return host to host.awaitScreen(SettingsActivity::class.java) as SettingsActivity
}

/** Confirms the settings dialog [tag] (its confirm button shows the dialog's content) and waits for the login screen. */
fun confirm(host: StartApp.Host, settings: SettingsActivity, tag: String): android.app.Activity {
    // findFragmentByTag gives null until the dialog is attached; the nullable cast makes await
    // keep polling instead of failing the cast.
    val dialog = host.await { settings.supportFragmentManager.findFragmentByTag(tag) as ComposeAlertDialog? }
    // A click that misses becomes null, so await tries again, for example while the dialog's
    // window is still being laid out.
    host.await { StartApp.clickText(dialog.requireDialog().window!!.decorView, dialog.content.text).takeIf { it } }
    return host.awaitScreen(LoginActivity::class.java)
}

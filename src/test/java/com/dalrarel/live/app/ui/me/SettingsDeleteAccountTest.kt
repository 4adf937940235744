package com.dalrarel.live.app.ui.me

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.dalrarel.live.app.ui.MainActivity
import com.live.darling.R
import com.live.darling.design.dialog.ComposeAlertDialog
import com.live.darling.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.StartApp
import start.awaitScreen
import stubs.server.StandInServer

/** The settings' delete-account row withdraws the account and logs out; its next login cancels the withdrawal. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["settings.delete"])
class SettingsDeleteAccountTest {
    @Test
    fun deleteThenLoginAgainCancels() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val (host, settings) = openSettings(app)
        val before = StandInServer.logLines().size
        assertTrue(StartApp.clickText(settings.window.decorView, app.getString(R.string.co)))
        val login = confirm(host, settings, "logout_confirm_dialog") as LoginActivity
        assertTrue(StandInServer.logLines().drop(before).any { it.matches(Regex("account \\d+ status 4")) })
        // The device login again: the account is back to normal and home shows.
        assertTrue(StartApp.clickText(login.window.decorView, login.getString(R.string.nd)))
        // The terms popup asks again on the new login screen: its confirm button (its content text) agrees and logs in.
        for (i in 1..15) {
            val terms = login.supportFragmentManager.findFragmentByTag("UserAgree") as ComposeAlertDialog?
            if (terms != null) {
                assertTrue(StartApp.clickText(terms.requireDialog().window!!.decorView, terms.content.text))
                break
            }
            if (host.settle(1) !is LoginActivity) break
        }
        assertEquals(MainActivity::class.java, host.awaitScreen(MainActivity::class.java).javaClass)
        assertTrue(StandInServer.logLines().drop(before).any { it.startsWith("Account.WithdrawCancel uid=") && it.endsWith(" ok") })
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}

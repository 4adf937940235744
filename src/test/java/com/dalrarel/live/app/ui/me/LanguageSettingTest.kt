/*
 * Checks that choosing a language in settings sticks. The test gets a fresh registered account to
 * the settings screen through openSettings, opens the language page from a row's text, taps a
 * language and confirms the alert dialog. It then expects MainActivity to show and LanguageStore
 * to report AppLanguage.Arabic. The server log must also hold a successful BizUser.UpdateUserInfo
 * entry written after the choice.
 */
package com.dalrarel.live.app.ui.me

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.storage.LanguageStore
import com.dalrarel.live.app.ui.MainActivity
import com.live.darling.R
import com.live.darling.common.utils.AppLanguage
import com.live.darling.design.dialog.ComposeAlertDialog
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

/** The settings' language row: a language tapped and confirmed is kept, sent to the server, and home shows again. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["settings.language"])
class LanguageSettingTest {
    @Test
    fun arabicConfirmedIsKept() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val (host, settings) = openSettings(app)
        assertTrue(StartApp.clickText(settings.window.decorView, app.getString(R.string.fc)))
        val page = host.awaitScreen(LanguageSettingActivity::class.java) as LanguageSettingActivity
        // The log size is taken here so that the final check drops earlier entries, such as those
        // from registering, and only counts what the language change caused.
        val before = StandInServer.logLines().size
        assertTrue(StartApp.clickText(page.window.decorView, app.getString(R.string.xw)))
        // single() demands exactly one ComposeAlertDialog among the page's fragments, so a second
        // dialog on the page would not pass.
        val dialog = host.await { page.supportFragmentManager.fragments.filterIsInstance<ComposeAlertDialog>().single() }
        // The dialog's confirm button shows its content text, so clicking that text confirms; a
        // failed click becomes null and await retries.
        host.await { StartApp.clickText(dialog.requireDialog().window!!.decorView, dialog.content.text).takeIf { it } }
        assertEquals(MainActivity::class.java, host.awaitScreen(MainActivity::class.java).javaClass)
        assertEquals(AppLanguage.Arabic, LanguageStore.getCurrentLanguage())
        assertTrue(StandInServer.logLines().drop(before).any { it.startsWith("BizUser.UpdateUserInfo uid=") && it.endsWith(" ok") })
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}

package com.live.darling.login.country

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.live.darling.data.model.common.Country
import com.live.darling.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.StartApp
import start.awaitScreen

/** The phone login's country picker lists the server's countries (by dial code); a tap returns the country picked. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["login.country"])
class CountrySelectTest {
    @Test
    fun pickerListsCountriesAndReturnsTheTappedOne() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val host = StartApp.Host(app)
        host.start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        val login = host.awaitScreen(LoginActivity::class.java)
        // As the phone page's region button opens it.
        host.start(Intent(login, CountrySelectActivity::class.java))
        val picker = host.awaitScreen(CountrySelectActivity::class.java) as CountrySelectActivity
        for (i in 1..10) if ("+62" !in StartApp.screenTexts(picker.window.decorView)) host.settle(1)
        val texts = StartApp.screenTexts(picker.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("+91", "+62", "+84")))
        assertTrue(StartApp.clickText(picker.window.decorView, "+91"))
        assertTrue(picker.isFinishing)
        @Suppress("DEPRECATION")
        assertEquals(91, shadowOf(picker).resultIntent.getParcelableExtra<Country>("select_country")!!.code)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}

package com.live.darling.login.country

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.live.darling.data.model.common.Country
import com.live.darling.login.LoginActivity
import com.live.darling.login.phone.PhoneLoginActivity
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

/** The phone login's region row opens the country picker, which lists the countries the server serves; a tap returns one. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["com.live.darling.login.country.list"])
class CountryListTest {
    @Test
    fun regionRowListsTheServersCountries() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val host = StartApp.Host(app)
        host.start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        val login = host.awaitScreen(LoginActivity::class.java) as LoginActivity
        // The login screen's phone button (OpenPhoneLoginAction) opens the phone login.
        login.startActivity(Intent(login, PhoneLoginActivity::class.java))
        val phone = host.awaitScreen(PhoneLoginActivity::class.java) as PhoneLoginActivity
        // The region chip (no country yet) opens the picker; a tap too soon after the page is drawn is dropped: tap till it shows.
        val picker = host.await { host.settle(1) as? CountrySelectActivity ?: null.also { StartApp.clickText(phone.window.decorView, "") } }
        var texts = StartApp.screenTexts(picker.window.decorView)
        for (i in 1..10) if ("+880" !in texts) texts = StartApp.screenTexts(host.settle(1).window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("+91", "+880", "+971")))
        assertTrue(picker.countries.any { it.name == "Bangladesh" && it.abbreviation == "BD" })
        // A tap returns the country picked. The row drops a tap within 200 ms of its first drawing: tap again till the picker finishes.
        host.await { picker.isFinishing.takeIf { it } ?: null.also { StartApp.clickText(picker.window.decorView, "+91") } }
        @Suppress("DEPRECATION")
        assertEquals(91, shadowOf(picker).resultIntent.getParcelableExtra<Country>("select_country")!!.code)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}

package com.live.darling.login

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl
import androidx.test.core.app.ApplicationProvider
import androidx.compose.material.v1_2
import androidx.lifecycle.ViewModelProvider
import com.dalrarel.live.app.ui.MainActivity
import com.dalrarel.live.app.ui.me.SettingsActivity
import com.dalrarel.live.app.ui.me.confirm
import com.live.darling.login.info2.StepAction
import com.live.darling.login.info2.StepStoreViewModel
import com.live.darling.R
import com.live.darling.login.info2.UserInfoRegisterActivity
import com.live.darling.design.dialog.ComposeAlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowServiceManager
import start.DeviceLoginRegisterTest
import start.StartApp
import start.awaitScreen
import stubs.server.StandInServer

/**
 * The login screen's Google button on a device with Play services: the account chosen signs in on the Google
 * channel and registers; logged out, a second sign-in of the account is the same user, and the login screen's
 * Google button shows the last-login bubble. With no account on the device, the sign-in's spinner ends, and a second try too.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["login.google"])
class GoogleSignInTest {
    private val account = "amy.google@example.com"

    @Test
    fun googleSignInTwiceIsOneUser() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        installPlayServices(app)
        CredentialProviderPlayServicesImpl.account = account
        val (host, register) = DeviceLoginRegisterTest.deviceLogin(app, R.string.lc)
        val first = StandInServer.logLines().single { "login third:" in it && account in it }
        assertTrue(first, first.contains("(new account)"))
        val steps = ViewModelProvider(register as UserInfoRegisterActivity)[StepStoreViewModel::class.java]
        steps.nicknameState.value = "AmyGoo5"
        steps.dispatchEvent(StepAction.BackStep.INSTANCE)
        host.awaitScreen(MainActivity::class.java)
        // Logged out, a second sign-in of the account is the same user, registered: the home screen.
        assertTrue(DeviceLoginRegisterTest.tapLogin(host, logout(host, app), R.string.lc) is MainActivity)
        val second = StandInServer.logLines().filter { "login third:" in it && account in it }[1]
        assertEquals(first.substringAfter("-> ").substringBefore(" ("), second.substringAfter("-> "))
        // Logged out again, the login screen's Google button shows the last-login bubble.
        val login = logout(host, app)
        host.await { app.getString(R.string.th).takeIf { it in StartApp.screenTexts(login.window.decorView) } }
    }

    /** With no Google account on the device, the sign-in's error ends its loading spinner; tapped again, it runs and ends again. */
    @Test
    fun googleSignInWithNoAccountEndsItsSpinner() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        installPlayServices(app)
        CredentialProviderPlayServicesImpl.account = null
        val host = StartApp.Host(app)
        host.start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        val login = host.awaitScreen(LoginActivity::class.java) as LoginActivity
        // Google tapped (again after 3 s: a tap right after the screen shows is dropped) till the terms popup asks.
        var tapped = 0L
        val terms = host.await { (login.supportFragmentManager.findFragmentByTag("UserAgree") as ComposeAlertDialog?)?.takeIf { it.dialog?.isShowing == true }
            ?: null.also { if (System.currentTimeMillis() - tapped > 3000) { tapped = System.currentTimeMillis(); StartApp.clickText(login.window.decorView, app.getString(R.string.lc)) } } }
        assertTrue(StartApp.clickText(terms.requireDialog().window!!.decorView, terms.content.text))
        fun failures() = StandInServer.logLines().count { "action=auth_result" in it && "no Google account" in it }
        fun ended() = host.await { (failures() > 0 && login.supportFragmentManager.findFragmentByTag("LoadingDialog") == null && login.authManager.channel == null).takeIf { it } }
        ended()
        // Tapped again (again after 3 s without an answer), the sign-in runs again and its spinner ends again.
        val before = failures()
        tapped = 0L
        host.await { (failures() > before).takeIf { it } ?: null.also { if (System.currentTimeMillis() - tapped > 3000) { tapped = System.currentTimeMillis(); StartApp.clickText(login.window.decorView, app.getString(R.string.lc)) } } }
        ended()
    }

    /** The settings' log-out row, confirmed: the login screen. */
    private fun logout(host: StartApp.Host, app: Application): LoginActivity {
        v1_2.openPage("setting")
        val settings = host.awaitScreen(SettingsActivity::class.java) as SettingsActivity
        assertTrue(StartApp.clickText(settings.window.decorView, app.getString(R.string.a1)))
        return confirm(host, settings, "logout_confirm_dialog") as LoginActivity
    }

    /** The host device has Google Play services and the Play Store, signed as the library checks (with its own Google certificate). */
    @Suppress("DEPRECATION")
    private fun installPlayServices(app: Application) {
        val google = (Class.forName("com.google.android.gms.common.zzm").getDeclaredField("zza").apply { isAccessible = true }.get(null) as Array<*>)[0]!!
        val zzf = generateSequence<Class<*>>(google.javaClass) { it.superclass }.firstNotNullOf { c -> c.declaredMethods.firstOrNull { it.name == "zzf" } }
        val cert = zzf.apply { isAccessible = true }.invoke(google) as ByteArray
        for (name in listOf("com.google.android.gms", "com.android.vending")) shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = name
            versionCode = 240_000_000
            signatures = arrayOf(Signature(cert))
            applicationInfo = ApplicationInfo().apply { packageName = name; enabled = true }
        })
        // No Play services process runs in the host: its advertising-id service can't be bound. Nor has the host a
        // system credential service (Robolectric's binder never answers): Credential Manager takes the Play services provider.
        shadowOf(app).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START")
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}

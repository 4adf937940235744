package com.live.darling.login.phone

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.live.darling.data.model.common.Country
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
import org.robolectric.shadows.ShadowToast
import start.StartApp
import start.awaitScreen
import stubs.server.StandInServer

/**
 * The phone login's password pages, through the callbacks their buttons call: a new number's code and
 * created password log in and set the password; back on the login screen the number asks for its
 * password, "forgot" resets it with a new code; the old password fails, the new one logs in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["login.phonepassword"])
class PhonePasswordTest {
    private val phone = "+91 9800054321"

    @Test
    fun setResetAndLoginWithPassword() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val host = StartApp.Host(app)
        host.start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        var page = openPhoneLogin(host, host.awaitScreen(LoginActivity::class.java) as LoginActivity)
        // A new number: its code page, then the create-password page; the login goes on to registration.
        var sent = codesSent()
        page.lazyNavigator.value.onCheckPhone()
        page.lazyPageController.value.onCheckCode(awaitCode(host, sent))
        host.await { page.pageStack.nextPageFlow.lastOrNull()?.takeIf { it == NextPageType.CreatePassword } }
        page.lazyNavigator.value.onPasswordRegister("secret1")
        val register = host.awaitScreen(UserInfoRegisterActivity::class.java) as UserInfoRegisterActivity
        assertTrue(StandInServer.logLines().contains("password of $phone is set"))
        // Back on registration's first step asks; its cancel logs out to the login screen.
        @Suppress("DEPRECATION") register.onBackPressed()
        val ask = host.await { register.supportFragmentManager.findFragmentByTag("RegisterUserLogout") as ComposeAlertDialog? }
        host.await { StartApp.clickText(ask.requireDialog().window!!.decorView, ask.confirmText).takeIf { it } }
        page = openPhoneLogin(host, host.awaitScreen(LoginActivity::class.java) as LoginActivity)
        // The number has a password now: the password page, "forgot", the code, the new password.
        page.lazyNavigator.value.onCheckPhone()
        host.await { page.pageStack.nextPageFlow.toList().takeIf { it == listOf(NextPageType.PasswordLogin) } }
        sent = codesSent()
        page.lazyNavigator.value.onPasswordForget()
        page.lazyPageController.value.onCheckCode(awaitCode(host, sent))
        host.await { page.pageStack.nextPageFlow.lastOrNull()?.takeIf { it == NextPageType.ResetPassword } }
        page.lazyNavigator.value.onPasswordReset("secret2")
        host.await { StandInServer.logLines().contains("password of $phone is reset").takeIf { it } }
        // The old password logs in no more: the server's error shows in a toast.
        page.lazyNavigator.value.onPasswordLogin("secret1")
        host.await { ShadowToast.getTextOfLatestToast()?.takeIf { it.startsWith("(10003)") } }
        page.lazyNavigator.value.onPasswordLogin("secret2")
        assertEquals(UserInfoRegisterActivity::class.java, host.awaitScreen(UserInfoRegisterActivity::class.java).javaClass)
    }

    /** The login screen's phone button (a first tap shows it as the login button), then the country as the picker returns it and the number. */
    private fun openPhoneLogin(host: StartApp.Host, login: LoginActivity): PhoneLoginActivity {
        login.phoneLoginButtonConfig.action()
        host.settle(1)
        login.phoneLoginButtonConfig.action()
        // The terms popup, when it asks: its confirm button (its content text) agrees.
        for (i in 1..10) {
            val terms = login.supportFragmentManager.findFragmentByTag("UserAgree") as ComposeAlertDialog?
            if (terms != null) assertTrue(StartApp.clickText(terms.requireDialog().window!!.decorView, terms.content.text))
            if (terms != null || host.settle(1) is PhoneLoginActivity) break
        }
        val page = host.awaitScreen(PhoneLoginActivity::class.java) as PhoneLoginActivity
        page.phoneInfoViewModel.selectedCountry.value = Country("", "IN", "India", 91)
        page.lazyPasswordHelper.value.onDigitsChange("9800054321")
        return page
    }

    private fun codesSent() = StandInServer.logLines().count { it.startsWith("SMS to $phone") }

    /** The code the stand-in "sent" to the number after [sent] earlier ones (read from its log). */
    private fun awaitCode(host: StartApp.Host, sent: Int): String {
        for (i in 1..20) {
            val codes = StandInServer.logLines().filter { it.startsWith("SMS to $phone") }
            if (codes.size > sent) return codes.last().substringAfterLast(' ')
            host.settle(1)
        }
        error("no code sent to $phone")
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}

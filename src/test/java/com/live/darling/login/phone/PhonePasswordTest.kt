package com.live.darling.login.phone

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import com.live.darling.R
import com.live.darling.design.dialog.ComposeAlertDialog
import com.live.darling.login.LoginActivity
import com.live.darling.login.country.CountrySelectActivity
import com.live.darling.login.info2.UserInfoRegisterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import app.search.drawn
import app.search.swipe
import app.search.touch
import start.StartApp
import start.awaitScreen
import stubs.server.StandInServer

/**
 * The phone login's pages, through their own fields and buttons: a new number's code and created
 * password log in and set the password; back on the login screen the number asks for its password,
 * "forgot" resets it with a new code; the old password fails, the new one logs in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["login.phonepassword"])
class PhonePasswordTest {
    private val phone = "+91 9800054321"
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val host = StartApp.Host(app)

    @Test
    fun setResetAndLoginWithPassword() {
        host.start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        var page = openPhoneLogin(host.awaitScreen(LoginActivity::class.java) as LoginActivity)
        // A new number: its code page, then the create-password page; the login goes on to registration.
        var sent = codesSent()
        tap(page, app.getString(R.string.lk))
        val code = awaitCode(sent)
        // A wrong code: refused, its six digits stay in their cells, each inside the window.
        type(page, code.map { '0' + (it - '0' + 1) % 10 }.joinToString(""))
        host.await { StandInServer.logLines().any { it.startsWith("Account.CheckVerificationCode uid=0 -> 40004") }.takeIf { it } }
        host.settle(2)
        drawn(page)
        assertEquals(6, nodes(page) { n -> n.config.getOrNull(SemanticsProperties.Text)?.singleOrNull()?.text?.matches(Regex("\\d")) == true }
            .count { !it.boundsInWindow.isEmpty && it.boundsInWindow.right <= page.window.decorView.width })
        type(page, code)
        host.await { if (app.getString(R.string.pj) in StartApp.screenTexts(page.window.decorView)) true else null }
        type(page, "secret1")
        tap(page, app.getString(R.string.lt))
        val register = host.awaitScreen(UserInfoRegisterActivity::class.java) as UserInfoRegisterActivity
        assertTrue(StandInServer.logLines().contains("password of $phone is set"))
        // Back on registration's first step asks; its cancel logs out to the login screen.
        @Suppress("DEPRECATION") register.onBackPressed()
        val ask = host.await { register.supportFragmentManager.findFragmentByTag("RegisterUserLogout") as ComposeAlertDialog? }
        assertTrue(StartApp.clickText(ask.requireDialog().window!!.decorView, ask.confirmText))
        page = openPhoneLogin(host.awaitScreen(LoginActivity::class.java) as LoginActivity)
        // The number has a password now: the password page, "forgot", the code, the new password.
        tap(page, app.getString(R.string.lk))
        host.await { if (app.getString(R.string.dt) in StartApp.screenTexts(page.window.decorView)) true else null }
        assertEquals(listOf(NextPageType.PasswordLogin), page.pageStack.nextPageFlow.toList())
        sent = codesSent()
        tap(page, app.getString(R.string.dt))
        type(page, awaitCode(sent))
        host.await { if (app.getString(R.string.y1) in StartApp.screenTexts(page.window.decorView)) true else null }
        type(page, "secret2")
        tap(page, app.getString(R.string.lt))
        host.await { if (StandInServer.logLines().contains("password of $phone is reset")) true else null }
        // The old password logs in no more: the server's error shows in a toast.
        host.await { if (page.pageStack.nextPageFlow.toList() == listOf(NextPageType.PasswordLogin)) true else null }
        type(page, "secret1")
        tap(page, app.getString(R.string.lt))
        host.await { ShadowToast.getTextOfLatestToast()?.takeIf { it.startsWith("(10003)") } }
        type(page, "secret2")
        tap(page, app.getString(R.string.lt))
        assertEquals(UserInfoRegisterActivity::class.java, host.awaitScreen(UserInfoRegisterActivity::class.java).javaClass)
    }

    /** The login screen's phone button (a first tap shows it as the phone icon), the country from the picker, the number. */
    private fun openPhoneLogin(login: LoginActivity): PhoneLoginActivity {
        // The buttons lie below the fold of the short window: the page is swiped up until "More" shows.
        host.await { StartApp.clickText(login.window.decorView, login.getString(R.string.es)).takeIf { it } ?: null.also { swipe(login.window.decorView, 0f, -0.4f) } }
        host.await { nodes(login) { n -> n.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("LoginPrefixIcon") && n.parent!!.children.size == 1 }.firstOrNull()?.parent?.let { touch(login.window.decorView, it).takeIf { it } } }
        // The terms popup, when it asks: its confirm button (its content text) agrees.
        val page = host.await {
            val terms = login.supportFragmentManager.findFragmentByTag("UserAgree") as ComposeAlertDialog?
            if (terms?.dialog?.isShowing == true) StartApp.clickText(terms.requireDialog().window!!.decorView, terms.content.text)
            host.settle(1) as? PhoneLoginActivity
        }
        // The country chip (no country yet) opens the picker; its India row comes back to the page.
        // A tap that comes too soon after the last one is dropped (the click debounce): tap until the picker shows.
        val picker = host.await { host.settle(1) as? CountrySelectActivity ?: null.also { StartApp.clickText(page.window.decorView, "") } }
        host.await { if (StartApp.clickText(picker.window.decorView, "+91")) true else null }
        shadowOf(page).receiveResult(picker.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        host.await { if ("+91" in StartApp.screenTexts(page.window.decorView)) true else null }
        type(page, "9800054321")
        return page
    }

    /** Taps [text] once the page shows it with a size (drawn, as a device draws each frame: the host lays out a page's new content then). */
    private fun tap(page: Activity, text: String) = assertTrue(text, host.await { if (StartApp.clickText(drawn(page), text)) true else null })

    /** Types into the page's one field (once the page before it has slid away), as the keyboard would. */
    private fun type(page: Activity, text: String) {
        host.await { nodes(page) { it.config.getOrNull(SemanticsActions.SetText) != null }.singleOrNull() }
            .config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        host.settle(1)
    }

    private fun nodes(activity: Activity, match: (SemanticsNode) -> Boolean): List<SemanticsNode> {
        val out = ArrayList<SemanticsNode>()
        fun node(n: SemanticsNode) { if (match(n)) out += n; n.children.forEach { node(it) } }
        fun walk(v: View) {
            if (v is ViewRootForTest) node(v.semanticsOwner.unmergedRootSemanticsNode)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    private fun codesSent() = StandInServer.logLines().count { it.startsWith("SMS to $phone") }

    /** The code the stand-in "sent" to the number after [sent] earlier ones (read from its log). */
    private fun awaitCode(sent: Int): String = host.await {
        StandInServer.logLines().filter { it.startsWith("SMS to $phone") }.takeIf { it.size > sent }?.last()?.substringAfterLast(' ')
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}

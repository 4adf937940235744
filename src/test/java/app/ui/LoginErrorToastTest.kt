/*
 * Sends four failures through LoginResultHandler.handleLoginError and reads what Robolectric's
 * ShadowToast recorded after each one, checking which text each kind of error produces.
 */
package app.ui

import android.app.Application
import androidx.compose.material3.o0_2
import androidx.test.core.app.ApplicationProvider
import app.proto.NoticeStub
import app.user2.InitUserRepository
import com.dalrarel.live.auth.AuthException
import com.live.darling.R
import com.live.darling.data.model.login.PhoneLoginChannel
import com.live.darling.data.model.login.PrimaryLoginType
import com.live.darling.data.model.login.result.AccountCallException
import com.live.darling.data.network.ServiceHost
import com.live.darling.libs.raynet.base.publish.ConnectionType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginErrorToastTest {

    @Test
    fun aFailedLoginToastsTheAuthTextTheCodeOrNothingForABanWithoutAScreen() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        o0_2.i = app
        // The repository wraps a NoticeStub made from ServiceHost.User's fields; only the toasts
        // are checked.
        val handler = LoginResultHandler(app, ServiceHost.User.let { InitUserRepository(NoticeStub(it.serviceName, it.inconstant, it.persistent, ConnectionType.INCONSTANT_PRECEDE)) })
        fun fail(e: Throwable): String? {
            handler.handleLoginError(PrimaryLoginType.Phone, PhoneLoginChannel.Password, e)
            return ShadowToast.getTextOfLatestToast()
        }
        // An AuthException with a readable message is toasted as that message.
        assertEquals("Sign-in cancelled", fail(AuthException("1", "Sign-in cancelled", "", Exception("x"))))
        val blank = AuthException("1", " ", "", Exception("boom"))
        // With a blank message the toast is "(-1)" followed by the exception's own message.
        assertEquals("(-1)${blank.message}", fail(blank))
        // An AccountCallException is toasted through string ki with its code, here 500.
        assertEquals(app.getString(R.string.ki, "500"), fail(AccountCallException(200, null, 500L, "busy", null)))
        // This failure adds no toast: the first three failures gave three different texts, and the
        // count stays at three.
        fail(AccountCallException(200, null, 40001L, "banned", null))
        assertEquals(3, ShadowToast.shownToastCount())
    }
}

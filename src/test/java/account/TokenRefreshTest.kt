package account

import android.app.Application
import androidx.compose.material.v1_2
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.search.signedInMain
import com.live.darling.login.LoginActivity
import org.junit.After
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

/**
 * A signed-in session whose token the stand-in expires gets a new one (Account.RefreshToken) and stays, its calls
 * answered as its user's (a replaced token as expired);
 * once its refresh token has expired too, the session ends on the login screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["account.refresh"])
class TokenRefreshTest {
    @Test
    fun expiredTokenRefreshesThenSessionEnds() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val (host, main) = signedInMain(app)
        System.setProperty("stand-in.tokenSeconds", "1")
        val refreshed = host.await { StandInServer.logLines().indexOfFirst { it.startsWith("token of uid") && it.endsWith(" refreshed") }.takeIf { it >= 0 } }
        assertTrue(AccountCenter.isLoggedIn)
        // The recharge window's asks go out at once: one still carrying a replaced token is answered as expired, never as nobody's.
        v1_2.showDialog((main as FragmentActivity).supportFragmentManager, "recharge_pop")
        host.await { StandInServer.logLines().firstOrNull { it.startsWith("Spay.ListSku uid=${UserInfoCenter.getUid()} ok") } }
        assertTrue(StandInServer.logLines().drop(refreshed).none { " uid=0 " in it })
        System.setProperty("stand-in.refreshSeconds", "1")
        assertTrue(host.awaitScreen(LoginActivity::class.java, 90) is LoginActivity)
    }

    @After
    fun longTokens() {
        System.clearProperty("stand-in.tokenSeconds")
        System.clearProperty("stand-in.refreshSeconds")
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}

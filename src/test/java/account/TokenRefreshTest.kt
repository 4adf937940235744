package account

import android.app.Application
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
 * A signed-in session whose token the stand-in expires gets a new one (Account.RefreshToken) and stays;
 * once its refresh token has expired too, the session ends on the login screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["account.refresh"])
class TokenRefreshTest {
    @Test
    fun expiredTokenRefreshesThenSessionEnds() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val (host, _) = signedInMain(app)
        System.setProperty("stand-in.tokenSeconds", "1")
        host.await { StandInServer.logLines().firstOrNull { it.startsWith("token of uid") && it.endsWith(" refreshed") } }
        assertTrue(AccountCenter.isLoggedIn)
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

package app.di.fragment

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.chat.PrivateChatTest
import app.di.ServiceLocator
import com.dalrarel.live.call.ui.CallActivity
import com.live.darling.R
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import start.StartApp
import start.awaitScreen
import stubs.server.StandInServer

/**
 * The home page's match card (HomeFragment, the "home" tab of TabFragmentFactory; the served tabs build no home tab, so
 * it is shown here over the main screen): a tap opens the call screen and puts the user in the server's match queue.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeMatchCardTest {
    @Test
    fun matchCardJoinsTheMatchQueue() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val (host, main) = PrivateChatTest.registeredMain(app)
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO)
        (main as androidx.fragment.app.FragmentActivity).supportFragmentManager.beginTransaction().add(android.R.id.content, HomeFragment()).commitNow()
        host.settle(3)
        assertTrue(StartApp.screenTexts(main.window.decorView).toString(), StartApp.clickText(main.window.decorView, app.getString(R.string.u3)))
        host.awaitScreen(CallActivity::class.java)
        val uid = ServiceLocator.getCurrentUserId()
        val queued = { StandInServer.logLines().any { it.startsWith("match queue [") && "$uid" in it } }
        for (i in 1..15) if (!queued()) host.settle(1)
        assertTrue(StandInServer.logLines().filter { "match" in it.lowercase() }.toString(), queued())
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}

package start

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.lorvotra.loader.GameHallFragment
import app.search.drawn
import com.dalrarel.live.app.ui.MainActivity
import com.live.darling.design.view.LottieTabLayout
import com.live.darling.R
import com.live.darling.login.info2.StepAction
import com.live.darling.login.info2.StepStoreViewModel
import com.live.darling.login.info2.UserInfoRegisterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** An account that has registered reaches MainActivity with the tabs the server configures. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["start.registered"])
class RegisteredMainTest {
    @Test
    fun registeredAccountReachesMainWithTabs() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val (host, register) = DeviceLoginRegisterTest.deviceLogin(app)
        // The registration's last step: the steps' view model registers what its fields hold.
        val steps = ViewModelProvider(register as UserInfoRegisterActivity)[StepStoreViewModel::class.java]
        steps.nicknameState.value = "TomStar7"
        steps.dispatchEvent(StepAction.BackStep.INSTANCE)
        val shown = host.awaitScreen(MainActivity::class.java)
        assertEquals(MainActivity::class.java, shown.javaClass)
        val texts = StartApp.screenTexts(shown.window.decorView)
        for (tab in listOf(R.string.b, R.string.d, R.string.a, R.string.ed)) assertTrue(texts.toString(), app.getString(tab) in texts)
        // A tap on the game tab (R.string.a) shows its page, the game hall.
        val tabs = shown.findViewById<LottieTabLayout>(R.id.n0)!!.tabContainer
        (0 until tabs.childCount).map { tabs.getChildAt(it) as LottieTabLayout.TabView }
            .first { it.titleView.text == app.getString(R.string.a) }.let(StartApp::tap)
        host.await { StartApp.screenTexts(drawn(shown)).takeIf { "Ludo" in it } }
        assertTrue((shown as MainActivity).supportFragmentManager.fragments.any { it is GameHallFragment && it.isResumed })
        // The hall lists the casual games the stand-in serves (Game.GetCasualGameList).
        assertTrue("Ludo" in StartApp.screenTexts(shown.window.decorView))
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}

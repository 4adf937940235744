package app.discover

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.pagecache.NotifyFlows
import com.dalrarel.live.app.ui.MainActivity
import com.live.darling.login.info2.StepAction
import com.live.darling.login.info2.StepStoreViewModel
import com.live.darling.login.info2.UserInfoRegisterActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.DeviceLoginRegisterTest
import start.StartApp
import start.awaitScreen

/** The discover tab's nearby page lists the other registered users, each once. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["app.discover.nearby"])
class NearbyListTest {
    @Test
    fun nearbyPageListsOtherUsers() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        SwipeCardsTest.registerOther("device-mira", "MiraStar1")
        val (host, register) = DeviceLoginRegisterTest.deviceLogin(app)
        ViewModelProvider(register as UserInfoRegisterActivity)[StepStoreViewModel::class.java].apply {
            nicknameState.value = "TomStar7"
            dispatchEvent(StepAction.BackStep.INSTANCE)
        }
        val main = host.awaitScreen(MainActivity::class.java) as MainActivity
        // A route's second tab (MainActivity.onNewIntent posts it) turns the discover tab to its nearby page.
        NotifyFlows.MiscFlows.textState.post("page3")
        val nearby = host.await { (SwipeCardsTest.find(main.supportFragmentManager) { it is NearbyFragment } as NearbyFragment?)?.takeIf { it.viewModel.nearUsers.isNotEmpty() } }
        // Listed once: the page's first load is its refresh alone (no second call of the first page appended).
        host.settle(2)
        assertEquals(listOf("MiraStar1"), nearby.viewModel.nearUsers.map { it.userInfo?.nickname })
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}

package app.discover

import account.AccountCenter
import account2.LoginReq
import account2.LoginRsp
import account2.RpcServiceClient
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.rpc.ApiResult
import app.di.AppComponents
import com.dalrarel.live.app.ui.MainActivity
import com.live.darling.R
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.user.NewUser
import com.live.darling.data.network.ServiceHost
import com.live.darling.libs.pbaccount.LoginType
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.login.info2.StepAction
import com.live.darling.login.info2.StepStoreViewModel
import com.live.darling.login.info2.UserInfoRegisterActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.DeviceLoginRegisterTest
import start.StartApp
import start.awaitScreen
import stubs.server.StandInServer

/** The discover tab deals the other registered users as cards; a swipe reports the cards shown. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["app.discover.swipecards"])
class SwipeCardsTest {
    @Test
    fun discoverShowsOtherUsersAndASwipeReportsThem() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val others = listOf(registerOther("device-aya", "AyaMoon3"), registerOther("device-ravi", "RaviSky8"))
        val (host, register) = DeviceLoginRegisterTest.deviceLogin(app)
        ViewModelProvider(register as UserInfoRegisterActivity)[StepStoreViewModel::class.java].apply {
            nicknameState.value = "TomStar7"
            dispatchEvent(StepAction.BackStep.INSTANCE)
        }
        val main = host.awaitScreen(MainActivity::class.java) as MainActivity
        var texts = StartApp.screenTexts(main.window.decorView)
        for (i in 1..10) if ("AyaMoon3" !in texts) texts = StartApp.screenTexts(host.settle(2).window.decorView)
        assertTrue(texts.toString(), "AyaMoon3" in texts)
        assertTrue(texts.toString(), "TomStar7" !in texts)
        // The top card's name is drawn within the window.
        host.await { shown(main.window.decorView).firstOrNull { it is TextView && it.text == "AyaMoon3" } }

        // The pass button swipes the top card away; the next card shown fills the batch, and the cards shown are reported.
        // The screen is drawn first, as a device shows it (the stack animates on the canvas it was drawn on).
        val root = main.window.decorView
        root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
        val cards = find(main.supportFragmentManager) { it is SwipeCardFragment } as SwipeCardFragment
        val dealt = cards.cardAdapter.itemCount
        val pass = shown(root).first { it is TextView && it.text == app.getString(R.string.swipe_pass) }
        val reported = { StandInServer.logLines().any { l -> l.startsWith("swipe cards shown to") && others.all { "$it" in l } } }
        for (i in 1..10) if (!reported()) { if (cards.cardAdapter.itemCount == dealt) assertTrue(StartApp.tap(pass)); host.settle(1) }
        assertTrue(StandInServer.logLines().filter { "swipe" in it }.toString(), reported())
    }

    /** The views under [root] that show on the screen: a size, and a place within the window. */
    private fun shown(root: View): List<View> {
        val window = Rect(0, 0, root.width, root.height)
        fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: listOf())
        return all(root).filter { v -> v.isShown && Rect().let { v.getGlobalVisibleRect(it) && window.contains(it) && !it.isEmpty } }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()

        /** The first fragment, nested at any depth, that [what] accepts. */
        fun find(fm: FragmentManager, what: (Fragment) -> Boolean): Fragment? =
            fm.fragments.firstOrNull(what) ?: fm.fragments.firstNotNullOfOrNull { find(it.childFragmentManager, what) }

        /** Another device's user: a device-id login with its own account id, then its registration (the nickname), as the app sends them. */
        @Suppress("UNCHECKED_CAST")
        fun registerOther(device: String, nickname: String): Long = runBlocking(Dispatchers.IO) {
            val account = RpcServiceClient(ServiceHost.User.serviceName, ServiceHost.User.inconstant, ServiceHost.User.persistent, ConnectionType.INCONSTANT_PRECEDE)
            val login = (account.requestMessageSend(LoginReq(login_type = LoginType.LOGIN_TYPE_DEVICE_ID, third_account = device), 1, null, null, Priority.HIGH, "")
                .first() as ApiResult<LoginRsp>).data
            AccountCenter.accessToken = login.access_token
            try {
                assertTrue(AppComponents.get().userInfoRepository().createUser(NewUser(nickname = nickname)) is SuccessResponseResult)
            } finally {
                AccountCenter.accessToken = null
            }
            login.uid
        }
    }
}

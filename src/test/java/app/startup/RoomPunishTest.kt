package app.startup

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceLocator
import app.lifecycle.ActivityTracker
import app.proto.NotifyLiveRoomPunish
import app.proto.NotifyPayload
import app.room.ui4.RoomPunishFragment
import app.search.signedInMain
import com.dalrarel.biz.proto.BanOptType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.StartApp

/** A moderator's punishment pushed to a user (no public chat, with its reason) shows the punishment dialog on the user's screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["app.startup.punish"])
class RoomPunishTest {
    @Test
    fun pushedPunishmentShowsItsDialog() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val (host, _) = signedInMain(app)
        // The uid of the account just registered, used both as the punished user and as the push's
        // target.
        val me = ServiceLocator.getCurrentUserId()!!
        val punish = NotifyLiveRoomPunish(BanOptType.ACCOUNT_BAN_OPT_PUBLICH_CHAT, me, reason = "Spam in the public chat", punishment = "No public chat", duration = 3600)
        // The server's host and port are read from the darling.server system property.
        val push = Request.Builder().url("http://${System.getProperty("darling.server")}/stand-in/push?uid=$me&pkg=api.darling.Notify")
            .post(NotifyPayload(room_punish = punish).encode().toRequestBody()).build()
        // The response is closed unread; only the delivered push matters.
        OkHttpClient().newCall(push).execute().close()
        // The block returns the dialog only once the reason is on screen and null before that, so
        // await keeps running the app.
        host.await {
            val dialog = (ActivityTracker.currentActivity as FragmentActivity).supportFragmentManager.findFragmentByTag("ban_dialog") as RoomPunishFragment
            dialog.takeIf { "Spam in the public chat" in StartApp.screenTexts(it.requireDialog().window!!.decorView) }
        }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}

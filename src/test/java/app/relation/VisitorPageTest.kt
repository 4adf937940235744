package app.relation

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceLocator
import app.proto.GetUserInfoReq
import app.search.openTab
import app.search.signedInMain
import app.search.drawn
import app.search.standIn
import com.dalrarel.biz.proto.GetUserInfoScene
import com.dalrarel.live.app.ui.relation.RelationActivity
import com.dalrarel.live.app.web.CommonWebActivity
import com.live.darling.R
import com.live.darling.data.network.WebUrls
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.StartApp
import start.awaitScreen

/**
 * The follow screen's visitors page (a page_follow link), with one visitor open and one locked: the "More" title
 * stands between them, and the VIP banner opens the noble page.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["app.relation.visitorpage"])
class VisitorPageTest {
    @Test
    fun vipBannerOpensTheNoblePage() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val (host, main) = signedInMain(app)
        // The Me tab loads the user's roles: the follow screen offers its visitors tab to one who is no gold agency.
        openTab(main, app.getString(R.string.gk))
        host.await { ServiceLocator.getLocalStore().observeUserRoles().value }
        val me = ServiceLocator.getCurrentUserId()!!
        for (name in listOf("RaviMoon5", "LiaSky2")) {
            standIn("callAs", standIn("user", name) as Long, "BizUser.GetUserInfo", GetUserInfoReq(me, GetUserInfoScene.Get_User_Info_Scene_Homepage).encode())
        }
        standIn("lockVisitors", me, 1)
        host.start(Intent(Intent.ACTION_VIEW, Uri.parse("https://deeplink.example?page=page_follow")).setPackage(app.packageName))
        val follow = host.awaitScreen(RelationActivity::class.java)
        val page = follow.window.decorView
        host.await { tapView(page, app.getString(R.string.md)).takeIf { it } }
        host.await { tapView(page, app.getString(R.string.p5)).takeIf { it } }
        host.await { StartApp.screenTexts(drawn(follow)).takeIf { "LiaSky2" in it && app.getString(R.string.es) in it } }
        // The banner is tapped until the noble page shows (its throttle drops a tap in its first 200 ms).
        val web = host.await { host.settle(1) as? CommonWebActivity ?: null.also { StartApp.clickText(page, app.getString(R.string.raa)) } }
        assertEquals(WebUrls.NOBEL.url, web.url)
    }

    /** Taps the view showing [text] (a tab title) whole inside [root], or its nearest clickable parent, as a finger does. */
    private fun tapView(root: View, text: String): Boolean {
        fun find(v: View): View? = when {
            v.visibility != View.VISIBLE -> null
            v is TextView && v.text.toString() == text -> v.takeIf { IntArray(2).also(v::getLocationInWindow)[0] + v.width <= root.width }
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var v = find(root)
        while (v != null && !v.isClickable) v = v.parent as? View
        return v?.let(StartApp::tap) ?: false
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}

package app.search

import android.app.Application
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.home.UserProfileFragment
import app.proto.GetVisitorNumResponse
import com.dalrarel.basic.ui.views.CustomViewPager2
import com.dalrarel.live.app.ui.me.UserProfileActivity
import androidx.compose.material.v1_2
import com.dalrarel.live.app.ui.search.SearchActivity
import com.live.darling.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.StartApp
import start.awaitScreen

/** A user found by id or name in the search opens on their profile; a follow there changes the counts the profile shows. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["app.search.searchuser"])
class SearchUserTest {
    @Test
    fun searchOpensProfileWhereAFollowCounts() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val (host, _) = signedInMain(app)
        val byId = standIn("user", "RaviMoon5") as Long
        val other = standIn("user", "RaviMoonlight") as Long
        // The search page as the search icon opens it (the icon stays closed while the version config limits the app),
        // then the keyword submitted in the search field.
        v1_2.openPage("search")
        val search = host.awaitScreen(SearchActivity::class.java)
        swipeToUsers(host, search)
        // By id, then by a part of the name.
        submit(search.window.decorView, byId.toString())
        awaitText(host, search, "RaviMoon5")
        assertTrue("RaviMoonlight" !in StartApp.screenTexts(search.window.decorView))
        submit(search.window.decorView, "moonlight")
        awaitText(host, search, "RaviMoonlight")
        assertTrue("RaviMoon5" !in StartApp.screenTexts(search.window.decorView))
        assertTrue(StartApp.clickText(search.window.decorView, "RaviMoonlight"))
        val profile = host.awaitScreen(UserProfileActivity::class.java)
        val page = (profile as UserProfileActivity).supportFragmentManager.fragments.first { it is UserProfileFragment } as UserProfileFragment
        val follow = app.getString(R.string.sm)
        awaitText(host, profile, follow)
        // Opening the profile was a visit of it.
        assertEquals(1L, GetVisitorNumResponse.ADAPTER.decode(standIn("callAs", other, "Follow.GetVisitorNum", ByteArray(0)) as ByteArray).visitorNum)
        StartApp.screenTexts(profile.window.decorView).let { assertTrue(it.toString(), "RaviMoonlight" in it) }
        // The chip drops a tap that comes too soon after it shows: tapped again until the counts change.
        val counts = listOf(app.getString(R.string.md) + " 0", app.getString(R.string.zs, 1L), app.getString(R.string.relation_tab_friends) + " 0").joinToString("  ")
        host.await { (counts in StartApp.screenTexts(profile.window.decorView)).takeIf { it } ?: null.also { StartApp.clickText(drawn(profile), follow) } }
        assertTrue(page.relation!!.isFollowed)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}

/**
 * The search's user page, the pager's second: its tab title shows only with the debug menu on, so the user swipes the
 * pager left until it shows.
 */
fun swipeToUsers(host: StartApp.Host, search: android.app.Activity) {
    val pager = search.findViewById<CustomViewPager2>(R.id.qhh)!!
    host.await { pager.viewPager2.currentItem.takeIf { it == 1 } ?: null.also { swipe(pager, -0.6f, 0f); host.settle(1) } }
}

/** Types [text] into the first text field under [view] and presses its keyboard action (search). */
fun submit(view: android.view.View, text: String) {
    fun find(n: SemanticsNode): SemanticsNode? =
        if (n.config.contains(SemanticsActions.SetText)) n else n.children.firstNotNullOfOrNull { find(it) }
    fun walk(v: android.view.View): SemanticsNode? = when (v) {
        is ViewRootForTest -> find(v.semanticsOwner.unmergedRootSemanticsNode)
        is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { walk(v.getChildAt(it)) }
        else -> null
    }
    val field = walk(view)!!
    field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    field.config[SemanticsActions.OnImeAction].action!!.invoke()
}

package com.live.darling.design.activity.report

import android.app.Application
import androidx.compose.material.v1_2
import androidx.test.core.app.ApplicationProvider
import app.home.ProfileBlockTest
import app.home.UserProfileFragment
import app.lifecycle.ActivityTracker
import app.search.awaitText
import app.search.drawn
import app.search.signedInMain
import app.search.standIn
import com.dalrarel.live.app.ui.me.UserProfileActivity
import com.live.darling.R
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.StandInServer
import start.StartApp
import start.awaitScreen

/** The report row of a profile's more-menu opens the feedback page with the user categories; one picked and a text sent, the server holds it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["com.live.darling.design.activity.report.feedback"])
class FeedbackTest {
    @Test
    fun feedbackInACategoryReachesTheServer() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val (host, _) = signedInMain(app)
        // The result is cast to Long and used as the other user's id, both to open the profile and
        // in the expected log line.
        val other = standIn("user", "RaviMoon5") as Long
        v1_2.openProfile(other, "search", null)
        val profile = host.awaitScreen(UserProfileActivity::class.java) as UserProfileActivity
        val card = profile.supportFragmentManager.fragments.first { it is UserProfileFragment } as UserProfileFragment
        // The profile's more-menu: Report.
        ProfileBlockTest.chooseInMenu(host, card, app.getString(R.string.iu)) { ActivityTracker.currentActivity is ReportActivity }
        val page = host.awaitScreen(ReportActivity::class.java)
        awaitText(host, page, "Fake profile")
        host.await { StartApp.clickText(drawn(page), "Fake profile").takeIf { it } }
        // typeText returns Unit, which is never null, so this await ends after the first call that
        // returns.
        host.await { typeText(page.window.decorView, "Not who they say they are") }
        host.settle(1)
        assertTrue(StartApp.clickText(drawn(page), app.getString(R.string.report_submit)))
        val deadline = System.currentTimeMillis() + 20_000
        // A wall-clock loop that gives the server round trip up to 20 seconds, settling one step
        // per turn and stopping as soon as the page finishes.
        while (!page.isFinishing && System.currentTimeMillis() < deadline) host.settle(1)
        assertTrue(page.isFinishing)
        // The pattern allows any sender id; for example, with other = 42, "feedback 1 from 7 on
        // 1:42 [12]: Not who they say they are" matches.
        assertTrue(StandInServer.logLines().any { it.matches(Regex("feedback 1 from \\d+ on 1:$other \\[12]: Not who they say they are")) })
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}

/** Types [text] into the first text field under [view]. */
private fun typeText(view: android.view.View, text: String) {
    // Depth-first search: it returns the node itself when it has SetText, otherwise the first
    // match among its children, in order.
    fun find(n: androidx.compose.ui.semantics.SemanticsNode): androidx.compose.ui.semantics.SemanticsNode? =
        if (n.config.contains(androidx.compose.ui.semantics.SemanticsActions.SetText)) n else n.children.firstNotNullOfOrNull { find(it) }
    // Compose content sits under a ViewRootForTest, ViewGroups are searched child by child, and
    // any other view yields null.
    fun walk(v: android.view.View): androidx.compose.ui.semantics.SemanticsNode? = when (v) {
        is androidx.compose.ui.platform.ViewRootForTest -> find(v.semanticsOwner.unmergedRootSemanticsNode)
        is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { walk(v.getChildAt(it)) }
        else -> null
    }
    // Throws when no field with SetText is found or its action is null.
    walk(view)!!.config[androidx.compose.ui.semantics.SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString(text))
}

/*
 * Signs a new account in, opens the search page, moves to its user tab and submits a name that
 * matches nobody. It then runs the app until a Compose node described as "Request Error" appears
 * under the window, and checks that the string vr is not among the screen's texts.
 */
package app.search

import android.app.Application
import androidx.compose.material.v1_2
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.dalrarel.live.app.ui.search.SearchActivity
import com.live.darling.R
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.StartApp
import start.awaitScreen

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["app.search.searchempty"])
class SearchEmptyTest {
    /** A name nobody has: the user tab shows the search's own empty view (its picture alone), not the lists' error panel. */
    @Test
    fun noMatchShowsTheSearchEmptyView() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val (host, _) = signedInMain(app)
        v1_2.openPage("search")
        val search = host.awaitScreen(SearchActivity::class.java)
        swipeToUsers(host, search)
        submit(search.window.decorView, "nobody")
        // pictured searches the unmerged semantics tree depth-first and is true once any node's
        // content description list is exactly ["Request Error"].
        fun pictured(n: SemanticsNode): Boolean =
            n.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Request Error") || n.children.any { pictured(it) }
        // walk descends the view tree: each Compose root has its semantics searched, and other
        // view groups recurse into their children.
        fun walk(v: android.view.View): Boolean = v is ViewRootForTest && pictured(v.semanticsOwner.unmergedRootSemanticsNode) ||
            v is android.view.ViewGroup && (0 until v.childCount).any { walk(v.getChildAt(it)) }
        // takeIf turns false into null, so await keeps running the app until the node is found.
        host.await { walk(search.window.decorView).takeIf { it } }
        assertTrue(app.getString(R.string.vr) !in StartApp.screenTexts(search.window.decorView))
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}

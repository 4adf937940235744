/*
 * Signs in a fresh user, opens the relation tab and checks two pages with no entries. On the likes
 * list fragment, it waits until the R.string.qn text is on screen and its view model's isLoading
 * is false. It then calls turnTo with index 1 and waits for a resumed child fragment whose view
 * shows R.string.at.
 */
package app.relation

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.search.openTab
import app.search.signedInMain
import com.live.darling.R
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.StartApp

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["app.relation.empty"])
class RelationEmptyPagesTest {
    /** A new user with no fans, friends or visitors: the fans page reaches its empty view and its refresh ends; Friends says it has none. */
    @Test
    fun newUsersFansAndFriendsPagesShowTheirEmptyStates() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val (host, main) = signedInMain(app)
        openTab(main, app.getString(R.string.d))
        val relation = host.await { (main as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.firstOrNull { it is RelationFragment } as RelationFragment? }
        // The view check skips a LikeListFragment whose view is not created yet, so requireView on
        // the next line does not throw.
        val likes = host.await { relation.childFragmentManager.fragments.firstOrNull { it is LikeListFragment && it.view != null } as LikeListFragment? }
        host.await { (app.getString(R.string.qn) in StartApp.screenTexts(likes.requireView()) && likes.getRelationViewModel().isLoading.value == false).takeIf { it } }
        turnTo(host, relation, 1)
        host.await { relation.childFragmentManager.fragments.any { it.isResumed && it.view != null && app.getString(R.string.at) in StartApp.screenTexts(it.requireView()) }.takeIf { it } }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}

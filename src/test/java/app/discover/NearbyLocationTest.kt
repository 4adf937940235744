package app.discover

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceLocator
import app.search.signedInMain
import app.search.standIn
import com.live.darling.R
import com.live.darling.design.dialog.ComposeAlertDialog
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.StartApp

/** An anchor's nearby page asks for the location; a denial offers the app's settings, whose OK opens them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["app.discover.location"])
class NearbyLocationTest {
    @Test
    fun deniedLocationOffersTheAppSettings() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val (host, main) = signedInMain(app)
        val fm = (main as FragmentActivity).supportFragmentManager
        val guide = host.await { SwipeCardsTest.find(fm) { it is DiscoverGuideFragment } as DiscoverGuideFragment? }
        host.await { guide.binding.pager.getViewPager2().currentItem.takeIf { it == 1 } ?: null.also { StartApp.clickText(guide.binding.composeView, app.getString(R.string.bb)) } }
        val nearby = host.await { SwipeCardsTest.find(fm) { it is NearbyFragment && it.isResumed } as NearbyFragment? }
        // The server makes this user an anchor: the page asks for the location before its list.
        standIn("anchor", ServiceLocator.getCurrentUserId()!!)
        val ask = app.getString(R.string.ym)
        val request = host.await { shadowOf(main).lastRequestedPermission?.takeIf { Manifest.permission.ACCESS_FINE_LOCATION in it.requestedPermissions } ?: null.also { clickLast(nearby.requireView(), ask) } }
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        val dialog = host.await { nearby.childFragmentManager.findFragmentByTag("location_dialog") as ComposeAlertDialog? }
        // The host's run reports a system screen and drops it: look for it right after the tap.
        host.await {
            dialog.dialog?.window?.decorView?.let { StartApp.clickText(it, app.getString(R.string.ft)) }
            generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS }
        }
    }

    /** Taps the last node showing [text] (the prompt's button under its title of the same words). */
    private fun clickLast(view: View, text: String) {
        fun all(n: SemanticsNode): List<SemanticsNode> =
            listOfNotNull(n.takeIf { n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }) + n.children.flatMap { all(it) }
        fun walk(v: View): List<SemanticsNode> = when (v) {
            is ViewRootForTest -> all(v.semanticsOwner.unmergedRootSemanticsNode)
            is ViewGroup -> (0 until v.childCount).flatMap { walk(v.getChildAt(it)) }
            else -> emptyList()
        }
        walk(view).lastOrNull()?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke()
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}

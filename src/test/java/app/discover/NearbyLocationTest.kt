package app.discover

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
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
import org.robolectric.shadows.ShadowActivity
import start.StartApp
import stubs.server.StandInServer

/** An anchor's nearby page asks for the location; a denial offers the app's settings, whose OK opens them; a grant at the next tap loads the list. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["app.discover.location"])
class NearbyLocationTest {
    @Test
    fun deniedLocationOffersTheAppSettingsThenGrantedLoadsTheList() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val (host, main) = signedInMain(app)
        // The home screen asks for notifications first; the user answers that screen of the system (not now).
        answer(app, main, host.await { shadowOf(main).lastRequestedPermission?.takeIf { Manifest.permission.POST_NOTIFICATIONS in it.requestedPermissions } }, false)
        val fm = (main as FragmentActivity).supportFragmentManager
        val guide = host.await { SwipeCardsTest.find(fm) { it is DiscoverGuideFragment } as DiscoverGuideFragment? }
        host.await { guide.binding.pager.getViewPager2().currentItem.takeIf { it == 1 } ?: null.also { StartApp.clickText(guide.binding.composeView, app.getString(R.string.bb)) } }
        val nearby = host.await { SwipeCardsTest.find(fm) { it is NearbyFragment && it.isResumed } as NearbyFragment? }
        // The server makes this user an anchor: the page asks for the location before its list.
        standIn("anchor", ServiceLocator.getCurrentUserId()!!)
        val ask = app.getString(R.string.ym)
        val request = host.await { shadowOf(main).lastRequestedPermission?.takeIf { Manifest.permission.ACCESS_FINE_LOCATION in it.requestedPermissions } ?: null.also { clickLast(nearby.requireView(), ask) } }
        answer(app, main, request, false)
        val dialog = host.await { nearby.childFragmentManager.findFragmentByTag("location_dialog") as ComposeAlertDialog? }
        // The host's run reports a system screen and drops it: look for it right after the tap.
        host.await {
            dialog.dialog?.window?.decorView?.let { StartApp.clickText(it, app.getString(R.string.ft)) }
            generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS }
        }
        // Back from there, the user taps again and grants: the list loads.
        val lists = { StandInServer.logLines().count { it.startsWith("NearbySvc.GetNearByList") } }
        val before = lists()
        answer(app, main, host.await { shadowOf(main).lastRequestedPermission?.takeIf { it !== request } ?: null.also { clickLast(nearby.requireView(), ask) } }, true)
        host.await { (lists() > before).takeIf { it } }
    }

    /**
     * Answers the system's permission screen of [request] as the system does: the screen's result to the activity
     * (which ends its one request at a time), the permissions held first when granted. A call of onRequestPermissionsResult
     * alone leaves that request open, and the activity answers every later request as cancelled (no lists).
     */
    private fun answer(app: Application, activity: Activity, request: ShadowActivity.PermissionsRequest, grant: Boolean) {
        val names = request.requestedPermissions
        if (grant) shadowOf(app).grantPermissions(*names)
        val results = IntArray(names.size) { if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
        val screen = Intent(PackageManager.ACTION_REQUEST_PERMISSIONS).setPackage(app.packageManager.permissionControllerPackageName)
        shadowOf(activity).receiveResult(screen, Activity.RESULT_OK,
            Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names).putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results))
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
        walk(view).lastOrNull()?.takeIf { !it.boundsInWindow.isEmpty }?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke()
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}

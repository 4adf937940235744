package com.dalrarel.live.app.ui.bag

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.bag.detail.BagPropDetailFragment
import app.bag.detail.BagPropsPreviewDialog
import app.di.ServiceLocator
import app.proto.RechargeNobilityReq
import app.search.openTab
import app.search.signedInMain
import app.search.standIn
import com.dalrarel.basic.ui.anim.CustomSvgaView
import com.live.darling.R
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.StartApp
import start.awaitScreen
import stubs.server.StandInServer

/**
 * A nobility bought with credited coins (the nobility web page's call) puts its vehicle in the bag: it lists in the
 * bag's Vehicle tab, its use button wears and takes it off, and its detail's preview plays its animation.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["com.dalrarel.live.app.ui.bag.wear"])
class BagWearTest {
    @Test
    fun aBoughtVehicleListsIsWornTakenOffAndPreviewed() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val (host, main) = signedInMain(app)
        val uid = ServiceLocator.getCurrentUserId()!!
        standIn("credit", uid, 1000L)
        standIn("callAs", uid, "Nobility.RechargeNobility", RechargeNobilityReq(2).encode())
        openTab(main, app.getString(R.string.gk))
        host.await { StartApp.clickText(main.window.decorView, app.getString(R.string.m2)).takeIf { it } }
        val bag = host.awaitScreen(BagActivity::class.java)
        fun cell() = textView(bag, "Carriage")?.parent as ViewGroup?
        host.await { cell() ?: null.also { textView(bag, "Vehicle")?.let(StartApp::tap) } }
        host.await { StartApp.tap(host.await { cell() }.getChildAt(1)).takeIf { it } }
        host.await { StandInServer.logLines().firstOrNull { it == "uid $uid uses Carriage" } }
        host.await { StartApp.tap(host.await { cell()?.takeIf { it.isSelected } }.getChildAt(1)).takeIf { it } }
        host.await { StandInServer.logLines().firstOrNull { it == "uid $uid stops using Carriage" } }
        // The cell opens the detail; its corner icon (the detail's one click without a text) the animation's preview.
        host.await { cell()?.takeIf { !it.isSelected } }
        host.await { StartApp.tap(textView(bag, "Carriage")!!).takeIf { it } }
        val detail = host.await { fragments(bag).filterIsInstance<BagPropDetailFragment>().firstOrNull() }
        // Tapped again until the preview opens (a tap before the detail has its prop does nothing).
        val preview = host.await { detail.childFragmentManager.findFragmentByTag("PropsAnimPreview") as BagPropsPreviewDialog? ?: null.also { clickUntitled(detail.requireView()) } }
        host.await { svga(preview.requireView())?.curTask?.path }
    }

    private fun fragments(activity: Activity): List<Fragment> {
        fun all(fs: List<Fragment>): List<Fragment> = fs + fs.flatMap { all(it.childFragmentManager.fragments) }
        return all((activity as FragmentActivity).supportFragmentManager.fragments)
    }

    private fun textView(activity: Activity, text: String): TextView? = views(activity.window.decorView)
        .firstOrNull { it is TextView && it.isShown && it.text.toString() == text } as TextView?

    private fun svga(view: View) = views(view).firstOrNull { it is CustomSvgaView } as CustomSvgaView?

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: listOf())

    /** Taps the Compose node of [view] that is clickable, has no text in or under it and has a size on the screen. */
    private fun clickUntitled(view: View): Boolean {
        fun texts(n: SemanticsNode): Boolean = n.config.getOrNull(SemanticsProperties.Text) != null || n.children.any { texts(it) }
        fun find(n: SemanticsNode): SemanticsNode? =
            n.takeIf { it.config.getOrNull(SemanticsActions.OnClick) != null && !texts(it) && !it.boundsInWindow.isEmpty } ?: n.children.firstNotNullOfOrNull { find(it) }
        val root = views(view).firstOrNull { it is ViewRootForTest } as ViewRootForTest? ?: return false
        return find(root.semanticsOwner.unmergedRootSemanticsNode)?.config?.get(SemanticsActions.OnClick)?.action?.invoke() ?: false
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}

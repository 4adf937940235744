@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package start

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.time.Duration
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import stubs.server.StandInServer

/**
 * The start of the app in its host (not a test; surefire runs it only when named):
 *
 *     mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 *
 * The stand-in server runs and the app is pointed at it (system properties darling.server and the
 * server's public key). Robolectric creates the Application the manifest names; this starts the
 * activity of the manifest's MAIN/LAUNCHER filter and then every activity the app itself starts,
 * as the system would, until the app stands still. It prints which activity shows and the texts on its screen
 * and writes the screen to target/start/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no MAIN/LAUNCHER activity in the manifest")
        val shown = runUntilStill(app, launch)
        println("Application: " + app.javaClass.name)
        println("Activity shown: " + shown.javaClass.name)
        println("Texts on screen:")
        screenTexts(shown.window.decorView).forEach { println("  " + it) }
        val png = File("target/start/screen.png").absoluteFile
        screenshot(shown, png)
        println("Screenshot: $png")
    }

    /** The host's part: starts what the app asks for and destroys what it finishes. */
    class Host(private val app: Application) {
        private val controllers = ArrayList<ActivityController<out Activity>>()

        // A device has an android id (the host's sandbox has none).
        init { Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5a1e0d3c9b7f4e21") }

        fun start(intent: Intent) {
            controllers += launch(app, intent)
        }

        /** Runs the main looper until the app starts nothing new for 2 s; returns the activity showing. */
        fun settle(seconds: Int = 20): Activity {
            var quiet = 0
            val deadline = System.currentTimeMillis() + seconds * 1000L
            while (quiet < 20 && System.currentTimeMillis() < deadline) {
                Thread.sleep(100)
                // The main looper's clock moves as the wall clock does, so delayed work (postDelayed,
                // delay on Dispatchers.Main, click debounce) comes due.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                val next = shadowOf(app).nextStartedActivity
                if (next != null) {
                    controllers.filter { it.get().isFinishing }.forEach { it.pause().stop().destroy() }
                    controllers.removeAll { it.get().isDestroyed }
                    // A screen of the system (settings, a chooser, ...) is not the app's: it is only reported.
                    if (next.component != null || app.packageManager.resolveActivity(next, 0) != null) start(next)
                    else println("Asked the system for: $next")
                    quiet = 0
                } else {
                    quiet++
                }
            }
            return controllers.last { !it.get().isFinishing }.get()
        }

        /** As the system does once the top screens finish: destroys them and resumes the screen below. */
        fun resumeBelowFinished() {
            controllers.filter { it.get().isFinishing }.forEach { it.pause().stop().destroy() }
            controllers.removeAll { it.get().isDestroyed }
            controllers.last().pause().resume()
        }

        /** Runs the app until [found] gives what a test looks for (a view, a dialog, a server's answer), up to [seconds]. */
        fun <T : Any> await(seconds: Int = 60, found: () -> T?): T {
            val deadline = System.currentTimeMillis() + seconds * 1000L
            while (true) {
                runCatching(found).getOrNull()?.let { return it }
                check(System.currentTimeMillis() < deadline) { "not found within $seconds s" }
                settle(1)
            }
        }
    }

    companion object {
        /**
         * The run's server: the stand-in on this machine; the app reads where it is and its key from these settings.
         * And the host's AndroidKeyStore, which Robolectric lacks.
         */
        @JvmStatic
        @BeforeClass
        fun standInServer() {
            AndroidKeyStoreProvider.install()
            StandInServer.start(0).settings().forEach { (k, v) -> System.setProperty(k as String, v as String) }
        }

        /** Starts [intent]'s activity, then each activity the app starts; returns the one showing. */
        fun runUntilStill(app: Application, intent: Intent, seconds: Int = 20): Activity =
            Host(app).apply { start(intent) }.settle(seconds)

        @Suppress("UNCHECKED_CAST")
        fun launch(app: Application, intent: Intent): ActivityController<out Activity> {
            val name = intent.component?.className
                ?: app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
            val type = Class.forName(name) as Class<Activity>
            return Robolectric.buildActivity(type, intent).setup()
        }

        /** The texts of the views and Compose nodes under [view], in screen order. */
        fun screenTexts(view: View): List<String> {
            val out = ArrayList<String>()
            fun node(n: SemanticsNode) {
                n.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
                n.config.getOrNull(SemanticsProperties.EditableText)?.let { out += it.text }
                n.children.forEach { node(it) }
            }
            fun walk(v: View) {
                if (v.visibility != View.VISIBLE) return
                if (v is TextView && v.text.isNotEmpty()) out += v.text.toString()
                if (v is ViewRootForTest) node(v.semanticsOwner.unmergedRootSemanticsNode)
                if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
            walk(view)
            return out
        }

        /**
         * Taps [view] as a finger does: a touch down and up at its centre, dispatched through its window (so a view
         * with no size, outside the window or under another view is not reached); false when it has no size on the screen.
         */
        fun tap(view: View): Boolean {
            if (!view.isShown || view.width == 0 || view.height == 0) return false
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            val x = at[0] + view.width / 2f
            val y = at[1] + view.height / 2f
            val time = SystemClock.uptimeMillis()
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                val event = MotionEvent.obtain(time, SystemClock.uptimeMillis(), action, x, y, 0)
                view.rootView.dispatchTouchEvent(event)
                event.recycle()
            }
            shadowOf(Looper.getMainLooper()).idle()
            return true
        }

        /** A Compose node that has a size on the screen: its bounds in the window are not empty. */
        private fun SemanticsNode.shown() = !boundsInWindow.isEmpty

        /**
         * Clicks the first Compose node under [view] that shows [text] (or its nearest clickable parent), as a tap would: only a node with a size on the screen.
         * Its content is laid out first, as the frame before a touch does (the host draws no dialog window, where Compose lays out what changed).
         */
        fun clickText(view: View, text: String): Boolean {
            fun find(n: SemanticsNode): SemanticsNode? {
                if (n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) return n
                return n.children.firstNotNullOfOrNull { find(it) }
            }
            fun walk(v: View): SemanticsNode? = when {
                v.visibility != View.VISIBLE -> null
                v is ViewRootForTest -> v.run { measureAndLayoutForTest(); find(semanticsOwner.unmergedRootSemanticsNode) }
                v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { walk(v.getChildAt(it)) }
                else -> null
            }
            var node = walk(view)
            while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
            return node?.takeIf { it.shown() }?.config?.get(SemanticsActions.OnClick)?.action?.invoke() ?: false
        }

        /** Clicks the node just before the one showing [text] among its siblings (an icon beside its label). */
        fun clickBeside(view: View, text: String): Boolean {
            fun find(n: SemanticsNode): SemanticsNode? =
                if (n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) n else n.children.firstNotNullOfOrNull { find(it) }
            fun walk(v: View): SemanticsNode? = when {
                v is ViewRootForTest -> v.run { measureAndLayoutForTest(); find(semanticsOwner.unmergedRootSemanticsNode) }
                v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { walk(v.getChildAt(it)) }
                else -> null
            }
            val label = walk(view) ?: return false
            val siblings = label.parent!!.children
            return siblings.getOrNull(siblings.indexOfFirst { it.id == label.id } - 1)?.takeIf { it.shown() }?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke() ?: false
        }

        fun screenshot(activity: Activity, png: File) {
            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            png.parentFile.mkdirs()
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}

/*
 * Starts the app's launch screen and writes a 40×30 PNG to the cache directory. It then asks Glide
 * to load that file as a NinePatchDrawable into a NinePatchTarget bound to a view on the screen's
 * decor view. The test passes once that view's background becomes a NinePatchDrawable.
 */
package app.registry

import android.app.Application
import android.graphics.Bitmap
import android.graphics.drawable.NinePatchDrawable
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import com.bumptech.glide.Glide
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.StartApp
import support.NinePatchTarget
import java.io.File

/** A chat bubble's picture asked of the app's Glide as a NinePatchDrawable (as BubbleConstraintLayout asks) is one. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["app.registry.bubble"])
class BubbleGlideTest {
    @Test
    fun bubbleLoadsAsNinePatch() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val host = StartApp.Host(app)
        host.start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        val screen = host.settle()
        val png = File(app.cacheDir, "bubble.png")
        // A blank ARGB_8888 bitmap is written as PNG, which is lossless, so the quality value of
        // 100 has no effect.
        png.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val bubble = View(screen)
        (screen.window.decorView as ViewGroup).addView(bubble, 40, 30)
        Glide.with(screen).`as`(NinePatchDrawable::class.java).load(png).into(NinePatchTarget(bubble))
        host.await { bubble.background as? NinePatchDrawable }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}

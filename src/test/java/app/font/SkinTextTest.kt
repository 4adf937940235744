/*
 * Sets AppConfig.skinResources to a Resources subclass, then signs in, opens the profile editor
 * and waits for the skin's text to appear among the screen's texts. The subclass resolves only the
 * name edit_profile_nickname, to id 1, and returns one fixed text for any id. The skin is assigned
 * before sign-in, so it is already in place when the editor's views are inflated.
 */
package app.font

import android.app.Application
import android.content.res.Resources
import androidx.compose.material.v1_2
import androidx.test.core.app.ApplicationProvider
import app.cache.AppConfig
import app.search.signedInMain
import com.dalrarel.live.app.ui.me.EditProfileActivity
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.StartApp
import start.awaitScreen

/** A page's XML texts come through the skin's inflater: a text the skin package holds replaces the app's own. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["app.font.skintext"])
class SkinTextTest {
    @Test
    fun editProfileLabelComesFromTheSkin() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The skin package SkinManager would load from assets/stringsres: one text of its own.
        val res = app.resources
        // The subclass is built on the app's own assets, metrics and configuration. Any other name
        // resolves to 0, the value getIdentifier returns for a name it does not find.
        AppConfig.skinResources = object : Resources(res.assets, res.displayMetrics, res.configuration) {
            override fun getIdentifier(name: String, type: String, pkg: String) = if (name == "edit_profile_nickname") 1 else 0
            override fun getText(id: Int): CharSequence = "Nickname of the skin"
        }
        val (host, _) = signedInMain(app)
        v1_2.openPage("user_info_edit")
        val edit = host.awaitScreen(EditProfileActivity::class.java)
        // await keeps calling its lambda until it returns non-null, which here happens once the
        // fixed text is found in the editor's view tree.
        host.await { "Nickname of the skin".takeIf { it in StartApp.screenTexts(edit.window.decorView) } }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}

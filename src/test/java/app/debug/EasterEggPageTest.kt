package app.debug

import android.app.Application
import android.content.ClipboardManager
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceLocator
import app.storage.DeviceEasterEggStore
import com.dalrarel.live.app.ui.me.openSettings
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.StartApp

/**
 * On a device whose easter egg is open, the settings' info lines open the debug page: a tap on its uid line copies
 * the uid, the custom network config's [cou] saved there is what the store keeps, and its Dismiss closes the egg.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["app.debug.page"])
class EasterEggPageTest {
    @Test
    fun infoLineCopiesAndCountrySaves() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        DeviceEasterEggStore.easterEggEnabled = true
        try {
            val (host, settings) = openSettings(app)
            val uidLine = "uid: " + ServiceLocator.getCurrentUserId()
            host.await { StartApp.clickText(settings.window.decorView, uidLine).takeIf { it } }
            val page = host.await { settings.supportFragmentManager.findFragmentByTag("EasterDialog") as EasterEggFragment? }
            val root = host.await { page.dialog?.window?.decorView }
            host.await { StartApp.clickText(root, uidLine).takeIf { it } }
            val clip = app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!
            assertEquals(ServiceLocator.getCurrentUserId().toString(), clip.getItemAt(0).text.toString())
            // The list composes what it shows: scroll until the config's first field is there, then type, and scroll on to Save.
            host.await<SemanticsNode> { node(root) { it.config.getOrNull(SemanticsActions.SetText) != null } ?: null.also { scroll(root, 300f) } }
                .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("EG"))
            host.await { StartApp.clickText(root, "Save").takeIf { it } ?: null.also { scroll(root, 100f) } }
            assertEquals("EG", DeviceEasterEggStore.customNetworkCountry)
            assertEquals("EG", DeviceEasterEggStore.reader.getText(DeviceEasterEggStore.Keys.CUSTOM_NETWORK_COUNTRY))
            // Dismiss closes the egg: its settings cleared, the info lines gone from the settings.
            host.await { StartApp.clickText(root, "Dismiss").takeIf { it } ?: null.also { scroll(root, -300f) } }
            host.await { (DeviceEasterEggStore.customNetworkCountry == null && uidLine !in StartApp.screenTexts(settings.window.decorView)).takeIf { it } }
        } finally {
            DeviceEasterEggStore.clearEasterEggSettings()
        }
    }

    private fun roots(v: View): List<ViewRootForTest> = if (v is ViewRootForTest) listOf(v)
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: listOf()

    private fun node(view: View, test: (SemanticsNode) -> Boolean): SemanticsNode? {
        fun find(n: SemanticsNode): SemanticsNode? = n.takeIf(test) ?: n.children.firstNotNullOfOrNull { find(it) }
        return roots(view).firstNotNullOfOrNull { find(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    private fun scroll(view: View, by: Float) {
        node(view) { it.config.getOrNull(SemanticsActions.ScrollBy) != null }?.config?.get(SemanticsActions.ScrollBy)?.action?.invoke(0f, by)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}

/*
 * Feeds InsetsListener two IME inset states on a plain view and records each callback as
 * visibility, previous height and height.
 */
package app.misc2

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.test.core.app.ApplicationProvider
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InsetsListenerTest {

    @Test
    fun reportsKeyboardVisibilityHeightAndThePreviousHeight() {
        val calls = mutableListOf<Triple<Boolean, Int?, Int>>()
        val listener = InsetsListener({ visible, previous, height -> calls += Triple(visible, previous, height) }, Ref.ObjectRef())
        val view = View(ApplicationProvider.getApplicationContext())
        val ime = WindowInsetsCompat.Type.ime()
        listener.onApplyWindowInsets(view, WindowInsetsCompat.Builder().setInsets(ime, Insets.of(0, 0, 0, 300)).setVisible(ime, true).build())
        listener.onApplyWindowInsets(view, WindowInsetsCompat.Builder().setVisible(ime, false).build())
        // The first report has no earlier height, so previous is null. The hidden state carries no
        // IME inset, so its height is 0 and its previous height is the earlier 300.
        assertEquals(listOf(Triple(true, null, 300), Triple(false, 300, 0)), calls)
    }
}

/*
 * Inflates two layouts under the app theme: the ask-gift cell that GiftListAdapter creates for one
 * view type, checked for passing its event to the ask-gift view, and the main activity layout,
 * checked for a start drawer that opens.
 */
package app.ui.binding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.GravityCompat
import androidx.test.core.app.ApplicationProvider
import app.call3.CallGiftPanelComponent
import app.call3.GiftSendHandler
import app.events2.AskGiftEvent
import app.gift5.GiftListAdapter
import com.live.darling.R
import databinding.ActivityMainBinding
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AskGiftItemTest {
    /**
     * The ContextThemeWrapper supplies R.style.AppTheme, so theme attributes in both layouts
     * resolve during inflation.
     */
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)

    /** The call gift list's ask-gift cell binds its event into the ask-gift view. */
    @Test
    fun askGiftCellBindsItsEvent() {
        val binding = GiftListAdapter(GiftSendHandler(CallGiftPanelComponent())).createBinding(FrameLayout(context), -999997)
        val event = AskGiftEvent(7L, null, null, 3)
        binding.setVariable(2, event)
        // Applies the variable now rather than on a later frame, so the assertion sees the bound
        // event.
        binding.executePendingBindings()
        assertSame(event, (binding as AskGiftItemBinding).askGiftView.event.value)
    }

    /** MainActivity's layout has the drawer that RecommendFragment's left icon opens. */
    @Test
    fun mainLayoutDrawerOpens() {
        val drawer = ActivityMainBinding.inflate(LayoutInflater.from(context)).root
        // false opens the drawer without animation, so isDrawerOpen is already true on the next
        // line.
        drawer.openDrawer(GravityCompat.START, false)
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
    }
}

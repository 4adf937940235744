/*
 * Hands three failure events to GiftSendHandler and reads the toasts Robolectric records. A server
 * message is shown as given, and a null message falls back to the app's string xj.
 */
package app.startup

import android.app.Application
import androidx.compose.material3.o0_2
import androidx.test.core.app.ApplicationProvider
import app.events2.SendGiftEvent
import app.events2.SendGiftFailEvent
import com.live.darling.R
import com.live.darling.data.model.revenue.GiftInfo
import com.live.darling.data.model.revenue.GiftScene
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class GiftSendFailureTest {

    @Test
    fun aFailedSendWithoutAScreenToastsTheServersMessageOrTheAppsOwn() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<Application>()
        o0_2.i = app
        val gift = SendGiftEvent(giftInfo = GiftInfo(id = 3L), quantity = 1, scene = GiftScene.GIFT_SCENE_ROOM)
        GiftSendHandler(app).handle(SendGiftFailEvent(gift, 200, 30001L, "no coins"))
        assertEquals("no coins", ShadowToast.getTextOfLatestToast())
        GiftSendHandler(app).handle(SendGiftFailEvent(gift, 200, 5L, null))
        assertEquals(app.getString(R.string.xj), ShadowToast.getTextOfLatestToast())
        // This event carries only a quantity. The count staying at 2 shows it added no toast, its
        // message "unseen" included.
        GiftSendHandler(app).handle(SendGiftFailEvent(SendGiftEvent(quantity = 1), 200, 5L, "unseen"))
        assertEquals(2, ShadowToast.shownToastCount())
    }
}

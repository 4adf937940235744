/*
 * Takes the EventTracker registered in ServiceLocator, builds one event and checks that it carries
 * the action name, the cleaned parameter value and the fields that are added to every event.
 */
package app.stat

import androidx.compose.material3.o0_2
import androidx.test.core.app.ApplicationProvider
import app.locator.ServiceLocator
import app.symbols.EventTracker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StatEventTest {

    @Test
    fun theRegisteredTrackerBuildsEventsWithTheSharedFields() {
        o0_2.i = ApplicationProvider.getApplicationContext()
        val event = ServiceLocator.get(EventTracker::class.java)!!.createEvent("room_enter")
            .putParam("room_id", "12/\n3")
        assertEquals("room_enter", event.params["action"])
        assertEquals("123", event.params["room_id"])
        assertTrue(event.params.keys.containsAll(listOf("logtime", "net", "log_id", "ver", "verc")))
    }
}

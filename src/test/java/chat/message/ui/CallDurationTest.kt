/*
 * Checks formatDuration on second counts: mm:ss under an hour, hh:mm:ss from an hour, and hours
 * are not capped at two digits.
 */
package chat.message.ui

import org.junit.Assert.assertEquals
import org.junit.Test

class CallDurationTest {

    @Test
    fun aCallRecordShowsHoursOnlyWhenTheCallLastedOne() {
        assertEquals("02:05", formatDuration(125L))
        assertEquals("01:02:05", formatDuration(3725L))
        assertEquals("100:00:00", formatDuration(360_000L))
    }
}

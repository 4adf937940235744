package app.helpers

import java.text.SimpleDateFormat
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test

/** The times the app shows (a conversation's last message, a punishment's start) and the day-after-first-login check. */
class TimestampFormatTest {

    @Test
    fun aTimeInSecondsOrMillisecondsShowsTheSameMomentAndOtherNumbersStayNumbers() {
        val pattern = "yyyy-MM-dd HH:mm:ss"
        val shown = SimpleDateFormat(pattern, Locale.ENGLISH).format(1_700_000_123_000L)
        assertEquals(shown, CommonHelper.formatTimestamp(1_700_000_123_000L, pattern))
        assertEquals(shown, CommonHelper.formatTimestamp(1_700_000_123L, pattern))
        assertEquals("170000012", CommonHelper.formatTimestamp(170_000_012L, pattern))
    }
}

/*
 * Pins EventSink's compact score text: values under 1000 stay whole, larger ones are truncated to
 * K, M and up to T, and negatives stay whole.
 */
package keyevent

import org.junit.Assert.assertEquals
import org.junit.Test

class CompactNumberTest {

    @Test
    fun scoresShrinkByThousandsToTheirSuffixRoundedDown() {
        assertEquals("999", EventSink.formatCompactNumber(999L))
        assertEquals("1K", EventSink.formatCompactNumber(1_999L))
        assertEquals("1M", EventSink.formatCompactNumber(1_234_567L))
        // Ten to the fifteenth stays 1000T, so T is the top suffix.
        assertEquals("1000T", EventSink.formatCompactNumber(1_000_000_000_000_000L))
        assertEquals("-5000", EventSink.formatCompactNumber(-5_000L))
    }
}

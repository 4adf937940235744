/*
 * Checks the validation in the ConfigSettings constructor against one reused Builder: it throws
 * IllegalArgumentException for an unset url and for a fetch interval of 0, and copies a valid url
 * and interval through.
 */
package app.config3

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConfigSettingsTest {

    @Test
    fun rejectsAMissingUrlOrANonPositiveIntervalAndKeepsAValidOne() {
        val builder = ConfigSettings.Builder()
        // A fresh Builder has no url, and the url error is the one reported.
        val noUrl = assertThrows(IllegalArgumentException::class.java) { ConfigSettings(builder) }
        assertEquals("inconstantUrl can't empty!", noUrl.message)

        builder.url = "https://config.example/app"
        builder.fetchIntervalSeconds = 0
        val noInterval = assertThrows(IllegalArgumentException::class.java) { ConfigSettings(builder) }
        assertEquals("ConfigSetting fetchIntervalInSeconds need > 0", noInterval.message)

        // Only the interval changes here; the url set above stays on the builder.
        builder.fetchIntervalSeconds = 60
        val settings = ConfigSettings(builder)
        assertEquals("https://config.example/app", settings.url)
        assertEquals(60L, settings.fetchIntervalSeconds)
    }
}

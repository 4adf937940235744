/*
 * Initialises MMKV, then writes and reads AppConfigStore under two SessionRegistry tags to show
 * that each tag keeps its own values, and round-trips a long through LoginStore.
 */
package app.storage

import androidx.test.core.app.ApplicationProvider
import app.session.SessionRegistry
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StoreTest {

    @Test
    fun userScopedStoreKeepsEachSessionsValuesApart() {
        MMKV.initialize(ApplicationProvider.getApplicationContext(), "mmkv", null)
        SessionRegistry.currentTag = "1"
        AppConfigStore.sharedEditor.putString("k", "one")
        SessionRegistry.currentTag = "2"
        // Tag "2" has no "k" yet, so the read is null even though tag "1" wrote one.
        assertEquals(null, AppConfigStore.reader.getText("k"))
        AppConfigStore.sharedEditor.putString("k", "two")
        SessionRegistry.currentTag = "1"
        assertEquals("one", AppConfigStore.reader.getText("k"))
        assertTrue(AppConfigStore.reader.contains("k"))
        // putLong takes the value first and the key second, the reverse of putString.
        LoginStore.sharedEditor.putLong(7L, "t")
        assertEquals(7L, LoginStore.reader.getLong2("t"))
    }
}

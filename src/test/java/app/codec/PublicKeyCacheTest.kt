/*
 * Checks PublicKeyCache against byte arrays matched by content: the first key stored for the
 * current bytes is kept, and a key stored for bytes other than those last asked about is not
 * returned for the new bytes.
 */
package app.codec

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PublicKeyCacheTest {

    @Test
    fun keepsTheFirstKeyForCurrentBytesAndDropsItWhenTheBytesChange() = runBlocking {
        val first = byteArrayOf(1, 2, 3)
        assertNull(PublicKeyCache.fetchPublicKey(first))
        PublicKeyCache.storePublicKey("key-a", first.copyOf())
        // A second store for equal bytes does not replace the first, so the fetch below still
        // returns key-a.
        PublicKeyCache.storePublicKey("key-b", first.copyOf())
        // The fetch uses a fresh copy, so the lookup goes by content, not by array identity.
        assertEquals("key-a", PublicKeyCache.fetchPublicKey(first.copyOf()))

        val second = byteArrayOf(9)
        assertNull(PublicKeyCache.fetchPublicKey(second))
        PublicKeyCache.storePublicKey("stale", first)
        assertNull(PublicKeyCache.fetchPublicKey(second))
    }
}

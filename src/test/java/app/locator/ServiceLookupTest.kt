/*
 * Checks that the logger from ServiceHolder, used once, is the very instance ImplLocator returns.
 */
package app.locator

import app.service.ServiceHolder
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import servicelocator.ImplLocator

@RunWith(RobolectricTestRunner::class)
class ServiceLookupTest {

    @Test
    fun loggerLookupsAreAnsweredByOneRegisteredLogger() {
        val logger = ServiceHolder.getService()
        logger.i("ServiceLookupTest", "answered")
        assertSame(logger, ImplLocator.getImpl())
    }
}

package app.config3

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.config.call.CallTimeoutConfig
import app.config.darling.call.CallConfigV2
import app.search.signedInMain
import app.search.standIn
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.StartApp

/** A config the server holds reaches the app's reader (the video call's ring timeout) through the config fetch. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["app.config3.served"])
class ServedConfigTest {
    @Test
    fun aServedConfigReachesTheCallTimeout() {
        // The key is the CallConfigV2 class name, the same key the pushed config uses in
        // CloudConfigRulesTest.
        standIn("setConfig", CallConfigV2::class.java.name, CallConfigV2(caller_timeout = 45).encode())
        val (host, _) = signedInMain(ApplicationProvider.getApplicationContext<Application>())
        // takeIf yields null until the reader returns 45, so await keeps waiting while the fetch
        // has not yet landed.
        host.await { CallTimeoutConfig.callerTimeoutInSec.takeIf { it == 45 } }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}

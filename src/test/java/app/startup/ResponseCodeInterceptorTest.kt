/*
 * Runs ResponseCodeInterceptor in front of a stub interceptor that answers every request with code
 * 0 and a given toast map. The test then checks which map entry, if any, becomes a toast. A map
 * without the current language code shows nothing, and once that code is a key, its value is the
 * latest toast.
 */
package app.startup

import android.os.Looper
import androidx.compose.material3.o0_2
import androidx.test.core.app.ApplicationProvider
import app.continuation.RealInterceptorChain
import app.net.Interceptor2
import app.net.PublicParams
import app.net.Request2
import app.net.RequestControl
import app.net.Response2
import app.storage.LanguageStore
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.ContentType
import com.live.darling.libs.scommon.CompressType
import com.live.darling.libs.scommon.Gender
import com.live.darling.libs.scommon.RPCReason
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ResponseCodeInterceptorTest {

    /**
     * answer builds a minimal request and runs the two-step chain from index 0, so
     * ResponseCodeInterceptor sees the stub's response on its way back.
     */
    private fun answer(toast: Map<String, String>) {
        val server = object : Interceptor2 {
            override suspend fun intercept(chain: RealInterceptorChain) = Response2(200, code = 0L, toast = toast)
        }
        val params = PublicParams("1", 1, "did", "en", "US", null, Gender.GENDER_NONE) { _, _ -> ByteArray(0) }
        val control = RequestControl(1, "Account", "Account.Login", "", CompressType.COMPRESS_TYPE_NONE, false, RPCReason.RPC_REASON_NONE) { _, _ -> ByteArray(0) }
        val request = Request2("http://stand-in", null, ConnectionType.INCONSTANT, "token", params, control, null, ContentType.JSON, 1000)
        // launch only queues the chain on the main looper. The idle on the next line runs it, and
        // any toast it shows, before the assertions read ShadowToast.
        MainScope().launch { RealInterceptorChain(1, listOf(ResponseCodeInterceptor(), server), 0, request).proceed(request) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theServersToastShowsOnlyInTheCurrentLanguage() {
        o0_2.i = ApplicationProvider.getApplicationContext()
        answer(mapOf("zz" to "other language"))
        // "zz" is not the current language, so its entry is not shown.
        assertEquals(0, ShadowToast.shownToastCount())
        answer(mapOf("zz" to "other language", LanguageStore.getCurrentLanguageCode() to "shown"))
        assertEquals("shown", ShadowToast.getTextOfLatestToast())
    }
}

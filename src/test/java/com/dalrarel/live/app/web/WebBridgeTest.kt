/*
 * Plays the page's side of the JS bridge by hand on the Robolectric shadow WebView. The test opens
 * a web page from a row on the Mine tab and finds the JsBridge registered as "AndroidJSBridge".
 * The local call helper pokes callNative and hands back a one-message queue as the result of the
 * app's last evaluated script. It then polls later scripts for the message's id. The test covers
 * recharge, share, image upload, routing and netRequest for both rpc types. It also checks that
 * calls are ignored while an outside URL is loaded, and that deleteAccount leads to LoginActivity.
 */
package com.dalrarel.live.app.web

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceLocator
import app.jsbridge.JsBridge
import app.search.openTab
import app.search.signedInMain
import app.search.standIn
import com.dalrarel.live.app.ui.bag.BagActivity
import com.google.gson.Gson
import com.live.darling.R
import com.live.darling.data.network.ApiHostConfig
import com.live.darling.design.dialog.ImagePickDialog
import com.live.darling.login.LoginActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.StartApp
import start.awaitScreen
import stubs.server.StandInServer

/** A web page (the Mine tab's Nobility) calls the app through its bridge, as the page's script does. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["com.dalrarel.live.app.web.bridge"])
class WebBridgeTest {
    @Test
    fun pageCommandsReachTheApp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val (host, main) = signedInMain(app)
        openTab(main, app.getString(R.string.gk))
        host.await { StartApp.clickText(main.window.decorView, app.getString(R.string.td)).takeIf { it } }
        val web = host.awaitScreen(CommonWebActivity::class.java) as CommonWebActivity
        val page = web.supportFragmentManager.findFragmentById(R.id.pn) as WebFragment2
        val webView = shadowOf(page.getWebView().webView)
        val bridge = webView.getJavascriptInterface("AndroidJSBridge") as JsBridge
        var n = 0
        // The page queues a call and pokes the bridge; the app fetches the queue and answers through JSBridge._handleMessage.
        fun call(name: String, data: Map<String, Any> = emptyMap(), answered: Boolean = true): String? {
            // Ids run page-1, page-2 and so on, so each answer can be matched to its own request.
            val id = "page-${++n}"
            bridge.callNative()
            // Idling runs the work callNative posted, so the app's fetch script has been evaluated
            // before its callback is read.
            shadowOf(Looper.getMainLooper()).idle()
            // The queue JSON holds one "req" message and is given to the last evaluated script's
            // callback as that script's result.
            webView.lastEvaluatedJavascriptCallback.onReceiveValue(Gson().toJson(listOf(mapOf("id" to id, "type" to "req", "name" to name, "data" to data))))
            val deadline = System.currentTimeMillis() + 20_000
            // With answered false the loop is skipped and null returns at once, as for
            // uploadImage, which opens a picker instead of replying.
            while (answered && System.currentTimeMillis() < deadline) {
                // The id is looked for inside backslash-escaped quotes, as it shows in the answer
                // script, and the first script holding it is returned.
                webView.lastEvaluatedJavascript.takeIf { "\\\"$id\\\"" in it }?.let { return it }
                Thread.sleep(50)
                // The test sleeps 50 ms of real time and also advances the main looper by 50 ms,
                // so both background work and delayed main-thread work can progress.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            }
            return null
        }
        // nextStartedActivity consumes the next started intent. Only a chooser counts, and its
        // wrapped intent's EXTRA_TEXT is returned, otherwise null.
        fun sharedText(): String? = shadowOf(web).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CHOOSER }
            ?.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.getStringExtra(Intent.EXTRA_TEXT)

        assertTrue(call("openRecharge")!!.contains("status\\\":200"))
        host.await { page.childFragmentManager.findFragmentByTag("Recharge") }
        assertTrue(call("share", mapOf("title" to "Nobility", "content" to "Join me ", "imgUrl" to "https://web.example/a.png", "link" to "https://web.example/n"))!!.contains("status\\\":200"))
        assertEquals("Join me https://web.example/n", sharedText())
        call("openShareDialog", mapOf("title" to "Nobility", "quote" to "Be noble ", "contentURL" to "https://web.example/q"))
        assertEquals("Be noble https://web.example/q", sharedText())
        call("uploadImage", mapOf("type" to "avatar"), answered = false)
        host.await { web.supportFragmentManager.findFragmentByTag("ImagePickDialog") as? ImagePickDialog }
        call("jumpAction", mapOf("router" to "https://deeplink.example?page=bag"))
        host.awaitScreen(BagActivity::class.java)
        // The page buys a Knight with credited coins by netRequest (the call in JSON), over HTTP and over the long link.
        standIn("credit", ServiceLocator.getCurrentUserId()!!, 600L)
        val logged = StandInServer.logLines().size
        // The same purchase runs once per rpcType; each reply must carry code 0, and the snapshot
        // taken before lets exactly two Knight purchases be counted.
        for (rpcType in listOf("0", "1")) {
            val bought = call("netRequest", mapOf("url" to ApiHostConfig.getApiUrl().url, "persistentUrl" to ApiHostConfig.getWsUrl().url,
                "rpcType" to rpcType, "service" to "privilege-api", "method" to "Nobility.RechargeNobility", "param" to mapOf("level" to 1)))!!
            assertTrue(bought, "code\\\":0" in bought)
        }
        assertEquals(2, StandInServer.logLines().drop(logged).count { "buys nobility Knight" in it })
        // A link the user follows to an outside page: the app reads no calls from that page, and does again back on its own.
        page.getWebView().webView.loadUrl("https://outside.example/")
        bridge.callNative()
        shadowOf(Looper.getMainLooper()).idle()
        // After the outside URL loads, poking the bridge must not lead the app to evaluate its
        // queue-fetching script.
        assertFalse(webView.lastEvaluatedJavascript.contains("_fetchMessageQueue"))
        // Reloading the page's own URL lets the bridge read calls again before deleteAccount.
        page.getWebView().webView.loadUrl(web.url)
        assertTrue(call("deleteAccount")!!.contains("status\\\":200"))
        assertEquals(LoginActivity::class.java, host.awaitScreen(LoginActivity::class.java).javaClass)
        // This searches the whole log, not only lines after a snapshot.
        assertTrue(StandInServer.logLines().any { "Account.Withdraw" in it })
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}

/*
 * Checks that a NotifyBecomeAnchor push for the signed-in user opens BecomeAnchorActivity with the
 * agency's name in its text. The encoded push is posted over HTTP and posted again until the
 * server reports a delivery. The test then waits for the screen, and then for the formatted string
 * among its texts.
 */
package com.dalrarel.live.app.ui.me

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceLocator
import app.proto.NotifyBecomeAnchor
import app.proto.NotifyPayload
import app.search.signedInMain
import com.dalrarel.biz.proto.AnchorType
import com.live.darling.R
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.StartApp
import start.awaitScreen

/** The server's NotifyBecomeAnchor push (an agency's anchor now) opens the become-anchor page, naming the agency. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["become.anchor"])
class BecomeAnchorTest {
    @Test
    fun becomeAnchorPushOpensThePage() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val (host, _) = signedInMain(app)
        // The NotifyPayload's become_anchor field carries the guild type and the agency name; the
        // encoded bytes go out unchanged as the octet-stream body.
        val push = NotifyPayload(become_anchor = NotifyBecomeAnchor(AnchorType.ANCHOR_TYPE_GUILD, "Star Agency")).encode()
        val url = "http://${System.getProperty("darling.server")}/stand-in/push?uid=${ServiceLocator.getCurrentUserId()}&pkg=api.darling.Notify"
        // Pushed once the app's long link is open (the answer counts the links it went on).
        host.await {
            // A reply body of "0" becomes null, so await posts the whole push again, and any other
            // body ends the wait.
            OkHttpClient().newCall(Request.Builder().url(url).post(push.toRequestBody("application/octet-stream".toMediaType())).build())
                .execute().use { it.body!!.string() }.takeIf { it != "0" }
        }
        val page = host.awaitScreen(BecomeAnchorActivity::class.java)
        // R.string.zr is formatted with the same agency name the push carried; a miss yields null,
        // so await keeps reading the page's texts.
        host.await { app.getString(R.string.zr, "Star Agency").takeIf { it in StartApp.screenTexts(page.window.decorView) } }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}

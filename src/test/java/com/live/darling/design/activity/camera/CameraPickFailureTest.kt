package com.live.darling.design.activity.camera

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.provider.MediaStore
import androidx.test.core.app.ApplicationProvider
import app.jsbridge.JsBridge
import app.search.openTab
import app.search.signedInMain
import com.dalrarel.live.app.web.CommonWebActivity
import com.dalrarel.live.app.web.WebFragment2
import com.google.gson.Gson
import com.live.darling.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import start.StartApp
import start.awaitScreen

/** A camera picture that can't be read (the web page's camera upload): the error shows and the camera page closes, cancelled. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["com.live.darling.design.activity.camera.failure"])
class CameraPickFailureTest {
    @Test
    fun unreadablePictureIsCancelled() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Granted before any screen starts, so the camera path runs with both permissions already
        // held.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val (host, main) = signedInMain(app)
        openTab(main, app.getString(R.string.gk))
        host.await { StartApp.clickText(main.window.decorView, app.getString(R.string.td)).takeIf { it } }
        val web = host.awaitScreen(CommonWebActivity::class.java) as CommonWebActivity
        // Takes the Robolectric shadow of the WebView inside the WebFragment2 held in R.id.pn; the
        // shadow records JS interfaces and evaluated scripts.
        val page = shadowOf((web.supportFragmentManager.findFragmentById(R.id.pn) as WebFragment2).getWebView().webView)
        (page.getJavascriptInterface("AndroidJSBridge") as JsBridge).callNative()
        // Running the main looper lets work posted by callNative happen, so the page has a last
        // evaluated script whose callback the next line answers.
        shadowOf(Looper.getMainLooper()).idle()
        // Answers as the page would, with a JSON array holding one request: id 1, type req, name
        // uploadCameraImage, data scene avatar.
        page.lastEvaluatedJavascriptCallback.onReceiveValue(Gson().toJson(listOf(mapOf("id" to "1", "type" to "req", "name" to "uploadCameraImage", "data" to mapOf("scene" to "avatar")))))
        val camera = host.awaitScreen(CameraCompatActivity::class.java)
        // The system camera answers without having written a picture.
        shadowOf(camera).receiveResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), Activity.RESULT_OK, null)
        host.await { camera.takeIf { it.isFinishing } }
        // An OK from the camera with no data still reaches the caller as a cancel.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(camera).resultCode)
        assertTrue(ShadowToast.showedToast(app.getString(R.string.hb)))
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}

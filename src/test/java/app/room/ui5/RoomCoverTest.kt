/*
 * Follows the cover change through the album, the crop screen and uCrop. A lifecycle callback
 * records each created Activity, screen waits for the newest one of a given type, and answer
 * passes a finishing page's result to the screen that started it. The album's implicit picker
 * request is answered with a 40 by 30 picture. The crop results then go back up the chain, and the
 * server's logged cover url is fetched and decoded. The url must also reach the session's room
 * info and the settings' view model.
 */
package app.room.ui5

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import app.room.RoomManager
import app.room.mine.RoomCreateTest.Companion.fragments
import app.room.ui5.RoomSettingsTest.Companion.openSettings
import app.room.ui5.RoomSettingsTest.Companion.settingsOf
import app.viewmodel.ViewModelHost
import com.live.darling.R
import com.live.darling.design.activity.album.AlbumCompatActivity
import com.live.darling.design.activity.crop.CropCompatActivity
import com.live.darling.design.dialog.ImagePickDialog
import com.yalantis.ucrop.UCropActivity
import java.io.File
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.StartApp
import stubs.server.StandInServer

/**
 * The owner changes the room's cover from its settings: a picture picked in the album, cropped square, uploaded and
 * set; the room's info carries the new cover's url, which serves the cropped picture.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["app.room.ui5.cover"])
class RoomCoverTest {
    @Test
    fun ownerChangesTheCover() {
        val (host, room, page) = openSettings("CoverOwner1")
        // Every Activity created from here on, in order and never cleared, so lastOrNull finds the
        // newest.
        val shown = ArrayList<Activity>()
        (room.application as Application).registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, state: Bundle?) { shown += activity }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        // Waits until an Activity of the given type has been created, then returns the latest one
        // cast to that type.
        fun <T : Activity> screen(type: Class<T>): T = host.await { shown.lastOrNull { type.isInstance(it) }?.let(type::cast) }
        fun answer(caller: Activity, page: Activity) {
            // The result is read only once the page has begun finishing.
            host.await { page.isFinishing.takeIf { it } }
            // receiveResult matches the page's own starting intent to the caller's request, then
            // delivers the page's result code and data.
            shadowOf(caller).receiveResult(page.intent, shadowOf(page).resultCode, shadowOf(page).resultIntent)
            // Two settles let the caller act on the result before the next step.
            host.settle(2)
        }

        // The cover opens the pick sheet; its album button opens the album, which asks the system's photo picker.
        val name = StandInServer.logLines().last { it.contains("created by") }.substringAfter("'").substringBefore("'")
        // The room's name is the quoted text of the server's "created by" line; the tap lands
        // beside that name, on the cover.
        host.await { StartApp.clickBeside(page(), name).takeIf { it } }
        // R.string.u2 labels the album button of the newest ImagePickDialog.
        host.await { StartApp.clickText((fragments(room).last { it is ImagePickDialog } as DialogFragment).requireDialog().window!!.decorView, room.getString(R.string.u2)).takeIf { it } }
        val album = screen(AlbumCompatActivity::class.java)
        // The album's started-for-result intents are drained in order, and the first with no
        // component is taken. That is the implicit request to the system's photo picker rather
        // than one of the app's own screens.
        val ask = host.await { generateSequence { shadowOf(album).nextStartedActivityForResult }.firstOrNull { it.intent.component == null } }
        // The photo picker hands over a 40 x 30 picture (a shared content uri).
        val file = File(room.cacheDir, "beach.png")
        // A solid blue 40 by 30 PNG; a square crop of it is 30 by 30, as checked below.
        file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The answer carries a FileProvider content uri under the app's authority, in the form a
        // system picker hands a shared file.
        shadowOf(album).receiveResult(ask.intent, Activity.RESULT_OK, Intent().setData(FileProvider.getUriForFile(room, "com.live.darling.fileprovider", file)))
        // The album then finishes with the picture, and its result goes to the room.
        answer(room, album)

        // The crop screen has uCrop crop it square; the cropped picture goes back to the settings, which upload it.
        val crop = screen(CropCompatActivity::class.java)
        // uCrop's result goes to the crop screen first; the crop screen's result then goes to the
        // room, retracing the chain that started them.
        answer(crop, screen(UCropActivity::class.java))
        answer(room, crop)
        // The url is everything after the marker in the newest cover line.
        val url = host.await { StandInServer.logLines().lastOrNull { it.contains(" cover is now ") } }.substringAfter(" cover is now ")
        // The url is fetched over HTTP, so the check is on the bytes actually served.
        val served = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.bytes() }
        val picture = BitmapFactory.decodeByteArray(served, 0, served.size)
        // A 40 by 30 picture cropped square is 30 by 30.
        assertEquals(30 to 30, picture.width to picture.height)
        val session = (RoomManager.instance.currentSession as ViewModelHost).roomInfoViewModel
        // Up to 10 settles for the pushed room info to carry the new cover.
        for (i in 1..10) if (session.roomDetail?.room_info?.cover != url) host.settle(1)
        assertEquals(url, session.roomDetail?.room_info?.cover)
        // The settings' own view model must hold the same url.
        assertEquals(url, settingsOf(room).roomSettingsViewModel.coverState.value)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}

package app.room.ui4

import android.Manifest
import android.app.Application
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.provider.MediaStore.Audio.Media
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.room.mine.RoomCreateTest
import com.live.darling.R
import io.agora.rtc2.RtcEngine
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.StartApp
import java.io.File

/** The owner, on their seat, opens the music panel from the more sheet, adds the device's two songs from its picker and plays one: the engine mixes it; next and pause reach the engine; a row's ✕ removes its song. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["app.room.ui4.music"])
class RoomMusicTest {
    @Test
    fun ownerPlaysTheDevicesSongs() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_AUDIO)
        // The device's music: two mp3 files, rows of the media store.
        for ((id, name) in listOf(1L to "Song A.mp3", 2L to "Song B.mp3")) {
            val file = File(app.filesDir, name).apply { writeBytes(ByteArray(2048) { id.toByte() }) }
            AudioStore.rows += arrayOf<Any>(id, file.path, name, 180_000L, file.length(), "audio/mpeg")
        }
        Robolectric.setupContentProvider(AudioStore::class.java, MediaStore.AUTHORITY)
        val (host, room) = RoomCreateTest.openOwnRoom(app, "MusicOwner1")
        host.await { StartApp.tap(room.findViewById<View>(R.id.room_more_button)!!).takeIf { it } }
        val sheet = host.await { RoomCreateTest.fragments(room).firstOrNull { it is RoomMoreFragment } as RoomMoreFragment? }
        // Its Music item tapped until the panel opens (the sheet's items drop a tap within 200 ms of showing).
        val music = host.await {
            (sheet.childFragmentManager.fragments.firstOrNull { it is LiveRoomMusicDialog } as LiveRoomMusicDialog?)
                .also { if (it == null) StartApp.clickText(sheet.requireDialog().window!!.decorView, app.getString(R.string.s4)) }
        }
        // A sheet laid out at a phone's size (the host lays out no screen), then its item [text] tapped.
        fun laidOut(view: View) = view.apply { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2200, View.MeasureSpec.AT_MOST)); layout(0, 0, 1080, measuredHeight) }
        fun tap(view: () -> View, text: String) = host.await { StartApp.clickText(laidOut(view()), text).takeIf { it } }
        val panel = { music.requireDialog().window!!.decorView }
        tap(panel, app.getString(R.string.uhj))
        val picker = host.await { RoomCreateTest.fragments(room).firstOrNull { it is MusicSourceFragment } as MusicSourceFragment? }
        val pickerView = { picker.requireDialog().window!!.decorView }
        tap(pickerView, "Song A.mp3")
        tap(pickerView, "Song B.mp3")
        tap(pickerView, app.getString(R.string.nww))
        tap(panel, "Song A.mp3")
        val engine = host.await { RtcEngine.current()?.takeIf { it.audioMixingFile?.endsWith("Song A.mp3") == true } }
        tap(panel, "⏭")
        host.await { engine.audioMixingFile?.takeIf { it.endsWith("Song B.mp3") } }
        tap(panel, "⏸")
        host.await { engine.audioMixingState.takeIf { it == RtcEngine.MIXING_PAUSED } }
        tap(panel, "✕")
        host.await { StartApp.screenTexts(laidOut(panel())).takeIf { "Song B.mp3" in it && "Song A.mp3" !in it } }
    }

    /** The device's media store: the audio rows the test puts there, each file readable by its row's uri. */
    class AudioStore : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf(Media._ID, Media.DATA, Media.DISPLAY_NAME, Media.DURATION, Media.SIZE, Media.MIME_TYPE)).apply { rows.forEach { addRow(it) } }
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File(rows.first { it[0] == ContentUris.parseId(uri) }[1] as String), ParcelFileDescriptor.MODE_READ_ONLY)
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

        companion object {
            val rows = ArrayList<Array<Any>>()
        }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}

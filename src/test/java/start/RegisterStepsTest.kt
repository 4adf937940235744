package start

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.proto.GetUserInfoRsp
import app.search.standIn
import app.search.swipe
import com.dalrarel.live.app.ui.MainActivity
import com.live.darling.R
import com.live.darling.design.activity.album.AlbumCompatActivity
import com.live.darling.login.info2.UserInfoRegisterActivity
import java.io.File
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.StandInServer

/**
 * A new device user registers through the steps' own fields and buttons (nickname and birthday, role and
 * looking-for, bio, a photo from the album), to the home screen; the server holds what was entered.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["start.registersteps"])
class RegisterStepsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var host: StartApp.Host

    @Test
    fun registerThroughTheSteps() {
        val (started, register) = DeviceLoginRegisterTest.deviceLogin(app)
        host = started
        val page = register.window.decorView
        type(page, "TomStar7")
        val date = tapUntil(page, app.getString(R.string.g6)) { dialog(register, "DatePickerBottomSheet") }
        tapUntil(date, app.getString(R.string.en)) { "2000-01-01".takeIf { it in StartApp.screenTexts(page) } }
        tapUntil(page, app.getString(R.string.lk)) { app.getString(R.string.zaa).takeIf { it in StartApp.screenTexts(page) } }
        tap(page, app.getString(R.string.ryy))
        // The looking-for list lies below the fold of the step's page: swiped up until it shows.
        host.await { StartApp.clickText(page, "Dating").takeIf { it } ?: null.also { swipe(page, 0f, -0.4f) } }
        tapUntil(page, app.getString(R.string.lk)) { app.getString(R.string.d22).takeIf { it in StartApp.screenTexts(page) } }
        type(page, "I like long walks")
        tapUntil(page, app.getString(R.string.lk)) { app.getString(R.string.j11).takeIf { it in StartApp.screenTexts(page) } }
        // The photo: the avatar sheet's album button opens the app's album, which asks the system's photo picker for one.
        val sheet = tapUntil(page, app.getString(R.string.jm)) { dialog(register, "CustomAvatarDialog") }
        val album = tapUntil(sheet, app.getString(R.string.u2)) { host.settle(1) as? AlbumCompatActivity }
        val png = File(app.cacheDir, "face.png").apply {
            outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val asked = host.await { shadowOf(album).nextStartedActivityForResult }
        shadowOf(album).receiveResult(asked.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
        host.await { album.isFinishing.takeIf { it } }
        shadowOf(register).receiveResult(album.intent, shadowOf(album).resultCode, shadowOf(album).resultIntent)
        host.await { (app.getString(R.string.jm) !in StartApp.screenTexts(page)).takeIf { it } }
        tapUntil(page, app.getString(R.string.laa)) { host.settle(1) as? MainActivity }

        val uid = StandInServer.logLines().last { it.endsWith("to register") }.substringAfter("-> uid ").substringBefore(' ').toLong()
        val user = GetUserInfoRsp.ADAPTER.decode(standIn("callAs", uid, "BizUser.GetUserInfo", ByteArray(0)) as ByteArray).user_info!!
        assertEquals("TomStar7", user.user_info!!.nickname!!.nickname)
        assertEquals("2000-01-01", user.user_info!!.birthday!!.birthday)
        assertEquals(listOf("SEXUAL_ORIENTATION_VERS", "I like long walks", "Dating"),
            listOf(user.sexual_orientation.name, user.intro, user.looking_datas.single().i18n_value["en"]))
        val served = OkHttpClient().newCall(Request.Builder().url(user.user_info!!.avatar!!.large_url).build()).execute().use { it.body!!.bytes() }
        assertArrayEquals(png.readBytes(), served)
    }

    /** The dialog fragment of [tag] the steps show (the date sheet, the avatar sheet), its window once it shows. */
    private fun dialog(activity: Activity, tag: String): View? =
        (activity as FragmentActivity).supportFragmentManager.fragments.firstNotNullOfOrNull { it.childFragmentManager.findFragmentByTag(tag) as DialogFragment? }
            ?.dialog?.takeIf { it.isShowing }?.window?.decorView

    /** Taps [text] under [root] until [shown] gives what the tap leads to (a tap too soon after the last is dropped: tapped again every 10 s). */
    private fun <T : Any> tapUntil(root: View, text: String, shown: () -> T?): T {
        var tries = 0
        return host.await { if (tries++ % 10 == 0) StartApp.clickText(root, text); shown() }
    }

    /** Taps a chip (it takes every tap) once it shows. */
    private fun tap(root: View, text: String) = host.await { StartApp.clickText(root, text).takeIf { it } }

    /** Types into the step's one field, as the keyboard would. */
    private fun type(root: View, text: String) {
        host.await { nodes(root).singleOrNull { it.config.getOrNull(SemanticsActions.SetText) != null } }
            .config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        host.await { text.takeIf { it in StartApp.screenTexts(root) } }
    }

    private fun nodes(root: View): List<SemanticsNode> {
        val out = ArrayList<SemanticsNode>()
        fun node(n: SemanticsNode) { out += n; n.children.forEach { node(it) } }
        fun walk(v: View) {
            if (v is ViewRootForTest) node(v.semanticsOwner.unmergedRootSemanticsNode)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}

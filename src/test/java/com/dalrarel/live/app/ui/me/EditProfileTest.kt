package com.dalrarel.live.app.ui.me

import android.app.Application
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.v1_2
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceLocator
import app.proto.GetUserInfoReq
import app.proto.GetUserInfoRsp
import app.search.signedInMain
import app.search.standIn
import app.search.swipe
import com.dalrarel.biz.proto.SexualOrientation
import com.live.darling.R
import com.live.darling.login.country.CountrySelectActivity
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
import start.awaitScreen

/** The Me page's edit-profile screen: the nickname and introduction typed on its text page, the birthday and orientation picked in its sheets, the country picked in its list, are saved; its avatar row opens the avatar picker. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["com.dalrarel.live.app.ui.me.editprofile"])
class EditProfileTest {
    @Test
    fun profileEditsAreSaved() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val (host, _) = signedInMain(app)
        v1_2.openPage("user_info_edit")
        val edit = host.awaitScreen(EditProfileActivity::class.java) as EditProfileActivity
        // Each row says what it edits.
        val labels = listOf(R.string.edit_profile_nickname, R.string.edit_profile_introduce, R.string.edit_profile_birthday).map(app::getString)
        assertTrue(StartApp.screenTexts(edit.window.decorView).toString(), StartApp.screenTexts(edit.window.decorView).containsAll(labels))

        // The nickname and introduction rows open the text page; its save button hands the text back.
        editText(host, edit, edit.binding.clNickname, "TomMoon9")
        editText(host, edit, edit.binding.clIntroduce, "I like long walks")

        // The birthday and orientation rows open their sheets; the button picks what shows (the first of 2000, not set).
        for ((row, tag) in listOf(edit.binding.clBirthday to "BirthdayDialog", edit.binding.clSexualOrientation to "SexualOrientationDialog")) {
            assertTrue(tapRow(host, row))
            host.await { StartApp.clickText((edit.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireDialog().window!!.decorView, app.getString(R.string.en)).takeIf { it } }
            host.settle(3)
        }

        // The country row opens the country list; a tap hands the country back.
        assertTrue(tapRow(host, edit.binding.clCountry))
        val picker = host.awaitScreen(CountrySelectActivity::class.java)
        for (i in 1..10) if ("+91" !in StartApp.screenTexts(picker.window.decorView)) host.settle(1)
        assertTrue(StartApp.clickText(picker.window.decorView, "+91"))
        shadowOf(edit).receiveResult(picker.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        host.await { StartApp.screenTexts(edit.window.decorView).containsAll(listOf("TomMoon9", "I like long walks", "2000-1-1")).takeIf { it } }

        val me = ServiceLocator.getCurrentUserId()!!
        val held = host.await { GetUserInfoRsp.ADAPTER.decode(standIn("callAs", me, "BizUser.GetUserInfo", GetUserInfoReq(me).encode()) as ByteArray).user_info!!.takeIf { it.user_info?.country_info?.code == 91 } }
        assertEquals("TomMoon9", held.user_info?.nickname?.nickname)
        assertEquals("I like long walks", held.intro)
        assertEquals("2000-1-1", held.user_info?.birthday?.birthday)
        assertEquals(SexualOrientation.SEXUAL_ORIENTATION_NOT_SET, held.sexual_orientation)
        assertEquals(91, held.user_info?.country_info?.code)

        // The avatar row opens the avatar picker.
        assertTrue(tapRow(host, edit.binding.clAvatar))
        host.awaitScreen(AvatarChooseActivity::class.java) as AvatarChooseActivity
    }

    private fun editText(host: StartApp.Host, edit: EditProfileActivity, row: View, text: String) {
        assertTrue(tapRow(host, row))
        val page = host.awaitScreen(EditTextPropertyActivity::class.java)
        host.await { setText(page.window.decorView, text).takeIf { it } }
        host.settle(1)
        assertTrue(StartApp.clickText(page.window.decorView, page.getString(R.string.en)))
        host.await { page.isFinishing.takeIf { it } }
        shadowOf(edit).receiveResult(page.intent, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        host.settle(2)
    }

    /** Taps [row] as a finger does, once swipes of the page have brought it whole into the window. */
    private fun tapRow(host: StartApp.Host, row: View): Boolean {
        val page = row.parent.parent as ViewGroup
        return host.await {
            val shown = Rect()
            if (row.getGlobalVisibleRect(shown) && shown.height() == row.height) StartApp.tap(row)
            else null.also { swipe(page, 0f, if (row.top < page.scrollY) 0.3f else -0.3f); host.settle(1) }
        }
    }

    /** Types [text] into the first text field under [view], as the keyboard would. */
    private fun setText(view: View, text: String): Boolean {
        fun find(n: SemanticsNode): SemanticsNode? =
            if (n.config.getOrNull(SemanticsActions.SetText) != null) n else n.children.firstNotNullOfOrNull { find(it) }
        fun walk(v: View): SemanticsNode? = when (v) {
            is ViewRootForTest -> find(v.semanticsOwner.unmergedRootSemanticsNode)
            is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { walk(v.getChildAt(it)) }
            else -> null
        }
        return walk(view)?.config?.get(SemanticsActions.SetText)?.action?.invoke(AnnotatedString(text)) ?: false
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}

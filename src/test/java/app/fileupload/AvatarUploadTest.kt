/*
 * Logs in through the device flow, finishes registration, and uploads a generated 600-byte file
 * through the app's upload repository. It then downloads the file from the returned URL, hands the
 * same upload result to the avatar-choosing page and saves it. Each later step depends on an
 * earlier one: the main screen comes from registration, and the URL comes from the upload. Waits
 * poll host.settle or host.await against one shared deadline instead of sleeping for a fixed time.
 */
package app.fileupload

import android.app.Application
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.avatar.AvatarUploadHandler
import app.avatar.MePage
import app.di.AppComponents
import app.di.ServiceLocator
import app.search.openTab
import com.dalrarel.live.app.ui.me.AvatarChooseActivity
import com.dalrarel.live.app.ui.me.AvatarChooseSaveAction
import com.live.darling.R
import com.dalrarel.live.app.ui.MainActivity
import com.live.darling.data.file.data.ImageType
import com.live.darling.data.file.data.PictureInfo
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.login.info2.StepAction
import com.live.darling.login.info2.StepStoreViewModel
import com.live.darling.login.info2.UserInfoRegisterActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.DeviceLoginRegisterTest
import start.awaitScreen
import start.StartApp

/**
 * An avatar picked in the profile editor is uploaded as the app does it (upload info, PUT, confirm) and is then served at its
 * URL; saved on the avatar page, it is the user's avatar the Mine page shows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["app.fileupload.avatar"])
class AvatarUploadTest {
    @Test
    fun avatarIsUploadedAndServed() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val (host, register) = DeviceLoginRegisterTest.deviceLogin(app)
        // The registration page's step view model gets a nickname and a BackStep event, and the
        // main screen is awaited only after that.
        ViewModelProvider(register as UserInfoRegisterActivity)[StepStoreViewModel::class.java].apply {
            nicknameState.value = "TomStar7"
            dispatchEvent(StepAction.BackStep.INSTANCE)
        }
        val main = host.awaitScreen(MainActivity::class.java)
        // Each byte is index times 7, cut to a byte: index 40 gives 280, which is stored as 24.
        // The content is not uniform, so a download that is shortened or reordered fails
        // assertArrayEquals.
        val bytes = ByteArray(600) { (it * 7).toByte() }
        val file = File(app.cacheDir, "avatar.png").apply { writeBytes(bytes) }
        // The size passed is read from the file just written, so it equals the 600 bytes.
        val picked = PictureInfo(Uri.fromFile(file), "avatar.png", 20, 20, file.length(), ImageType.PNG)
        // As the avatar page's view model (CustomAvatarViewModel, uploadAvatar) uploads the picked picture.
        val result = runBlocking(Dispatchers.IO) {
            // runBlocking on Dispatchers.IO waits for the upload's result while its work runs on
            // the IO dispatcher; the progress callback ignores both of its arguments.
            AppComponents.get().fileUploadRepository().uploadImage(ProviderUploadSource(picked), UploadScene.AvatarScene.INSTANCE) { _, _ -> }
        }
        // If the result is an ErrorResponseResult, its exception's stack trace becomes the failure
        // message; otherwise the message is empty.
        assertTrue((result as? ErrorResponseResult)?.exception?.stackTraceToString() ?: "", result is SuccessResponseResult)
        val url = (result as SuccessResponseResult).value.url
        // A separate OkHttpClient fetches the URL and reads the whole body; use closes the
        // response, and body!! throws if there is no body.
        val served = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.bytes() }
        assertArrayEquals(bytes, served)

        // The avatar page takes the upload as the edit sheet hands it over (AvatarUploadHandler) and saves it.
        main.startActivity(AvatarChooseActivity.PickAvatarContract().createIntent(main, ""))
        val page = host.awaitScreen(AvatarChooseActivity::class.java) as AvatarChooseActivity
        // The handler and the save action are both called through invoke; the page finishing is
        // then taken as the sign that saving is done.
        AvatarUploadHandler(page)(result.value)
        AvatarChooseSaveAction(page)()
        // One deadline, 30 s from here, limits the wait for the page to finish; the later wait for
        // the user info gets 20 s beyond it.
        val deadline = System.currentTimeMillis() + 30_000
        while (!page.isFinishing && System.currentTimeMillis() < deadline) host.settle(1)
        assertTrue(page.isFinishing)
        // After the tab opens, the loop waits until the shared user info's smaller avatar URL
        // equals the uploaded URL.
        openTab(main, app.getString(R.string.gk))
        while (ServiceLocator.networkConfig.userInfoState.value?.avatar?.smallerUrl != url && System.currentTimeMillis() < deadline + 20_000) host.settle(1)
        // MePage is looked up among the main activity's fragments, and its view model's avatar URL
        // is polled until it equals the URL. Both the shared user info and the page's own state
        // are then asserted.
        val mine = host.await { (main as FragmentActivity).supportFragmentManager.fragments.first { it is MePage } as MePage }
        host.await { mine.meViewModel.avatarUrlState.value.takeIf { it == url } }
        assertEquals(url, ServiceLocator.networkConfig.userInfoState.value?.avatar?.smallerUrl)
        assertEquals(url, mine.meViewModel.avatarUrlState.value)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}

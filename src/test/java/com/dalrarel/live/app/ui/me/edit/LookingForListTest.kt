/*
 * Checks that the looking-for page lists the server's options. The test registers through device
 * login, sets a nickname and steps back to reach MainActivity. It then launches
 * LookingForSelectActivity with the intent its contract builds. It polls the screen texts until
 * the four option labels appear.
 */
package com.dalrarel.live.app.ui.me.edit

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.dalrarel.live.app.ui.MainActivity
import com.live.darling.login.info2.StepAction
import com.live.darling.login.info2.StepStoreViewModel
import com.live.darling.login.info2.UserInfoRegisterActivity
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.DeviceLoginRegisterTest
import start.StartApp
import start.awaitScreen

/** The profile editor's looking-for page lists the options the server serves, in the app's language. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["com.dalrarel.live.app.ui.me.edit.lookingfor"])
class LookingForListTest {
    @Test
    fun lookingForPageListsTheServersOptions() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val (host, register) = DeviceLoginRegisterTest.deviceLogin(app)
        // The view model comes from the registration activity, so the nickname set here and the
        // BackStep event drive the same flow the screen runs.
        ViewModelProvider(register as UserInfoRegisterActivity)[StepStoreViewModel::class.java].apply {
            nicknameState.value = "TomStar7"
            dispatchEvent(StepAction.BackStep.INSTANCE)
        }
        val main = host.awaitScreen(MainActivity::class.java)
        // The editor's looking-for row launches the page through its contract.
        main.startActivity(LookingForSelectActivity.LookingForSelectContract().createIntent(main, LookingForSelectActivity.LookingForSelectInput))
        val page = host.awaitScreen(LookingForSelectActivity::class.java)
        var texts = StartApp.screenTexts(page.window.decorView)
        // There are at most ten settle(1) rounds, each re-reading the texts of whatever activity
        // settle returns, and the loop stops early once "Dating" shows. The loop itself never
        // fails; the assertion below does.
        for (i in 1..10) if ("Dating" !in texts) texts = StartApp.screenTexts(host.settle(1).window.decorView)
        // containsAll checks only that the labels are present, not their order; the message prints
        // the texts found if one is missing.
        assertTrue(texts.toString(), texts.containsAll(listOf("Friendship", "Chatting", "Dating", "Relationship")))
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}

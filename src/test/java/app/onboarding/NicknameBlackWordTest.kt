/*
 * Takes a newly registered device user to the name step of StepStoreViewModel, which starts at
 * USERNAME_BIRTHDAY. A refused nickname sent with SkipStep must raise a toast whose text is
 * R.string.se and must leave the step unchanged. An accepted nickname sent the same way must then
 * move the step on to ROLE_LOOKING_FOR.
 */
package app.onboarding

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.live.darling.R
import com.live.darling.login.info2.UserInfoRegisterActivity
import com.live.darling.login.info2.StepAction
import com.live.darling.login.info2.StepStoreViewModel
import com.live.darling.login.info2.StepType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import start.DeviceLoginRegisterTest

/** The registration's name step goes on only with a name free of black words. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["app.onboarding.blackword"])
class NicknameBlackWordTest {
    @Test
    fun aNicknameWithABlackWordStaysOnItsStep() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val (host, register) = DeviceLoginRegisterTest.deviceLogin(app)
        val steps = ViewModelProvider(register as UserInfoRegisterActivity)[StepStoreViewModel::class.java]
        val step = host.await { steps.state }.stepState
        assertEquals(StepType.USERNAME_BIRTHDAY, step.value.type)
        steps.nicknameState.value = "my telegram"
        // Resetting first means the wait below sees only a toast raised by this dispatch, not one
        // left over from login.
        ShadowToast.reset()
        steps.dispatchEvent(StepAction.SkipStep.INSTANCE)
        // Settles up to 15 times until any toast appears; the assertion then checks its text.
        for (i in 1..15) if (ShadowToast.getTextOfLatestToast() == null) host.settle(1)
        assertEquals(app.getString(R.string.se), ShadowToast.getTextOfLatestToast())
        assertEquals(StepType.USERNAME_BIRTHDAY, step.value.type)
        steps.nicknameState.value = "TomStar7"
        steps.dispatchEvent(StepAction.SkipStep.INSTANCE)
        // Settles until the type leaves USERNAME_BIRTHDAY, at most 15 times, so a slow step change
        // is not read as a refusal.
        for (i in 1..15) if (step.value.type == StepType.USERNAME_BIRTHDAY) host.settle(1)
        assertEquals(StepType.ROLE_LOOKING_FOR, step.value.type)
    }

    companion object {
        @JvmStatic
        @org.junit.BeforeClass
        fun host() = start.StartApp.standInServer()
    }
}

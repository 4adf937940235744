/*
 * Checks that a five-character password is refused on both password registration and password
 * reset: each emits exactly one state, a context error whose message is the n2 string.
 */
package com.live.darling.login.phone

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.account.login.PhoneCodeRequest
import app.ui4.ContextErrorState
import app.ui4.PasswordRegisterAction
import app.ui4.PasswordResetAction
import app.ui4.UiState
import com.live.darling.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ShortPasswordTest {

    @Test
    fun aPasswordUnderSixCharactersIsRefusedBeforeAnyJobOnRegisterAndReset() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val request = PhoneCodeRequest(null, null, "1234", "s")
        // Both actions share one request and the same five-character password, one short of the
        // six the test name requires.
        for (action in listOf(PasswordRegisterAction(request, "12345"), PasswordResetAction(request, "12345"))) {
            val states = ArrayList<UiState>()
            // A fresh model and state list per action, so states from the first action cannot
            // count toward the second.
            val model = PhoneLoginViewModel(context, null)
            model.stateListeners.add { states += it }
            model.handleEvent(action)
            // Runs posted main-looper work so any state the model dispatches later reaches the
            // listener before the count is checked.
            ShadowLooper.idleMainLooper()
            assertEquals(1, states.size)
            // The cast fails the test if the single state is not a context error; the error itself
            // is built only when given a context.
            val error = (states[0] as ContextErrorState).errorFactory(context)
            assertEquals(context.getString(R.string.n2), error.message)
        }
    }
}

/*
 * Holds the data types and the Compose layout for the main login screen. LoginButton carries the
 * label, icon, colours, a per-button MutableState and two callbacks: one tells whether it was the
 * last login, and the other performs the login. UserAgreeChecker carries the agreement state
 * supplier and its three actions. Content places a scrollable header at the top and the button
 * lists and agreement section below it. It forwards clicks on the header image and title to
 * onAgreedChange. viewRef is shared state held on the singleton.
 */
package com.live.darling.login

import androidx.compose.foundation.Image
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.blur.heightSpacer
import app.blur.throttledClick
import app.blur.throttledClickDefault
import com.live.darling.R
import app.helpers.CommonHelper
import gift.BaseDialogFragment
import java.lang.ref.WeakReference

object MainLoginScreen {

    class LoginButton(
        val text: Int,
        val icon: Int,
        val background: List<Int>,
        val textColor: Int,
        val buttonState: MutableState<LoginButtonState>,

        val isLastLogin: Function0<Boolean>,
        val action: Function0<Unit>,
    ) {
        /**
         * Convenience constructor that gives each button its own new state starting at
         * STATE_LOGIN, so buttons built this way never share state.
         */
        constructor(
            text: Int,
            icon: Int,
            background: List<Int>,
            textColor: Int,

            isLastLogin: Function0<Boolean>,
            action: Function0<Unit>
        ) : this(
            text = text,
            icon = icon,
            background = background,
            textColor = textColor,
            mutableStateOf(LoginButtonState.STATE_LOGIN),
            isLastLogin = isLastLogin,
            action = action
        )

        /**
         * Standard 31-based combination over the same fields that equals compares; for text 1 and
         * icon 2 the first two steps give 31 * 1 + 2 = 33.
         */
        override fun hashCode(): Int {
            var result = text
            result = 31 * result + icon
            result = 31 * result + background.hashCode()
            result = 31 * result + textColor
            result = 31 * result + buttonState.hashCode()
            result = 31 * result + isLastLogin.hashCode()
            result = 31 * result + action.hashCode()
            return result
        }

        /**
         * The state holder and both callbacks are compared with their own equals, so two buttons
         * holding separately created state or callback objects are unequal unless those types
         * define value equality.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LoginButton) return false

            if (text != other.text) return false
            if (icon != other.icon) return false
            if (background != other.background) return false
            if (textColor != other.textColor) return false
            if (buttonState != other.buttonState) return false
            if (isLastLogin != other.isLastLogin) return false
            if (action != other.action) return false

            return true
        }

        override fun toString(): String {
            return "LoginButton(text=$text, icon=$icon, background=$background, textColor=$textColor, buttonState=$buttonState, isLastLogin=$isLastLogin, action=$action)"
        }

    }

    /**
     * STATE_LOGIN is the starting value set by LoginButton's secondary constructor.
     */
    enum class LoginButtonState {
        STATE_SHOW_TEXT,
        STATE_LOGIN
    }

    /**
     * checkState returns a State rather than a Boolean, so a composable that reads it is
     * recomposed when the agreement value changes.
     */
    class UserAgreeChecker(
        val checkState: Function0<State<Boolean>>,
        val checkAction: Function0<Unit>,
        val termAction: Function0<Unit>,
        val policyAction: Function0<Unit>,
    ) {

        /**
         * Compares the four callbacks with their own equals, in the same order that hashCode
         * combines them.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UserAgreeChecker) return false

            if (checkState != other.checkState) return false
            if (checkAction != other.checkAction) return false
            if (termAction != other.termAction) return false
            if (policyAction != other.policyAction) return false

            return true
        }

        override fun hashCode(): Int {
            var result = checkState.hashCode()
            result = 31 * result + checkAction.hashCode()
            result = 31 * result + termAction.hashCode()
            result = 31 * result + policyAction.hashCode()
            return result
        }

        override fun toString(): String {
            return "UserAgreeChecker(checkState=$checkState, checkAction=$checkAction, termAction=$termAction, policyAction=$policyAction)"
        }

    }

    /**
     * Lives on the singleton, so it outlasts any one screen; the weak reference lets the dialog be
     * garbage collected, after which get() returns null.
     */
    var viewRef: WeakReference<BaseDialogFragment>? = null

    @Composable
    fun Content(
        loginButtons: List<LoginButton>,
        secondaryButtons: List<LoginButton>,
        agreement: UserAgreeChecker,
        onAgreedChange: Function1<Boolean, Unit>
    ) {
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 100.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Tapping the logo reports agreement as true through the default throttled click;
                // tapping the title below reports false.
                Image(
                    painter = painterResource(R.drawable.yr),
                    contentDescription = null,
                    modifier = Modifier
                        .size(90.dp)
                        .throttledClickDefault { onAgreedChange(true) },
                )

                heightSpacer(10.dp)

                // The font size comes from CommonHelper.dpToPxComposable rather than an sp
                // literal, and the click passes 0 to throttledClick, unlike the image's default.
                Text(
                    text = stringResource(R.string.o0),
                    color = colorResource(R.color.xrr),
                    fontSize = CommonHelper.dpToPxComposable(36),
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier
                        .throttledClick(0) { onAgreedChange(false) },
                )

                heightSpacer(10.dp)

                Text(
                    text = stringResource(R.string.ip),
                    color = colorResource(R.color.xrr),
                    fontSize = CommonHelper.dpToPxComposable(14),
                    modifier = Modifier.padding(start = 10.dp, end = 10.dp),
                )
            }

            // Primary buttons are laid out in a column and secondary ones in a row, followed by
            // the agreement section, all above a 40 dp bottom padding.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 40.dp)
            ) {
                LoginButtonColumn(loginButtons)

                heightSpacer(18.dp)

                LoginButtonRow(secondaryButtons)

                AgreementSection(agreement)
            }
        }
    }
}

/*
 * Renders the phone login flow from a stack of page types in state.nextPageFlow, whose last entry
 * picks the screen shown. A back icon pops that entry and passes the removed type, or null, to
 * state.fallbackCallback. The shrunken stack then redraws through AnimatedContent, where
 * PageTransitionSpec compares the old and new stack sizes to choose slide directions. Separately,
 * RestartableContent registers an observer under the current page's name.
 */
package app.ui5

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import app.blur.ObserverRegistrar
import app.blur.RestartableContent
import app.blur.densitySpacer
import app.login.ui.CountryProvider
import app.phoneui.PhoneInputState
import app.phoneui.PhoneLoginActions
import app.ui.components.ContentLayouts
import app.ui2.showPlaceholderIcon
import com.live.darling.login.phone.NextPageType

object PhoneLoginScreen2 {
    @Composable
    fun PhoneLoginContent(
        state: NextPageState,
        inputState: PhoneInputState,
        countryProvider: CountryProvider,
        actions: PhoneLoginActions,
        buttonActions: PhoneLoginButtonActions,
    ) {
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            showPlaceholderIcon()
            RestartableContent {
                // Reads the same last entry that AnimatedContent uses to choose a screen, so the
                // observer follows the visible page; an empty stack gives null here.
                val currentPage = state.nextPageFlow.toList().lastOrNull()
                // The fallback name pairs with the phone number screen that the when below draws
                // for a null top entry.
                val pageName = currentPage?.pageName ?: "page_phone_input"
                LaunchedEffect(currentPage) {}
                ObserverRegistrar(pageName = pageName, entry = currentPage)
            }
            Column {
                densitySpacer()
                ContentLayouts.Icon(
                    onClick = {
                        // Pop the top page off the stack and report it
                        val list = state.nextPageFlow
                        val prev = if (list.isEmpty()) null else {
                            val idx = list.lastIndex
                            // removeAt on the last index returns the removed entry, so prev is the
                            // page being left; e.g. [PhoneRegister, PasswordLogin] becomes
                            // [PhoneRegister] with prev = PasswordLogin, and an empty stack
                            // reports null.
                            list.removeAt(idx)
                        }
                        state.fallbackCallback(state, prev)
                    }
                )
                // Passing a copy rather than the live list makes each stack change a distinct
                // target and keeps the earlier copy intact as initialState, which
                // PageTransitionSpec needs for its size comparison.
                AnimatedContent(
                    targetState = state.nextPageFlow.toList(),
                    transitionSpec = PageTransitionSpec,
                    label = "PhoneLogin",
                ) { types ->
                    val next = types.lastOrNull()
                    // A null top entry from an empty list and any type without its own branch
                    // both fall through to the phone number screen.
                    when (next) {
                        // Register and reset screens get the selected country's displayAreaCode,
                        // empty when none is selected, plus the number typed so far.
                        NextPageType.PhoneRegister -> PhoneVerifyScreen.RegisterScreen(
                            countryCode = countryProvider.state.value?.displayAreaCode.orEmpty(),
                            phoneInput = inputState.phoneNumber.value,
                            actions = actions
                        )
                        // The last argument is positional after named ones, which Kotlin accepts
                        // only while every named argument sits in its declared position.
                        NextPageType.PasswordLogin -> ActionSection.ShowActionRow(
                            label = countryProvider.state.value?.displayAreaCode.orEmpty(),
                            hint = inputState.phoneNumber.value,
                            onSubmit = buttonActions.onPasswordLogin,
                            buttonActions.onPasswordForget
                        )
                        NextPageType.CreatePassword -> ActionSection.ShowLabel(buttonActions.onPasswordRegister)
                        NextPageType.PasswordForget -> PhoneVerifyScreen.ResetScreen(
                            countryCode = countryProvider.state.value?.displayAreaCode.orEmpty(),
                            phoneInput = inputState.phoneNumber.value,
                            actions = actions
                        )
                        NextPageType.ResetPassword -> ActionSection.ShowFooter(buttonActions.onPasswordReset)
                        else -> PhoneLoginScreen.Render(inputState, countryProvider, buttonActions.onCheckPhone)
                    }
                }
            }
        }
    }

    /**
     * A stateless function object, so it can be handed directly to AnimatedContent as
     * transitionSpec.
     */
    private object PageTransitionSpec : Function1<AnimatedContentTransitionScope<List<NextPageType>>, ContentTransform> {
        override fun invoke(transition: AnimatedContentTransitionScope<List<NextPageType>>): ContentTransform {
            // Going back (stack shrinks) slides the other way than going forward
            val main = if (transition.initialState.size > transition.targetState.size) {
                val enter = slideInHorizontally(initialOffsetX = NumberToIntLambda).plus(fadeIn())
                val exit = slideOutHorizontally(targetOffsetX = NegateIntFunction).plus(fadeOut())
                ContentTransform(enter, exit)
            } else {
                // Equal sizes also land in this forward branch, which swaps the offset functions:
                // enter uses NegateIntLambda and exit uses NumberToIntFunction.
                val enter = slideInHorizontally(initialOffsetX = NegateIntLambda).plus(fadeIn())
                val exit = slideOutHorizontally(targetOffsetX = NumberToIntFunction).plus(fadeOut())
                ContentTransform(enter, exit)
            }
            // SizeTransform(false) leaves content unclipped while the container resizes between
            // pages of different sizes.
            return with(transition) { main using SizeTransform(false) }
        }
    }
}

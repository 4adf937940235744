/*
 * Hosts the phone login flow in one ComposeView and shares three activity-scoped view models among
 * its pages. A PageStack keeps the list of sub-pages above the phone input page. NextPageState
 * pushes a page, while PopPage and the back button pop pages, and each pop passes the removed
 * page, or null when the list is empty, to the stack's fallback callback. Pushing a register or
 * forgot-password page requests a verification code, and a null pop reports a back-click statistic
 * and finishes the activity. The lazy action bundles are built only when first read and route UI
 * callbacks back into this activity.
 */
package com.live.darling.login.phone

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.viewbinding.ViewBinding
import app.base2.BaseViewState
import app.base2.ViewModelLazy
import app.base2.ViewModelUtils
import androidx.compose.ui.layout.j0_2
import app.login.ui.CountryProvider
import app.logging.AppLogger
import app.phoneui.PhoneInputState
import app.phoneui.PhoneLoginActions
import app.ui.LoginManager
import app.ui.LoginStatisticsTracker
import app.ui4.ContextErrorState
import app.ui4.ErrorFactoryState
import app.ui4.IdleState
import app.ui4.InitUserInfoJob
import app.ui4.InjectableActivity
import app.ui4.LoadingState
import app.ui4.NextPageState
import app.ui4.PhoneLoginContent
import app.ui4.PopPage
import app.ui4.UiState
import app.ui4.ReadyEvent
import app.ui4.SendVerifyCodeAction
import app.ui5.NextPageState as PageStack
import app.ui5.PhoneLoginButtonActions
import androidx.compose.material3.o0_2
import com.live.darling.R
import com.live.darling.data.model.common.Country
import com.live.darling.data.model.login.PhoneVerifyBusiness
import com.live.darling.data.model.login.result.AccountCallException
import com.live.darling.design.dialog.LoadingDialogManager
import binding.ComposeViewBinding
import kotlin.coroutines.EmptyCoroutineContext

class PhoneLoginActivity : InjectableActivity<ViewBinding>() {

    /**
     * Pairs the loading dialog with a boolean Compose state; that state is also handed to
     * PhoneInputState and is toggled by LoadingState when no sub-page is open.
     */
    inner class DialogState {
        val dialog = LoadingDialogManager(this@PhoneLoginActivity)
        val agreementChecked = mutableStateOf(false)
    }

    val dialogState = DialogState()

    /**
     * All three view models come from this activity's own store and factory, so every page drawn
     * here shares one instance of each; this one is kept as the ViewModelLazy object rather than
     * as a delegated property.
     */
    val loginViewModel = ViewModelLazy(
        { this },
        PhoneLoginViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )
    val verifyCodeViewModel by ViewModelLazy(
        { this },
        VerifyCodeViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )
    val phoneInfoViewModel by ViewModelLazy(
        { this },
        PhoneInfoViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )
    /**
     * Receives the same MutableState object as phoneInfoViewModel.phoneNumber, so typed digits are
     * exactly what buildPhoneInfo later reads.
     */
    val lazyPasswordHelper =
        lazy { PhoneInputState(dialogState.agreementChecked, phoneInfoViewModel.phoneNumber, PhoneNumberChangeAction(this)) }
    /**
     * Shares selectedCountry with the view model in the same way, so a region picked here is seen
     * by buildPhoneInfo.
     */
    val lazyCountryPicker = lazy {
        CountryProvider(
            phoneInfoViewModel.selectedCountry, RegionSelectAction(this)
        )
    }
    /**
     * Reads verifyCodeViewModel.cooldownRef, so the first access to this bundle also creates that
     * view model.
     */
    val lazyPageController = lazy {
        PhoneLoginActions(
            SessionCodeProvider(this),
            verifyCodeViewModel.cooldownRef,
            StateProvider(this),
            VerifyBusinessAction(this),
            SendCodeRequestAction(this),
            NoOpAction
        )
    }
    val lazyNavigator = lazy {
        PhoneLoginButtonActions(
            ResetEventAction(this),
            VerifyCodeSubmitAction(this),
            SendCodeAction(this),
            ForgotPasswordClickAction(this),
            CheckCodeAction(this)
        )
    }

    val pageStack =
        PageStack(
            { _, page ->
                val verifyBusiness = when (page) {
                    // Only these two pages need a code; for example, PasswordForget maps to Reset,
                    // and every other page yields null, so nothing is sent.
                    NextPageType.PhoneRegister -> PhoneVerifyBusiness.Register
                    NextPageType.PasswordForget -> PhoneVerifyBusiness.Reset
                    else -> null
                }
                // Returns null and posts an error if the country or number is missing, in which
                // case no code request goes out.
                val phoneInfo = phoneInfoViewModel.buildPhoneInfo()
                if (verifyBusiness != null && phoneInfo != null) {
                    verifyCodeViewModel.dispatchEvent(SendVerifyCodeAction(phoneInfo, verifyBusiness))
                }
            },
            // A null page means the phone input page itself is being left.
            { _, page ->
                when (page) {
                    // Removes the statistics key that matches the page passed in; other pages
                    // leave trackedPages untouched.
                    NextPageType.PasswordLogin -> LoginStatisticsTracker.trackedPages.remove("enter")
                    NextPageType.CreatePassword -> LoginStatisticsTracker.trackedPages.remove("create")
                    NextPageType.ResetPassword -> LoginStatisticsTracker.trackedPages.remove("reset")
                    else -> {}
                }
                when (page) {
                    null -> {
                        val inputState =
                            if (phoneInfoViewModel.phoneNumber.value.isEmpty()) "not_input" else "input"
                        val statEvent = j0_2.g(
                            AppLogger.instance, "StatisticUtil",
                            "action:login_phone_back_click,state:" + inputState, "login_phone_back_click"
                        )
                        statEvent.put("state", inputState)
                        statEvent.priority = 0
                        statEvent.send()
                        finish()
                    }
                    NextPageType.PhoneRegister, NextPageType.PasswordForget -> {
                        // Leaving a code page sends ReadyEvent to the verification code view
                        // model.
                        verifyCodeViewModel.dispatchEvent(ReadyEvent.instance)
                    }
                    NextPageType.PasswordLogin, NextPageType.ResetPassword, NextPageType.CreatePassword -> {
                    }
                }
            }
        )

    override fun initViews() {
    }

    override fun createBinding(parentView: ViewGroup): ViewBinding {
        // Inflated without a parent, so the layout's root must be a ComposeView, or the cast below
        // throws ClassCastException.
        val rootView = layoutInflater.inflate(R.layout.k_, null, false)
            ?: throw NullPointerException("rootView")
        val composeView = rootView as ComposeView
        val binding = ComposeViewBinding(composeView, composeView)
        composeView.setContent {
            PhoneLoginContent(this@PhoneLoginActivity)()
        }
        return binding
    }

    override fun onViewState(state: BaseViewState) {
        when (state) {
            is UiState -> {
                when (state) {
                    is LoadingState -> {
                        // The last pushed page, or null while only the phone input page is
                        // showing.
                        val top = pageStack.nextPageFlow.lastOrNull()
                        // While no sub-page is open, loading sets the shared flag instead of
                        // showing the dialog; when loading stops, both the flag and the dialog are
                        // cleared.
                        if (state.loading) {
                            if (top == null) {
                                dialogState.agreementChecked.value = true
                            } else {
                                dialogState.dialog.show()
                            }
                        } else {
                            dialogState.agreementChecked.value = false
                            dialogState.dialog.dismiss()
                        }
                    }
                    is ContextErrorState -> {
                        val throwable = state.errorFactory(this)
                        AppLogger.logThrowable("PhoneLoginActivity", throwable)
                        // Only AccountCallException produces a toast; other errors are just
                        // logged.
                        if (throwable is AccountCallException) {
                            val usingServiceMessage = throwable.usingServiceMessage()
                            // The text comes from the service message if there is one, otherwise
                            // from a generic string when serviceCode is null, otherwise from a
                            // string formatted with the code.
                            o0_2.showToast(usingServiceMessage
                                ?: if (throwable.serviceCode == null) {
                                    getString(R.string.xj)
                                } else {
                                    getString(R.string.ki, throwable.serviceCode.toString())
                                })
                        }
                    }
                    is ErrorFactoryState -> {
                    }
                    is NextPageState -> {
                        val nextPage = state.nextPage
                        val list = pageStack.nextPageFlow
                        // Keeps each page on the stack at most once, so a repeated NextPageState
                        // does not run the navigate callback again or send another code request.
                        if (list.contains(nextPage)) {
                            return
                        }
                        list.add(nextPage)
                        pageStack.navigateCallback(pageStack, nextPage)
                    }
                    is PopPage -> {
                        // Pops from the top once per count. With the stack [PasswordForget,
                        // ResetPassword] and count 3, it pops ResetPassword, then PasswordForget,
                        // and then passes null, which logs the back click and finishes; a count of
                        // 0 does nothing.
                        repeat(state.count) {
                            val list = pageStack.nextPageFlow
                            val first = if (list.isEmpty()) {
                                null
                            } else {
                                list.removeAt(list.lastIndex)
                            }
                            pageStack.fallbackCallback(pageStack, first)
                        }
                    }
                    is IdleState -> {
                        LoginManager.finishLoginPages(this)
                    }
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Accepts only request code 1001 with RESULT_OK; a missing "select_country" extra leaves
        // the current selection unchanged.
        if (requestCode == 1001 && resultCode == RESULT_OK && data != null) {
            val selected = data.getParcelableExtra<Country>("select_country")
            selected?.let { phoneInfoViewModel.selectedCountry.value = it }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back goes through the page stack: the top page is removed and passed to the fallback
        // callback, and an empty stack passes null, which finishes the activity.
        val first = if (pageStack.nextPageFlow.isEmpty()) {
            null
        } else {
            pageStack.nextPageFlow.removeAt(pageStack.nextPageFlow.lastIndex)
        }
        pageStack.fallbackCallback(pageStack, first)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs InitUserInfoJob with the phone info view model as its owner once the activity is
        // created.
        phoneInfoViewModel.launchWithContext(EmptyCoroutineContext) { InitUserInfoJob(phoneInfoViewModel)() }
    }
}

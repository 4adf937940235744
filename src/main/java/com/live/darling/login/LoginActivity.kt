/*
 * Hosts the login entrance page: it inflates a layout, finds its ComposeView and renders
 * MainLoginScreen.Content with three button configs and an agreement config. Login clicks pass
 * through handleLoginClick, which logs the click. It then either runs the login action or shows a
 * terms dialog whose agree action carries that action. Login providers sit in a
 * LoginAuthController built lazily from the view model's login flow. Page exposure calls onStart
 * and then onResume on them, and activity results and new intents reach only the provider of the
 * current channel.
 */
package com.live.darling.login

import android.content.Intent
import android.view.ViewGroup
import androidx.compose.material.v1_2
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.j0_2
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import account.AccountCenter
import app.auth.credential.LoginAuthController
import app.base2.BaseViewState
import app.base2.ViewModelLazy
import app.base2.ViewModelUtils
import androidx.viewbinding.ViewBindings
import com.live.darling.data.network.WebUrls
import app.ui.EasterEggVisibilityHandler
import com.live.darling.R
import com.live.darling.data.model.login.AuthChannel
import com.live.darling.data.model.login.PrimaryLoginType
import com.live.darling.design.dialog.ComposeAlertDialog
import com.live.darling.design.dialog.LoadingDialogManager
import com.live.darling.design.viewmodel.EasterEggViewModel
import com.live.darling.login.MainLoginScreen.LoginButton
import com.live.darling.login.MainLoginScreen.LoginButtonState
import com.live.darling.login.MainLoginScreen.UserAgreeChecker
import databinding.ComposeLoginHomeFragmentBinding
import gift.BaseDialogFragment
import app.logging.AppLogger
import app.ui.BaseBindingActivity
import app.ui.EmailLoginViewModel
import app.ui.LoginManager
import app.ui.PhoneLoginViewModel2
import app.ui.SocialLoginViewModel
import app.ui.TermsPopupAgreeAction
import app.ui.TermsPopupCloseTracker
import app.ui.WelcomeFragment
import java.lang.ref.WeakReference

/**
 * Initial screen prompting for a login method.
 * */
class LoginActivity : BaseBindingActivity<ComposeLoginHomeFragmentBinding>() {

    /**
     * Resolves LoginViewModel against this activity's view model store, default factory and
     * creation extras; the viewModel property reads its value.
     */
    val loginViewModelOwner = ViewModelLazy(
        { this },
        LoginViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )
    /**
     * Uses the same lookup as loginViewModelOwner, but for EasterEggViewModel.
     */
    val easterEggViewModelOwner = ViewModelLazy(
        { this },
        EasterEggViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )
    override fun getPageName(): String? {
        return "page_login_entrance"
    }

    /**
     * Inflates R.layout.lq without attaching it to parent. The root must be a ConstraintLayout or
     * the cast throws. A missing R.id.qe child throws a NullPointerException that names the
     * resource.
     */
    override fun createBinding(parent: ViewGroup): ComposeLoginHomeFragmentBinding {
        val view = layoutInflater.inflate(R.layout.lq, null, false)
        val composeView = ViewBindings.findChildViewById<ComposeView>(view, R.id.qe)
        if (composeView == null) {
            val resourceName = view.resources.getResourceName(R.id.qe)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val binding = ComposeLoginHomeFragmentBinding(view as ConstraintLayout, composeView)
        composeView.apply {
            setContent {
                // The first list holds the device button and the AuthChannel.Google button, and
                // the second holds the phone button.
                MainLoginScreen.Content(
                    listOf(deviceButtonConfig, phoneOrDeviceButtonConfig),
                    listOf(phoneLoginButtonConfig),
                    agreementConfig,
                    EasterEggVisibilityHandler(this@LoginActivity)
                )
            }
        }
        return binding
    }

    protected override fun onPageExpose() {
        // Every provider gets onStart before any gets onResume. Reading authManager here builds
        // the controller if nothing has read it yet.
        for ((_, handler) in authManager.providers) {
            handler.onStart()
        }
        val controller = authManager
        // The intent is read but not handed to the handlers.
        intent
        for ((_, handler) in controller.providers) {
            handler.onResume()
        }
        // The referer is sign_out when AccountCenter.loggedOut is true, else open_app, and it goes
        // both into the event string and into a separate field.
        val name =
            if (AccountCenter.loggedOut) "sign_out" else "open_app"
        val event = j0_2.g(AppLogger, "StatisticUtil", "action:login_page_expose,referer:" + name, "login_page_expose")
        event.put("referer", name)
        event.priority = 0
        event.send()
    }

    override fun onViewState(event: BaseViewState) {
        // Email and phone states only dismiss the loading dialog, while a social state also closes
        // the login pages through LoginManager. Any other state is ignored.
        if (event is EmailLoginViewModel || event is PhoneLoginViewModel2) {
            loadingDialogManager.dismiss()
        } else if (event is SocialLoginViewModel) {
            loadingDialogManager.dismiss()
            LoginManager.finishLoginPages(this)
        }
    }

    /**
     * The first lambda supplies viewModel.isLoading as the agreement state, and the second handles
     * a tap on the checker. The last two open WebUrls.Terms.url and WebUrls.Privacy.url with
     * openWebPage.
     */
    val agreementConfig = UserAgreeChecker(
        { viewModel.isLoading },
        {
            // This value is read before WelcomeFragment.instance is dispatched, and terms_switch
            // logs its inverse: true gives "0", false gives "1".
            val isAgree =  viewModel.isLoading.value
            viewModel.dispatchEvent(WelcomeFragment.instance)
            val state = if (isAgree) "0" else "1"
            val event = j0_2.g(AppLogger, "StatisticUtil", "action:login_terms_click,terms_switch:" + state, "login_terms_click")
            event.put("terms_switch", state)
            event.priority = 0
            event.send()
        },
        { v1_2.c.openWebPage(WebUrls.Terms.url, true) },
        { v1_2.c.openWebPage(WebUrls.Privacy.url, true) })

    companion object {
        const val REQUEST_CODE = 0

        // Records the click with the current agreement state. If the user has agreed, loginAction
        // runs at once. Otherwise the terms popup is shown and loginAction is handed to its agree
        // action.
        fun handleLoginClick(
            activity: LoginActivity,
            button: String,
            loginAction: () -> Unit
        ) {
            // The agreement state is viewModel.isLoading, so true logs agreement_checked as "1"
            // and runs loginAction without any dialog.
            val isAgree = activity.viewModel.isLoading.value
            val state = if (isAgree) "1" else "0"
            val logger = AppLogger
            val clickEvent = j0_2.g(
                logger,
                "StatisticUtil",
                "action:login_button_click,button:$button,agreement_checked:$state",
                "login_button_click"
            )
            clickEvent.put("button", button)
            clickEvent.put("agreement_checked", state)
            clickEvent.priority = 0
            clickEvent.send()
            if (isAgree) {
                loginAction()
            } else {
                // This event is sent before the showing check below, so it is logged even when an
                // earlier dialog is still added and no new one appears.
                val popupEvent = j0_2.g(
                    logger,
                    "StatisticUtil",
                    "action:login_terms_popup_expose",
                    "login_terms_popup_expose"
                )
                popupEvent.priority = 0
                popupEvent.send()

                val agreement = activity.agreementConfig
                val onClose = TermsPopupCloseTracker
                val onAgree = TermsPopupAgreeAction(activity, loginAction)
                // The weak reference lets a closed dialog be collected. If an earlier terms dialog
                // is still added, no new one is shown and this click does not run loginAction.
                val fragment: Fragment? = MainLoginScreen.viewRef?.get()
                val isShowing = fragment != null && fragment.isAdded
                if (!isShowing) {
                    val firstLink = activity.getString(R.string.m_)
                    val secondLink = activity.getString(R.string.pi)
                    val message = activity.getString(R.string.mz, firstLink, secondLink)
                    // Each link's range comes from indexOf on the formatted message. For example,
                    // a 5-character firstLink found at index 10 spans 10 to 15. Both searches
                    // start at the message's beginning, so each finds the first occurrence of its
                    // text.
                    val firstStart = message.indexOf(firstLink)
                    val firstEnd = firstLink.length + firstStart
                    val secondStart = message.indexOf(secondLink)
                    val secondEnd = secondLink.length + secondStart
                    val linkColor = Color(activity.getColor(R.color.fu))

                    val titleBuilder = AnnotatedString.Builder()
                    titleBuilder.append(activity.getString(R.string.ef))
                    val title = titleBuilder.toAnnotatedString()

                    val contentBuilder = AnnotatedString.Builder()
                    contentBuilder.append(message)
                    // Both links get the same color, italic and underline span. The same four
                    // offsets go to RangeSelectionHandler together with agreementConfig.
                    contentBuilder.addStyle(
                        SpanStyle(
                            color = linkColor,
                            fontStyle = FontStyle.Italic,
                            textDecoration = TextDecoration.Underline
                        ),
                        firstStart,
                        firstEnd
                    )
                    contentBuilder.addStyle(
                        SpanStyle(
                            color = linkColor,
                            fontStyle = FontStyle.Italic,
                            textDecoration = TextDecoration.Underline
                        ),
                        secondStart,
                        secondEnd
                    )
                    val content = contentBuilder.toAnnotatedString()

                    val cancelBuilder = AnnotatedString.Builder()
                    cancelBuilder.append(activity.getString(R.string.il))
                    val cancel = cancelBuilder.toAnnotatedString()
                    val confirmText = activity.getString(R.string.xt)

                    val dialog = ComposeAlertDialog()
                    dialog.title = content
                    dialog.subtitle = title
                    dialog.content = cancel
                    dialog.confirmText = confirmText
                    dialog.onConfirm = onAgree
                    dialog.onCancel = onClose
                    dialog.onSelect = RangeSelectionHandler(firstStart, firstEnd, secondStart, secondEnd, agreement)
                    // viewRef is replaced before show, so the isAdded check above sees this dialog
                    // on the next click.
                    MainLoginScreen.viewRef?.clear()
                    MainLoginScreen.viewRef = WeakReference(dialog)
                    dialog.onDismiss = ClearCachedReferenceAction
                    dialog.show(activity.supportFragmentManager, "UserAgree")
                }
            }
        }
    }

    /**
     * Every access reads loginViewModelOwner.value.
     */
    val viewModel: LoginViewModel
        get() = loginViewModelOwner.value
    /**
     * Built on first access of authManager. AuthChannelMapInitializer fills the ActivityScope, and
     * the controller is created from the view model's login flow and that scope's cache.
     */
    val authManagerLazy = lazy {
        val model = viewModel
        val builder = LoginAuthController.ActivityScope(this)
        AuthChannelMapInitializer.invoke(builder)
        LoginAuthController(model.getLoginFlow(), builder.cache)
    }
    val authManager: LoginAuthController by authManagerLazy
    val loadingDialogManager = LoadingDialogManager(this)
    val deviceButtonConfig = LoginButton(
        R.string.nd,
        0,
        listOf(R.color.l5, R.color.av),
        R.color.qx,
        {
            // This check is true only when the last login type was DEVICE. A tap logs the button
            // as "device" and, once the user has agreed, runs LoginDismissAction.
            viewModel.lastLoginType.value == PrimaryLoginType.DEVICE
        },
        {
            handleLoginClick(this, "device", LoginDismissAction(this))
        })

    /**
     * Starts at STATE_SHOW_TEXT and is shared by phoneLoginButtonConfig and its click lambda
     * below.
     */
    val buttonState = mutableStateOf(LoginButtonState.STATE_SHOW_TEXT)

    val phoneLoginButtonConfig = LoginButton(
        R.string.es,
        R.drawable.nc,
        listOf(R.color.un, R.color.un),
        R.color.xrr,
        buttonState,
        {
            viewModel.lastLoginType.value == PrimaryLoginType.Phone
        },
        {
            // A login takes two taps. The first moves STATE_SHOW_TEXT to STATE_LOGIN, and the
            // second goes through handleLoginClick with OpenPhoneLoginAction. Any other state
            // ignores the tap.
            when (this@LoginActivity.buttonState.value) {
                LoginButtonState.STATE_SHOW_TEXT -> {
                    buttonState.value = LoginButtonState.STATE_LOGIN
                }

                LoginButtonState.STATE_LOGIN -> {
                    handleLoginClick(
                        this@LoginActivity,
                        "phone",
                        OpenPhoneLoginAction(this)
                    )
                }

                else -> {}
            }
        })
    /**
     * Both the check and the click action are bound to AuthChannel.Google.
     */
    val phoneOrDeviceButtonConfig = LoginButton(
        R.string.lc,
        0x7f0802d8,
        listOf(R.color.xrr, R.color.xrr),
        R.color.vz, AuthChannelSelectedCheck(this, AuthChannel.Google),
        AuthChannelLoginAction(this, AuthChannel.Google)
    )

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the provider of the controller's current channel gets the request and result codes;
        // data is not passed on. Nothing happens when no channel is set, and a channel absent from
        // providers throws at the !! call.
        super.onActivityResult(requestCode, resultCode, data)
        val controller = authManager
        val channel = controller.channel
        if (channel != null) {
            controller.providers[channel]!!.onActivityResult(requestCode, resultCode)
        }
    }

    override fun onNewIntent(intent: Intent) {
        // This follows the same routing as onActivityResult: only the current channel's provider
        // is told, and the new intent itself is not passed to it.
        super.onNewIntent(intent)
        val controller = authManager
        val channel = controller.channel
        if (channel != null) {
            controller.providers[channel]!!.onNewIntent()
        }
    }
}

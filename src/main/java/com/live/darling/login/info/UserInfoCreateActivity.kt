/*
 * Hosts the profile-completion form in Compose, handing four lazily built sections backed by the
 * view model's mutable states to UserInfoScreen.Form. On initialize it starts the "Init" load at
 * most once at a time, guarded by the view model's runningKeys set. It then binds the picker view
 * model's effects to this activity, sends an exposure statistic and subscribes to user info
 * through AccountCenter. Effects arriving in refreshUI become toasts, loading-dialog toggles or
 * events dispatched back to the view model. A picked country comes back through onActivityResult,
 * and back presses are ignored.
 */
package com.live.darling.login.info

import account.AccountCenter
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.coroutineScope
import com.live.darling.data.model.common.Country
import com.live.darling.data.model.user.BizUserInfo
import com.live.darling.design.dialog.LoadingDialogManager
import app.device.JsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import app.logging.AppLogger as Logger
import app.repository.LoginChannelHolder
import androidx.compose.ui.layout.j0_2
import androidx.compose.material3.o0_2
import app.login.ui.LoadUserInfo
import app.ui.LoginManager
import mvi.EffectBinder
import app.base2.BaseViewState as ViewEffect
import app.datepicker.BirthdayPicked
import app.datepicker.OrientationSelected
import picker.ProfilePickerViewModel
import app.di.ServiceLocator
import app.login.ui.AvatarsProvider
import app.login.ui.BaseHiltActivity
import app.login.ui.ShowText as BirthdayChanged
import app.login.ui.BirthdayProvider
import app.login.ui.CountrySelected
import app.login.ui.GenderSelected as SexualOrientationChanged
import app.login.ui.SexualOrientationProvider
import app.login.ui.ContextError as ShowText
import app.login.ui.ToggleFlag
import app.login.ui.UserInfoScreen
import app.login.ui.UsernameProvider
import java.util.Locale

class UserInfoCreateActivity : BaseHiltActivity() {
    /**
     * Shown and dismissed only by ToggleFlag effects in refreshUI.
     */
    private val loadingDialog = LoadingDialogManager(this)
    val viewModel: UserInfoCreateViewModel by viewModels()

    override fun getScreenName(): String {
        return "page_user_info_register"
    }

    override fun initialize() {
        val model = viewModel
        val context = Dispatchers.IO
        val loadInitInfo: suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
            LoadUserInfo(model)(this)
        }
        val runningKeys = model.runningKeys
        // The "Init" key stops a second load from starting while one is running. It is removed in
        // finally on Main under NonCancellable, so the key is cleared even when the job is
        // cancelled or throws.
        if (!runningKeys.contains("Init")) {
            runningKeys.add("Init")
            model.launchWithContext(context) {
                try {
                    loadInitInfo()
                } finally {
                    withContext(NonCancellable + Dispatchers.Main) { runningKeys.remove("Init") }
                }
            }
        }

        // The value is read immediately, so the picker view model is created here in this
        // activity's store before its effects are bound.
        val pickerViewModel = ViewModelLazy(
            ProfilePickerViewModel::class,
            { viewModelStore },
            { defaultViewModelProviderFactory },
            { defaultViewModelCreationExtras },
        ).value
        EffectBinder.bind(pickerViewModel, this)

        // The same channel value goes into both the message text and the "type" field of the
        // event.
        val type = LoginChannelHolder.getReportLoginChannel()
        val event = j0_2.g(
            Logger.instance,
            "StatisticUtil",
            "action:complete_profile_page_expose,type:" + type,
            "complete_profile_page_expose",
        )
        event.put("type", type)
        event.priority = 0
        event.send()
        observeUserInfo()
    }

    /**
     * Each section is built once, on first use in Content, and holds the view model's state
     * objects themselves. Composition reads the same states that handleEvent writes.
     */
    private val avatarSection by lazy {
        with(viewModel) {
            AvatarsProvider(
                avatar = avatarState,
                onSwitch = OpenAvatarDialogAction(this@UserInfoCreateActivity),
            )
        }
    }

    private val nameSection by lazy {
        with(viewModel) {
            UsernameProvider(
                state = usernameState,
                onUpdate = OnStringValueChangedHandler(this@UserInfoCreateActivity),
                onRandom = { viewModel.dispatchEvent(app.login.ui.Idle()) },
            )
        }
    }

    private val birthdaySection by lazy {
        with(viewModel) {
            BirthdayProvider(
                state = birthdayState,
                onClick = OpenDatePickerAction(this@UserInfoCreateActivity),
            )
        }
    }

    private val orientationSection by lazy {
        with(viewModel) {
            SexualOrientationProvider(
                state = orientationState,
                onClick = OpenSexualOrientationAction(this@UserInfoCreateActivity),
            )
        }
    }

    /**
     * Effects are matched by type. Any effect not listed here is ignored.
     */
    override fun refreshUI(effect: ViewEffect) {
        when (effect) {
            is ShowText -> {
                // The error is always logged. A toast appears only when its message is non-null
                // and non-empty.
                val error = effect.errorFactory(this)
                Logger.logThrowable("UserInfoCreateActivity", error)
                val text = error.message
                if (!text.isNullOrEmpty()) {
                    o0_2.showToast(text)
                }
            }

            is ToggleFlag -> if (effect.flag) loadingDialog.show() else loadingDialog.dismiss()
            is BirthdayPicked -> {
                // Padding uses Locale.US so the digits stay ASCII. For example, year 1998, month
                // 3, day 7 become "1998-03-07", which is dispatched as the new birthday text.
                val month = String.format(Locale.US, "%02d", effect.month)
                val day = String.format(Locale.US, "%02d", effect.day)
                val birthday = "${effect.year}-$month-$day"
                viewModel.dispatchEvent(BirthdayChanged(birthday))
            }

            is OrientationSelected -> viewModel.dispatchEvent(SexualOrientationChanged(effect.orientation))
            else -> {}
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 101 with RESULT_OK is handled. The "select_country" extra holds JSON
        // for a Country, and a missing extra is silently skipped.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            data?.getStringExtra("select_country")?.let {
                viewModel.dispatchEvent(CountrySelected(JsonUtils.fromJson(Country::class.java, it) as Country))
            }
        }
    }

    @Composable
    override fun Content() {
            UserInfoScreen.Form(
                avatars = avatarSection,
                username = nameSection,
                birthday = birthdaySection,
                sexualOrientation = orientationSection,
                onNext = OnNextClickAction(this@UserInfoCreateActivity),
            )
    }

    /**
     * The callback ignores the BizUserInfo it receives. It finishes this page first and then calls
     * navigateAfterLogin with null.
     */
    private fun observeUserInfo() {

        AccountCenter.fetchUserInfo(lifecycle.coroutineScope, false) { _: BizUserInfo ->
            finish()
            LoginManager.navigateAfterLogin(null)
        }
    }

    /**
     * The lint suppression is needed because super is deliberately not called, which is what makes
     * back presses do nothing.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // 不处理按钮
    }
}

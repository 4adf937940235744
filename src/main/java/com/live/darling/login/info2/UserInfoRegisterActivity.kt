/*
 * Runs the registration steps screen. initViews dispatches a SubmitStep action, starts feeding
 * stepState into StepCollector, and asks AccountCenter for user info with a callback that finishes
 * the activity and calls LoginManager.navigateAfterLogin(null). Each NavigateEffect from the view
 * model pairs its channel into (previous, current) steps and maps each pair to a
 * StepInfoTransition collected into stepState. That single flow drives both the fragment swaps and
 * the Compose header in showContent. The other effects toggle the loading dialog, show the exit
 * dialog, or send BackStep back to the view model.
 */
package com.live.darling.login.info2

import account.AccountCenter
import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.activity.viewModels
import app.base2.ViewModelLazy
import androidx.compose.material3.o0_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.base2.BaseViewState
import com.live.darling.R
import binding.LottieFragmentBinding
import com.live.darling.design.dialog.ComposeAlertDialog
import com.live.darling.design.dialog.LoadingDialogManager
import event.flow.pairwise
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.onboarding.CancelAction
import app.onboarding.InjectableActivity
import app.onboarding.LogoutOnDismiss
import app.onboarding.StepInfo
import app.onboarding.StepInfoTransition
import app.onboarding.UserInfoLayouts
import app.ui.LoginManager
import app.hilt.BioStepScreen
import app.hilt.NicknameBirthdayFragment
import app.hilt.OnboardingStepFragment
import app.hilt.PhotoUploadFragment
import app.hilt.RoleLookingForScreen
import app.security.AuthUtils

class UserInfoRegisterActivity : InjectableActivity<LottieFragmentBinding>() {

    // Through the app's ViewModelLazy, so the view model's states (the steps, loading) reach onViewState.
    private val viewModel: StepStoreViewModel by ViewModelLazy({ this }, StepStoreViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory }, { defaultViewModelCreationExtras })
    /**
     * Starts as null, and both StepCollector and showContent skip null, so no step fragment or
     * header appears before the first NavigateEffect delivers a transition.
     */
    private val stepState = MutableStateFlow<StepInfoTransition?>(null)
    /**
     * Shown and dismissed only from LoadingEffect; the zero dim amount is set once when the
     * activity is built.
     */
    private val loadingDialog = LoadingDialogManager(this).apply {
        dimAmount = 0.0f
    }

    override fun initViews() {
        viewModel.dispatchEvent(StepAction.SubmitStep.INSTANCE)
        // stepState is a StateFlow, so this collector still receives the latest transition even if
        // one was written before the launch ran.
        lifecycleScope.launch { stepState.collect(StepCollector(this@UserInfoRegisterActivity)) }
        AccountCenter.fetchUserInfo(lifecycleScope, false) {
            finish()
            LoginManager.navigateAfterLogin(null)
        }
    }

    override fun createBinding(group: ViewGroup): LottieFragmentBinding {
        return LottieFragmentBinding.inflate(layoutInflater).also { binding ->
            binding.composeView.setContent {
                showContent()
            }
        }
    }

    override fun onViewState(effect: BaseViewState) {
        when (effect) {
            is StepEffect.NavigateEffect -> {
                // Every NavigateEffect starts its own collection into stepState; being a
                // StateFlow, stepState drops a transition equal to the current one, so repeats
                // cause no new fragment transaction.
                lifecycleScope.launch { StepFlowMapper(effect.channel.pairwise()).collect(stepState) }
                // The animation view is hidden as soon as step navigation begins.
                AuthUtils.run { (binding as LottieFragmentBinding).animationView.setGone() }
            }

            is StepEffect.LoadingEffect -> {
                // The dialog follows the flag in the effect, so a true and a later false bracket
                // one unit of loading work.
                if (effect.loading) {
                    loadingDialog.show()
                } else {
                    loadingDialog.dismiss()
                }
            }

            is StepEffect.ResetEffect -> {
                o0_2.reportRegisterExitPopup("expose")
                val d = ComposeAlertDialog()
                // The dialog's fields: title the message, content the confirm button's text,
                // confirmText the cancel button's text.
                d.title = AnnotatedString(getString(R.string.a1))
                d.content = AnnotatedString(getString(R.string.oj))
                d.confirmText = getString(R.string.eq)
                // Cancelling the exit dialog uses LogoutOnDismiss, and confirming uses
                // CancelAction.
                d.onCancel = LogoutOnDismiss()
                d.onConfirm = CancelAction
                d.show(supportFragmentManager, "RegisterUserLogout")
            }

            is StepEffect.DismissEffect -> {
                // The dismiss is not handled here; it becomes a BackStep action, so the view model
                // chooses the step to move to.
                viewModel.dispatchEvent(StepAction.BackStep.INSTANCE)
            }
        }
    }

    /**
     * Maps (previous, current) to a transition. The pair (step 1, step 2) gives before = step 1 and
     * current = step 2.
     */
    private class StepFlowMapper(private val upstream: Flow<Pair<StepInfo?, StepInfo>>) :
        Flow<StepInfoTransition> {
        override suspend fun collect(collector: FlowCollector<StepInfoTransition>) {
            upstream.collect(object : FlowCollector<Pair<StepInfo?, StepInfo>> {
                override suspend fun emit(value: Pair<StepInfo?, StepInfo>) {
                    // The pair order is reversed into named fields: second becomes current and
                    // first becomes before, which may be null.
                    collector.emit(StepInfoTransition(current = value.second, before = value.first))
                }
            })
        }
    }

    private class StepCollector(private val activity: UserInfoRegisterActivity) :
        FlowCollector<StepInfoTransition?> {
        override suspend fun emit(value: StepInfoTransition?) {
            value?.let { step ->
                val fragment: Fragment? = when (step.current.index) {
                    0 -> NicknameBirthdayFragment()
                    1 -> RoleLookingForScreen()
                    2 -> BioStepScreen()
                    3 -> PhotoUploadFragment()
                    else -> null
                }
                fragment?.let {
                    activity.supportFragmentManager.beginTransaction()
                        .setCustomAnimations(
                            if (step.isForward) R.anim.g7 else R.anim.x8,
                            if (step.isForward) R.anim.ba else R.anim.l4
                        )
                        .replace((activity.binding as LottieFragmentBinding).fragmentContainer.id, it)
                        .commit()
                }
            }
        }
    }

    @Composable
    fun showContent() {
        // The lifecycle-aware collection recomposes the header on each new transition and stops
        // while the activity is below the started state.
        val step = stepState.collectAsStateWithLifecycle().value
        step?.let {
            UserInfoLayouts.UserInfoIconColumn(
                step.current,
                this::onBackPressed
            )
        }
    }

    /**
     * Called when the user presses the system back button.
     * Reports the currently displayed step and dispatches
     * a RetryStep action to the view model.
     */
    @Deprecated("Deprecated in Java")
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // Find the current fragment in the container and send analytics
        val fragment: Fragment? =
            supportFragmentManager.findFragmentById((binding as LottieFragmentBinding).fragmentContainer.id)
                ?.also {
                    (it as? OnboardingStepFragment)
                        ?.let { step -> o0_2.reportRegisterStepClick(step.getStepName(), "back") }
                }
        // Notify the ViewModel
        viewModel.dispatchEvent(StepAction.RetryStep.INSTANCE)
    }
}

/*
 * Settings screen that builds three groups of rows and hands them, through IncomeListLocal, to a
 * shared button slot. Row clicks are either the action classes in this package or inline lambdas.
 * The view models receive their startup events in initialize, and the easter-egg enabled flow is
 * collected in the lifecycle scope. An account-operation state arriving in refreshUI calls
 * openWebPage.
 */
package com.dalrarel.live.app.ui.me

import app.base2.ViewModelLazy

import app.user.EmptyResultState as AccountOperationCompleteEvent
import app.user.ClearFollowAction
import app.logging.AppLogger
import androidx.compose.foundation.layout.Column
import androidx.compose.material.v1_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.j0_2
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.flowWithLifecycle
import app.base2.BaseViewState
import com.dalrarel.live.app.viewmodel.me.SettingsViewModel
import com.dalrarel.live.wallet.viewmodel.WalletEvent
import com.dalrarel.live.wallet.viewmodel.WalletViewModel
import com.live.darling.R
import com.live.darling.design.dialog.ComposeAlertDialog
import com.live.darling.design.viewmodel.EasterEggEvent
import com.live.darling.design.viewmodel.EasterEggViewModel
import app.ui.components.ContentLayouts
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.avatar.ButtonComposable
import app.avatar.HiltSettingsActivity
import app.avatar.IncomeListLocal
import app.avatar.ProfileComposables
import app.avatar.RelationListSection
import app.avatar.EnterRoomPayload
import app.avatar.ChargeTextItem
import app.avatar.SettingsButton
import app.avatar.SettingsFlowCollector
import app.blur.densitySpacer
import app.blur.throttledClick

class SettingsActivity : HiltSettingsActivity() {

    /**
     * Each view model is resolved through ViewModelLazy from this activity's store, factory and
     * creation extras. Lambdas in the fields below that mention a view model therefore do not
     * touch it while those fields are being built.
     */
    val settingsViewModel: SettingsViewModel by ViewModelLazy({ this },
        SettingsViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras })
    val easterEggViewModel: EasterEggViewModel by ViewModelLazy({ this },
        EasterEggViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras })
    private val walletViewModel: WalletViewModel by ViewModelLazy({ this },
        WalletViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras })

    /**
     * Built from a getter for the current egg state and from a callback that asks the easter-egg
     * view model to open its dialog on this activity's fragment manager.
     */
    val logoutDialogState = RelationListSection({ easterEggViewModel.eggState.value }) {
        easterEggViewModel.dispatchEvent(EasterEggEvent.TryOpenEasterDialog(supportFragmentManager))
    }

    /**
     * Snapshot state lists, so composables that read them recompose when rows are added or
     * removed.
     */
    val primaryItems = mutableStateListOf<EnterRoomPayload>(
        SettingsButton(R.string.tv, onClick = FeedbackClickAction),
        SettingsButton(
            R.string.fc,
            trailingContent = { ChargeTextItem(settingsViewModel.languageLabelFlow.value) },
            onClick = LanguageSettingAction(this),
        ),
    )

    val secondaryItems = mutableStateListOf<EnterRoomPayload>(
        SettingsButton(R.string.co, onClick = DeleteAccountAction(this)),
        SettingsButton(R.string.q3, onClick = TermsClickAction),
        SettingsButton(R.string.kg, onClick = PrivacyClickAction),
    )

    /**
     * A single row that shows the log-out confirmation wired to LogoutAction. It logs
     * settings_log_out_click right after the dialog is shown, before any confirm.
     */
    val easterEggItems = mutableStateListOf<EnterRoomPayload>(
        ButtonComposable {
            ComposeAlertDialog().apply {
                title = buildAnnotatedString { append(this@SettingsActivity.getString(R.string.a1)) }
                content = buildAnnotatedString { append(this@SettingsActivity.getString(R.string.oj)) }
                confirmText = this@SettingsActivity.getString(R.string.eq)
                onConfirm = LogoutAction(this@SettingsActivity)
            }.show(supportFragmentManager, "logout_confirm_dialog")

            val event = j0_2.g(AppLogger.instance, "StatisticUtil", "action:settings_log_out_click",
                "settings_log_out_click")
            event.priority = 0
            event.send()
        },
    )


    override fun initialize() {
        val model = easterEggViewModel
        // flowWithLifecycle only collects upstream while the lifecycle is at least STARTED. As a
        // result, enabledFlow emissions reach SettingsFlowCollector only then, and it is invoked
        // with the launched coroutine's scope.
        lifecycle.coroutineScope.launch {
            SettingsFlowCollector(model.enabledFlow.flowWithLifecycle(lifecycle), this@SettingsActivity)(this)
        }
        // Dispatching reads each lazy view model, so both are created here at the latest.
        settingsViewModel.dispatchEvent(ClearFollowAction.INSTANCE)
        walletViewModel.dispatchEvent(WalletEvent.LoadingEvent.INSTANCE)
    }


    @Composable
    fun renderTopBar() {
        ContentLayouts.Row(
            {
                ContentLayouts.LabelWithModifier(
                    stringResource(R.string.xy),
                    Modifier.throttledClick(0, SettingsResetAction(this)),
                )
            },
            {
                // The back icon closes the screen without setting a result.
                ContentLayouts.Image(painterResource(R.drawable.ia), 24f) {
                    finish()
                }
            },
            ProfileComposables.loadingSlot,
        )
    }


    override fun refreshUI(event: BaseViewState) {
        when (event) {
            is AccountOperationCompleteEvent -> {
                // Only the account-operation state is handled, and it calls openWebPage with no
                // URL. Every other state falls through to the empty branch.
                v1_2.c.openWebPage(null, true)
            }

            else -> {}
        }
    }


    @Composable
    override fun Content() {
        Column {
            densitySpacer()

            renderTopBar()

            // The three groups are provided as one list in this order, and buttonSlot is composed
            // with that value in scope.
            CompositionLocalProvider(
                IncomeListLocal provides listOf(primaryItems, secondaryItems, easterEggItems),
                ProfileComposables.buttonSlot,
            )
        }

    }


}

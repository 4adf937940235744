/*
 * Shows and edits two income settings, one for chat and one for video, on a screen built with
 * Compose. initialize asks two view models to load coin configuration and the current income
 * settings. Results come back through refreshUI, which writes them into the activity's
 * snapshot-state fields, and SettingBody reads those fields so the screen recomposes on each
 * change. Tapping a row opens a CoinSelector with that row's setting and records the row in
 * incomeType. When the CoinSelected result arrives, refreshUI uses incomeType to update the
 * matching income and send an IncomeConfigUpdate.
 */
package com.dalrarel.live.app.ui.me

import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import app.di.ServiceLocator
import app.base2.ViewEvent
import app.base2.ViewModelLazy
import app.base2.ViewModelUtils
import app.avatar.HiltChargeSettingActivity
import picker.ProfilePickerViewModel as ChargeSheetViewModel
import app.datepicker.CoinSelected
import app.datepicker.CoinSelector
import com.dalrarel.live.app.viewmodel.me.ChargeSettingViewModel
import com.dalrarel.live.wallet.viewmodel.AchorChargeInfoViewModel
import com.live.darling.R
import com.live.darling.data.model.config.IncomeConfigType
import com.live.darling.design.dialog.LoadingDialogManager
import app.user.EmptyIncomeAction
import app.user.IncomeConfigUpdate
import app.user.IncomeState
import kotlinx.coroutines.launch
import app.ui.components.ContentLayouts
import app.helpers.CommonHelper as DateUtils
import task.LoadCoinsEvent
import app.base2.BaseViewState
import app.blur.densitySpacer as StatusBarSpacer

/**
 * initialize, Content and refreshUI are overrides, so the base activity decides when each one
 * runs.
 */
class ChargeSettingActivity : HiltChargeSettingActivity() {
    /**
     * The dialog is built on first access with no locking, which is enough because only initialize
     * and composition touch it. Both of those run on the main thread.
     */
    private val loadingDialog by lazy(LazyThreadSafetyMode.NONE) {
        LoadingDialogManager(this)
    }

    /**
     * This view model lives in the activity's viewModelStore and is created on first access. It
     * provides chargeState, which feeds ratio, and it receives the LoadCoinsEvent.
     */
    private val chargeInfoViewModel: AchorChargeInfoViewModel by ViewModelLazy(
        { this },
        AchorChargeInfoViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )
    /**
     * Holds the two settings read on row taps (pendingIncomeSetting and incomeSetting). It also
     * receives EmptyIncomeAction and IncomeConfigUpdate.
     */
    private val chargeSettingViewModel: ChargeSettingViewModel by ViewModelLazy(
        { this },
        ChargeSettingViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )

    /**
     * Stays null until a row is tapped while its setting is non-null. Nothing resets it after an
     * update, so every later CoinSelected goes to the last row opened.
     */
    private var incomeType: IncomeConfigType? = null
    /**
     * These are snapshot state, so each write from refreshUI or the ratio collector recomposes the
     * parts of SettingBody that read them. An expire time of 0 hides that row's expiry line.
     */
    var videoIncome by mutableLongStateOf(0L)
    var chatIncome by mutableLongStateOf(0L)
    var ratio by mutableIntStateOf(0)
    var videoExpireTime by  mutableLongStateOf(0L)
    var chatExpireTime by  mutableLongStateOf(0L)

    override fun initialize() {
        // Any loading dialog still showing is closed before loading starts.
        loadingDialog.dismiss()
        // This view model is fetched from the same store only so that its toast messages appear on
        // this activity.
        val chargeSheetViewModel = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )[ChargeSheetViewModel::class.java]
        ViewModelUtils.observeToastState(chargeSheetViewModel, this)
        val chargeInfo = chargeInfoViewModel.chargeState
        // The collector lives as long as the activity lifecycle. Each emission replaces ratio with
        // nextUpdateGap, and a null or mismatched value falls back to 0.
        lifecycle.coroutineScope.launch {
            chargeInfo.collect { ratio = (it as com.live.darling.data.model.config.GetCallCoinsConfigResp?)?.nextUpdateGap ?: 0 }
        }
        // When no current user id exists, the request is sent with 0L.
        chargeInfoViewModel.dispatchEvent(LoadCoinsEvent(ServiceLocator.getCurrentUserId() ?: 0L))
        // refreshUI handles the IncomeLoaded states that fill the income and expiry fields.
        chargeSettingViewModel.dispatchEvent(EmptyIncomeAction())
    }

    @Composable
    fun SettingBody() {
        Column {
            StatusBarSpacer()
            // Tapping the tab closes the screen.
            ContentLayouts.Tabs(textRes = R.string.yu, iconRes = R.drawable.ia, onTabClick = { finish() })
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .background(colorResource(R.color.i7))
            ) {
                Column {
                    // Reading the state ties this block to video income updates
                    videoIncome
                    // This runs inside composition, so the dialog is dismissed again on every
                    // recomposition of this Column.
                    loadingDialog.dismiss()
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(70.dp)
                            .padding(top = 10.dp)
                            .background(colorResource(R.color.tg))
                            .clickable {
                                // When the setting is null the tap does nothing, and incomeType
                                // keeps its old value.
                                val setting = chargeSettingViewModel.pendingIncomeSetting
                                if (setting != null) {
                                    val bundle = Bundle()
                                    // The setting goes in two places. The argument Bundle survives
                                    // if the fragment manager recreates the fragment, but the
                                    // directly assigned anchorIncomeSetting field does not.
                                    bundle.putParcelable("data", setting)
                                    val fragment = CoinSelector()
                                    fragment.arguments = bundle
                                    fragment.anchorIncomeSetting = setting
                                    fragment.show(supportFragmentManager, "Anchor_message")
                                    // This marks the chat row, so refreshUI puts the coin chosen
                                    // in the selector into chatIncome.
                                    incomeType = IncomeConfigType.CHAT
                                }
                            },
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Column {
                            Text(
                                text = stringResource(R.string.maa),
                                modifier = Modifier.padding(start = 16.dp),
                                fontSize = 16.sp,
                                color = colorResource(R.color.qx),
                                fontWeight = FontWeight.Medium
                            )
                            // The expiry date shows only for a positive timestamp. It is formatted
                            // as year-month-day and inserted into the b22 string.
                            if (chatExpireTime > 0L) {
                                Text(
                                    text = getString(R.string.b22, DateUtils.formatTimestamp(chatExpireTime, "yyyy-MM-dd")),
                                    modifier = Modifier.padding(start = 16.dp),
                                    style = TextStyle(color = colorResource(R.color.dx), fontSize = 13.sp)
                                )
                            }
                        }
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // chatIncome, a Long, fills the qff format argument. Because getString
                            // is used, resolution happens at composition time and does not follow
                            // configuration changes the way stringResource does.
                            StyledText(
                                text = getString(R.string.qff, chatIncome),
                                style = TextStyle(color = colorResource(R.color.dx), fontSize = 14.sp)
                            )
                            Spacer(modifier = Modifier.width(8.dp))
                            Image(
                                painter = painterResource(R.drawable.f3),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(16.dp)
                                    .padding(end = 14.dp)
                            )
                        }
                    }
                    // Here clickable comes before padding and background, so the whole 70dp
                    // height, top padding included, responds to taps. The chat row instead applies
                    // padding and background first, so its tap area is inset by that padding.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(70.dp)
                            .clickable {
                                // This row reads incomeSetting, not pendingIncomeSetting.
                                val setting = chargeSettingViewModel.incomeSetting
                                if (setting != null) {
                                    val bundle = Bundle()
                                    bundle.putParcelable("data", setting)
                                    val fragment = CoinSelector()
                                    fragment.arguments = bundle
                                    fragment.anchorIncomeSetting = setting
                                    fragment.show(supportFragmentManager, "Anchor")
                                    // This marks the video row, so the chosen coin goes into
                                    // videoIncome.
                                    incomeType = IncomeConfigType.VIDEO
                                }
                            }
                            .padding(top = 10.dp)
                            .background(colorResource(R.color.tg)),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Column {
                            Text(
                                text = stringResource(R.string.s55),
                                modifier = Modifier.padding(start = 16.dp),
                                fontSize = 16.sp,
                                color = colorResource(R.color.qx),
                                fontWeight = FontWeight.Medium
                            )
                            if (videoExpireTime > 0L) {
                                Text(
                                    text = getString(R.string.b22, DateUtils.formatTimestamp(videoExpireTime, "yyyy-MM-dd")),
                                    modifier = Modifier.padding(start = 16.dp),
                                    style = TextStyle(color = colorResource(R.color.dx), fontSize = 13.sp)
                                )
                            }
                        }
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // Unlike the chat row, the image after this text has no end padding.
                            Text(
                                text = getString(R.string.q44, videoIncome),
                                fontSize = 14.sp,
                                color = colorResource(R.color.dx)
                            )
                            Spacer(modifier = Modifier.width(8.dp))
                            Image(
                                painter = painterResource(R.drawable.f3),
                                contentDescription = null,
                                modifier = Modifier.size(16.dp)
                            )
                        }
                    }
                    Text(
                        text = stringResource(R.string.zgg),
                        modifier = Modifier.padding(start = 20.dp, top = 10.dp),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        color = colorResource(R.color.qx)
                    )
                    // The cxx string is filled with videoIncome first and ratio second. For
                    // example, videoIncome 60 and ratio 7 pass 60 and 7 as the format arguments.
                    Text(
                        text = stringResource(R.string.cxx, videoIncome, ratio),
                        modifier = Modifier.padding(start = 20.dp, top = 10.dp, end = 20.dp)
                    )
                }
            }
        }
    }

    /**
     * StyledText just forwards to Text. If no style is given, it uses the ambient LocalTextStyle.
     */
    @Composable
    fun StyledText(
        text: String,
        style: TextStyle = LocalTextStyle.current
    ) {
        Text(
            text = text,
            style = style
        )
    }

    @Composable
    override fun Content(){
        SettingBody()
    }

    /**
     * Routes view states from the base activity. Any state other than the two handled here is
     * ignored.
     */
    override fun refreshUI(event: BaseViewState) {
        when(event){
            is CoinSelected -> {
                // The displayed income changes at once, before the server update. If incomeType is
                // null, neither income changes and nothing is sent.
                if (incomeType == IncomeConfigType.VIDEO){
                    videoIncome = event.coin.amount
                }else if (incomeType == IncomeConfigType.CHAT){
                    chatIncome = event.coin.amount
                }
                // Sends the chosen coin's confId with the row's type. For example, picking a coin
                // with confId 3 after tapping the video row dispatches an update with VIDEO and 3.
                incomeType?.let { chargeSettingViewModel.dispatchEvent(IncomeConfigUpdate(it,event.coin.confId)) }
            }
            is IncomeState.IncomeLoaded -> {
                // Config types other than VIDEO and CHAT leave every field unchanged.
                when(event.configType){
                    IncomeConfigType.VIDEO -> {
                        videoIncome = event.response.income
                        videoExpireTime = event.response.expireTime
                    }
                    IncomeConfigType.CHAT -> {
                        chatIncome = event.response.income
                        chatExpireTime = event.response.expireTime
                    }
                    else -> Unit
                }
            }
            else -> Unit
        }
    }
}

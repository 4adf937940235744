/*
 * Routes income-setting actions to coroutine jobs: an EmptyIncomeAction starts a load job, and an
 * IncomeConfigUpdate starts a save job that receives the update. Each job is launched with an
 * empty coroutine context and is given this view model.
 */
package com.dalrarel.live.app.viewmodel.me;

import com.live.darling.data.model.config.AnchorIncomeSettingRsp;

import app.base2.BaseViewModel;
import app.base2.ViewEvent;

import anchor.income.IncomeSettingRepository;

import kotlin.coroutines.EmptyCoroutineContext;

import app.user.EmptyIncomeAction;
import app.user.IncomeAction;
import app.user.IncomeConfigUpdate;
import app.user.LoadIncomeSettingsJobKt;
import app.user.SaveIncomeSettingJobKt;

/**
 * 主播收入设置 ViewModel
 */
public final class ChargeSettingViewModel extends BaseViewModel<app.base2.ViewEvent, app.base2.BaseViewState> {

    public AnchorIncomeSettingRsp incomeSetting;

    public AnchorIncomeSettingRsp pendingIncomeSetting;

    public final IncomeSettingRepository settingRepository;

    public ChargeSettingViewModel(IncomeSettingRepository settingRepository) {
        this.settingRepository = settingRepository;
    }

    @Override
    public final void handleEvent(ViewEvent event) {
        // The cast assumes every event is an IncomeAction, so any other ViewEvent throws
        // ClassCastException. An IncomeAction of any other subtype is ignored.
        IncomeAction action = (IncomeAction) event;
        if (action instanceof EmptyIncomeAction) {
            launchWithContext(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> LoadIncomeSettingsJobKt.loadIncomeSettingsJob(this, continuation));
        } else if (action instanceof IncomeConfigUpdate) {
            // Held in a local so the lambda captures the already narrowed type.
            IncomeConfigUpdate event2 = (IncomeConfigUpdate) action;
            launchWithContext(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> SaveIncomeSettingJobKt.saveIncomeSettingJob(this, event2, continuation));
        }

    }
}

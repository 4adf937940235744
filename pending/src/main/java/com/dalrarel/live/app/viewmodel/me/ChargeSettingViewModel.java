package com.dalrarel.live.app.viewmodel.me;

import com.live.darling.data.model.config.AnchorIncomeSettingRsp;

import app.base2.BaseViewModel;
import app.base2.ViewEvent;

import anchor.income.IncomeSettingRepository;
import income.IncomeSettingRepositoryImpl;

import kotlin.coroutines.EmptyCoroutineContext;

import app.user.EmptyIncomeAction;
import app.user.IncomeAction;
import app.user.IncomeConfigUpdate;
import app.user.LoadIncomeSettingsJob;
import app.user.SaveIncomeSettingJob;

/**
 * 主播收入设置 ViewModel
 */
public final class ChargeSettingViewModel extends BaseViewModel {

    /**
     * Public state read and written outside this class; nothing in this class assigns it.
     */
    public AnchorIncomeSettingRsp incomeSetting;

    public AnchorIncomeSettingRsp pendingIncomeSetting;

    public final IncomeSettingRepository settingRepository;

    /**
     * The concrete repository is stored under its interface type.
     */
    public ChargeSettingViewModel(IncomeSettingRepositoryImpl settingRepository) {
        this.settingRepository = settingRepository;
    }

    @Override
    public final void handleEvent(ViewEvent event) {
        // Throws ClassCastException for any event that is not an IncomeAction; other IncomeAction
        // types are ignored.
        IncomeAction action = (IncomeAction) event;
        // An EmptyIncomeAction triggers a load, and an IncomeConfigUpdate triggers a save of that
        // update.
        if (action instanceof EmptyIncomeAction) {
            LoadIncomeSettingsJob loadIncomeSettingsJob = new LoadIncomeSettingsJob(this, null);
            launchWithContext(EmptyCoroutineContext.INSTANCE, loadIncomeSettingsJob);
        } else if (action instanceof IncomeConfigUpdate) {
            IncomeConfigUpdate event2 = (IncomeConfigUpdate) action;
            SaveIncomeSettingJob job = new SaveIncomeSettingJob(this, event2, null);
            launchWithContext(EmptyCoroutineContext.INSTANCE, job);
        }

    }
}

/*
 * View model that loads coin configuration on request. A LoadCoinsEvent starts a
 * CallCoinsConfigLoader task that holds this view model and the event's config id. chargeState
 * starts as null.
 */
package com.dalrarel.live.wallet.viewmodel;


import app.base2.BaseViewModel;
import app.base2.ViewEvent;
import config.ConfigRepositoryImpl;
import wallet.task.CallCoinsConfigLoader;
import task.LoadCoinsEvent;
import task.TaskEvent;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class AchorChargeInfoViewModel extends BaseViewModel{
    public final ConfigRepositoryImpl infoSource = ConfigRepositoryImpl.INSTANCE;
    public final MutableStateFlow chargeState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow state;

    public AchorChargeInfoViewModel() {
        // state is the same flow object as chargeState, not a copy.
        this.state = chargeState;
    }

    @Override
    public final void handleEvent(ViewEvent event) {
        // An event that is not a TaskEvent throws ClassCastException here. A TaskEvent other than
        // LoadCoinsEvent does nothing.
        TaskEvent it = (TaskEvent) event;
        if (it instanceof LoadCoinsEvent) {
            this.launchWithContext( kotlin.coroutines.EmptyCoroutineContext.INSTANCE, new CallCoinsConfigLoader(this,((LoadCoinsEvent)it).configId));
        }
    }
}

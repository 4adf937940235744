/*
 * Drives the privilege recharge screen: a Purchase2 event launches privilegeRechargeJob and a
 * Refresh event launches judgeRenewPrivilegeJob. Both jobs are given this view model, so they can
 * reach the repository and the state flow. Other events are ignored.
 */
package com.dalrarel.live.app.viewmodel;

import app.viewmodel.job.JudgeRenewPrivilegeJobKt;
import app.viewmodel.job.PrivilegeRechargeJobKt;


import app.base2.BaseViewModel;
import app.base2.ViewEvent;

import app.privilege.RechargeRepository;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.coroutines.EmptyCoroutineContext;

public final class RechargePrivilegeViewModel extends BaseViewModel<app.base2.ViewEvent, app.base2.BaseViewState> {

  public final RechargeRepository repository;

  public final MutableStateFlow uiState;

  public final MutableStateFlow uiStateFlow;

  public RechargePrivilegeViewModel(RechargeRepository repository) {
    super();
    this.repository = repository;
    this.uiState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
    // Both fields name the same flow object, which holds null until a value is set, so a value set
    // through uiState reaches collectors of uiStateFlow.
    this.uiStateFlow = this.uiState;
  }

  @Override
  public final void handleEvent(ViewEvent event) {
    if (event instanceof RechargeEvent.Purchase2) {
      this.launchWithContext(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> PrivilegeRechargeJobKt.privilegeRechargeJob(this, 0, continuation));
    } else if (event instanceof RechargeEvent.Refresh) {
      this.launchWithContext(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> JudgeRenewPrivilegeJobKt.judgeRenewPrivilegeJob(this, continuation));
    }

  }
}

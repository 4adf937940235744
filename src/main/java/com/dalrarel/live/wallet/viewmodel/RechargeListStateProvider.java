package com.dalrarel.live.wallet.viewmodel;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

/**
 * Implementers expose two Compose snapshot states: one for the list and one for the page.
 */
public interface RechargeListStateProvider {
    ParcelableSnapshotMutableState getListState();

    ParcelableSnapshotMutableState getPageState();

    public static enum ListState {
        LOADING,
        SUCCESS,
        FAIL
    }
}

/*
 * Holds the room screen's state in a mutable flow that starts at InRoomState(0) and exposes it to
 * observers as a read-only state flow.
 */
package com.dalrarel.feature.live.chat.viewmodel;

import androidx.lifecycle.ViewModel;


import app.live.room.InRoomState;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.logging.AppLogger;

public final class ChatRoomViewModel extends ViewModel {
    public final MutableStateFlow uiState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new InRoomState(0));
    public final StateFlow state = FlowKt.asStateFlow(uiState);
}

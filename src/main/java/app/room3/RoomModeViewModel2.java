/*
 * Holds the room mode as a timestamped value in a state flow and exposes it read-only as
 * roomModeFlow. updateRoomMode is synchronized, so its compare against the stored timestamp and
 * the following set cannot interleave with another update.
 */
package app.room3;

import com.live.darling.data.model.room.RoomModeInfo;

import app.logging.AppLogger;

import app.chat4.TimeObject;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import ui.viewmodel.BaseViewModel;

public final class RoomModeViewModel2 extends BaseViewModel {

    public final MutableStateFlow roomMode;

    public final StateFlow roomModeFlow;

    public RoomModeViewModel2() {
        super();
        RoomModeInfo roomModeInfo = new RoomModeInfo();
        this.roomMode = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new TimeObject<>(roomModeInfo));
        this.roomModeFlow = kotlinx.coroutines.flow.FlowKt.asStateFlow(this.roomMode);
    }

    public final synchronized void updateRoomMode(RoomModeInfo roomModeInfo, long timestamp) {
        // Only non-null info with a strictly newer timestamp is stored: with 50 stored, an update
        // at 50 is rejected and logged.
        if (roomModeInfo != null && timestamp > ((TimeObject) this.roomMode.getValue()).getTimestamp()) {
            this.roomMode.setValue(new TimeObject<>(roomModeInfo, timestamp));
        } else {
            AppLogger.instance.d("updateRoomMode", "update not set per:" + ((TimeObject) this.roomMode.getValue()).getTimestamp() + " cur:" + timestamp + " info:" + roomModeInfo);
        }
    }
}

/*
 * Listens to the game sound-effects switch in CasualGamePopup. Each user press mutes or unmutes
 * effects through the game view model and reports the new state with the current room id.
 */
package app.game.casual;

import android.widget.CompoundButton;

import androidx.compose.material3.o0_2;

import com.dalrarel.feature.live.chat.viewmodel.game.GameAction;

import app.room.RoomManager;
import app.room.RoomSession;
import app.room3.RoomDataProvider;
import app.viewmodel.ExtendedViewModelHost;
import app.viewmodel.ViewModelHost;

public final class GameSwitchListenerOff implements CompoundButton.OnCheckedChangeListener {
    public final CasualGamePopup owner;

    public GameSwitchListenerOff(CasualGamePopup casualGamePopup) {
        this.owner = casualGamePopup;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Only user presses count. setChecked from code leaves isPressed false, so restoring the
        // switch neither dispatches nor reports.
        if (compoundButton.isPressed()) {
            CasualGamePopup owner = this.owner;
            // Switch on means sound on: isChecked true sends MuteGameEffects(false) and reports
            // "on".
            owner.getGameViewModel().dispatchEvent(new GameAction.MuteGameEffects(!isChecked));
            RoomSession roomSession = RoomManager.getInstance().getCurrentSession();
            ViewModelHost host = roomSession instanceof ExtendedViewModelHost ? (ExtendedViewModelHost) roomSession : null;
            RoomDataProvider roomData;
            Long roomIdValue;
            long roomIdNumber;
            // Any missing host, room data or id gives room id 0.
            if (host != null && (roomData = host.getRoomInfoViewModel()) != null && (roomIdValue = roomData.getRoomId()) != null) {
                roomIdNumber = roomIdValue;
            } else {
                roomIdNumber = 0L;
            }
            String roomId = String.valueOf(roomIdNumber);
            String string = isChecked ? "on" : "off";
            o0_2.reportGameSoundSwitch(owner.gameCode, roomId, string);
        }
    }
}

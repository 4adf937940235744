/*
 * Handles the game background-music switch in CasualGamePopup. On a user press it mutes or unmutes
 * music and reports the switch state with the current room id.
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

public final class GameSwitchListenerOn implements CompoundButton.OnCheckedChangeListener {
    public final CasualGamePopup owner;

    public GameSwitchListenerOn(CasualGamePopup owner){
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Changes made from code leave isPressed false and are ignored, so they send no event and
        // no report.
        if (!compoundButton.isPressed()) {
            return;
        }
        CasualGamePopup owner = this.owner;
        // The flag is inverted because checked means music plays: isChecked true sends
        // MuteGameBg(false) and reports "on".
        owner.getGameViewModel().dispatchEvent(new GameAction.MuteGameBg(!isChecked));
        RoomSession roomSession = RoomManager.getInstance().getCurrentSession();
        ViewModelHost host = (roomSession instanceof ExtendedViewModelHost) ? (ExtendedViewModelHost) roomSession : null;
        RoomDataProvider roomData;
        Long roomIdValue;
        long roomIdNumber;
        // Falls back to room id 0 unless every step yields a value.
        if (host != null && (roomData = host.getRoomInfoViewModel()) != null && (roomIdValue = roomData.getRoomId()) != null) {
            roomIdNumber = roomIdValue;
        } else {
            roomIdNumber = 0L;
        }
        String roomId = String.valueOf(roomIdNumber);
        String switchState = isChecked ? "on" : "off";
        o0_2.reportGameMusicSwitch(owner.gameCode, roomId, switchState);
    }
}

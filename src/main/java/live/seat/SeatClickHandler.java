/*
 * Replaces the default seat-tap handling of SeatMenuController, which is reached when the viewer
 * is neither owner nor admin. An occupied seat opens the occupant's profile. For an empty seat, a
 * SeatUpdateState is dispatched when a lookup by the current user's id finds a seat. Otherwise,
 * when the current session carries a casual game with a game code, a record-audio permission
 * request is started with a JoinGameAction.
 */
package live.seat;

import androidx.compose.material3.SeatLookup;

import com.dalrarel.feature.live.chat.viewmodel.RtcAudioViewModel;
import com.live.darling.data.model.game.CasualGameType;
import com.live.darling.data.model.room.SeatInfo;

import app.di.ServiceLocator;
import app.viewmodel.ExtendedViewModelHost;
import app.live.room.SeatUpdateState;
import app.live.gift.RoomMicComponent;
import app.permission2.Permissions;
import app.permission2.PermissionsKt;
import app.room.RoomManager;
import app.room.RoomSession;
import app.room3.CasualGameViewModel;

public final class SeatClickHandler extends SeatMenuController {

    public final kotlin.Lazy gameLauncher;

    public SeatClickHandler(RtcAudioViewModel rtcViewModel, RoomMicComponent fragment) {
        super(rtcViewModel, fragment);
        // Built lazily around the fragment; the provider runs only when the value is first read.
        this.gameLauncher = kotlin.LazyKt.lazy(new GameViewModelProvider(fragment));
    }

    @Override
    public final void showDefaultMenu(SeatInfo seat) {
        if (seat.getRoomUserInfo() == null) {
            if (SeatLookup.findSeatInfo(ServiceLocator.getCurrentUserId()) != null) {
                SeatUpdateState item = new SeatUpdateState(seat);
                viewModel.dispatchEvent(item);
            } else {
                RoomSession roomSession = RoomManager.getInstance().getCurrentSession();
                String gameCode = null;
                ExtendedViewModelHost extendedHost = roomSession instanceof ExtendedViewModelHost ? (ExtendedViewModelHost) roomSession : null;
                // Any missing link, whether no extended host, no game view model, no game type or
                // no code, leaves the tap without effect.
                if (extendedHost != null) {
                    CasualGameViewModel gameViewModel = extendedHost.getCasualGameViewModel();
                    if (gameViewModel != null) {
                        CasualGameType gameType = gameViewModel.gameType;
                        if (gameType != null) {
                            gameCode = gameType.getGameCode();
                        }
                    }
                    if (gameCode != null) {
                        Permissions.PermissionItem[] permissionItems = {Permissions.INSTANCE.getRecordAudio()};
                        JoinGameAction action = new JoinGameAction(this, gameCode);
                        // The action is given this handler and the resolved game code, together
                        // with the fragment that asks for the permission.
                        PermissionsKt.requestFragmentPermissionsWithAction(this.fragment, permissionItems, action);
                    }
                }
            }
        } else {
            showUserProfile(seat);
        }
    }
}

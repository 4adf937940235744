/*
 * Builds the bottom-sheet menu shown when a seat is tapped in a room. Entries are picked from the
 * seat's state (empty, muted, locked, mic disabled) and from the roles of both the viewer and the
 * occupant. Every list built here ends with a cancel entry and goes to showMenuDialog, which opens
 * a SeatMenuDialog whose clicks go to a SeatMenuClickHandler. Viewers who are not owner or admin
 * go through showDefaultMenu, which subclasses may override. Room state is read once from the
 * current session when the controller is created.
 */
package live.seat;

import android.os.Bundle;

import androidx.compose.material3.o0_2;
import androidx.compose.material3.SeatLookup;
import androidx.fragment.app.Fragment;

import com.dalrarel.feature.live.chat.viewmodel.RtcAudioViewModel;
import com.live.darling.R;
import com.live.darling.data.model.room.RoomUserInfo;
import com.live.darling.data.model.room.RoomUserRole;
import com.live.darling.data.model.room.RoomUserRoleKt;
import com.live.darling.data.model.room.SeatInfo;
import com.live.darling.data.model.user.BizUserInfo;
import com.live.darling.design.dialog.SelectionType;
import com.live.darling.design.dialog.BottomSheetSelection;

import java.util.ArrayList;

import app.viewmodel.ViewModelHost;
import app.live.gift.RoomMicComponent;
import app.permission2.Permissions;
import app.permission2.PermissionsKt;
import app.room.RoomManager;
import app.room.RoomSession;
import app.room.ui4.RoomUserCardFragment;
import app.room.ui4.UserDialogFactory;
import app.room3.RoomDataProvider;

public class SeatMenuController {
    public final Fragment fragment;
    /**
     * Null when the session current at construction is not a ViewModelHost; it is not refreshed if
     * the session later changes.
     */
    public final RoomDataProvider roomState;
    public final RtcAudioViewModel viewModel;

    public SeatMenuController(RtcAudioViewModel viewModel, RoomMicComponent fragment) {
        this.viewModel = viewModel;
        this.fragment = fragment;
        RoomSession session = RoomManager.getInstance().getCurrentSession();
        ViewModelHost host = session instanceof ViewModelHost ? (ViewModelHost) session : null;
        this.roomState = host != null ? host.getRoomInfoViewModel() : null;

        RoomSession session2 = RoomManager.getInstance().getCurrentSession();
        ViewModelHost host2 = session2 instanceof ViewModelHost ? (ViewModelHost) session2 : null;
        if (host2 != null) {
            host2.getSeatListProvider();
        }
    }

    public final void showMuteMenu(SeatInfo seat) {
        ArrayList items = new ArrayList();

        // A seat-muted seat gets no open or close mic entry; otherwise the entry follows the
        // occupant's own mic state.
        if (!seat.getSeatMuted()) {
            if (seat.getUserMicDisabled()) {
                items.add(new BottomSheetSelection("open_mic", o0_2.i.getString(R.string.xn)));
            } else {
                items.add(new BottomSheetSelection("close_mic", o0_2.i.getString(R.string.wm), SelectionType.WARN));
            }
        }
        items.add(new BottomSheetSelection("off_mic", o0_2.i.getString(R.string.eo)));
        // The unmute entry checks the occupant's role, not the viewer's. Example: a muted seat
        // held by an admin yields off_mic, unmute_mic, cancel; an unmuted seat with the mic on
        // yields close_mic (WARN), off_mic, cancel.
        if (seat.getSeatMuted()) {
            RoomUserInfo roomUserInfo = seat.getRoomUserInfo();
            RoomUserRole userRole = roomUserInfo != null ? roomUserInfo.getUserRole() : null;
            if (RoomUserRoleKt.isRoomOwnerOrAdmin(userRole)) {
                items.add(new BottomSheetSelection("unmute_mic", o0_2.i.getString(R.string.w6)));
            }
        }

        items.add(new BottomSheetSelection("cancel", o0_2.i.getString(R.string.eq), SelectionType.CANCEL));

        showMenuDialog(items, seat);
    }


    public final void showSeatMenu(int seatIndex, SeatInfo seat) {
        RoomDataProvider roomState = this.roomState;
        boolean isOwnerOrAdmin = false;
        // A null roomState counts as neither owner nor admin, which sends the tap to
        // showDefaultMenu.
        if (roomState != null && roomState.isOwnerOrAdmin()) {
            isOwnerOrAdmin = true;
        }

        if (isOwnerOrAdmin) {
            if (seat.getRoomUserInfo() == null) { // 空座位
                ArrayList items = new ArrayList();
                // Example: an empty, unlocked, unmuted seat lists take_mic, invite_mic, mute_mic,
                // lock_mic, cancel; an empty, locked, muted one lists only unmute_mic, unlock_mic,
                // cancel.
                if (!seat.getSeatLocked()) {
                    items.add(new BottomSheetSelection("take_mic", o0_2.i.getString(R.string.sr)));
                    items.add(new BottomSheetSelection("invite_mic", o0_2.i.getString(R.string.kt)));
                }

                if (seat.getSeatMuted()) {
                    items.add(new BottomSheetSelection("unmute_mic", o0_2.i.getString(R.string.w6)));
                } else {
                    items.add(new BottomSheetSelection("mute_mic", o0_2.i.getString(R.string.xf), SelectionType.WARN));
                }

                if (seat.getSeatLocked()) {
                    items.add(new BottomSheetSelection("unlock_mic", o0_2.i.getString(R.string.qi), SelectionType.WARN));
                } else {
                    items.add(new BottomSheetSelection("lock_mic", o0_2.i.getString(R.string.o7)));
                }

                items.add(new BottomSheetSelection("cancel", o0_2.i.getString(R.string.eq), SelectionType.CANCEL));
                showMenuDialog(items, seat);
            } else {
                // 自己的麦位 非自己的麦位
                boolean isMe;
                if (SeatLookup.isMySeat(seat)) { // 自己
                    showMuteMenu(seat);
                } else {
                    // 其他人的麦位
                    boolean isAdmin = false;
                    RoomUserInfo roomUserInfo = seat.getRoomUserInfo();
                    RoomUserRole role = roomUserInfo != null ? roomUserInfo.getUserRole() : null;
                    // Despite its name, isMe is true only when the occupant is a room admin and
                    // the viewer's own role is exactly ROOM_USER_ROLE_ADMIN. That admin-to-admin
                    // case shows just the profile and no menu.
                    if (RoomUserRoleKt.isRoomAdmin(role)) {
                        isMe = false;
                        if (roomState != null) {
                            RoomUserInfo roomUserInfo2 = roomState.getCurrentUserInfo();
                            RoomUserRole currentUserRole = roomUserInfo2 != null ? roomUserInfo2.getUserRole() : null;

                            if (currentUserRole == RoomUserRole.ROOM_USER_ROLE_ADMIN) {
                                isMe = true;
                            }
                        }

                        if (isMe) {
                            isAdmin = true;
                        }
                    }


                    if (isAdmin) {
                        showUserProfile(seat);
                    } else {
                        ArrayList items = new ArrayList();
                        items.add(new BottomSheetSelection("user_profile", o0_2.i.getString(R.string.tj)));

                        // 不同權限有不同的管理麥位的功能
                        RoomUserInfo roomUserInfo2 = seat.getRoomUserInfo();
                        RoomUserRole role2 = roomUserInfo2 != null ? roomUserInfo2.getUserRole() : null;

                        boolean needInviteMic = false;

                        // Management entries appear when the occupant is audience; otherwise they
                        // appear only when the viewer is owner. roomState is non-null here, since
                        // isOwnerOrAdmin already required it. Example: a viewer for whom isOwner()
                        // is false, tapping a non-audience occupant, gets only user_profile and
                        // cancel.
                        if (RoomUserRoleKt.isRoomAudience(role2)) {
                            needInviteMic = true;
                        } else {
                            if (roomState != null) {
                                needInviteMic = roomState.isOwner();
                            }
                        }

                        if (needInviteMic) {
                            items.add(new BottomSheetSelection("kick_off_mic", o0_2.i.getString(R.string.ka)));

                            if (seat.getSeatMuted()) {
                                items.add(new BottomSheetSelection("unmute_mic", o0_2.i.getString(R.string.w6)));
                            } else {
                                items.add(new BottomSheetSelection("mute_mic", o0_2.i.getString(R.string.xf), SelectionType.WARN));
                            }

                            if (seat.getSeatLocked()) {
                                items.add(new BottomSheetSelection("unlock_mic", o0_2.i.getString(R.string.qi), SelectionType.WARN));
                            } else {
                                items.add(new BottomSheetSelection("lock_mic", o0_2.i.getString(R.string.o7)));
                            }

                            // Full list order: user_profile, kick_off_mic, mute or unmute, lock or
                            // unlock, kick_off_room, cancel.
                            items.add(new BottomSheetSelection("kick_off_room", o0_2.i.getString(R.string.r4)));
                        }

                        items.add(new BottomSheetSelection("cancel", o0_2.i.getString(R.string.eq), SelectionType.CANCEL));

                        showMenuDialog(items, seat);
                    }
                }
            }
        } else {
            // Viewers who aren't owner or admin get none of the menus built above in this method.
            showDefaultMenu(seat);
            return;
        }
    }

    /**
     * Non-final so that a subclass can replace it. This version shows a toast for a locked empty
     * seat and asks for record-audio permission with a SeatPermissionAction for an unlocked one.
     * It shows the mute menu on the viewer's own seat and the profile on anyone else's.
     */
    public void showDefaultMenu(SeatInfo seat) {
        if (seat.getRoomUserInfo() == null) { // 空座位
            if (seat.getSeatLocked()) {
                o0_2.showToast(this.fragment.getString(R.string.mf));
            } else {
                Permissions.PermissionItem permissionItem = Permissions.INSTANCE.getRecordAudio();

                PermissionsKt.requestFragmentPermissionsWithAction(
                        this.fragment, new Permissions.PermissionItem[]{permissionItem}, new SeatPermissionAction(this, seat)
                );
            }
        } else {
            if (SeatLookup.isMySeat(seat)) { // 自己
                showMuteMenu(seat);
            } else {
                // 其他人的麦位
                showUserProfile(seat);
            }
        }
        return;
    }


    public final void showMenuDialog(ArrayList items, SeatInfo seatInfo) {
        int stability = SeatMenuDialog.$stable;
        Bundle bundle = new Bundle();
        // The seat travels in the dialog's arguments under the key "seat"; the item list and the
        // click handler are set directly on the instance.
        bundle.putParcelable("seat", seatInfo);
        SeatMenuDialog dialog = new SeatMenuDialog();
        dialog.setArguments(bundle);

        dialog.setItems(items);
        dialog.getSelections().addAll(items);
        // The handler receives this controller, the seat and the dialog, so item handling can
        // reach all three.
        dialog.setOnItemClick(new SeatMenuClickHandler(this, seatInfo, dialog));

        // Shown through the host fragment's child manager under the tag mic_op_dialog, so it
        // belongs to that fragment rather than to the activity.
        dialog.show(this.fragment.getChildFragmentManager(), "mic_op_dialog");
    }

    public final void showUserProfile(SeatInfo seat) {
        RoomUserInfo roomUserInfo = seat.getRoomUserInfo();

        // Nothing is shown for an empty seat or for an occupant without base user info; otherwise
        // a user card opens for the uid under the tag RoomUserDialog.
        if (roomUserInfo != null) {
            BizUserInfo baseUser = roomUserInfo.getBaseUser();
            if (baseUser != null) {
                long uid = baseUser.getUid();
                int stability = RoomUserCardFragment.$stable;
                UserDialogFactory.newInstance(uid).show(this.fragment.getChildFragmentManager(), "RoomUserDialog");
            }
        }
    }

}

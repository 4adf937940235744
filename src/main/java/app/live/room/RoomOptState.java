/*
 * Abstract BaseViewState with a single nested case, UserInRoomOptState, which wraps a
 * UserInRoomOptPrivilege exactly as given.
 */
package app.live.room;

import app.base2.BaseViewState;

import com.live.darling.data.model.privilege2.UserInRoomOptPrivilege;

public abstract class RoomOptState extends BaseViewState {

    public static final class UserInRoomOptState extends RoomOptState {
        public final UserInRoomOptPrivilege privilege;

        public UserInRoomOptState(UserInRoomOptPrivilege privilege) {
            this.privilege = privilege;
        }
    }
}

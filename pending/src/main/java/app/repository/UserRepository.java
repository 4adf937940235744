package app.repository;

import com.live.darling.data.model.user.UserRoles;

import app.sharing.f0_2;
import app.sharing.q0_2;

/**
 * Session, login state, VIP status and role access for the current user.
 */
public interface UserRepository {

    void clearSession();

    Object checkLoggedIn(w10.d_2<? super Boolean> continuation);

    q0_2<UserRoles> observeUserRoles();

    f0_2 observeLoginState();

    Object checkVipStatus(w10.d_2<? super Boolean> continuation);

    Object fetchUserRoles(w10.d_2<? super UserRoles> continuation);
}

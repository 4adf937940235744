package app.repository;

import com.live.darling.data.model.user.UserRoles;

import app.sharing.f0_2;
import app.sharing.q0_2;

/**
 * Session, login state, VIP status and role access for the current user.
 */
public interface UserRepository {

    void clearSession();

    Object checkLoggedIn(kotlin.coroutines.Continuation<? super Boolean> continuation);

    q0_2<UserRoles> observeUserRoles();

    f0_2 observeLoginState();

    Object checkVipStatus(kotlin.coroutines.Continuation<? super Boolean> continuation);

    Object fetchUserRoles(kotlin.coroutines.Continuation<? super UserRoles> continuation);
}

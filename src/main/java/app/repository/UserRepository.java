/*
 * Declares user session operations, login and VIP checks, role lookups, and state flows for roles,
 * login state and the chat list filter.
 */
package app.repository;

import com.live.darling.data.model.user.UserRoles;


import kotlinx.coroutines.flow.StateFlow;

public interface UserRepository {

    void clearSession();

    /**
     * This and the other Continuation-taking methods are Kotlin suspend functions whose result is
     * delivered through the continuation.
     */
    Object checkLoggedIn(kotlin.coroutines.Continuation<? super Boolean> continuation);

    /**
     * Being a StateFlow, it always has a current value that collectors receive immediately.
     */
    StateFlow<UserRoles> observeUserRoles();

    StateFlow<Boolean> observeLoginState();

    Object checkVipStatus(kotlin.coroutines.Continuation<? super Boolean> continuation);

    Object fetchUserRoles(kotlin.coroutines.Continuation<? super UserRoles> continuation);

    /** The chat list's "followed users only" filter (ConversationUserLoader reads it). */
    kotlinx.coroutines.flow.MutableStateFlow<Boolean> getFilterState();
}

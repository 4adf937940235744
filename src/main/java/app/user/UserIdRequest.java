/*
 * User event carrying a single long user id, fixed at construction.
 */
package app.user;

public final class UserIdRequest extends UserEvent {
    public final long userId;

    public UserIdRequest(long j) {
        this.userId = j;
    }
}

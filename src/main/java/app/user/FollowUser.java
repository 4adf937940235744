/*
 * User event carrying a single long user id, fixed at construction.
 */
package app.user;

public final class FollowUser extends UserEvent {
    public final long userId;

    public FollowUser(long j) {
        this.userId = j;
    }
}

/*
 * User event carrying a single long user id, fixed at construction.
 */
package app.user;

public final class UnfollowUser extends UserEvent {
    public final long userId;

    public UnfollowUser(long j) {
        this.userId = j;
    }
}

/*
 * User event pairing a long user id with a boolean follow flag.
 */
package app.user;

public final class UserBlockChange extends UserEvent {
    public final long userId;
    public final boolean follow;

    public UserBlockChange(long j, boolean z) {
        this.userId = j;
        this.follow = z;
    }
}

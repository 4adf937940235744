/*
 * Event holding a uid; it defines no equals, hashCode or toString of its own.
 */
package app.follow;

public final class FollowUserIdAction extends FollowAction {
    public final long uid;

    public FollowUserIdAction(long uid) {
        this.uid = uid;
    }
}

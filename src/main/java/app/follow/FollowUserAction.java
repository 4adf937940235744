/*
 * Event carrying one user id, with value equality on uid.
 */
package app.follow;

public final class FollowUserAction extends FollowAction {
    public final long uid;

    public FollowUserAction(long uid) {
        this.uid = uid;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof FollowUserAction) && this.uid == ((FollowUserAction) obj).uid;
    }

    public final int hashCode() {
        long value = this.uid;
        // Folds the 64-bit uid into 32 bits by xoring its halves: uid 0x100000005 gives 1 ^ 5 = 4.
        return (int) (value ^ (value >>> 32));
    }

    public final String toString() {
        return "FollowUser(uid=" + this.uid + ")";
    }
}

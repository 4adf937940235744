package app.follow;

/**
 * The relation page's unfollow of a user (RelationRefreshLoader runs it); equality by uid.
 */
public final class RelationRefreshAction extends FollowAction {
    public final long uid;

    public RelationRefreshAction(long uid) {
        this.uid = uid;
    }

    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof RelationRefreshAction) && this.uid == ((RelationRefreshAction) obj).uid;
    }

    public final int hashCode() {
        return Long.hashCode(this.uid);
    }
}

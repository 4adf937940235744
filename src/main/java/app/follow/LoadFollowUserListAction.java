/*
 * Event requesting the follow-user list for one RelationPageType, with a flag telling whether it
 * is a refresh.
 */
package app.follow;

import com.live.darling.design.model.RelationPageType;

public final class LoadFollowUserListAction extends FollowAction {
    public final boolean isRefresh;
    public final RelationPageType type;

    public LoadFollowUserListAction(boolean isRefresh, RelationPageType relationPageType) {
        this.isRefresh = isRefresh;
        this.type = relationPageType;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadFollowUserListAction)) {
            return false;
        }
        LoadFollowUserListAction loadFollowUserListAction = (LoadFollowUserListAction) obj;
        // Both fields must match, and type is compared by reference.
        return this.isRefresh == loadFollowUserListAction.isRefresh && this.type == loadFollowUserListAction.type;
    }

    public final int hashCode() {
        // Adds 31 to the type's hash for a refresh, so refresh and non-refresh actions of one type
        // differ by exactly 31; a null type throws here.
        return this.type.hashCode() + ((this.isRefresh ? 1 : 0) * 31);
    }

    public final String toString() {
        return "LoadFollowUserListAction(isRefresh=" + this.isRefresh + ", type=" + this.type + ")";
    }
}

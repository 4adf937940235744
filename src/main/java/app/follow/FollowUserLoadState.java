/*
 * Immutable holder of a LoadMorePlugin.ViewState, with equality, hash and text all taken from that
 * one state.
 */
package app.follow;

import app.viewmodel.job.BaseFeatureService;

import com.dalrarel.basic.ui.adapter.LoadMorePlugin;

public final class FollowUserLoadState extends BaseFeatureService {
    public final LoadMorePlugin.ViewState state;

    public FollowUserLoadState(LoadMorePlugin.ViewState viewState) {
        this.state = viewState;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // States are compared with ==, so two holders are equal only for the same state reference.
        return (obj instanceof FollowUserLoadState) && this.state == ((FollowUserLoadState) obj).state;
    }

    public final int hashCode() {
        // A null state makes hashCode throw NullPointerException.
        return this.state.hashCode();
    }

    public final String toString() {
        return "FollowUserLoadState(state=" + this.state + ")";
    }
}

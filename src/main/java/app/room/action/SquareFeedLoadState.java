/*
 * Feature-service value carrying a load-more view state, equal to another only when both hold the
 * same state instance; hashCode and toString delegate to that state.
 */
package app.room.action;

import app.viewmodel.job.BaseFeatureService;

import com.dalrarel.basic.ui.adapter.LoadMorePlugin;

public final class SquareFeedLoadState extends BaseFeatureService {
    public final LoadMorePlugin.ViewState state;

    public SquareFeedLoadState(LoadMorePlugin.ViewState viewState) {
        this.state = viewState;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof SquareFeedLoadState) && this.state == ((SquareFeedLoadState) obj).state;
    }

    public final int hashCode() {
        return this.state.hashCode();
    }

    public final String toString() {
        return "SquareFeedLoadState(state=" + this.state + ")";
    }
}

/*
 * Immutable holder of a PagingController.LoadState, with equality, hash and text all taken from
 * that one state.
 */
package app.follow;

import app.viewmodel.job.BaseFeatureService;

import com.dalrarel.basic.ui.compose.paging.PagingController;

public final class PageLoadResultState extends BaseFeatureService {
    public final PagingController.LoadState state;

    public PageLoadResultState(PagingController.LoadState loadState) {
        this.state = loadState;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equal only when both hold the same state reference, since == is used.
        return (obj instanceof PageLoadResultState) && this.state == ((PageLoadResultState) obj).state;
    }

    public final int hashCode() {
        // A null state makes hashCode throw NullPointerException.
        return this.state.hashCode();
    }

    public final String toString() {
        return "PageLoadResultState(state=" + this.state + ")";
    }
}

/*
 * Immutable value holding the show and isEmpty flags for the swipe-card error state. Its equals,
 * hashCode and toString cover both fields.
 */
package discover.swipe;

import app.viewmodel.job.BaseFeatureService;

public final class LoadSwipeCardError extends BaseFeatureService {

    public final boolean show;
    public final boolean isEmpty;

    public LoadSwipeCardError(boolean show, boolean isEmpty) {
        this.show = show;
        this.isEmpty = isEmpty;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LoadSwipeCardError)) return false;
        if (this.show != ((LoadSwipeCardError) other).show) return false;
        return this.isEmpty == ((LoadSwipeCardError) other).isEmpty;
    }

    @Override
    public final int hashCode() {
        // Computes show*31 + isEmpty. The four flag combinations hash to 0, 1, 31 and 32, so no
        // two of them collide.
        return ((0 + (this.show ? 1 : 0)) * 31) + (this.isEmpty ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "LoadSwipeCardError(show=" + this.show + ", isEmpty=" + this.isEmpty + ")";
    }

}

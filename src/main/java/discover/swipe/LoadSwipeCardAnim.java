/*
 * Immutable value carrying one show flag for the swipe-card load animation. Its equality, hash and
 * string form depend only on that flag.
 */
package discover.swipe;

import app.viewmodel.job.BaseFeatureService;

public final class LoadSwipeCardAnim extends BaseFeatureService {

    public final boolean show;

    public LoadSwipeCardAnim(boolean show) {
        this.show = show;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof LoadSwipeCardAnim && this.show == ((LoadSwipeCardAnim) other).show);
    }

    @Override
    public final int hashCode() {
        // Returns 1 for true and 0 for false, consistent with equals, which compares only show.
        boolean z = this.show;
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }

    @Override
    public final String toString() {
        return "LoadSwipeCardAnim(show=" + this.show + ")";
    }

}

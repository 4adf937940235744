/*
 * Value object for a list's scroll position and load permission, with shouldLoad derived once in
 * the constructor. equals, hashCode and toString use only the three input flags, which is
 * consistent because those flags fix shouldLoad.
 */
package scroll;

public final class ScrollLoadState {

    public final boolean isScrollInProgress;
    public final boolean canScrollForward;
    public final boolean loadEnable;

    // Loading is due once a scroll is running at the end of the list and loading is allowed.
    public final boolean shouldLoad;

    public ScrollLoadState(boolean isScrollInProgress, boolean canScrollForward, boolean loadEnable) {
        this.isScrollInProgress = isScrollInProgress;
        this.canScrollForward = canScrollForward;
        this.loadEnable = loadEnable;
        // Example: scrolling, unable to scroll forward and loading enabled gives true; flipping
        // any one of the three flags gives false.
        this.shouldLoad = isScrollInProgress && !canScrollForward && loadEnable;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScrollLoadState)) {
            return false;
        }
        ScrollLoadState scrollLoadState = (ScrollLoadState) obj;
        if (this.isScrollInProgress != scrollLoadState.isScrollInProgress) {
            return false;
        }
        if (this.canScrollForward != scrollLoadState.canScrollForward) {
            return false;
        }
        return this.loadEnable == scrollLoadState.loadEnable;
    }

    @Override
    public final int hashCode() {
        // Folds the flags in order with base 31: (true, false, true) gives 1*31 = 31, then
        // (31+0)*31 = 961, then 961+1 = 962.
        int result = (this.isScrollInProgress ? 1 : 0) * 31;
        result = (result + (this.canScrollForward ? 1 : 0)) * 31;
        return result + (this.loadEnable ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ScrollLoadState(isScrollInProgress=");
        builder.append(this.isScrollInProgress);
        builder.append(", canScrollForward=");
        builder.append(this.canScrollForward);
        builder.append(", loadEnable=");
        builder.append(this.loadEnable);
        builder.append(")");
        return builder.toString();
    }
}

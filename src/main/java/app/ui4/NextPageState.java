/*
 * UI state carrying a NextPageType.
 */
package app.ui4;

import com.live.darling.login.phone.NextPageType;

public final class NextPageState extends UiState {
    public final NextPageType nextPage;

    public NextPageState(NextPageType nextPage) {
        this.nextPage = nextPage;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NextPageState)) return false;
        NextPageState it = (NextPageState) other;
        // Compared with ==, so two states are equal only when they hold the identical NextPageType
        // object; hashCode needs a non-null value.
        return nextPage == it.nextPage;
    }

    @Override
    public int hashCode() {
        return nextPage.hashCode();
    }

    @Override
    public String toString() {
        return "NextPage(type=" + nextPage + ")";
    }
}

/*
 * UI state whose count is always 2, so every instance equals every other and hashes to 2.
 */
package app.ui4;

public final class PopPage extends UiState {

    public final int count = 2;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PopPage)) return false;
        PopPage it = (PopPage) other;
        return count == it.count;
    }

    @Override
    public int hashCode() {
        return count;
    }

    @Override
    public String toString() {
        return "PopPage(count=" + count + ")";
    }
}

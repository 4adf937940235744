/*
 * UI state with a loading flag; equals and hashCode use the flag's value, so two states with the
 * same flag are interchangeable.
 */
package app.ui4;

public final class LoadingState extends UiState {

    public final boolean loading;

    public LoadingState(boolean loading) {
        this.loading = loading;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LoadingState)) return false;
        LoadingState it = (LoadingState) other;
        return loading == it.loading;
    }

    @Override
    public int hashCode() {
        // The hash is 1 for true and 0 for false.
        int i = loading ? 1 : 0;
        return i != 0 ? 1 : i;
    }

    @Override
    public String toString() {
        return "LoadingState(loading=" + loading + ")";
    }
}

/*
 * Base view state with a nested UpdateLoadState that carries a load-more view state as a value.
 */
package app.room.action;

import app.base2.BaseViewState;

import com.dalrarel.basic.ui.adapter.LoadMorePlugin;

public abstract class LoadStateEvent extends BaseViewState {
    public static final class UpdateLoadState extends LoadStateEvent {
        public final LoadMorePlugin.ViewState state;

        public UpdateLoadState(LoadMorePlugin.ViewState viewState) {
            this.state = viewState;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // States are compared by reference, so two events are equal only when they hold the
            // same state instance; hashCode follows the same state.
            return (obj instanceof UpdateLoadState) && this.state == ((UpdateLoadState) obj).state;
        }

        public final int hashCode() {
            return this.state.hashCode();
        }

        public final String toString() {
            return "UpdateLoadState(state=" + this.state + ")";
        }
    }
}

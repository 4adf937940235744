/*
 * Reads the flow's current value once in the constructor, so canRefresh does not follow later
 * emissions; a value that is not a Boolean fails the cast there. performRefresh runs the stored
 * action.
 */
package app.blur;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class RefreshStateImpl implements RefreshState {

    public final boolean isRefreshing;
    public final Function0<Unit> refreshAction;

    public RefreshStateImpl(MutableStateFlow refreshing, Function0 function0) {
        this.refreshAction = function0;
        this.isRefreshing = (boolean) refreshing.getValue();
    }

    @Override
    public boolean canRefresh() {
        return this.isRefreshing;
    }

    @Override
    public void performRefresh() {
        this.refreshAction.invoke();
    }
}
